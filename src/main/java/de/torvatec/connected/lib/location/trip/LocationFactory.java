/*
 * Turns a plain location, a charging station or a dealer into a LocationInfo;
 * DefaultLocationFactory returns null for each when given null.
 */
package de.torvatec.connected.lib.location.trip;

import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationInfo;
import de.torvatec.connected.lib.destinations.core.dealers.DealerInfo;
import de.torvatec.connected.lib.location.geocode.Location2;

/**
 * Creates instance of Location
 */

public  interface LocationFactory extends LocationViewModelFactory {
    LocationInfo create(Location2 sourceLocation);

    LocationInfo create(ChargingStationInfo chargingStationInfo);

    LocationInfo create(DealerInfo dealerInfo);
}
