/*
 * Runs a password reset by SMS. The user enters a phone number, requests a code, then types the
 * code and a new password twice. Text, clicks and focus changes go into the injected view model.
 * Its output streams drive which buttons are enabled, which fields are visible, the info text, the
 * dialogs and a one-minute resend countdown. Most subscriptions are held in the shared
 * CompositeSubscription from onCreate until onDestroy. The loading-state subscription is made on
 * each resume and dropped on each pause. After a successful save the screen waits two seconds,
 * then either starts auto-login or closes.
 */
package de.torvatec.connected.lib.reset_password_cn.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.account_activation.state.AccountActivationFlowState;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.binding.view.ViewObservables;
import de.torvatec.connected.lib.common.binding.widget.TextViewBindings;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogFactory;
import de.torvatec.connected.lib.common.widgets.edit_text.VerifiableAndClearableEditText;
import de.torvatec.connected.lib.common.widgets.loading.LoadingDialog;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModel;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ResetPasswordCNActivity extends BaseActivity {

    /**
     * Read by finishAfterPasswordReset with a default of false, so an intent without this extra
     * just closes the screen after a reset.
     */
    private static final String EXTRA_AUTO_LOGIN = "extraAutoLogin";

    /**
     * Pass true to log in with the new phone number and password once the reset succeeds.
     */
    public static Intent createIntent(Context context, boolean resetPasswordAutoLogin) {
        Intent intent = new Intent(context, ResetPasswordCNActivity.class);
        intent.putExtra(EXTRA_AUTO_LOGIN, resetPasswordAutoLogin);

        return intent;
    }

	@BindView(R.id.reset_password_phone_number_edit_text)
	EditText phoneNumberEditText;
	@BindView(R.id.reset_password_send_sms_button)
	Button sendSMSButton;
	@BindView(R.id.reset_password_sms_token_edit_text)
	VerifiableAndClearableEditText smsTokenEditText;
	@BindView(R.id.password_edit_text)
	VerifiableAndClearableEditText passwordEditText;
	@BindView(R.id.confirm_password_edit_text)
	VerifiableAndClearableEditText passwordConfirmationEditText;
	@BindView(R.id.password_requirements)
	View passwordRequirementsView;
	@BindView(R.id.partial_passwords_do_not_match)
	View passwordDoNotMatchView;
	@BindView(R.id.reset_password_button)
	Button resetPasswordButton;
	@BindView(R.id.reset_password_info)
	TextView validationInfoTextView;
	@BindView(R.id.change_password_linear_layout)
	LinearLayout changePasswordLayout;

	/**
	 * Set by injection in onCreate before any observe method runs; every one of them reads its
	 * streams.
	 */
	ResetPasswordViewModel presenter;

	/**
	 * Holds every subscription made from onCreate, and onDestroy unsubscribes all of them in one
	 * call.
	 */
	CompositeSubscription subscriptions;
	/**
	 * The send button stays locked for 60,000 ms after an SMS is sent, and the label updates once
	 * per TICK_INTERVAL_MILLIS.
	 */
	private static final Long COUNTDOWN_MILLIS = 1 * 60 * 1000L;
	/**
	 * The success confirmation stays on screen for 2,000 ms before the screen closes or auto-login
	 * starts.
	 */
	private static final Long CLOSE_DELAY_MILLIS = 2 * 1000L;
	private static final Long TICK_INTERVAL_MILLIS = 1000L;

	private LoadingDialog loadingDialog;
	/**
	 * Kept outside subscriptions because it lives only from onResume to onPause, not for the whole
	 * activity lifetime.
	 */
	private Subscription loadingSubscription;
	private CountDownTimer resendTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come first: observeState and the other observers read presenter and
		// subscriptions, which are null until this call.
		ConnectedApplication.getInstance().createResetPasswordComponent().inject(this);

		setContentView(R.layout.activity_reset_password);
		// Must follow setContentView, because the annotated fields are looked up in the inflated
		// layout.
		ButterKnife.bind(this);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		loadingDialog = LoadingDialog.newInstance(getString(R.string.loading));
		observeState();
		setValidationStatusListeners();
		// The resend timer is created here, before observeAccountActivationEvents. A START state
		// arriving during setup would otherwise call start() on a null timer.
		createResendTimer();
		observeAccountActivationEvents();
		observeAlertDialogs();
		observeValidationInfo();
		observeChangePasswordVisibility();

		// Called after every observer has subscribed, so state the view model emits while
		// initialising reaches the views.
		presenter.init();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Subscribes again on each resume, and onPause drops the previous subscription, so only
		// one is active at a time.
		observeLoadingState();
	}

	@Override
	protected void onPause() {
		// The null check covers a pause that comes before any resume has subscribed.
		if (loadingSubscription != null && !loadingSubscription.isUnsubscribed()) {
			loadingSubscription.unsubscribe();
		}
		loadingDialog.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Unsubscribes before deinit, so no emission caused by tearing down the view model reaches
		// the views of a destroyed activity.
		subscriptions.unsubscribe();
		presenter.deinit();
		// Pairs with createResetPasswordComponent in onCreate.
		ConnectedApplication.getInstance().releaseResetPasswordComponent();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean success;
		switch (item.getItemId()) {
			// The up arrow enabled in onCreate only closes this screen, and returning true marks
			// the event as handled.
			case android.R.id.home:
				finish();
				success = true;
				break;
			default:
				success = super.onOptionsItemSelected(item);
				break;
		}
		return success;
	}

	private void observeState() {
		// distinctUntilChanged forwards text only when it differs from the last value, so repeated
		// identical text events never reach the view model.
		subscriptions.add(TextViewBindings.text(phoneNumberEditText).distinctUntilChanged().subscribe(presenter.phoneNumber()));
		subscriptions.add(TextViewBindings.text(smsTokenEditText).distinctUntilChanged().subscribe(presenter.smsToken()));
		subscriptions.add(TextViewBindings.text(passwordEditText).distinctUntilChanged().subscribe(presenter.newPassword()));
		subscriptions.add(TextViewBindings.text(passwordConfirmationEditText).distinctUntilChanged().subscribe(presenter.confirmPassword()));

		subscriptions.add(ViewObservables.clicks(sendSMSButton).subscribe(presenter.sendSmsClicks()));
		subscriptions.add(ViewObservables.clicks(resetPasswordButton).subscribe(presenter.resetPasswordClicks()));

		// The view model's validity stream is not the only thing that toggles the send button:
		// account-activation events and the resend timer also set it directly.
		subscriptions.add(presenter.phoneNumberValid().subscribe(ViewObservables.enabled(sendSMSButton)));
		subscriptions.add(presenter.resetPasswordEnabled().subscribe(ViewObservables.enabled(resetPasswordButton)));

		subscriptions.add(ViewObservables.focusChanges(phoneNumberEditText).subscribe(presenter.phoneNumberFocusChanges()));
		subscriptions.add(ViewObservables.focusChanges(smsTokenEditText).subscribe(presenter.smsTokenFocusChanges()));
		subscriptions.add(ViewObservables.focusChanges(passwordEditText).subscribe(presenter.newPasswordFocusChanges()));
		subscriptions.add(ViewObservables.focusChanges(passwordConfirmationEditText).subscribe(presenter.confirmPasswordFocusChanges()));

		// View.GONE is passed as the hidden visibility, so a hidden hint takes no layout space.
		subscriptions.add(presenter.newPasswordFocused().subscribe(ViewObservables.visibility(passwordRequirementsView, View.GONE)));
		subscriptions.add(presenter.confirmPasswordErrorShown().subscribe(ViewObservables.visibility(passwordDoNotMatchView, View.GONE)));
	}

	/**
	 * Installs focus-loss listeners, so each field shows its validation status once the user
	 * leaves it.
	 */
	private void setValidationStatusListeners() {
		smsTokenEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.OnValidationStatusChangeListener() {
			@Override
			public void onFocusLost() {
				// Reads the view model's validation state at the moment focus leaves, rather than
				// a value from a stream.
				smsTokenEditText.setStatus(presenter.smsTokenValidationState());
			}
		});

		passwordEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.OnValidationStatusChangeListener() {
			@Override
			public void onFocusLost() {
				passwordEditText.setStatus(presenter.newPasswordValidationState());
			}
		});

		passwordConfirmationEditText.setOnValidationStatusChangeListener(new VerifiableAndClearableEditText.OnValidationStatusChangeListener() {
			@Override
			public void onFocusLost() {
				passwordConfirmationEditText.setStatus(presenter.confirmPasswordValidationState());
			}
		});
	}

	private void observeLoadingState() {
		loadingSubscription = presenter.loadingState().subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				// The stream is untyped, so an emission that is not a LoadingState throws
				// ClassCastException here.
				final LoadingState loadingState = (LoadingState) o;
				switch (loadingState) {
					case INIT_LOADING:
						loadingDialog.show(getSupportFragmentManager(), "ResetPassword");
						break;
					case LOADING_COMPLETED:
						loadingDialog.dismiss();
						break;
					// Shows the success text in the same dialog and schedules the delayed close.
					// The dialog is dismissed only when that delay ends.
					case LOADING_COMPLETED_WITH_CONFIRMATION_MESSAGE:
						loadingDialog.showConfirmationMessage(getString(R.string.reset_password_save_success));
						finishAfterPasswordReset();
						break;
					default:
						break;
				}
			}
		});
	}

	private void observeChangePasswordVisibility() {
		subscriptions.add(presenter.smsSent().subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				// true means an SMS was sent: the token field is emptied for the new code and the
				// password section is shown. false empties all three fields before hiding them, so
				// no old input stays behind.
				final Boolean visible = (Boolean) o;
				if (visible) {
					smsTokenEditText.getText().clear();
					changePasswordLayout.setVisibility(View.VISIBLE);
				} else {
					smsTokenEditText.getText().clear();
					passwordEditText.getText().clear();
					passwordConfirmationEditText.getText().clear();
					changePasswordLayout.setVisibility(View.GONE);
				}
			}
		}));
	}

	private void observeValidationInfo() {
		subscriptions.add(presenter.infoMessage().subscribe(new Action1<Object>() {
			@Override
			public void call(Object message) {
				// Replaces the whole info text; an emitted value that is not a String throws
				// ClassCastException.
				validationInfoTextView.setText((String) message);
			}
		}));
	}

	/**
	 * Shows every dialog config the view model emits. It also resets the token field on a
	 * verification-code error.
	 */
	private void observeAlertDialogs() {
		subscriptions.add(presenter.alertDialogs().subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				AlertDialogFactory.create(ResetPasswordCNActivity.this, (AlertDialogConfig) o).show();
			}
		}));

		subscriptions.add(presenter.verificationCodeError().subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				Boolean isVerificationCodeError = (Boolean) o;
				// false is ignored. Only true empties the token field and moves focus back to it.
				if (isVerificationCodeError) {
					clearAndFocusSmsToken();
				}
			}
		}));
	}

	private void createResendTimer() {
		// Only creates the timer. It is started and cancelled from observeAccountActivationEvents.
		resendTimer = new CountDownTimer(COUNTDOWN_MILLIS, TICK_INTERVAL_MILLIS) {
			@Override
			public void onTick(long millisUntilFinished) {
				// toSeconds truncates, so 59,500 ms left shows as 59.
				sendSMSButton.setText(getString(R.string.resend_count_down, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
			}

			@Override
			public void onFinish() {
				// Restores the same state a CANCEL event sets: the normal label, and the send
				// button and phone field enabled again.
				sendSMSButton.setText(getString(R.string.resend_sms));
				sendSMSButton.setEnabled(true);
				phoneNumberEditText.setEnabled(true);
			}
		};
	}

	private void observeAccountActivationEvents() {
		subscriptions.add(presenter.accountActivationEvents().subscribe(new Action1<Object>() {
			@Override
			public void call(Object o) {
				AccountActivationFlowState ableActivationState = (AccountActivationFlowState) o;
				switch (ableActivationState) {
					case START:
						// Locks the send button and the phone field until the countdown finishes
						// or a CANCEL event arrives, so the number cannot change while a code is
						// pending.
						resendTimer.start();
						sendSMSButton.setEnabled(false);
						phoneNumberEditText.setEnabled(false);
						break;
					case CANCEL:
						// Stopping early means onFinish never runs, so the label and the enabled
						// states are reset here instead.
						resendTimer.cancel();
						sendSMSButton.setText(getString(R.string.resend_sms));
						sendSMSButton.setEnabled(true);
						phoneNumberEditText.setEnabled(true);
						break;
					default:
						break;
				}
			}
		}));
	}

	private void finishAfterPasswordReset() {
		// The onTick body is empty, so this timer serves only as a 2,000 ms delay before the close
		// step runs.
		new CountDownTimer(CLOSE_DELAY_MILLIS, TICK_INTERVAL_MILLIS) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				loadingDialog.dismiss();
				// Auto-login passes the phone number and new password currently held by the view
				// model to LoginActivity. Without the extra the screen just closes.
				if (getIntent().getBooleanExtra(EXTRA_AUTO_LOGIN, false)) {
					startActivity(
							LoginActivity.createAutoLoginIntent(ResetPasswordCNActivity.this,
									presenter.phoneNumber().getValue(), presenter.newPassword().getValue()));
				} else {
					finish();
				}
			}
		}.start();
	}

	/**
	 * Used when the view model reports a verification-code error, so the user can type the code
	 * again at once.
	 */
	private void clearAndFocusSmsToken() {
		smsTokenEditText.getText().clear();
		smsTokenEditText.requestFocus();
	}
}
