/*
 * Declares the state a vehicle-mapping screen reads and drives. Vehicle details, VIN, texts and
 * the verification input are BehaviorSubjects, which replay their latest value to each new
 * subscriber. Errors and submit and cancel clicks are PublishSubjects, which reach only the
 * subscribers present at that moment. Alongside these streams it offers exit, showError,
 * resendCode and reset.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.errors2.AddressException;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;

public interface VehicleMappingStateContract {

    void reset();

    rx.Observable<VehicleMappingDestination> getNavigation();

    rx.subjects.BehaviorSubject<String> getVin();

    rx.subjects.BehaviorSubject<String> getVinFormatted();

    rx.subjects.BehaviorSubject<String> getVehicleName();

    rx.subjects.BehaviorSubject<String> getVerificationInput();

    /**
     * Returns a plain boolean, unlike the isCodeEntryValid subject, so a caller must query it
     * again to see a change.
     */
    boolean isSubmitEnabled();

    rx.subjects.BehaviorSubject<Boolean> isCodeEntryValid();

    rx.Observable<LoadingState> getLoadingState();

    rx.subjects.PublishSubject<AddressException> getErrorEvents();

    rx.subjects.PublishSubject<Void> getSubmitClicks();

    rx.subjects.PublishSubject<Void> getCancelClicks();

    void exit();

    void showError(AddressException exception);

    String getErrorText();

    void resendCode();

    rx.subjects.BehaviorSubject<String> getBrand();

    rx.subjects.BehaviorSubject<String> getModel();

    rx.subjects.BehaviorSubject<String> getColor();

    rx.subjects.BehaviorSubject<String> getImageUrl();

    rx.subjects.BehaviorSubject<String> getVehicleId();

    rx.subjects.BehaviorSubject<String> getTitle();

    rx.subjects.BehaviorSubject<String> getSubtitle();

    rx.subjects.BehaviorSubject<String> getMessage();
}
