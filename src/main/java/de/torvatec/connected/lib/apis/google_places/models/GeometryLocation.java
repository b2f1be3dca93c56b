package de.torvatec.connected.lib.apis.google_places.models;

import com.google.gson.annotations.SerializedName;

/**
 * A model for the Geometry Location.
 */
public class GeometryLocation {

    /**
     * Boxed Double so a missing "lat" or "lng" stays null instead of becoming 0.0.
     */
    @SerializedName("lat")
    private Double latitude;

    @SerializedName("lng")
    private Double longitude;

    /**
     * Method getLatitude.
     *
     * @return the latitude of the location.
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * Method getLongitude.
     *
     * @return the longitude of the location.
     */
    public Double getLongitude() {
        return longitude;
    }

}
