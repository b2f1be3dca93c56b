/*
 * Gson request body wrapping a Place under the JSON key poi; setPoi builds it.
 */
package com.torvatec.remote.remoteCommunication.models;

import com.torvatec.remote.remoteCommunication.b.c.Place;
import com.google.gson.annotations.SerializedName;

public class PoiRequest {

    @SerializedName("poi")
    private Place poi;

    public PoiRequest(final Place poi) {
        this.poi = poi;
    }
}
