/*
 * Describes what a vehicle-mapping screen exposes to its presenter. BehaviorRelays hold screen
 * state such as visibility flags, texts, permissions and the photo file, and hand the latest value
 * to each new subscriber. PublishRelays carry one-off user actions like capture, done, retry and
 * cancel to the subscribers present at that moment. Plain methods cover direct UI work: the image
 * picker, dialogs, back navigation and field text, with Initializable inherited.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;

import java.io.File;

/**
 * Interface describing the various UI elements to be implemented for presenting in vehicle mapping.
 */
public interface VehicleMappingView extends Initializable {

    // PHOTO PICKER

    com.jakewharton.rxrelay.BehaviorRelay<String[]> getPermissions();

    com.jakewharton.rxrelay.BehaviorRelay<String[]> getRationales();

    void showImagePicker();

    // DIALOGS

    void dismissDialog();

    void navigateBack();

    // FIELDS

    void setVinText(String text);

    void setVehicleName(String vehicleTitle);

    // EVENT OBSERVERS

    rx.Observable<Boolean> getCameraEnabled();

    /**
     * From here on the flags are BehaviorRelays, so a presenter can both push a value and read
     * back the last one with getValue.
     */
    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getSpinnerVisible();

    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getButtonEnabled();

    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getErrorVisible();

    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getRetryVisible();

    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getFlashEnabled();

    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getTorchEnabled();

    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getPhotoTaken();

    com.jakewharton.rxrelay.BehaviorRelay<Boolean> getAnalyticsEnabled();

    com.jakewharton.rxrelay.BehaviorRelay<File> getPhotoFile();

    // EVENT SUBJECTS

    com.jakewharton.rxrelay.PublishRelay<Void> getCaptureClicks();

    /**
     * Emits Integer values as events only; nothing is kept for a subscriber that attaches later.
     */
    com.jakewharton.rxrelay.PublishRelay<Integer> getSelectionIndex();

    com.jakewharton.rxrelay.PublishRelay<Boolean> getDialogDismissed();

    com.jakewharton.rxrelay.PublishRelay<Boolean> getCancelled();

    com.jakewharton.rxrelay.PublishRelay<Void> getDoneClicks();

    com.jakewharton.rxrelay.PublishRelay<Void> getRetryClicks();

    /**
     * Typed as rx.Observable, unlike the PublishRelay entries around it in this group.
     */
    rx.Observable<Void> getRefreshEvents();

    // TEXT

    com.jakewharton.rxrelay.BehaviorRelay<String> getTitleText();

    com.jakewharton.rxrelay.BehaviorRelay<String> getSubtitleText();

    com.jakewharton.rxrelay.BehaviorRelay<String> getHintText();

    com.jakewharton.rxrelay.BehaviorRelay<String> getMessageText();

    /**
     * Typed like NavigationSource and the view models' getNavigation, so their destination streams
     * fit here without mapping.
     */
    rx.Observable<VehicleMappingDestination> getNavigation();

    /**
     * Carries the same LoadingState values the view models emit, such as INIT_LOADING and
     * LOADING_COMPLETED.
     */
    rx.Observable<LoadingState> getWidgetState();

    String getScreenName();
}
