/*
 * Stand-in for com.google.android.gms.location.places.Place of the Play services Places library
 * (play-services-places), which no registry serves. A place the user picked: id, name, address
 * and coordinates.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    String getId();

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();
}
