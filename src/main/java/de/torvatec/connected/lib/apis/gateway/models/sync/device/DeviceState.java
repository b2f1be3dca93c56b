package de.torvatec.connected.lib.apis.gateway.models.sync.device;

import com.google.gson.annotations.SerializedName;

/**
 * Enumeration for possible device states known to the Gateway Service.
 */
public enum DeviceState {
    /** User is logged in. */
    @SerializedName("login")
    LOGGED_IN,

    /** User is logged out. */
    @SerializedName("logout")
    LOGOUT
}
