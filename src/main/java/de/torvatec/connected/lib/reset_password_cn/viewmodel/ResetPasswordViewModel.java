package de.torvatec.connected.lib.reset_password_cn.viewmodel;

import com.a.b.c_2;

import de.torvatec.connected.lib.account_activation.events.AccountActivationEvent;
import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.common.widgets.edit_text.ValidationState;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfig;

import rx.Observable;

import com.a.b.a_2;

/**
 * Contract for the SMS password reset screen. The view pushes field text, clicks and focus changes
 * into the returned inputs and observes the Observable outputs.
 */
public interface ResetPasswordViewModel extends Initializable{
    a_2<String> phoneNumber();

    a_2<String> smsToken();

    a_2<String> newPassword();

    a_2<String> confirmPassword();

    Observable<Boolean> phoneNumberValid();

    /**
     * Emits true only while the SMS token is valid, the new password is valid and the confirmation
     * matches it.
     */
    Observable<Boolean> resetPasswordEnabled();

    Observable<Boolean> smsSent();

    c_2<Void> sendSmsClicks();

    c_2<Void> resetPasswordClicks();

    ValidationState smsTokenValidationState();

    ValidationState newPasswordValidationState();

    ValidationState confirmPasswordValidationState();

    a_2<AccountActivationEvent> accountActivationEvents();

    a_2<LoadingState> loadingState();

    c_2<Boolean> phoneNumberFocusChanges();

    c_2<Boolean> smsTokenFocusChanges();

    c_2<Boolean> newPasswordFocusChanges();

    c_2<Boolean> confirmPasswordFocusChanges();

    Observable<Boolean> newPasswordFocused();

    /**
     * True only for a non-empty confirmation that fails validation.
     */
    Observable<Boolean> confirmPasswordErrorShown();

    Observable<String> infoMessage();

    Observable<AlertDialogConfig> alertDialogs();
    Observable<Boolean> verificationCodeError();
}
