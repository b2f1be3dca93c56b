/*
 * Declares a destination entry that pairs a geocoded location with its arrival information, each
 * exposed as a getter and setter pair.
 */
package de.torvatec.connected.lib.settings.destinations;

import de.torvatec.connected.lib.apis.gateway.models.trips.ArrivalInfo;
import de.torvatec.connected.lib.location.geocode.Location2;

/**
 * Interface for items of a DestinationStore.
 */

public interface DestinationItem {

    Location2 getLocation();
    void setLocation(Location2 location);

    ArrivalInfo getArrivalTimes();
    void setArrivalTimes(ArrivalInfo arrivalTimes);

}
