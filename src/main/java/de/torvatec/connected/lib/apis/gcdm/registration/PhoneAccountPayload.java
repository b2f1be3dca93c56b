/*
 * JSON body for phone-based account creation, using the same salutation and userAccount keys as
 * AccountPayload but with PhoneCredentials inside userAccount.
 */
package de.torvatec.connected.lib.apis.gcdm.registration;

import de.torvatec.connected.lib.apis.gcdm.account.PersonName;

import com.google.gson.annotations.SerializedName;

public class PhoneAccountPayload {

    @SerializedName("salutation")
    PersonName salutation;

    @SerializedName("userAccount")
    PhoneCredentials userAccount;

    public PhoneAccountPayload(PersonName salutation, PhoneCredentials userAccount) {
        this.salutation = salutation;
        this.userAccount = userAccount;
    }
}
