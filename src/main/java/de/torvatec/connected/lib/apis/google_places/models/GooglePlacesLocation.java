package de.torvatec.connected.lib.apis.google_places.models;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.place_common.IPlaceLocation;

/**
 * A model for the Google Places Entry. A single result has different attributes that describe it.
 */
public class GooglePlacesLocation implements IPlaceLocation
{

    @SerializedName("name")
    private String name;

    /**
     * The Places "vicinity" value is what getAddress() returns.
     */
    @SerializedName("vicinity")
    private String address;

    @SerializedName("geometry")
    private Geometry geometry;

    @SerializedName("id")
    private String id;

    /**
     * Method getId.
     *
     * @return the id of this place.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * Method getName.
     *
     * @return the name of this place.
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * Method getAddress.
     *
     * @return the address of this place.
     */
    @Override
    public String getAddress() {
        return address;
    }

    /**
     * Method getLatLng.
     *
     * @return the latitude/longitude object of this entry in google.
     */
    @Override
    public LatLng getLatLng() {
        // Throws NullPointerException when the place has no geometry or the geometry has no
        // location.
        final GeometryLocation geometryLocation = getGeometry()
                .getGeometryLocation();
        return new LatLng(geometryLocation.getLatitude(),
                geometryLocation.getLongitude());
    }

    /**
     * Method getGeometry.
     *
     * @return the geometry of this place.
     */
    public Geometry getGeometry() {
        return geometry;
    }
}
