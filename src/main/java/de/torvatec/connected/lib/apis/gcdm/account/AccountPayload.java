/*
 * JSON body for mail-based account creation, in which Gson writes the name under salutation and
 * the mail credentials under userAccount.
 */
package de.torvatec.connected.lib.apis.gcdm.account;

import com.google.gson.annotations.SerializedName;

/**
 * Payload to create an account
 *
 */
public class AccountPayload {
    @SerializedName("salutation")
    PersonName salutation;

    @SerializedName("userAccount")
    Credentials userAccount;

    public AccountPayload(PersonName salutation, Credentials userAccount) {
        this.salutation = salutation;
        this.userAccount = userAccount;
    }
}
