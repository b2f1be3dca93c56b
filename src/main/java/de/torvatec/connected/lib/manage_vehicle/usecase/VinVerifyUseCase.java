/*
 * Contract for checking a VIN and answering with the vehicle information found for it.
 */
package de.torvatec.connected.lib.manage_vehicle.usecase;

import de.torvatec.connected.lib.apis.gateway.models.vehicle.info.VehicleInfo;

import rx.Observable;

public interface VinVerifyUseCase {
    Observable<VehicleInfo> verifyVin(String vin);
}
