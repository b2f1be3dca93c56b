/*
 * Builds a VehicleNavigationToDestinationInfo by passing the five nullable arguments to its
 * constructor in the same order, with no checks or defaults.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Implementation of {@link IVehicleNavigationToDestinationFactory}.
 */
public class VehicleNavigationToDestinationFactory implements IVehicleNavigationToDestinationFactory {
    @Override
    @NonNull
    public VehicleNavigationToDestinationInfo createVehicleNavigationToDestinationInfo(@Nullable Double airDistance, @Nullable Integer direction, @Nullable Double distance, @Nullable Integer remainingTime, @Nullable Integer routeHandle) {
        // Arguments are positional, and the parameters include two Doubles and three Integers, so
        // swapping two of the same type here would still compile but would store values in the
        // wrong fields.
        return new VehicleNavigationToDestinationInfo(airDistance, direction, distance, remainingTime, routeHandle);
    }

}
