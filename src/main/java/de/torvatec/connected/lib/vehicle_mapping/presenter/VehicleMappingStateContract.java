package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.errors2.AddressException;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;

/**
 * State contract for a mapping screen. It covers VIN and code input streams, submit and cancel
 * click subjects, loading and error events, and the text fields of the vehicle summary.
 */
public interface VehicleMappingStateContract {

    /**
     * reset() and getNavigation() match the signatures in NavigationSource.
     */
    void reset();

    rx.e_2<VehicleMappingDestination> getNavigation();

    rx.h.a_2<String> getVin();

    rx.h.a_2<String> getVinFormatted();

    rx.h.a_2<String> getVehicleName();

    rx.h.a_2<String> getVerificationInput();

    /**
     * isSubmitEnabled returns a single boolean, while isCodeEntryValid is a stream.
     */
    boolean isSubmitEnabled();

    rx.h.a_2<Boolean> isCodeEntryValid();

    rx.e_2<LoadingState> getLoadingState();

    rx.h.b_2<AddressException> getErrorEvents();

    rx.h.b_2<Void> getSubmitClicks();

    rx.h.b_2<Void> getCancelClicks();

    void exit();

    void showError(AddressException exception);

    String getErrorText();

    void resendCode();

    rx.h.a_2<String> getBrand();

    rx.h.a_2<String> getModel();

    rx.h.a_2<String> getColor();

    rx.h.a_2<String> getImageUrl();

    rx.h.a_2<String> getVehicleId();

    rx.h.a_2<String> getTitle();

    rx.h.a_2<String> getSubtitle();

    rx.h.a_2<String> getMessage();
}
