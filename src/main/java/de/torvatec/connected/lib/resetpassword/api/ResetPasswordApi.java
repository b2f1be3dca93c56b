package de.torvatec.connected.lib.resetpassword.api;

import rx.Observable;

/**
 * Provides means to perform the password reset protocol.
 */
public interface ResetPasswordApi {
    /**
     * Calls the service to reset a password for the account identified by the given email and
     * notifies of the result.
     *
     * @param email The email to identify account.
     *
     * @return An observable which notifies of the result.
     */
    Observable<Void> resetPassword(String email);

    /**
     * Calls the service validating the account for which password reset was requested and
     * notifies of the result.
     *
     * @param smsCode The sms code (from the sms received by the user).
     *
     * @return An observable which notifies of the result.
     */
    Observable<Void> validateAccount(String smsCode);

    /**
     * Calls the service to reset password and notifies of the result.
     *
     *
     * @param smsCode  The sms code (from the sms received by the user).
     * @param email    The email of the account whose password needs to be reset.
     * @param password The new password.
     * @return An observable which notifies of the result.
     */
    Observable<Void> resetPasswordBySms(String smsCode, String email, String password);
}
