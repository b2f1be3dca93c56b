/*
 * Read-only view of a stored location: its names, coordinates, timestamp and type, plus a dealer
 * contact and a charging route, which DefaultLocationInfo leaves null when the source has none.
 */
package de.torvatec.connected.lib.location.trip;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.location.geocode.LocationType;
import de.torvatec.connected.lib.location.dealer.DealerContact;
import de.torvatec.connected.lib.location.trip.model.Route;

import java.util.Date;

/**
 * Stores info about location
 */

public interface LocationInfo {
    String getName();

    String getAddress();

    String getCity();

    LatLng getCoordinates();

    Date getTimestamp();

    LocationType getType();

    DealerContact getTripDetails();

    Route getRoute();
}
