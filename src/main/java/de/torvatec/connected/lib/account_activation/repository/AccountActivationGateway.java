package de.torvatec.connected.lib.account_activation.repository;

import rx.Observable;

/**
 * Gateway for the account activation process.
 *
 */
public interface AccountActivationGateway {

    /**
     * Activate a newly registered account on GCDM.
     *
     * @param phone    phone number of the account
     * @param smsToken token received by SMS
     * @return the result of activation attempt, might contain errors
     */
    Observable<Void> activateAccount(String phone, String smsToken);

    /**
     * Re-sends the SMS.
     * @param phoneNumber phone number of the account
     * @return the result of the operation, might contain errors
     */
    Observable<Void> resendSms(String phoneNumber);
}
