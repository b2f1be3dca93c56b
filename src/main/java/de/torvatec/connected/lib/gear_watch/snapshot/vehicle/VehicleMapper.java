package de.torvatec.connected.lib.gear_watch.snapshot.vehicle;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.gear_watch.data.VehicleStatus;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

/**
 * Interface to map {@link Vehicle} data to a status object.
 */
public interface VehicleMapper {

    /**
     * Called with a non-null vehicle, and returns its status object.
     */
    VehicleStatus mapVehicle(@NonNull Vehicle vehicle);
}
