/*
 * Holds a user registration record that Gson fills from the "usid" and "registered" JSON keys,
 * both kept as plain strings and exposed read-only.
 */
package de.torvatec.connected.lib.apis.gateway.models.account;

import com.google.gson.annotations.SerializedName;

public class UserRegistration {

    @SerializedName("usid")
    private String usid;

    @SerializedName("registered")
    private String registered;

    public String getUsid() {
        return usid;
    }

    public String getRegistered() {
        return registered;
    }
}
