package de.torvatec.connected.lib.manage_vehicle.usecase;

import de.torvatec.connected.lib.apis.gateway.models.vehicle.info.VehicleInfo;

import rx.e_2;

public interface VinVerifyUseCase {
    e_2<VehicleInfo> verifyVin(String vin);
}
