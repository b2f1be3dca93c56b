package de.torvatec.connected.lib.gear_watch.snapshot.vehicle;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.gear_watch.data.VehicleStatus;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

/**
 * Mapper that maps the Vehicle of the app lib and uses the eco flag
 * to construct the vehicle status.
 */
public class DefaultVehicleMapper implements VehicleMapper {
    private boolean ecoEnabled;
    private VehicleStore vehicleStore;

    public DefaultVehicleMapper(boolean ecoEnabled, VehicleStore vehicleStore) {
        this.ecoEnabled = ecoEnabled;
        this.vehicleStore = vehicleStore;
    }

    /**
     * Copies the status readings stored for the vehicle. Only the eco-active flag is derived.
     */
    @Override
    public VehicleStatus mapVehicle(@NonNull Vehicle vehicle) {
        VehicleStatus vehicleStatus = new VehicleStatus();
        com.torvatec.remote.remoteCommunication.b.c.VehicleStatus status = vehicleStore.getRemoteSession(vehicle.getVin());
        if (status != null) {
            vehicleStatus.setFuelLevel(status.getRemainingFuel());
            vehicleStatus.setMileage(status.getMileage());
            vehicleStatus.setChargeLevel(status.getChargingLevelHv());
            vehicleStatus.setRemainingRange(status.getRemainingRangeFuel());
            vehicleStatus.setChargingStatus(status.getChargingStatus() != null ? status.getChargingStatus().name() : null);
            vehicleStatus.setLastUpdate(status.getUpdateTime());
        }
        vehicleStatus.setEcoCapable(vehicle.supportsDoorUnlock());
        vehicleStatus.setEcoActive(isEcoActive(vehicle));
        return vehicleStatus;
    }

    /**
     * Active only when eco is enabled here and the vehicle is capable. For example, enabled but
     * not capable gives false.
     */
    private boolean isEcoActive(Vehicle vehicle) {
        return ecoEnabled && vehicle.supportsDoorUnlock();
    }
}
