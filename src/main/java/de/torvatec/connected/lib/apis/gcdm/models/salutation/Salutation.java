/*
 * Maps the JSON keys firstName, lastName and title onto fields with getters only. Gson leaves a
 * field null when its key is missing, so any getter may return null.
 */
package de.torvatec.connected.lib.apis.gcdm.models.salutation;

import com.google.gson.annotations.SerializedName;

/**
 * A model for the GCDM salutation of a customer.
 */
public class Salutation
{
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("title")
    private String title;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getTitle() {
        return title;
    }
}
