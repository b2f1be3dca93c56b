/*
 * Declares what a vehicle-mapping view can use from VehicleMappingViewModel. Relays returned as
 * BehaviorRelay or PublishRelay can be both observed and pushed into, which is how the view feeds
 * in the verification code and clicks. The loading states and the image file are typed as
 * Observable and can only be observed. errorMessage is a plain string to read after an
 * error-and-message loading state, and dispose ends the view model's subscriptions.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

import java.io.File;

public interface VehicleMappingViewModelContract {

    /**
     * In VehicleMappingViewModel this returns the vehicle model, not a VIN.
     */
    com.jakewharton.rxrelay.BehaviorRelay<String> getVin();

    com.jakewharton.rxrelay.BehaviorRelay<String> getVinFormatted();

    com.jakewharton.rxrelay.BehaviorRelay<UserRole> getVehicleType();

    com.jakewharton.rxrelay.BehaviorRelay<String> getVerificationCode();

    com.jakewharton.rxrelay.BehaviorRelay<Boolean> isCodeValid();

    com.jakewharton.rxrelay.BehaviorRelay<Throwable> getError();

    com.jakewharton.rxrelay.PublishRelay<Void> getConfirmClicks();

    com.jakewharton.rxrelay.PublishRelay<Void> getResendClicks();

    rx.Observable<LoadingState> getConfirmLoadingState();

    rx.Observable<LoadingState> getExitLoadingState();

    rx.Observable<LoadingState> getResendLoadingState();

    com.jakewharton.rxrelay.PublishRelay<Void> getCodeExpiredEvents();

    com.jakewharton.rxrelay.BehaviorRelay<VehicleMappingDestination> getNavigation();

    String getErrorMessage();

    com.jakewharton.rxrelay.PublishRelay<Void> getConfirmCompleted();

    com.jakewharton.rxrelay.PublishRelay<Void> getResendCompleted();

    rx.Observable<File> getImageFile();

    void loadVehicleImage();

    void resendCodeFromExpiredDialog();

    void exitVehicleMapping();

    void dispose();
}
