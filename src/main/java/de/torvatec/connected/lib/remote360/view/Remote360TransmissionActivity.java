/*
 * Shows the progress of a remote 360 capture as a list of five steps, with an error panel and a
 * try-again button. The controller supplies streams of service statuses, screen notifications, an
 * in-progress flag and a retry count. Each status updates the status widget, redraws the step rows
 * and picks an error text. currentStep keeps the step rows from moving backwards, and it is reset
 * only when a new call starts. Views are bound in onCreate after the layout is set, and onDestroy
 * cancels every subscription before it tears down the controller and its component.
 */
package de.torvatec.connected.lib.remote360.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.routing.RemoteServicesNotification;
import de.torvatec.connected.lib.remote360.view3d.TransmissionViewModel;
import de.torvatec.connected.lib.remote360.widgets.TransmissionScreenWidget;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;
import de.torvatec.connected.lib.formatting.TimeFormatter;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class Remote360TransmissionActivity extends AuthenticatedActivity {

    private static final Logger logger = LoggerFactory.getLogger("remote360");
    /**
     * The icon ids are boxed Integers. They are unboxed when passed to the int icon parameter of
     * showStepWithIcon.
     */
    @DrawableRes
    private static final Integer validIconRes = R.drawable.ic_valid_edit_text;
    @DrawableRes
    private static final Integer errorIconRes = R.drawable.ic_transmission_history_cancel_error;

    /**
     * timeConverter is read only when the play protection wait message is built.
     */
    TimeFormatter timeConverter;
    @BindView(R.id.connectionToSecureServer_imageView5)
    ImageView connectionToSecureServerImageView;
    @BindView(R.id.connectionToSecureServer_viewSwitcher5)
    ViewSwitcher connectionToSecureServerViewSwitcher;
    @BindView(R.id.activatingCameraSystem_imageView4)
    ImageView activatingCameraSystemImageView;
    @BindView(R.id.takingPictures_imageView3)
    ImageView takingPicturesImageView;
    @BindView(R.id.uploadingPictures_imageView2)
    ImageView uploadingPicturesImageView;
    @BindView(R.id.receivingAndRenderingData_imageView)
    ImageView receivingAndRenderingDataImageView;
    @BindView(R.id.anErrorOccurredLayout)
    LinearLayout anErrorOccurredLayout;
    @BindView(R.id.remote_360_transmission_activity_warning_sign_image_view)
    ImageView warningSign;
    @BindView(R.id.errorMessageLayout)
    LinearLayout errorMessageLayout;
    @BindView(R.id.errorTextView2)
    TextView errorMessageTextView;
    @BindView(R.id.activatingCameraSystemViewSwitcher4)
    ViewSwitcher activatingCameraSystemViewSwitcher;
    @BindView(R.id.takingPicturesViewSwitcher3)
    ViewSwitcher takingPicturesViewSwitcher;
    @BindView(R.id.receivingAndRenderingDataViewSwitcher)
    ViewSwitcher receivingAndRenderingDataViewSwitcher;
    @BindView(R.id.uploadingPicturesViewSwitcher2)
    ViewSwitcher uploadingPicturesViewSwitcher;
    @BindView(R.id.connectionToSecureServerTextView5)
    TextView connectionToSecureServerTextView;
    @BindView(R.id.activatingCameraSystemTextView4)
    TextView activatingCameraSystemTextView;
    @BindView(R.id.takingPicturesTextView3)
    TextView takingPicturesTextView;
    @BindView(R.id.uploadingPicturesTextView2)
    TextView uploadingPicturesTextView;
    @BindView(R.id.receivingAndRenderingDataTextView)
    TextView receivingAndRenderingDataTextView;
    /**
     * This field and remote360SnackbarRootLayout are both bound to remote360Transmission_layout,
     * so they hold the same view.
     */
    @BindView(R.id.remote360Transmission_layout)
    LinearLayout transmissionActivity;
    @BindView(R.id.remote360Transmission_layout)
    LinearLayout remote360SnackbarRootLayout;

    @BindView(R.id.executionStateWidget)
    TransmissionScreenWidget transmissionExecutionStateWidget;
    @BindView(R.id.tryAgainButton)
    Button tryAgainButton;
    /**
     * controller supplies every stream subscribed to in bindObservables. It is initialised in
     * onCreate and deinitialised in onDestroy.
     */
    TransmissionViewModel controller;
    /**
     * subscriptions collects every subscription made in bindObservables, so onDestroy can cancel
     * them all with one call.
     */
    CompositeSubscription subscriptions;
    /**
     * currentStep is the highest step drawn so far, and 0 means none. Values 1 to 6 follow the
     * pipeline, from the connection step to finished, and 7 marks a failure. Only
     * showCallInProgress sets it back to 0.
     */
    private int currentStep = 0;
    // Whether the text view currently shows the loading suffix
    private final Map<TextView, Boolean> loadingStates = new HashMap<>();
    /**
     * loadingDots is appended to a step label while that step loads, and removed again by string
     * replacement.
     */
    private final String loadingDots = "...";
    /**
     * playProtectionWaitMinutes is the latest value from observeRetryCount. It stays null until
     * the first emission, and the play protection error text is shown only once it is set.
     */
    private Integer playProtectionWaitMinutes = null;

    public static Intent createIntent(Context context) {
        // The intent carries no extras. The screen takes all its state from the controller.
        return new Intent(context, Remote360TransmissionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, or the @BindView lookups find
        // nothing.
        setContentView(R.layout.activity_remote_360_transmission);
        // controller, subscriptions and timeConverter are never assigned in this class, so they
        // must be set by this inject call before init and bindObservables use them.
        ConnectedApplication.getInstance().createRemote360TransmissionViewComponent().inject(this);
        ButterKnife.bind(this);
        hideActionBarTitle();
        // Makes the first step's switcher visible before any status arrives.
        connectionToSecureServerViewSwitcher.setVisibility(View.VISIBLE);
        controller.init();
        bindObservables();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cancelled first, so no status callback reaches the views while the
        // controller is deinitialised and the component released.
        subscriptions.unsubscribe();
        controller.deinit();
        ConnectedApplication.getInstance().releaseRemote360TransmissionComponent();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remote_360_transmission, menu);
        return true;
    }

    private void hideActionBarTitle() {
        // getSupportActionBar can return null, for example under a theme without an action bar, so
        // the title is hidden only when a bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void bindObservables() {
        // Each emitted status goes to onExecutionStateChanged, which updates the widget, the steps
        // and the error text.
        subscriptions.add(controller.observeStatus().subscribe(new Action1<RemoteServiceStatus>() {
            @Override
            public void call(RemoteServiceStatus executionState) {
                onExecutionStateChanged(executionState);
            }
        }));

        // Each click on try again calls the action returned by observeStart with a null argument.
        // Any error from the click stream is only logged.
        subscriptions.add(ViewObservables.clicks(tryAgainButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                controller.observeStart().call(null);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logger.error("Unable to handle try again remote360 execution", throwable);
            }
        }));

        // Screen notifications are routed to handleRemoteState, which may restart the steps, show
        // a snackbar or close the screen.
        subscriptions.add(controller.observeScreen().subscribe(new Action1<RemoteServicesNotification>() {
            @Override
            public void call(RemoteServicesNotification stateToJump) {
                onNotification(stateToJump);
            }

            private void onNotification(final RemoteServicesNotification stateToJump) {
                handleRemoteState(stateToJump);
            }
        }));

        subscriptions.add(controller.observeInProgress().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean inProgress) {
                onTryAgainVisibility(inProgress);
            }

            private void onTryAgainVisibility(Boolean inProgress) {
                // A true flag makes the button visible. A false flag makes it INVISIBLE, which
                // keeps its space in the layout.
                if (inProgress) {
                    tryAgainButton.setVisibility(View.VISIBLE);
                } else {
                    tryAgainButton.setVisibility(View.INVISIBLE);
                }
            }
        }));

        subscriptions.add(controller.observeRetryCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer retryCount) {
                onPlayProtectionWait(retryCount);
            }

            private void onPlayProtectionWait(Integer playProtectionWait) {
                // The value is only stored here. It is read later, when a
                // PLAY_PROTECTION_LOCK_NOT_OK status builds its error text.
                playProtectionWaitMinutes = playProtectionWait;
            }
        }));
    }

    private void handleRemoteState(final RemoteServicesNotification stateToJump) {
        // Notifications not listed here are ignored.
        switch (stateToJump) {
            case DISPLAY_REMOTE360_CALL_IN_PROGRESS:
                showCallInProgress();
                break;
            case DISPLAY_NO_NETWORK_CONNECTIVITY:
                showSnackbar(getString(R.string.remote_service_no_internet_connection_please_check_network_settings), Snackbar.LENGTH_LONG);
                break;
            case REMOTE_VIEW_3D_SCREEN:
                // finish closes this screen, and onDestroy then releases the subscriptions and the
                // component.
                finish();
                break;
            default:
                break;
        }
    }

    private void showSnackbar(@NonNull String message, int snackbarLenght) {
        // The error snackbar is anchored on remote360SnackbarRootLayout, and only when that layout
        // has a root view.
        if (remote360SnackbarRootLayout.getRootView() != null) {
            SnackbarUtils.makeError(remote360SnackbarRootLayout, message, snackbarLenght).show();
        }
    }

    private void showCallInProgress() {
        // Resetting to 0 lets the STARTED redraw below pass advanceStep(1), even after an earlier
        // error raised currentStep to 7.
        currentStep = 0;
        // All widget states are cleared, then the steps are redrawn as freshly started and any old
        // error panel is hidden.
        transmissionExecutionStateWidget.hideAll();
        updateStepViews(RemoteServiceStatus.STARTED);
        hideErrorMessage();
    }

    private void onExecutionStateChanged(RemoteServiceStatus executionState) {
        // The widget and the error text update for every status. Only updateStepViews is guarded
        // by the step order.
        transmissionExecutionStateWidget.showStatus(executionState);
        updateStepViews(executionState);
        showErrorForState(executionState);

    }

    /**
     * Maps each status to a step number and redraws the rows only when advanceStep accepts that
     * number. For example, the sequence STARTED, TAKING_PICTURES, START_UPLOAD gives steps 1, 3
     * and 4, and all three are drawn. A late CONNECTION_TO_VEHICLE_OK after that is step 2, so it
     * is skipped. Repeating the same status is skipped too.
     */
    private void updateStepViews(RemoteServiceStatus executionState) {
        switch (executionState) {
            case STARTED:
                if (!advanceStep(1)) {
                    // Only the first row loads, and every later row is hidden.
                    showStepLoading(connectionToSecureServerViewSwitcher, connectionToSecureServerTextView);
                    hidePendingSteps();
                }
                break;
            case REMOTE_360_ENABLED:
            // Both statuses count as step 2: the connection row gets the valid icon and the camera
            // row starts loading.
            case CONNECTION_TO_VEHICLE_OK:
                if (!advanceStep(2)) {
                    showStepWithIcon(connectionToSecureServerViewSwitcher, validIconRes, connectionToSecureServerTextView);
                    showStepLoading(activatingCameraSystemViewSwitcher, activatingCameraSystemTextView);
                    hideStep(takingPicturesViewSwitcher, takingPicturesTextView);
                    hideStep(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
                    hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
                }
                break;
            // These failures are step 7. They mark the connection row with the error icon and hide
            // all later rows.
            case EXECUTED_BY_ANOTHER_USER:
            case PLAY_PROTECTION_LOCK_NOT_OK:
            case REMOTE_SERVICE_ERROR:
                if (!advanceStep(7)) {
                    // hideStep runs first to strip the dots and reset the switcher, then
                    // showStepWithIcon makes the row visible again with the error icon and white
                    // text.
                    hideStep(connectionToSecureServerViewSwitcher, connectionToSecureServerTextView);
                    showStepWithIcon(connectionToSecureServerViewSwitcher, errorIconRes, connectionToSecureServerTextView);
                    hidePendingSteps();
                }
                break;
            case REMOTE_360_DISABLED:
                if (!advanceStep(7)) {
                    showStepWithIcon(connectionToSecureServerViewSwitcher, errorIconRes, connectionToSecureServerTextView);
                    hidePendingSteps();
                }
                break;
            // These failures are step 7, after a good connection: the first row gets the valid
            // icon and the camera row the error icon.
            case VEHICLE_NOT_OK:
            case WRONG_COUNTRY:
            case BLOCKED_BY_ANOTHER_FUNCTION:
            case CAMERA_COULD_NOT_BE_ACTIVATED:
            case NO_DATA_CONNECTION:
                if (!advanceStep(7)) {
                    showStepWithIcon(connectionToSecureServerViewSwitcher, validIconRes, connectionToSecureServerTextView);
                    showStepWithIcon(activatingCameraSystemViewSwitcher, errorIconRes, activatingCameraSystemTextView);
                    hideStep(takingPicturesViewSwitcher, takingPicturesTextView);
                    hideStep(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
                    hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
                }
                break;
            // Both upload statuses count as step 4: the first three rows are valid and the upload
            // row loads.
            case START_UPLOAD:
            case PACKAGE_UPLOADED_TO_BACKEND:
                if (!advanceStep(4)) {
                    showStepWithIcon(connectionToSecureServerViewSwitcher, validIconRes, connectionToSecureServerTextView);
                    showStepWithIcon(activatingCameraSystemViewSwitcher, validIconRes, activatingCameraSystemTextView);
                    showStepWithIcon(takingPicturesViewSwitcher, validIconRes, takingPicturesTextView);
                    showStepLoading(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
                    hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
                }
                break;
            // Step 5 marks the first four rows valid and sets the last row loading.
            case STARTING_DOWNLOAD:
                if (!advanceStep(5)) {
                    showUploadingPictures(validIconRes);
                    showStepLoading(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
                }
                break;
            // TAKING_PICTURES is step 3 even though its case comes later in the switch. The order
            // comes from the numbers, not from the case positions.
            case TAKING_PICTURES:
                if (!advanceStep(3)) {
                    showStepWithIcon(connectionToSecureServerViewSwitcher, validIconRes, connectionToSecureServerTextView);
                    showStepWithIcon(activatingCameraSystemViewSwitcher, validIconRes, activatingCameraSystemTextView);
                    showStepLoading(takingPicturesViewSwitcher, takingPicturesTextView);
                    hideStep(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
                    hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
                }
                break;
            // Step 7: the upload row gets the error icon and the last row is hidden. CRYPTO_ERROR
            // below draws the same rows.
            case IMAGES_TRANSFER:
                if (!advanceStep(7)) {
                    showUploadingPictures(errorIconRes);
                    hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
                }
                break;
            // The upload itself succeeded, so only the last row shows the error icon.
            case FINAL_DATA_WITH_MISSING_IMAGES:
                if (!advanceStep(7)) {
                    showUploadingPictures(validIconRes);
                    showStepWithIcon(receivingAndRenderingDataViewSwitcher, errorIconRes, receivingAndRenderingDataTextView);
                }
                break;
            case FINISHED:
                // FINISHED is step 6, so an error status arriving later (step 7) still redraws the
                // rows.
                if (!advanceStep(6)) {
                    showUploadingPictures(validIconRes);
                    showStepWithIcon(receivingAndRenderingDataViewSwitcher, validIconRes, receivingAndRenderingDataTextView);
                }
                break;
            case CRYPTO_ERROR:
                if (!advanceStep(7)) {
                    showUploadingPictures(errorIconRes);
                    hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
                }
                break;
            // Step 7 with no row marked: even the connection row is hidden.
            case NO_NETWORK_CONNECTION:
            case VEHICLE_STATUS_NOT_AVAILABLE:
            case NO_PUBLIC_KEY:
            case UNKNOWN:
                if (!advanceStep(7)) {
                    hideStep(connectionToSecureServerViewSwitcher, connectionToSecureServerTextView);
                    hidePendingSteps();
                }
                break;
            // Statuses without a case here, such as TIMEOUT, leave the rows unchanged, although
            // showErrorForState may still show text for them.
            default:
                break;
        }
    }

    /**
     * The first three rows always get the valid icon. The upload row gets the icon passed in,
     * either valid or error.
     */
    private void showUploadingPictures(Integer successOrError) {
        showStepWithIcon(connectionToSecureServerViewSwitcher, validIconRes, connectionToSecureServerTextView);
        showStepWithIcon(activatingCameraSystemViewSwitcher, validIconRes, activatingCameraSystemTextView);
        showStepWithIcon(takingPicturesViewSwitcher, validIconRes, takingPicturesTextView);
        showStepWithIcon(uploadingPicturesViewSwitcher, successOrError, uploadingPicturesTextView);
    }

    /**
     * Hides every row after the connection row.
     */
    private void hidePendingSteps() {
        hideStep(activatingCameraSystemViewSwitcher, activatingCameraSystemTextView);
        hideStep(takingPicturesViewSwitcher, takingPicturesTextView);
        hideStep(uploadingPicturesViewSwitcher, uploadingPicturesTextView);
        hideStep(receivingAndRenderingDataViewSwitcher, receivingAndRenderingDataTextView);
    }

    // Returns true if the given step was already reached, so the update is skipped
    private boolean advanceStep(int newStep) {
        // The step advances only upward. With currentStep at 4, advanceStep(5) stores 5 and
        // returns false, so the redraw runs. advanceStep(3) or advanceStep(4) returns true, so it
        // is skipped.
        if (newStep > currentStep) {
            currentStep = newStep;

            return false;
        }

        return true;
    }

    /**
     * Sets the error panel text for failure statuses. Statuses without a case leave any earlier
     * message on screen, and the panel is hidden again only by showCallInProgress.
     */
    private void showErrorForState(RemoteServiceStatus executionState) {
        switch (executionState) {
            case REMOTE_SERVICE_ERROR:
                showErrorMessageRes(R.string.remote_360_remote_service_execution_error);
                break;
            case EXECUTED_BY_ANOTHER_USER:
                showErrorMessageRes(R.string.remote_360_executed_by_another_user_error);
                break;
            case PLAY_PROTECTION_LOCK_NOT_OK:
                // When no retry count has arrived yet, this status shows no message at all.
                if (playProtectionWaitMinutes != null) {
                    // toMinutesRoundedUp turns the stored wait into whole minutes, which then fill
                    // the minutes string inside the "next refresh" message.
                    int minutes = timeConverter.toMinutesRoundedUp(playProtectionWaitMinutes);
                    // The message has two lines: the next-refresh text, then the try-again text.
                    showErrorMessage(getString(R.string.remote_360_play_protection_next_refresh_in_error, getString(R.string.minutes, minutes)) + "\n" +
                            getText(R.string.remote_360_play_protection_try_again_error));
                }
                break;
            case REMOTE_360_DISABLED:
                // The driver-disabled text and the car-settings hint are joined with a newline.
                showErrorMessage(getText(R.string.remote_360_driver_disabled) + "\n" + getText(R.string.remote_360_car_settings_driver_disabled));
                break;
            case VEHICLE_NOT_OK:
            case NO_DATA_CONNECTION:
                showErrorMessageRes(R.string.remote_360_no_data_connection_error);
                break;
            case CAMERA_COULD_NOT_BE_ACTIVATED:
                showErrorMessageRes(R.string.remote_360_activate_camera_error);
                break;
            case BLOCKED_BY_ANOTHER_FUNCTION:
                showErrorMessageRes(R.string.remote_360_blocked_by_another_function_error);
                break;
            case WRONG_COUNTRY:
                showErrorMessageRes(R.string.remote_360_wrong_country_error);
                break;
            case FINAL_DATA_WITH_MISSING_IMAGES:
            case IMAGES_TRANSFER:
                showErrorMessageRes(R.string.remote_360_image_transfer_error);
                break;
            case CRYPTO_ERROR:
                showErrorMessageRes(R.string.remote_360_image_transfer_error);
                break;
            case NO_NETWORK_CONNECTION:
                showErrorMessageRes(R.string.remote_360_no_network_connection);
                break;
            case VEHICLE_STATUS_NOT_AVAILABLE:
                showErrorMessageRes(R.string.remote_360_timeout_error);
                break;
            case NO_PUBLIC_KEY:
                showErrorMessageRes(R.string.remote_360_public_key_error);
                break;
            case UNKNOWN:
                showErrorMessageRes(R.string.remote_360_an_error_occurred_error);
                break;
            case TIMEOUT:
                showErrorMessageRes(R.string.remote_360_timeout_error);
                break;
            default:
                break;
        }
    }

    private void showErrorMessageRes(int res) {
        // Both layouts are shown together, so the header and the message always appear as a pair.
        anErrorOccurredLayout.setVisibility(View.VISIBLE);
        errorMessageLayout.setVisibility(View.VISIBLE);
        errorMessageTextView.setText(getText(res));
    }

    private void showErrorMessage(String message) {
        anErrorOccurredLayout.setVisibility(View.VISIBLE);
        errorMessageLayout.setVisibility(View.VISIBLE);
        errorMessageTextView.setText(message);
    }

    private void hideErrorMessage() {
        // INVISIBLE keeps the panel's space, so the step rows do not shift when the panel appears.
        anErrorOccurredLayout.setVisibility(View.INVISIBLE);
        errorMessageLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Child 1 of each switcher must be an ImageView, or the cast below fails. Child 0 is the one
     * shown while loading.
     */
    private void showStepWithIcon(ViewSwitcher viewSwitcher, int icon, TextView textView) {
        viewSwitcher.setVisibility(View.VISIBLE);
        viewSwitcher.setDisplayedChild(1);

        ImageView imageView = (ImageView) viewSwitcher.getChildAt(1);
        imageView.setImageResource(icon);

        // Strips the loading dots, so "Taking pictures..." becomes "Taking pictures" again.
        textView.setText(textView.getText().toString().replace(loadingDots, ""));
        textView.setTextColor(Color.WHITE);
        // The row is marked as not loading, so a later showStepLoading appends the dots again.
        loadingStates.put(textView, false);
    }

    private void showStepLoading(ViewSwitcher viewSwitcher, TextView textView) {
        // A null entry means the row has not been touched yet. The check stops repeated calls from
        // stacking dots, such as "Uploading......".
        if (loadingStates.get(textView) == null || !loadingStates.get(textView)) {
            viewSwitcher.setVisibility(View.VISIBLE);
            viewSwitcher.setDisplayedChild(0);

            // The dots are appended to whatever text the label shows now.
            textView.setText(textView.getText() + loadingDots);
            textView.setTextColor(Color.WHITE);

            loadingStates.put(textView, true);
        }
    }

    private void hideStep(ViewSwitcher viewSwitcher, TextView textView) {
        // The row is hidden and reset to child 0, so it shows the loading view when it next
        // becomes visible. The label is stripped and greyed with the wolf colour.
        viewSwitcher.setVisibility(View.INVISIBLE);
        viewSwitcher.setDisplayedChild(0);
        textView.setText(textView.getText().toString().replace(loadingDots, ""));
        textView.setTextColor(ContextCompat.getColor(this, R.color.wolf));
        loadingStates.put(textView, false);
    }
}
