/*
 * Creates a VehicleFuelInfo by passing reserve, range and reserve flag to its constructor
 * unchanged and in that order.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;

/**
 * @see IVehicleFuelInfoFactory
 */
public class VehicleFuelInfoFactory implements IVehicleFuelInfoFactory {
    @NonNull
    @Override
    public VehicleFuelInfo createVehicleFuelInfo(@NonNull Integer fuelReserve, @NonNull Integer fuelRange, @NonNull Boolean isOnReserve) {
        return new VehicleFuelInfo(fuelReserve, fuelRange, isOnReserve);
    }
}
