/*
 * Builds the request payloads for GCDM account creation, from an email or from a phone number.
 */
package de.torvatec.connected.lib.apis.gcdm.account;

import de.torvatec.connected.lib.apis.gcdm.registration.PhoneAccountPayload;

/**
 * Creates the payloads for the GCDM account creation call.
 */
public interface AccountPayloadSource {

    AccountPayload createAccountPayload(String mail, String password, String name, String surname,
                                        String honorific);

    /**
     * The phone variant returns a PhoneAccountPayload instead of an AccountPayload.
     */
    PhoneAccountPayload createPhoneAccountPayload(String phone, String password, String name,
                                                  String surname, String honorific);
}
