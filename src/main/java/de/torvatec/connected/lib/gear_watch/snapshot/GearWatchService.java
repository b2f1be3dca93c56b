package de.torvatec.connected.lib.gear_watch.snapshot;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.gear_watch.data.GearWatchSnapshot;

/**
 * Collects the vehicle data for the watch.
 */
public interface GearWatchService {

    /** @return the current vehicle and trip destination */
    GearWatchSnapshot getSnapshot();

    /** @return where the vehicle with the VIN is */
    GearWatchSnapshot search(@NonNull String vin);

    /** @return the fuel of the vehicle with the VIN */
    GearWatchSnapshot getFuel(@NonNull String vin);
}
