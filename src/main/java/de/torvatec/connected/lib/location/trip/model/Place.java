package de.torvatec.connected.lib.location.trip.model;

import android.os.Parcelable;

/**
 * Represents a place with a name, an address and a city.
 */

public interface Place extends Parcelable {
    String getName();

    String getAddress();

    /**
     * PlaceImpl parcels these in name, address, city order.
     */
    String getCity();
}
