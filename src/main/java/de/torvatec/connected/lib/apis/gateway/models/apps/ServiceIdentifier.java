/*
 * Maps two JSON identifier strings to enum constants through SerializedName. Each constant stores
 * the same string, which getIdentifier returns, so the JSON form and getIdentifier always agree.
 */
package de.torvatec.connected.lib.apis.gateway.models.apps;

import com.google.gson.annotations.SerializedName;

public enum ServiceIdentifier {

    @SerializedName(value = "amazon_alexa")
    AMAZON_ALEXA("amazon_alexa"),

    @SerializedName(value = "samsung_gear")
    SAMSUNG_GEAR("samsung_gear");

    private final String identifier;

    ServiceIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
