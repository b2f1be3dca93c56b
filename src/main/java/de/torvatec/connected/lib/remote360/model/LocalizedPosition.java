/*
 * Pairs a fixed coordinate with a map of addresses keyed by Locale, so one position can hold a
 * resolved address per language. It is Serializable, and the coordinate is stored as two doubles
 * so that it can be rebuilt as a LatLng on demand.
 */
package de.torvatec.connected.lib.remote360.model;

import com.velmeto.api.maps.model.LatLng;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;

public class LocalizedPosition implements Serializable {

    private double latitude;
    private double longitude;

    private HashMap<Locale, PlaceAddress> localizedAddresses;

    public LocalizedPosition(LatLng location) {
        this.localizedAddresses = new HashMap<>();
        this.latitude = location.latitude;
        this.longitude = location.longitude;
    }

    /**
     * Returns the live map, so callers add or read per-locale addresses directly on it.
     */
    public HashMap<Locale, PlaceAddress> getLocalizedAddresses() {
        return localizedAddresses;
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

}
