/*
 * Runs the remote vehicle command screen. Button clicks go into the injected RemoteServiceState
 * presenter, either after a RemoteConfirmationDialog (which calls back into onConfirm) or straight
 * through click streams. The presenter's Rx streams then drive button visibility, snackbars,
 * dialogs and navigation to other activities. Subscriptions are split into two
 * CompositeSubscriptions: the access-block overlay clears one and leaves the other running. Call
 * order matters: onCreateView binds views and injects, onStart subscribes, and onStop clears both
 * sets. Each VehicleNotification from the presenter is dispatched in handleNotification.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.ResourceUtils;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarBuilder;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarUtils;
import de.torvatec.connected.lib.common.widgets.timepicker.TimePickerFragment;
import de.torvatec.connected.lib.routing.VehicleNotification;
import de.torvatec.connected.lib.remote.ui.RemoteServiceResources;
import de.torvatec.connected.lib.remote360.view.Remote360Activity;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity;
import de.torvatec.connected.lib.remote_services.model.RemoteCommand;
import de.torvatec.connected.lib.remote_services.presenter.RemoteServiceState;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the callback for both the time picker and the confirmation dialog, so results from
 * either come back into this fragment rather than a separate listener.
 */
public class RemoteServicesFragment extends Fragment implements TimePickerFragment.TimeSetCallback, RemoteConfirmationDialog.ConfirmationListener {

    /**
     * Logs stream errors that reach the error handlers below; the named logger is used instead of
     * a per-class one.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");
    /**
     * Overlay shown when remote services are not activated; showAccessBlock fades it in and
     * unlockScreen fades it out.
     */
    @BindView(R.id.container_remote_services_not_activated)
    RelativeLayout accessBlockServicesDeactivated;
    /**
     * Second overlay, shown when the vehicle is moving; at most one of the two overlays is made
     * visible at a time by handleNotification.
     */
    @BindView(R.id.container_vehicle_moving)
    FrameLayout accessBlockVehicleMoving;
    // ChargingTimer UI
    @BindView(R.id.remote_charging_timer_layout)
    LinearLayout chargingTimerLayout;
    // ClimateTimer UI
    @BindView(R.id.remote_climateTimer_layout)
    LinearLayout climateTimerLayout;
    /**
     * Its click subscription lives in viewSubscriptions, so it keeps working while an access block
     * has cleared the main subscriptions.
     */
    @BindView(R.id.activate_remote_services_button)
    Button activateRemoteServicesButton;
    @BindView(R.id.remote_headlight_button)
    Button headlightButton;
    @BindView(R.id.remote_horn_button)
    Button hornButton;
    @BindView(R.id.remote_lock_button)
    Button lockButton;
    @BindView(R.id.remote_unlock_button)
    Button unlockButton;
    @BindView(R.id.locate_vehicle_button)
    Button locateVehicleButton;
    /**
     * Root of the command buttons; dimmed and made non-clickable while an access block is shown.
     */
    @BindView(R.id.remote_parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.remote_remote_360_button)
    Button remote360Button;
    @BindView(R.id.remote_climate_button)
    Button activateClimateButton;
    @BindView(R.id.remote_charging_timer_button)
    Button editChargingTimerButton;
    // ClimateTimer Buttons
    @BindView(R.id.remote_climate_timer_button)
    Button editClimateTimerButton;
    @BindView(R.id.remote_deactivate_climate_timer_button)
    Button deactivateClimateTimerButton;
    /**
     * Injected in onCreateView by the remote view component, so it is null until that call
     * completes and must not be used earlier.
     */
    public RemoteServiceState presenter;
    /**
     * Holds the click bindings and state streams; showAccessBlock clears only this set, freezing
     * the normal UI while blocked.
     */
    public rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Holds the activation button click and the notification stream, which must survive an access
     * block so activation can proceed and UNLOCK_SCREEN can still arrive.
     */
    public rx.subscriptions.CompositeSubscription viewSubscriptions;
    /**
     * Always the most recently shown snackbar, because every show helper overwrites it; dismiss
     * and clear only reach this latest one.
     */
    private Snackbar snackbar;
    /**
     * Gates every snackbar helper: while false (the initial value) no snackbar is created, so a
     * fragment not visible to the user shows no messages.
     */
    private boolean userVisible = false;

    public static RemoteServicesFragment newInstance() {
        return new RemoteServicesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(AppResources.LayoutIds.fragment_remote_services, container, false);
        // Views are bound before injection and presenter.init, so presenter code triggered during
        // init finds non-null view fields if it reaches back into the fragment.
        ButterKnife.bind(this, fragmentView);
        // Creates a fresh component each time the view is built; onDestroyView releases it, so
        // each view lifetime gets its own presenter and subscription sets.
        ConnectedApplication.getInstance()
                .createRemoteViewComponent()
                .inject(this);
        // Must follow inject, since presenter is only assigned by it.
        presenter.init();
        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter resumes before the fragment subscribes, so streams bound just after
        // reflect the resumed state.
        presenter.onResume();
        bindClicks();
        bindStreams();
        bindNotifications();
        // A notification held by the presenter is replayed here, so a message raised while the
        // fragment was stopped is shown when it returns; otherwise any snackbar left over from
        // before is dismissed.
        if (presenter.getNotificationMessage() != null) {
            handleNotification(presenter.getNotificationMessage());
        } else if (snackbar != null) {
            clearSnackbar();
        }
    }

    @Override
    public void onStop() {
        // Pauses the presenter before unsubscribing. clear() unsubscribes every member but leaves
        // each CompositeSubscription reusable, which onStart relies on when it adds new bindings.
        presenter.onPause();
        subscriptions.clear();
        viewSubscriptions.clear();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the snackbar first, because it is anchored to the view hierarchy that is about
        // to be destroyed.
        clearSnackbar();
        // Pairs with createRemoteViewComponent in onCreateView; the next onCreateView builds a new
        // component.
        ConnectedApplication.getInstance()
                .releaseRemoteViewComponent();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 1 is used for the secret knowledge door unlock screen
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Only a successful result shows the message; cancelled results and other request
            // codes are ignored. LENGTH_INDEFINITE keeps it on screen until it is replaced or
            // dismissed.
            showSnackbar(getString(AppResources.StringResources.remote_service_remote_execution_success), Snackbar.LENGTH_INDEFINITE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Stored so the snackbar helpers can skip showing messages while the user cannot see this
        // fragment.
        userVisible = isVisibleToUser;
    }

    @NonNull
    private rx.functions.Action1<Boolean> visibilityWhenTrueAlt(final View view) {
        return new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean visible) {
                applyVisibility(visible);
            }

            public void applyVisibility(Boolean visible) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        };
    }

    @NonNull
    private rx.functions.Action1<Boolean> visibilityWhenTrue(final View view) {
        return new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean visible) {
                applyVisibility(visible);
            }

            public void applyVisibility(Boolean visible) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        };
    }

    @Override
    public void onTimeSelected(long timeInMilliseconds, int requestId) {
        // Only the climate timer picker request is handled; any other request id is dropped
        // without effect.
        switch (requestId) {
            case 110:
                // Forwards the chosen absolute time in milliseconds to the presenter's timestamp
                // action.
                presenter.getRequestTimestamp()
                        .call(timeInMilliseconds);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfirm(RemoteCommand remoteCommand) {
        // Runs only after the user confirms in RemoteConfirmationDialog. Each command is forwarded
        // by calling one presenter action with the Singleton marker, which carries no data;
        // commands not listed are ignored.
        switch (remoteCommand) {
            case LOCK:
                presenter.getUnlockEvents()
                        .call(Singleton.INSTANCE);
                break;
            case UNLOCK:
                presenter.getLockEvents()
                        .call(Singleton.INSTANCE);
                break;
            case HEADLIGHTS:
                presenter.getFlashEvents()
                        .call(Singleton.INSTANCE);
                break;
            case HORN:
                presenter.getHornEvents()
                        .call(Singleton.INSTANCE);
                break;
            case CLIMATE_CONTROL:
                presenter.getStartEvents()
                        .call(Singleton.INSTANCE);
                break;
            case DEACTIVATE_CLIMATE_TIMER:
                // Sends null through the same timestamp action that onTimeSelected feeds with a
                // chosen time, instead of a time value.
                presenter.getRequestTimestamp()
                        .call(null);
                break;
            default:
                break;
        }
    }

    // UI Events
    @OnClick
    public void onClickLockButton() {
        // Each command button first opens a confirmation dialog with its description; the command
        // itself is only sent from onConfirm.
        showConfirmationDialog(RemoteCommand.LOCK, getString(AppResources.StringResources.remote_service_lock_confirmation_description));
    }

    @OnClick
    public void onClickHornButton() {
        showConfirmationDialog(RemoteCommand.HORN, getString(AppResources.StringResources.remote_service_horn_confirmation_description));
    }

    @OnClick
    public void onClickUnlockButton() {
        showConfirmationDialog(RemoteCommand.UNLOCK, getString(AppResources.StringResources.remote_service_unlock_confirmation_description));
    }

    @OnClick
    public void onClickHeadlightButton() {
        showConfirmationDialog(RemoteCommand.HEADLIGHTS, getString(AppResources.StringResources.remote_service_headlight_confirmation_description));
    }

    @OnClick
    public void onClickClimateControlButton() {
        // The dialog text depends on the vehicle's climate function type, so it is built at click
        // time.
        showConfirmationDialog(RemoteCommand.CLIMATE_CONTROL, getClimateFunctionDescription());
    }

    @OnClick
    public void onClickDeactivateClimateTimerButton() {
        showConfirmationDialog(RemoteCommand.DEACTIVATE_CLIMATE_TIMER,
                getString(AppResources.StringResources.remote_service_deactivate_climate_timer_confirmation_description));
    }

    @OnClick
    public void onClickRemote3DViewButton() {
        // Sent directly, without a confirmation dialog.
        presenter.getStopEvents()
                .call(Singleton.INSTANCE);
    }

    /**
     * Called from onStart and unlockScreen, each time after the subscription sets were cleared, so
     * no button ends up with two active click subscriptions.
     */
    private void bindClicks() {
        // Added to viewSubscriptions rather than subscriptions so that showAccessBlock's clear
        // leaves it alive; this is the button the user presses on the not-activated overlay.
        viewSubscriptions.add(ViewObservables.clicks(activateRemoteServicesButton)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handle(aVoid);
                    }

                    public void handle(Void aVoid) {
                        presenter.getConfirmEvents()
                                .call(Singleton.INSTANCE);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handle(throwable);
                    }

                    public void handle(Throwable throwable) {
                        logger.warn("Unable to handle click", throwable);
                    }
                }));
        // Unlike the activation button, this and the following bindings go into subscriptions, so
        // they stop while an access block is shown.
        subscriptions.add(ViewObservables.clicks(editChargingTimerButton)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handle(aVoid);
                    }

                    public void handle(Void aVoid) {
                        presenter.getClimateEvents()
                                .call(Singleton.INSTANCE);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handle(throwable);
                    }

                    public void handle(Throwable throwable) {
                        logger.warn("Unable to handle time picker", throwable);
                    }
                }));
        subscriptions.add(ViewObservables.clicks(editClimateTimerButton)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        handle(aVoid);
                    }

                    public void handle(Void aVoid) {
                        presenter.getWindowEvents()
                                .call(Singleton.INSTANCE);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handle(throwable);
                    }

                    public void handle(Throwable throwable) {
                        logger.warn("Unable to handle click", throwable);
                    }
                }));
        // The presenter's action is used directly as the subscriber, with no separate error
        // handler given.
        subscriptions.add(ViewObservables.clicks(locateVehicleButton)
                .subscribe(presenter.getStartRequests()));
    }

    /**
     * Each presenter stream sets one view's visibility on every emission. Several views are fed by
     * two streams, for example lockButton by both isClimateInProgress and isWindowInProgress. For
     * such a view the stream that emitted last decides: if one emits true and the other then emits
     * false, the view ends up GONE.
     */
    private void bindStreams() {
        subscriptions.add(presenter.isClimateInProgress()
                .subscribe(visibilityWhenTrue(lockButton)));
        subscriptions.add(presenter.isWindowInProgress()
                .subscribe(visibilityWhenTrueAlt(lockButton)));
        subscriptions.add(presenter.isUnlockInProgress()
                .subscribe(visibilityWhenTrue(unlockButton)));
        subscriptions.add(presenter.isLockInProgress()
                .subscribe(visibilityWhenTrueAlt(unlockButton)));
        subscriptions.add(presenter.isHornInProgress()
                .subscribe(visibilityWhenTrue(hornButton)));
        subscriptions.add(presenter.isFlashInProgress()
                .subscribe(visibilityWhenTrueAlt(hornButton)));
        subscriptions.add(presenter.isStartInProgress()
                .subscribe(visibilityWhenTrue(headlightButton)));
        subscriptions.add(presenter.isStopInProgress()
                .subscribe(visibilityWhenTrueAlt(headlightButton)));
        subscriptions.add(presenter.isDoorLockAvailable()
                .subscribe(visibilityWhenTrue(activateClimateButton)));
        subscriptions.add(presenter.isHornBlowAvailable()
                .subscribe(visibilityWhenTrueAlt(activateClimateButton)));
        // The same availability stream is subscribed twice, one subscription per button, so both
        // buttons always share one visibility.
        subscriptions.add(presenter.isRemoteUnlockAvailable()
                .subscribe(visibilityWhenTrueAlt(editClimateTimerButton)));
        subscriptions.add(presenter.isRemoteUnlockAvailable()
                .subscribe(visibilityWhenTrueAlt(deactivateClimateTimerButton)));
        subscriptions.add(presenter.isEngineStartAvailable()
                .subscribe(visibilityWhenTrue(climateTimerLayout)));
        subscriptions.add(presenter.isLightFlashAvailable()
                .subscribe(visibilityWhenTrue(remote360Button)));
        subscriptions.add(presenter.isClimateAvailable()
                .subscribe(visibilityWhenTrueAlt(remote360Button)));
        subscriptions.add(presenter.isAlarmEnabled()
                .subscribe(visibilityWhenTrue(chargingTimerLayout)));
        subscriptions.add(presenter.isRemoteEnabled()
                .subscribe(visibilityWhenTrueAlt(editChargingTimerButton)));
        // Each emission shows the success snackbar for LENGTH_LONG; the emitted value itself is
        // not used.
        subscriptions.add(presenter.getVehicleStatus()
                .subscribe(new rx.functions.Action1<Singleton>() {
                    @Override
                    public void call(Singleton singleton) {
                        handle(singleton);
                    }

                    public void handle(Singleton singleton) {
                        showSuccessSnackbar(getString(AppResources.StringResources.remote_service_remote_execution_success),
                                Snackbar.LENGTH_LONG);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handle(throwable);
                    }

                    public void handle(Throwable throwable) {
                        logger.warn("Unable to display snackbar", throwable);
                    }
                }));
        // A null service type still shows the generic unknown-error text, but without the retry
        // action, because showAction is true only for a non-null type.
        subscriptions.add(presenter.getServiceStatus()
                .subscribe(new rx.functions.Action1<RemoteServiceType>() {
                    @Override
                    public void call(RemoteServiceType serviceType) {
                        handle(serviceType);
                    }

                    public void handle(RemoteServiceType serviceType) {
                        // Indefinite duration keeps the error on screen until the user acts on it
                        // or another snackbar replaces it.
                        showErrorSnackbarOrAction(getErrorMessage(serviceType), Snackbar.LENGTH_INDEFINITE, serviceType != null);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handle(throwable);
                    }

                    public void handle(Throwable throwable) {
                        logger.warn("Unable to display snackbar", throwable);
                    }
                }));
        // Opens the error details screen instead of a snackbar, using the message and icon derived
        // from the same service type.
        subscriptions.add(presenter.getRemoteServiceStatus()
                .subscribe(new rx.functions.Action1<RemoteServiceType>() {
                    @Override
                    public void call(RemoteServiceType serviceType) {
                        handle(serviceType);
                    }

                    public void handle(RemoteServiceType serviceType) {
                        openErrorDetails(getErrorMessage(serviceType), RemoteServiceResources.getIconResId(serviceType));
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handle(throwable);
                    }

                    public void handle(Throwable throwable) {
                        logger.warn("Unable to show remote service details", throwable);
                    }
                }));
    }

    /**
     * Kept in viewSubscriptions so notifications, including the UNLOCK_SCREEN that lifts an access
     * block, keep arriving while the main subscriptions are cleared.
     */
    private void bindNotifications() {
        viewSubscriptions.add(presenter.getNotifications()
                .subscribe(new rx.functions.Action1<VehicleNotification>() {
                    @Override
                    public void call(VehicleNotification notification) {
                        handle(notification);
                    }

                    public void handle(VehicleNotification notification) {
                        handleNotification(notification);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handle(throwable);
                    }

                    public void handle(Throwable throwable) {
                        logger.warn("Unable to notify user about new route", throwable);
                    }
                }));
    }

    private void showClimateTimePicker() {
        // The picker's initial time is now plus the configured minimum offset. If the resource
        // held 30, a current time of t ms would preset the picker to t + 1,800,000 ms.
        int offset = getResources().getInteger(AppResources.FindMateResourceIds.CLIMATE_TIMER_REQUIRED_OFFSET_IN_MIN);
        long currentTime = System.currentTimeMillis();
        // 110 identifies the climate timer selection in onTimeSelected
        TimePickerFragment fragment = TimePickerFragment.newInstance(currentTime + TimeUnit.MINUTES.toMillis(offset), this,
                110);
        // The target fragment is set with the same request id, so the picker can reach this
        // fragment by either route after recreation.
        fragment.setTargetFragment(this, 110);
        fragment.show(getFragmentManager(), "climateTimePicker");
    }

    private void openChargingTimers() {
        // Uses the activity's startActivity, so no result comes back to onActivityResult from the
        // timers screen.
        getActivity().startActivity(ChargingTimersActivity.createIntent(getActivity()));
    }

    @NonNull
    private String getErrorMessage(RemoteServiceType serviceType) {
        // Starts from the unknown-error text, which is what a null service type returns.
        String errorMessage = getString(AppResources.StringResources.remote_service_error_unknown);

        if (serviceType != null) {
            String resourceName = "remote_service_error_" + serviceType.name();
            errorMessage = ResourceUtils.getStringByName(getActivity(), resourceName.toLowerCase(Locale.ROOT));
        }
        return errorMessage;
    }

    private void showErrorSnackbar(@NonNull String message, int duration, boolean showAction) {
        // Without a view there is nothing to anchor the snackbar to, and while the fragment is not
        // user-visible the message is dropped rather than queued.
        if (getView() != null && userVisible) {
            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(getView(), message);

            snackbarBuilder.setDuration(duration);
            snackbarBuilder.setError();

            if (showAction) {
                // The action button sends an error event to the presenter; it is only attached
                // when showAction is true.
                snackbarBuilder.setAction(getString(AppResources.StringResources.remote_service_error_action_title), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.getErrorEvents()
                                .call(Singleton.INSTANCE);
                    }
                });
            }
            // Replaces the stored reference without dismissing the previous snackbar itself.
            snackbar = snackbarBuilder.getSnackbar();
            snackbar.show();
        }
    }

    private void showSnackbar(@NonNull String message, int duration) {
        if (getView() != null && userVisible) {
            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(getView(), message);

            snackbarBuilder.setDuration(duration);

            snackbar = snackbarBuilder.getSnackbar();
            snackbar.show();
        }
    }

    private void dismissSnackbar() {
        // Tolerates both a snackbar that was never shown (null) and one that has already gone
        // away, so it is safe to call at any time.
        if (null != snackbar) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    private void handleNotification(VehicleNotification notification) {
        // Handles every presenter notification: dialogs, snackbars, navigation and the
        // access-block overlays. Constants not listed fall to default and are ignored.
        switch (notification) {
            case DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING:
                showParallelExecutionDialog();
                break;
            case DISPLAY_CLIMATE_TIMER_OFFSET_MISSMATCH:
                showStartTimeTooEarlyDialog();
                break;
            case DISPLAY_CLIMATE_TIMER:
                showClimateTimePicker();
                break;
            case DISPLAY_CHARGING_PROFILE_LOADING_ERROR:
                // The false argument means no retry action is offered for this error.
                showErrorSnackbarOrAction(getString(AppResources.StringResources.remote_service_charging_profile_loading_error),
                        Snackbar.LENGTH_LONG, false);
                break;
            case DISPLAY_CHARGING_PROFILE_UPDATE_IN_PROGRESS:
                showProgressSnackbar(getString(AppResources.StringResources.remote_service_calling_charging_profile), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_CHARGING_TIMER_MANAGEMENT:
                openChargingTimers();
                break;
            case DISPLAY_NO_NETWORK_CONNECTIVITY:
                showErrorSnackbarOrAction(
                        getString(AppResources.StringResources.remote_service_no_internet_connection_please_check_network_settings),
                        Snackbar.LENGTH_LONG, false);
                break;
            case DISPLAY_REMOTE_LOCK_CALL_IN_PROGRESS:
                showProgressSnackbar(getString(AppResources.StringResources.remote_service_calling_lock), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_UNLOCK_CALL_IN_PROGRESS:
                showProgressSnackbar(getString(AppResources.StringResources.remote_service_calling_unlock), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_HORN_CALL_IN_PROGRESS:
                showProgressSnackbar(getString(AppResources.StringResources.remote_service_calling_horn), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_ACTIVATE_CLIMATE_CALL_IN_PROGRESS:
                showProgressSnackbar(getString(AppResources.StringResources.remote_service_calling_activate_climate), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_HEADLIGHT_CALL_IN_PROGRESS:
                showProgressSnackbar(getString(AppResources.StringResources.remote_service_calling_headlight), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_CLIMATE_TIMER_CALL_IN_PROGRESS:
                showProgressSnackbar(getString(AppResources.StringResources.remote_service_updating_climate_timer), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_SERVICES_ACTIVATION_SUCCESS:
                showSuccessSnackbar(getString(AppResources.StringResources.activate_remote_services_activated), Snackbar.LENGTH_LONG);
                // A successful activation also lifts the not-activated overlay by re-dispatching
                // UNLOCK_SCREEN through this same method.
                handleNotification(VehicleNotification.UNLOCK_SCREEN);
                break;
            case DISPLAY_REMOTE_SERVICES_ACTIVATION_ERROR:
                showErrorSnackbarOrAction(getString(AppResources.StringResources.activate_remote_services_error),
                        Snackbar.LENGTH_LONG, false);
                // Re-enables the activation button that the in-progress case disabled, so the user
                // can try again.
                activateRemoteServicesButton.setEnabled(true);
                activateRemoteServicesButton.setClickable(true);
                break;
            case DISPLAY_REMOTE_SERVICES_ACTIVATION_IN_PROGRESS:
                showProgressSnackbar(getString(AppResources.StringResources.activate_remote_services_activating), Snackbar.LENGTH_INDEFINITE);
                // Disabled and made non-clickable while activation runs, so repeated taps cannot
                // start a second activation request.
                activateRemoteServicesButton.setEnabled(false);
                activateRemoteServicesButton.setClickable(false);
                break;
            case DOOR_UNLOCK_SECRET_KNOWLEDGE_QUESTION:
                // Request code 1 is matched in onActivityResult, which shows the success message
                // when this screen returns RESULT_OK.
                startActivityForResult(DoorUnlockSecretKnowledgeActivity.createIntent(getContext()), 1);
                break;
            case DOOR_UNLOCK_SECRET_KNOWLEDGE_ANSWER_INVALID:
                showErrorSnackbar(getString(AppResources.StringResources.remote_service_secret_door_unlock_error_wrong_answer_label),
                        Snackbar.LENGTH_LONG, false);
                break;
            case DOOR_UNLOCK_SECRET_KNOWLEDGE_LOCKED:
                showErrorSnackbar(getString(AppResources.StringResources.remote_service_secret_door_unlock_error_account_blocked_label),
                        Snackbar.LENGTH_LONG, false);
                break;
            case REMOTE_VIEW_3D_SCREEN:
                openRemote360();
                break;
            case REMOTE_VIEW_3D_SCREEN_PHONE_NOT_COMPATIBLE:
                showErrorSnackbar(getString(AppResources.StringResources.remote_service_error_remote_360_phone_not_compatible),
                        Snackbar.LENGTH_LONG, false);
                break;
            case DISPLAY_REMOTE360_ERROR:
                showErrorSnackbar(getString(AppResources.StringResources.remote_service_error_remote360),
                        Snackbar.LENGTH_LONG, false);
                break;
            case LOCK_SCREEN_REMOTE_SERVICES_NOT_ACTIVATED:
                // The other overlay is hidden first so only one access block is visible; switching
                // straight from one block to the other works the same way.
                accessBlockVehicleMoving.setVisibility(View.GONE);
                showAccessBlock(accessBlockServicesDeactivated);
                break;
            case LOCK_SCREEN_VEHICLE_MOVING:
                accessBlockServicesDeactivated.setVisibility(View.GONE);
                showAccessBlock(accessBlockVehicleMoving);
                break;
            case UNLOCK_SCREEN:
                unlockScreen();
                break;
            case HIDE_ALL_USER_NOTIFICATIONS:
                // Dismisses the current snackbar only; dialogs that are already open are left in
                // place.
                dismissSnackbar();
                break;
            case VEHICLE_FINDER:
                startActivity(VehicleFinderActivity.createIntent(getContext()));
                break;
            default:
                break;
        }
    }

    private void showAccessBlock(View view) {
        // Passing true makes every Button under the content non-clickable, so the dimmed controls
        // cannot be used through the overlay.
        setChildrenClickable(parentLayout, true);

        // Stops the click bindings and state streams in subscriptions; viewSubscriptions keeps the
        // activation button and notifications running.
        subscriptions.clear();

        // Fades the content to 10% opacity over one second.
        ViewCompat.animate(parentLayout)
                .alpha(0.1f)
                .setDuration(1000)
                .start();

        // Alpha is reset to 0 before the view becomes visible, so the fade-in always starts from
        // fully transparent, even if the overlay was faded out before.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .alpha(1)
                .setDuration(1000)
                .start();
    }

    private void unlockScreen() {
        // Both sets are cleared before rebinding, so subscriptions left over from before the block
        // are not duplicated.
        subscriptions.clear();
        viewSubscriptions.clear();

        bindStreams();
        bindClicks();
        bindNotifications();

        // false makes the content buttons clickable again, undoing showAccessBlock.
        setChildrenClickable(parentLayout, false);
        // An overlay whose alpha is already 0 is skipped, so an overlay that was never shown is
        // not animated.
        if (accessBlockServicesDeactivated.getAlpha() != 0) {
            ViewCompat.animate(accessBlockServicesDeactivated)
                    .alpha(0)
                    .setDuration(1000)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            // Set to GONE only after the fade ends, so the overlay no longer takes
                            // part in layout once it is invisible.
                            accessBlockServicesDeactivated.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }

        if (accessBlockVehicleMoving.getAlpha() != 0) {
            ViewCompat.animate(accessBlockVehicleMoving)
                    .alpha(0)
                    .setDuration(1000)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            accessBlockVehicleMoving.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }
        // Fades the content back only if it was dimmed; at full opacity no animation is started.
        if (parentLayout.getAlpha() != 1) {
            ViewCompat.animate(parentLayout)
                    .alpha(1)
                    .setDuration(1000)
                    .start();
        }
    }

    /**
     * Walks the tree depth-first and changes only Button instances; other clickable views keep
     * their state. A true isBlocked makes buttons non-clickable.
     */
    private void setChildrenClickable(@NonNull ViewGroup viewGroup, boolean isBlocked) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof Button) {
                child.setClickable(!isBlocked);
            } else if (child instanceof ViewGroup) {
                setChildrenClickable((ViewGroup) child, isBlocked);
            }
        }
    }

    private void openErrorDetails(String errorDescription, int drawableId) {
        String title = getString(AppResources.StringResources.remote_service_error_details_page_title_error);
        // The title is always the generic error title; the description and icon come from the
        // caller.
        startActivity(RemoteServiceErrorDetailsActivity.createIntent(getContext(), errorDescription, drawableId, title));
    }

    private void openRemote360() {
        startActivity(Remote360Activity.createIntent(getContext()));
    }

    private void showParallelExecutionDialog() {
        // Non-cancelable, so back or an outside tap does not close it; only the OK button
        // dismisses it.
        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(getActivity());

        builder
                .setTitle(AppResources.StringResources.remote_service_can_not_be_executed_in_parallel_title)
                .setMessage(AppResources.StringResources.remote_service_can_not_be_executed_in_parallel_details)
                .setPositiveButton(AppResources.StringResources.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void showStartTimeTooEarlyDialog() {
        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(getActivity());

        // Also non-cancelable, with the message resolved to a string before it is passed in.
        builder
                .setTitle(AppResources.StringResources.remote_service_can_not_be_executed_in_parallel_title)
                .setMessage(getString(AppResources.StringResources.remote_service_starttime_too_early))
                .setPositiveButton(AppResources.StringResources.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    private String getClimateFunctionDescription() {
        // Falls back to an empty string for any type other than the three handled below, so the
        // confirmation dialog then shows no description.
        String description = "";
        switch (presenter.getRemoteServiceType()) {
            case VENTILATION:
                description = getString(AppResources.StringResources.remote_service_start_ventilation_function_description);
                break;
            case PARK_HEATING:
                description = getString(AppResources.StringResources.remote_service_start_heating_function_description);
                break;
            case AIRCONDITIONING:
                description = getString(AppResources.StringResources.remote_service_start_airconditioning_function_description);
                break;
            default:
                break;
        }
        return description;
    }

    private void showErrorSnackbarOrAction(@NonNull String message, int duration, boolean showAction) {
        if (getView() != null && userVisible) {
            // With showAction false both the action label and the callback are null, so the
            // snackbar carries no action.
            snackbar = SnackbarUtils.makeErrorWithAction(
                    getView(),
                    message,
                    showAction ? getString(AppResources.StringResources.remote_service_error_action_title) : null,
                    showAction ? new Runnable() {
                        @Override
                        public void run() {
                            presenter.getErrorEvents()
                                    .call(Singleton.INSTANCE);
                        }
                    } : null,
                    duration);
            snackbar.show();
        }
    }

    private void showProgressSnackbar(@NonNull String message, int duration) {
        if (getView() != null && userVisible) {
            // Used for in-progress messages, which callers show with indefinite duration until a
            // later snackbar replaces them.
            snackbar = SnackbarUtils.make(getView(), message, duration);
            snackbar.show();
        }
    }

    private void showSuccessSnackbar(@NonNull String message, int duration) {
        if (getView() != null && userVisible) {
            snackbar = SnackbarUtils.makeSuccess(getView(), message, duration);
            snackbar.show();
        }
    }

    private void clearSnackbar() {
        // Dismissal is left to SnackbarUtils; the stored reference is kept, so a later
        // dismissSnackbar may still act on the same object.
        SnackbarUtils.dismiss(snackbar);
    }

    private void showConfirmationDialog(RemoteCommand remoteCommand, String description) {
        // Passes this fragment as the listener, so a confirmed dialog calls back into onConfirm
        // with the same command.
        RemoteConfirmationDialog confirmationDialog = RemoteConfirmationDialog.newInstance(remoteCommand, description, this);
        // All confirmation dialogs share one tag.
        confirmationDialog.show(getFragmentManager(), "extraRemoteConfirmationDialogTag");
    }

}
