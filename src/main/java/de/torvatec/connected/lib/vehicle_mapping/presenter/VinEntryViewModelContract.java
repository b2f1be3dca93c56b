package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;

/**
 * Contract implemented by VinEntryViewModel. getErrorMessage carries text once
 * LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE has been emitted.
 */
public interface VinEntryViewModelContract {

    rx.h.a_2<Boolean> isVinValid();

    rx.h.a_2<String> getVin();

    rx.h.b_2<Void> getVerifyClicks();

    rx.e_2<LoadingState> getLoadingState();

    rx.e_2<VehicleMappingDestination> getNavigation();

    String getErrorMessage();

    void dispose();
}
