/*
 * Has the same latitude and longitude shape as GeoCoordinate and is filled through setters for
 * Gson. Unset Double fields stay null and are left out by default.
 */
package de.torvatec.connected.lib.apis.gateway.models.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoPoint {

    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;


    public GeoPoint() {
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
