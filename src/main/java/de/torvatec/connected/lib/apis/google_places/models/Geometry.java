package de.torvatec.connected.lib.apis.google_places.models;

import com.google.gson.annotations.SerializedName;

/**
 * A model for the Geometry.
 */
public class Geometry
{
    /**
     * Maps the nested "location" object; null when the place JSON has no such key.
     */
    @SerializedName("location")
    private GeometryLocation geometryLocation;

    /**
     * Method getGeometryLocation.
     *
     * @return the geometry location of object for this location.
     */
    public GeometryLocation getGeometryLocation() {
        return geometryLocation;
    }
}
