/*
 * Gson request model for a latitude and longitude pair, written only through setters. A field left
 * null is omitted under Gson's default serialization.
 */
package de.torvatec.connected.lib.apis.gateway.models.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoCoordinate {

    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;


    public GeoCoordinate() {
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
