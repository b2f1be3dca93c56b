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

    com.a.b.a_2<String[]> getPermissions();

    com.a.b.a_2<String[]> getRationales();

    void showImagePicker();

    // DIALOGS

    void dismissDialog();

    void navigateBack();

    // FIELDS

    void setVinText(String text);

    void setVehicleName(String vehicleTitle);

    // EVENT OBSERVERS

    rx.e_2<Boolean> getCameraEnabled();

    com.a.b.a_2<Boolean> getSpinnerVisible();

    com.a.b.a_2<Boolean> getButtonEnabled();

    com.a.b.a_2<Boolean> getErrorVisible();

    com.a.b.a_2<Boolean> getRetryVisible();

    com.a.b.a_2<Boolean> getFlashEnabled();

    com.a.b.a_2<Boolean> getTorchEnabled();

    com.a.b.a_2<Boolean> getPhotoTaken();

    com.a.b.a_2<Boolean> getAnalyticsEnabled();

    com.a.b.a_2<File> getPhotoFile();

    // EVENT SUBJECTS

    com.a.b.c_2<Void> getCaptureClicks();

    com.a.b.c_2<Integer> getSelectionIndex();

    com.a.b.c_2<Boolean> getDialogDismissed();

    com.a.b.c_2<Boolean> getCancelled();

    com.a.b.c_2<Void> getDoneClicks();

    com.a.b.c_2<Void> getRetryClicks();

    /**
     * Typed as rx.e_2, unlike the com.a.b.c_2 entries around it in this group.
     */
    rx.e_2<Void> getRefreshEvents();

    // TEXT

    com.a.b.a_2<String> getTitleText();

    com.a.b.a_2<String> getSubtitleText();

    com.a.b.a_2<String> getHintText();

    com.a.b.a_2<String> getMessageText();

    /**
     * These two sit under TEXT but carry a destination and a LoadingState, not strings.
     */
    rx.e_2<VehicleMappingDestination> getNavigation();

    rx.e_2<LoadingState> getWidgetState();

    /**
     * A plain String, not a stream like the rest of this group.
     */
    String getScreenName();
}
