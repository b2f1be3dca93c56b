package de.torvatec.connected.lib.vehicle_mapping.presenter;

import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

import java.io.File;

/**
 * Contract implemented by VehicleMappingViewModel. The view pushes code input and clicks into the
 * returned streams and reacts to the loading states, navigation and completion events.
 */
public interface VehicleMappingViewModelContract {

    com.a.b.a_2<String> getVin();

    com.a.b.a_2<String> getVinFormatted();

    com.a.b.a_2<UserRole> getVehicleType();

    com.a.b.a_2<String> getVerificationCode();

    com.a.b.a_2<Boolean> isCodeValid();

    com.a.b.a_2<Throwable> getError();

    com.a.b.c_2<Void> getConfirmClicks();

    com.a.b.c_2<Void> getResendClicks();

    rx.e_2<LoadingState> getConfirmLoadingState();

    rx.e_2<LoadingState> getExitLoadingState();

    rx.e_2<LoadingState> getResendLoadingState();

    com.a.b.c_2<Void> getCodeExpiredEvents();

    com.a.b.a_2<VehicleMappingDestination> getNavigation();

    /**
     * The implementation sets this text before emitting LOADING_COMPLETED_WITH_ERROR_AND_MESSAGE,
     * so it should be read at that state.
     */
    String getErrorMessage();

    com.a.b.c_2<Void> getConfirmCompleted();

    com.a.b.c_2<Void> getResendCompleted();

    rx.e_2<File> getImageFile();

    void loadVehicleImage();

    void resendCodeFromExpiredDialog();

    void exitVehicleMapping();

    void dispose();
}
