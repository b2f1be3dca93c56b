package de.torvatec.connected.lib.destinations.core.chargingstations;

import de.torvatec.connected.lib.apis.gateway.models.charging.station.ChargingStation;

/**
 * Factory to create a charging station info.
 */
public interface ChargingStationFactory {

    /**
     * Implementations may return null; the repository drops null results.
     */
    ChargingStationInfo create (ChargingStation chargingStation);
}
