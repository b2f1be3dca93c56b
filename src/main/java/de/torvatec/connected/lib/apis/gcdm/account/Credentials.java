package de.torvatec.connected.lib.apis.gcdm.account;

import com.google.gson.annotations.SerializedName;

/**
 * Model object used to form the payload needed to create an account
 *
 */
public class Credentials {
    /**
     * Both values are written as given into the JSON under "mail" and "password".
     */
    @SerializedName("mail")
    private String mail;
    @SerializedName("password")
    private String password;

    public Credentials(String mail, String password) {
        this.mail = mail;
        this.password = password;
    }
}
