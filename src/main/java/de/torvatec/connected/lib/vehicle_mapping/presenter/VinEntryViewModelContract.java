/*
 * Declares the VIN entry view model's surface: the VIN and verify-click subjects a view pushes
 * into, a validity subject, observed loading state and navigation, error text and dispose.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;

public interface VinEntryViewModelContract {

    rx.subjects.BehaviorSubject<Boolean> isVinValid();

    rx.subjects.BehaviorSubject<String> getVin();

    rx.subjects.PublishSubject<Void> getVerifyClicks();

    rx.Observable<LoadingState> getLoadingState();

    rx.Observable<VehicleMappingDestination> getNavigation();

    String getErrorMessage();

    void dispose();
}
