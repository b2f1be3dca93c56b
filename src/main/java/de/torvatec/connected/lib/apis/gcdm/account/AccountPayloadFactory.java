/*
 * Builds the two request bodies for account creation from plain strings. The name parts go into a
 * PersonName and the login into mail or phone credentials.
 */
package de.torvatec.connected.lib.apis.gcdm.account;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gcdm.registration.PhoneAccountPayload;
import de.torvatec.connected.lib.apis.gcdm.registration.PhoneCredentials;

public class AccountPayloadFactory implements AccountPayloadSource {

    public AccountPayloadFactory() {

    }

    @Override
    public AccountPayload createAccountPayload(@NonNull String mail, @NonNull String password,
                                               @NonNull String name,
                                               @NonNull String surname,
                                               @NonNull String honorific) {
        PersonName personName = new PersonName(name, surname, honorific);
        Credentials credentials = new Credentials(mail, password);
        return new AccountPayload(personName, credentials);
    }

    /**
     * Shares the PersonName step with createAccountPayload. Only the credential type differs, so
     * the salutation and userAccount JSON keys stay the same.
     */
    @Override
    public PhoneAccountPayload createPhoneAccountPayload(@NonNull String phone, @NonNull String password,
                                               @NonNull String name,
                                               @NonNull String surname,
                                               @NonNull String honorific) {
        PersonName personName = new PersonName(name, surname, honorific);
        PhoneCredentials credentials = new PhoneCredentials(phone, password);
        return new PhoneAccountPayload(personName, credentials);
    }
}
