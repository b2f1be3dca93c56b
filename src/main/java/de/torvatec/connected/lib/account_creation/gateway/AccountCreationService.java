/*
 * Contract for creating accounts by email or phone number, resending the confirmation email and
 * checking a phone number. Every call returns an Observable<Void> whose completion or error
 * reports the outcome.
 */
package de.torvatec.connected.lib.account_creation.gateway;

import rx.Observable;

public interface AccountCreationService {
    Observable<Void> createAccount(String title,
                                   String firstName,
                                   String surname,
                                   String email,
                                   String password);
    Observable<Void> resendConfirmationEmail(String email);
    Observable<Void> createAccountByPhoneNumber(String title,
                                                String firstName,
                                                String surname,
                                                String phoneNumber,
                                                String password);
    Observable<Void> validatePhoneNumber(String phoneNumber);
}
