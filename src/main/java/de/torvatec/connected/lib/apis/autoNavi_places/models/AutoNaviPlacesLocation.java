/*
 * Holds one AutoNavi place as plain fields set through setters. Its coordinates are not stored;
 * getLatLng parses them again from the raw location string on each call.
 */
package de.torvatec.connected.lib.apis.autoNavi_places.models;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.place_common.IPlaceLocation;

/**
 * A place of the AutoNavi places search. Filled by {@link AutoNaviPlacesLocationDeserializer}.
 */
public class AutoNaviPlacesLocation implements IPlaceLocation {

    private String id;
    private String name;
    /**
     * AutoNavi location string, "longitude,latitude".
     */
    private String location;
    private String address;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Parses the "longitude,latitude" location string; null when it is missing or malformed.
     */
    @Override
    public LatLng getLatLng() {
        if (location == null) {
            return null;
        }
        // For "116.39,39.90", parts is ["116.39", "39.90"] and the result is LatLng(39.90,
        // 116.39); the second part is the latitude.
        String[] parts = location.split(",");
        // "1,2,3" gives three parts and "116.39," gives one, because split drops trailing empty
        // strings; both return null.
        if (parts.length != 2) {
            return null;
        }
        // trim lets "116.39, 39.90" parse despite the space.
        try {
            return new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
