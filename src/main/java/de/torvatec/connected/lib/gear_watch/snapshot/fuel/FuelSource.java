package de.torvatec.connected.lib.gear_watch.snapshot.fuel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.torvatec.connected.lib.gear_watch.data.FuelData;

/**
 * Fuel data of a vehicle for the watch.
 */
public interface FuelSource {

    /** @return the fuel data, null if the vehicle has no status */
    @Nullable
    FuelData getFuelData(@NonNull String vin);
}
