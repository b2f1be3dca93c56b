/*
 * Sender block of a gateway email, carrying first and last name under capitalized Gson keys.
 */
package de.torvatec.connected.lib.apis.gateway.models.messaging.model;

import com.google.gson.annotations.SerializedName;

public class EmailSender {

    /**
     * Final and fixed by the constructor; neither constructor argument sets the address.
     */
    @SerializedName("Email")
    private final String email;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    public EmailSender(String firstName, String lastName) {
        email="";
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
