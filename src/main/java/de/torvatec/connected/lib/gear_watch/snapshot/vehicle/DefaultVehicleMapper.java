/*
 * Copies a vehicle's fuel, mileage, charge, range, charging and update fields into a new status
 * object, and derives the eco-active flag from a setting fixed at construction.
 */
package de.torvatec.connected.lib.gear_watch.snapshot.vehicle;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.gear_watch.data.VehicleStatus;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

/**
 * Mapper that maps the Vehicle of the app lib and uses the eco flag
 * to construct the vehicle status.
 */
public class DefaultVehicleMapper implements VehicleMapper {
    /**
     * Fixed for the mapper's lifetime and applied to every vehicle it maps.
     */
    private boolean ecoEnabled;

    public DefaultVehicleMapper(boolean ecoEnabled) {
        this.ecoEnabled = ecoEnabled;
    }

    @Override
    public VehicleStatus mapVehicle(@NonNull Vehicle vehicle) {
        VehicleStatus vehicleStatus = new VehicleStatus();
        vehicleStatus.setFuelLevel(vehicle.getFuelLevel());
        vehicleStatus.setMileage(vehicle.getMileage());
        vehicleStatus.setChargeLevel(vehicle.getChargeLevel());
        vehicleStatus.setRemainingRange(vehicle.getRemainingRange());
        vehicleStatus.setEcoCapable(vehicle.isEcoCapable());
        vehicleStatus.setEcoActive(isEcoActive(vehicle));
        vehicleStatus.setChargingStatus(vehicle.getChargingStatus());
        vehicleStatus.setLastUpdate(vehicle.getLastUpdate());
        return vehicleStatus;
    }

    /**
     * Eco counts as active only when both the setting and the vehicle allow it; e.g. setting true
     * but vehicle not capable gives false.
     */
    private boolean isEcoActive(Vehicle vehicle) {
        return ecoEnabled && vehicle.isEcoCapable();
    }
}
