package de.torvatec.connected.lib.apis.gateway.models.vehicle.factory;

import de.torvatec.connected.lib.apis.gateway.models.vehicle.request.VinRequest;

/**
 * Builds the request body that carries only a vehicle's vin.
 */
public interface VinRequestCreator {

    /**
     * <p>Creates a VinRequest</p>
     *
     * @param vin the vin of the vehicle
     * @return the VinRequest object
     */
    VinRequest create(String vin);
}
