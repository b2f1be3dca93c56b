package de.torvatec.connected.lib.gear_watch.snapshot.vehicle;

import de.torvatec.connected.lib.gear_watch.data.VehicleData;

/**
 * The current vehicle for the watch.
 */
public interface GearWatchConfigSource {

    /** @return the current vehicle, null without one */
    VehicleData getVehicleData();
}
