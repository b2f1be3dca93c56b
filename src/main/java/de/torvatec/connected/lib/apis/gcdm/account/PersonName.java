package de.torvatec.connected.lib.apis.gcdm.account;

import com.google.gson.annotations.SerializedName;

/**
 * Model object used to form the payload needed to create an account
 *
 */
public class PersonName {
    /**
     * Field names are the JSON keys. Gson skips null fields by default, so a null honorific is
     * left out of the payload.
     */
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("honorific")
    private String honorific;

    public PersonName(String firstName, String lastName, String honorific) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.honorific = honorific;
    }
}
