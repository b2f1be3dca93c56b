/*
 * One service entry mapped by Gson from a services array, exposing name, image, uri and
 * transitionType through read-only getters.
 */
package de.torvatec.connected.lib.apis.gateway.models.service;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, and all four fields are strings, so the default serialized form holds
 * them directly.
 */
public class ServiceItem implements Serializable {

    @SerializedName("transitionType")
    String transitionType;

    @SerializedName("image")
    String image;

    @SerializedName("name")
    String name;

    @SerializedName("uri")
    String uri;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUri() {
        return uri;
    }

    public String getTransitionType() {
        return transitionType;
    }
}
