/*
 * Maps the JSON strings "enabled" and "disabled" to enum constants for Gson, and keeps the same
 * string on each constant for getState to return.
 */
package de.torvatec.connected.lib.apis.gateway.models.alexa;

import com.google.gson.annotations.SerializedName;

public enum  AlexaState {

    @SerializedName("enabled") ENABLED("enabled"),
    @SerializedName("disabled") DISABLED("disabled");

    private final String state;

    AlexaState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

}
