package de.torvatec.connected.lib.apis.gateway.models.vehicle.factory;

import de.torvatec.connected.lib.apis.gateway.models.vehicle.request.VehicleModelRequest;

/**
 * Both arguments are plain strings, vin first and then model, so swapping them still compiles.
 */
public interface VehicleRequestCreator {
    /**
     * <p>Creates a VehicleModelRequest</p>
     *
     * @param vin      vin of the vehicle
     * @param carModel carModel of the vehicle
     * @return the VehicleModelRequest object
     */
    VehicleModelRequest create(String vin, String carModel);
}
