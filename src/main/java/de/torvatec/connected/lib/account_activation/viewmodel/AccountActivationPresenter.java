/*
 * Drives the account activation screen. The view pushes token text, focus changes and button taps
 * into input relays, and the presenter answers through output relays for button state, loading
 * state, dialogs, retry requests and flow state. init binds the inputs and at once asks the
 * gateway to resend the SMS, and a tap on activate sends the phone number and current token.
 * Gateway results become loading states, analytics events and dialog configs, and an IOException
 * failure gets a dialog whose retry repeats the same request. deinit unsubscribes the single
 * CompositeSubscription that holds all of the presenter's subscriptions.
 */
package de.torvatec.connected.lib.account_activation.viewmodel;

import android.content.res.Resources;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.account_activation.repository.AccountActivationGateway;
import de.torvatec.connected.lib.account_activation.state.AccountActivationFlowState;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogCallback;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import java.io.IOException;

import rx.functions.Func1;
import rx.Subscriber;

public class AccountActivationPresenter implements AccountActivationViewModel {

    /**
     * A BehaviorRelay keeps the latest token, which startActivation reads with getValue; the value
     * is null if the view never posted any text.
     */
    private BehaviorRelay<String> smsTokenInput = BehaviorRelay.create();
    private PublishRelay<Boolean> smsTokenEditFinished = PublishRelay.create();
    private PublishRelay<Void> resendClicks = PublishRelay.create();
    private PublishRelay<Void> activateClicks = PublishRelay.create();
    /**
     * A BehaviorRelay, so a view that subscribes late still gets the current enabled state.
     */
    private BehaviorRelay<Boolean> activateEnabled = BehaviorRelay.create();
    /**
     * Publish relays like this one deliver only to current subscribers, so the view must subscribe
     * before init to see the INIT_LOADING and START that the first resend emits.
     */
    private PublishRelay<LoadingState> loadingState = PublishRelay.create();
    private PublishRelay<AlertDialogConfig> dialogRequests = PublishRelay.create();
    private PublishRelay<AccountActivationFlowState> flowState = PublishRelay.create();
    private PublishRelay<Boolean> retryRequests = PublishRelay.create();

    private AccountActivationGateway gateway;
    private AnalyticsTracker tracker;
    /**
     * Every input binding and gateway call is added here. After deinit unsubscribes it, RxJava
     * unsubscribes any subscription added later as soon as it is added, so calling init again does
     * not restart this presenter.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private AlertDialogConfigFactory dialogFactory;
    private Resources resources;

    /**
     * Fixed per presenter and used for both resend and activation requests.
     */
    private String phoneNumber;

    /**
     * Default constructor.
     *
     * @param gateway        repository gateway
     * @param tracker        analytics tracker
     * @param subscriptions  to manage connections
     * @param dialogFactory  factory to create dialog configs
     * @param resources      to get strings
     * @param phoneNumber    to pass to repository
     */
    public AccountActivationPresenter (AccountActivationGateway gateway, AnalyticsTracker tracker,
                                       rx.subscriptions.CompositeSubscription subscriptions, AlertDialogConfigFactory dialogFactory,
                                       Resources resources, String phoneNumber) {
        this.gateway = gateway;
        this.tracker = tracker;
        this.subscriptions = subscriptions;
        this.dialogFactory = dialogFactory;
        this.resources = resources;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void init() {
        bindInputs();
        // Each init requests an SMS right away, before any user tap.
        startResend();
    }

    @Override
    public void deinit() {
        subscriptions.unsubscribe();
    }

    @Override
    public BehaviorRelay<String> getSmsTokenInput() {
        return smsTokenInput;
    }

    @Override
    public PublishRelay<Boolean> getSmsTokenEditFinished() {
        return smsTokenEditFinished;
    }

    @Override
    public PublishRelay<Void> getResendClicks() {
        return resendClicks;
    }

    @Override
    public PublishRelay<Void> getActivateClicks() {
        return activateClicks;
    }

    @Override
    public rx.Observable<Boolean> getActivateEnabled() {
        return activateEnabled;
    }

    @Override
    public PublishRelay<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public rx.Observable<AlertDialogConfig> getDialogRequests() {
        return dialogRequests;
    }

    @Override
    public rx.Observable<Boolean> getRetryRequests() {
        return retryRequests;
    }

    @Override
    public PublishRelay<AccountActivationFlowState> getFlowState() {
        return flowState;
    }

    private void bindInputs() {

        subscriptions.add(smsTokenInput.subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String newToken) {
                onSmsTokenChanged(newToken);
            }

            private void onSmsTokenChanged(String s) {
                // Enables activate whenever the text is non-empty: "" gives false and "12" gives
                // true. The relay must not receive null, since isEmpty is called on the value.
                activateEnabled.call(!s.isEmpty());
            }
        }));

        // Only false passes the filter, which marks focus leaving the field; true values, meaning
        // typing has resumed, are dropped and not tracked.
        subscriptions.add(smsTokenEditFinished.filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean editing) {
                return !editing;
            }
        }).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean isEditing) {
                handleSmsTokenEditFinished(isEditing);
            }

            private void handleSmsTokenEditFinished(Boolean isEditing) {
                tracker.track(AnalyticsEvent.ACTIVATE_ACCOUNT_EDIT_SMS_TOKEN_FINISHED);
            }
        }));

        subscriptions.add(resendClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void nothing) {
                handleResendClick(nothing);
            }

            private void handleResendClick(Void nothing) {
                // The tap is tracked before the request, so the event is recorded even if the
                // resend fails.
                tracker.track(AnalyticsEvent.ACTIVATE_ACCOUNT_RESEND_BUTTON_TAPPED);
                startResend();
            }
        }));

        subscriptions.add(activateClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void nothing) {
                handleActivateClick(nothing);
            }

            private void handleActivateClick(Void nothing) {
                tracker.track(AnalyticsEvent.ACTIVATE_ACCOUNT_BUTTON_TAPPED);
                startActivation();
            }
        }));
    }

    private void startResend() {
        // Both states are emitted before the request starts, so the view shows loading for the
        // whole call. A retry from the offline dialog comes back here and emits them again.
        loadingState.call(LoadingState.INIT_LOADING);
        flowState.call(AccountActivationFlowState.START);

        subscriptions.add(gateway.resendSms(phoneNumber)
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onNext(Void nothing) {
                        onResendResult(nothing);
                    }

                    @Override
                    public void onCompleted() {
                        // Success ends loading but emits no further flow state, so the flow stays
                        // at START.
                        loadingState.call(LoadingState.LOADING_COMPLETED);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed resend cancels the flow, then ends loading, then requests the
                        // error dialog.
                        flowState.call(AccountActivationFlowState.CANCEL);
                        loadingState.call(LoadingState.LOADING_COMPLETED);
                        showResendError(t);
                    }


                    private void onResendResult(Void nothing) {}
                }));
    }

    private void startActivation() {

        loadingState.call(LoadingState.INIT_LOADING);

        // The token is read when the request starts, so a retry from the offline dialog sends
        // whatever the field holds at that moment, not the value from the failed attempt.
        subscriptions.add(gateway.activateAccount(phoneNumber, smsTokenInput.getValue())
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onNext(Void nothing) {
                        onActivationResult(nothing);
                    }

                    @Override
                    public void onCompleted() {
                        tracker.track(AnalyticsEvent.ACTIVATE_ACCOUNT_SUCCEEDED);
                        // A successful activation ends loading with the confirmation-message
                        // variant, unlike a completed resend; activation never changes the flow
                        // state.
                        loadingState.call(LoadingState.LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE);
                    }

                    @Override
                    public void onError(Throwable t) {
                        tracker.track(AnalyticsEvent.ACTIVATE_ACCOUNT_FAILED);
                        loadingState.call(LoadingState.LOADING_COMPLETED);
                        showActivationError(t);
                    }


                    private void onActivationResult(Void nothing) {}
                }));
    }

    /**
     * An IOException gives an offline dialog whose retry repeats the resend and whose cancel does
     * nothing. Any other error gives a one-button unknown-error dialog.
     */
    private void showResendError(Throwable t) {
        if (t instanceof IOException) {
            dialogRequests.call(dialogFactory.createConfig(
                    resources.getString(AppResources.StringResources.internet_connection_offline_error),
                    resources.getString(AppResources.StringResources.retry),
                    resources.getString(AppResources.StringResources.cancel),
                    new AlertDialogCallback() {
                        @Override
                        public void onPositiveClicked() {
                            startResend();
                        }

                        @Override
                        public void onNegativeClicked() {
                            // Nothing to do.
                        }
                    }
            ));
        } else {
            dialogRequests.call(dialogFactory.createConfig(
                    resources.getString(AppResources.StringResources.send_sms_unknown_error),
                    resources.getString(AppResources.StringResources.ok)
            ));
        }
    }

    private void showActivationError(Throwable t) {
        // A null throwable falls back to the same unknown-error dialog used for resend failures.
        if (t != null) {
            if (t instanceof IOException) {
                dialogRequests.call(dialogFactory.createConfig(
                        resources.getString(AppResources.StringResources.internet_connection_offline_error),
                        resources.getString(AppResources.StringResources.retry),
                        resources.getString(AppResources.StringResources.cancel),
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                startActivation();
                            }

                            @Override
                            public void onNegativeClicked() {
                                // Nothing to do.
                            }
                        }
                ));
            } else {
                // A non-IO error is treated as a rejected code: its OK button posts true to
                // retryRequests instead of repeating the request.
                dialogRequests.call(dialogFactory.createConfig(
                        resources.getString(AppResources.StringResources.verification_code_error),
                        resources.getString(AppResources.StringResources.ok),
                        new AlertDialogCallback() {
                            @Override
                            public void onPositiveClicked() {
                                retryRequests.call(true);
                            }

                            @Override
                            public void onNegativeClicked() {
                                // Nothing to do.
                            }
                        }
                ));
            }
        } else {
            dialogRequests.call(dialogFactory.createConfig(
                    resources.getString(AppResources.StringResources.send_sms_unknown_error),
                    resources.getString(AppResources.StringResources.ok)
            ));
        }
    }
}
