/*
 * Runs the SMS verification screen for a new account. The phone number and password come from the
 * start intent, and the prefixed number builds the view model. Widget events feed the view model's
 * inputs, while its outputs drive the buttons, alert dialogs, the loading dialog and a 60-second
 * resend countdown. Most subscriptions live in subscriptions2 from onCreate to onDestroy, but the
 * loading state is read only between onResume and onPause. A confirmation state shows a success
 * message and, two seconds later, opens the login screen for automatic login.
 */
package de.torvatec.connected.lib.account_activation.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.state.AccountActivationFlowState;
import de.torvatec.connected.lib.account_activation.viewmodel.AccountActivationPresenterFactory;
import de.torvatec.connected.lib.account_activation.viewmodel.AccountActivationViewModel;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.login.views.LoginActivity;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;
import rx.observables.ConnectableObservable;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen to activate a new account by SMS verification.
 */
public class ActivateAccountActivity extends BaseActivity {

    @BindView(R.id.phone_number_text_view)
    TextView phoneNumberTextView;

    @BindView(R.id.resend_sms_button)
    Button resendSMSButton;

    @BindView(R.id.verification_code_edit_text)
    EditText smsTokenEditText;

    @BindView(R.id.activate_account_button)
    Button activateAccountButton;

    /**
     * Must be injected before initFromIntent, which uses it to build the view model.
     */
    AccountActivationPresenterFactory presenterFactory;

    /**
     * Holds every subscription made in onCreate; onDestroy unsubscribes it as a whole, ending the
     * widget bindings and view-model listeners together.
     */
    CompositeSubscription subscriptions2;

    private AccountActivationViewModel viewModel;

    /**
     * Kept exactly as passed in the intent; this unprefixed number is shown on screen and, with
     * the password, handed to the login screen.
     */
    private String phoneNumber;
    private String password;
    private LoadingDialog loadingDialog;

    /**
     * Live loading-state subscription, made in onResume and ended in onPause, so the loading
     * dialog is never updated while paused.
     */
    private Subscription subscription;
    /**
     * Connected in onPause to keep the last loading state that arrives while paused (the relay
     * does not replay), so the next onResume still handles it.
     */
    private ConnectableObservable<LoadingState> pausedLoadingState;
    /**
     * Keeps pausedLoadingState fed; each onPause drops the previous connection before connecting a
     * new replay, and onDestroy drops the last one.
     */
    private Subscription pausedLoadingStateConnection;
    private CountDownTimer resendCountDownTimer;

    private static final Long COUNTDOWN_TIMEOUT_MILLIS = 60000L;
    private static final Long LOGIN_DELAY_MILLIS = 2000L;
    private static final Long COUNTDOWN_INTERVAL_MILLIS = 1000L;

    /**
     * Intent preparator for the activity.
     *
     * @param context     Is the android context.
     * @param phoneNumber Is the phone number the user activates his account with.
     * @param password    Is the password the user entered for the login.
     * @return Is the intent to start the {@link ActivateAccountActivity}.
     */
    public static Intent createIntent(Context context, String phoneNumber, String password) {
        // These keys must match the ones initFromIntent reads; a missing extra leaves phoneNumber
        // or password null.
        Intent intent = new Intent(context, ActivateAccountActivity.class);
        intent.putExtra("extraActivateAccountPhoneNumber", phoneNumber);
        intent.putExtra("extraActivateAccountPassword", password);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because initFromIntent needs presenterFactory and bindInputs needs
        // subscriptions2.
        ConnectedApplication
                .getInstance()
                .createAccountActivationComponent()
                .inject(this);
        setContentView(R.layout.activity_activate_account);
        ButterKnife.bind(this);

        initFromIntent();
        initViews();
        // The timer must exist before subscribeToResendState, whose START handler starts it.
        initResendTimer();
        bindInputs();
        subscribeToDialogRequests();
        subscribeToResendState();
        // Runs after every subscription is in place, so any value init pushes to the flow, dialog,
        // retry or enablement streams already has a subscriber.
        viewModel.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading state is only handled between onResume and onPause, so the loading dialog is
        // never shown or dismissed while paused; a state that arrived while paused is handled here.
        subscribeToDialogState();
    }

    @Override
    protected void onPause() {
        // The live subscription stops first, then a replay(1) copy is connected so the newest
        // state arriving while paused is kept for the next onResume; only one copy is ever
        // connected.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (pausedLoadingStateConnection != null) {
            pausedLoadingStateConnection.unsubscribe();
        }
        pausedLoadingState = viewModel.getLoadingState().replay(1);
        pausedLoadingStateConnection = pausedLoadingState.connect();
        loadingDialog.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        subscriptions2.unsubscribe();
        if (pausedLoadingStateConnection != null) {
            pausedLoadingStateConnection.unsubscribe();
        }
        // Cancelling keeps pending ticks from writing to the resend button; the view model is
        // deinitialised before its component is released.
        resendCountDownTimer.cancel();
        viewModel.deinit();
        ConnectedApplication.getInstance().releaseAccountActivationComponent();
        super.onDestroy();
    }

    private void initFromIntent() {
        this.phoneNumber = getIntent().getStringExtra("extraActivateAccountPhoneNumber");
        this.password = getIntent().getStringExtra("extraActivateAccountPassword");
        // The country-code resource is prepended for the view model only: for an input of 123 the
        // view model gets the resource text followed by 123, while the screen and the login
        // redirect keep 123.
        this.viewModel = presenterFactory.create(
                getString(R.string.MAINLAND_CHINA_PHONE_NUMBER_COUNTRY_CODE)
                + phoneNumber
        );
    }

    private void initViews() {
        phoneNumberTextView.setText(phoneNumber);
        loadingDialog = LoadingDialog.newInstance(getString(R.string.loading));
    }

    private void initResendTimer() {
        resendCountDownTimer = new CountDownTimer(COUNTDOWN_TIMEOUT_MILLIS, COUNTDOWN_INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so 59,400 ms left shows 59.
                resendSMSButton.setText(getString(R.string.resend_count_down,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // After the full 60 seconds the default label returns and the button is
                // re-enabled, undoing the disable from START.
                resendSMSButton.setText(getString(R.string.resend_sms));
                resendSMSButton.setEnabled(true);
            }
        };
    }

    private void bindInputs() {
        subscriptions2.add(
                TextViewBindings
                        .text(smsTokenEditText)
                        .distinctUntilChanged()
                        .subscribe((Action1) viewModel.getSmsTokenInput())
        );
        subscriptions2.add(
                ViewObservables.focusChanges(smsTokenEditText)
                        .subscribe((Action1) viewModel.getSmsTokenEditFinished())
        );
        subscriptions2.add(
                ViewObservables.clicks(resendSMSButton)
                        .subscribe((Action1) viewModel.getResendClicks())
        );
        subscriptions2.add(
                ViewObservables.clicks(activateAccountButton)
                        .subscribe((Action1) viewModel.getActivateClicks())
        );
        subscriptions2.add(
                viewModel.getActivateEnabled()
                        .subscribe(ViewObservables.enabled(activateAccountButton))
        );
    }

    private void subscribeToDialogState() {
        // Before the first pause this reads the view model's stream directly; after any pause it
        // reads the replay, which first delivers at most the one state held while paused.
        this.subscription = (pausedLoadingState != null ? pausedLoadingState : viewModel.getLoadingState())
                .subscribe(new Action1<LoadingState>() {
                    @Override
                    public void call(LoadingState loadingState) {
                        handleLoadingState(loadingState);
                    }

                    public void handleLoadingState(LoadingState loadingState) {
                        // Only these three states act; any other value falls through with no
                        // effect.
                        switch (loadingState) {
                            case INIT_LOADING:
                                loadingDialog.show(getSupportFragmentManager(), "AccountActivation");
                                break;
                            case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
                                loadingDialog.showConfirmationMessage(getString(R.string.activate_account_success));
                                scheduleLoginRedirect();
                                break;
                            case LOADING_COMPLETED:
                                loadingDialog.dismiss();
                                break;
                        }
                    }
                });
    }

    private void subscribeToDialogRequests() {
        subscriptions2.add(
                viewModel.getDialogRequests()
                        .subscribe(new Action1<AlertDialogConfig>() {
                            @Override
                            public void call(AlertDialogConfig alertDialogConfig) {
                                handleDialogRequest(alertDialogConfig);
                            }

                            public void handleDialogRequest(AlertDialogConfig alertDialogConfig) {
                                AlertDialogFactory.create(ActivateAccountActivity.this, alertDialogConfig).show();
                            }
                        })
        );
        subscriptions2.add(
                viewModel.getRetryRequests()
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean retry) {
                                handleRetry(retry);
                            }

                            public void handleRetry(Boolean retry) {
                                // True clears the entered token and refocuses the field for a new
                                // code; false is ignored.
                                if (retry) {
                                    clearSmsToken();
                                }
                            }
                        })
        );
    }

    private void clearSmsToken() {
        smsTokenEditText.getText().clear();
        smsTokenEditText.requestFocus();
    }

    private void subscribeToResendState() {
        subscriptions2.add(
                this.viewModel.getFlowState()
                        .subscribe(new Action1<AccountActivationFlowState>() {
                            @Override
                            public void call(AccountActivationFlowState countDownState) {
                                handleFlowState((AccountActivationFlowState) countDownState);
                            }

                            public void handleFlowState(AccountActivationFlowState countDownState) {
                                switch (countDownState) {
                                    case START:
                                        // Locks the resend button until onFinish or CANCEL
                                        // re-enables it.
                                        resendCountDownTimer.start();
                                        resendSMSButton.setEnabled(false);
                                        break;
                                    case CANCEL:
                                        // Stops the countdown early and restores the label and
                                        // enabled state that onFinish would set.
                                        resendCountDownTimer.cancel();
                                        resendSMSButton.setText(getString(R.string.resend_sms));
                                        resendSMSButton.setEnabled(true);
                                }
                            }
                        })
        );
    }

    private void scheduleLoginRedirect() {
        // With 2,000 ms total and a 1,000 ms interval, only onFinish matters, so the tick is
        // empty.
        new CountDownTimer(LOGIN_DELAY_MILLIS, COUNTDOWN_INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Nothing to do in this method.
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed first, then the login screen gets the unprefixed number
                // and the password.
                loadingDialog.dismiss();
                startActivity(LoginActivity.createAutoLoginIntent(
                        ActivateAccountActivity.this, phoneNumber, password));
            }
        }.start();
    }

}
