/*
 * Declares one factory method that builds a VehicleFuelInfo from a non-null fuel reserve, range
 * and reserve flag.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;

/**
 * Creates {@link VehicleFuelInfo} objects.
 */
public interface IVehicleFuelInfoFactory {

    @NonNull
    VehicleFuelInfo createVehicleFuelInfo(@NonNull Integer fuelReserve, @NonNull Integer fuelRange,
            @NonNull Boolean isOnReserve);
}
