/*
 * Contract for saving a vehicle from a VIN and model; it answers with a list.
 */
package de.torvatec.connected.lib.manage_vehicle.usecase;

import java.util.List;

import rx.Observable;

public interface AddVehicleUseCase {
    Observable<List<Object>> addVehicle(String vin, String model);
}
