package de.torvatec.connected.lib.apis.gcdm.registration;

import com.google.gson.annotations.SerializedName;

/**
 * Model object used to form the payload needed to create an account with a phone number.
 */
public class PhoneCredentials {
    /**
     * Both values are written as given into the JSON under "phone" and "password".
     */
    @SerializedName("phone")
    private String phone;
    @SerializedName("password")
    private String password;

    public PhoneCredentials(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
