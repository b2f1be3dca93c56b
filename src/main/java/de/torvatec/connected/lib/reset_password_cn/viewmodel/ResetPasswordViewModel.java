/*
 * Contract between the reset-password screen and its view model. The view pushes field text into
 * the BehaviorRelays and pushes clicks and focus changes into the PublishRelays, then observes the
 * Observables for validity, SMS state, loading, messages and dialogs. ResetPasswordViewModelImpl
 * connects its inputs to these outputs in init.
 */
package de.torvatec.connected.lib.reset_password_cn.viewmodel;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.account_activation.state.AccountActivationFlowState;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationState;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;

import rx.Observable;

import com.jakewharton.rxrelay.BehaviorRelay;

public interface ResetPasswordViewModel extends Initializable{
    BehaviorRelay<String> phoneNumber();

    BehaviorRelay<String> smsToken();

    BehaviorRelay<String> newPassword();

    BehaviorRelay<String> confirmPassword();

    Observable<Boolean> phoneNumberValid();

    Observable<Boolean> resetPasswordEnabled();

    Observable<Boolean> smsSent();

    PublishRelay<Void> sendSmsClicks();

    PublishRelay<Void> resetPasswordClicks();

    /**
     * Unlike the stream outputs, these three return a one-off ValidationState for the field's
     * current contents.
     */
    ValidationState smsTokenValidationState();

    ValidationState newPasswordValidationState();

    ValidationState confirmPasswordValidationState();

    BehaviorRelay<AccountActivationFlowState> accountActivationEvents();

    BehaviorRelay<LoadingState> loadingState();

    /**
     * Each focus relay takes the field's hasFocus flag on every focus change.
     */
    PublishRelay<Boolean> phoneNumberFocusChanges();

    PublishRelay<Boolean> smsTokenFocusChanges();

    PublishRelay<Boolean> newPasswordFocusChanges();

    PublishRelay<Boolean> confirmPasswordFocusChanges();

    Observable<Boolean> newPasswordFocused();

    Observable<Boolean> confirmPasswordErrorShown();

    Observable<String> infoMessage();

    Observable<AlertDialogConfig> alertDialogs();
    Observable<Boolean> verificationCodeError();
}
