/*
 * Holds the centre point and radius of a search area, which Gson writes under "lat", "lon" and
 * "radius"; outside code creates it through the static create factory.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging.search;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Model class for geo location for communication with service.
 */
public class GeoArea {
    @SerializedName("lat")
    double lat;
    @SerializedName("lon")
    double lon;
    @SerializedName("radius")
    int radius;

    public static GeoArea create(double lat, double lon, int radius) {
        return new GeoArea(lat, lon, radius);
    }

    private GeoArea(double lat, double lon, int radius) {
        this.lat = lat;
        this.lon = lon;
        this.radius = radius;
    }

    /**
     * Compares the three values after boxing. Objects.equals on Double uses Double.equals, so 0.0
     * and -0.0 count as different, while NaN equals NaN.
     */
    @Override
    public boolean equals (Object object) {
        return (object instanceof GeoArea)
                && Objects.equals(((GeoArea)object).lat, lat)
                && Objects.equals(((GeoArea)object).lon, lon)
                && Objects.equals(((GeoArea)object).radius, radius);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lat, lon, radius);
    }
}
