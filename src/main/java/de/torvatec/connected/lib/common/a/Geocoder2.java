package de.torvatec.connected.lib.common.a;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import rx.e_2;

/**
 * Translates between plain-text addresses and coordinates, yielding one Address per request.
 */
public interface Geocoder2 {

    /**
     * Performs address translation by street name.
     *
     * @param name The plain text address.
     */
    e_2<Address> geocodeName(String name);

    /**
     * Performs address translation by latitude and longitude.
     *
     * @param location The location to be translated.
     */
    e_2<Address> geocodeLocation(LatLng location);
}
