/*
 * Implements VehicleRequestCreator by passing vin and carModel straight into a new
 * VehicleModelRequest, without checks, so null arguments pass through unchanged.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehicle.factory;

import de.torvatec.connected.lib.apis.gateway.models.vehicle.request.VehicleModelRequest;

public class VehicleRequestFactory implements VehicleRequestCreator {

    @Override
    public VehicleModelRequest create(String vin, String carModel) {
        return new VehicleModelRequest(vin, carModel);
    }
}
