package de.torvatec.connected.lib.common.a;

import android.location.Address;

import com.velmeto.api.maps.model.LatLng;

import rx.Observable;

/**
 * Translates between plain-text addresses and coordinates, yielding one Address per request.
 */
public interface Geocoder2 {

    /**
     * Performs address translation by street name.
     *
     * @param name The plain text address.
     */
    Observable<Address> geocodeName(String name);

    /**
     * Performs address translation by latitude and longitude.
     *
     * @param location The location to be translated.
     */
    Observable<Address> geocodeLocation(LatLng location);
}
