/*
 * Declares one factory method that builds a VehicleNavigationToDestinationInfo from the car's
 * route figures. Any of the five inputs may be null, but the result may not.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Creates {@link VehicleNavigationToDestinationInfo} objects.
 */
public interface IVehicleNavigationToDestinationFactory {

    @NonNull
    VehicleNavigationToDestinationInfo createVehicleNavigationToDestinationInfo(
            @Nullable Double airDistance, @Nullable Integer direction, @Nullable Double distance,
            @Nullable Integer remainingTime, @Nullable Integer routeHandle);
}
