/*
 * Executing the command asks DriverSyncService to delete the trip whose id was given at
 * construction, and each call of execute repeats that request.
 */
package de.torvatec.connected.lib.trips.sync;

import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;

public class SyncTripCommand implements TripCommand {

    private DriverSyncService driverSync;
    private String tripId;

    public SyncTripCommand(DriverSyncService driverSync, String tripId) {
        this.driverSync = driverSync;
        this.tripId = tripId;
    }

    @Override
    public void execute() {
        driverSync.deleteTrip(tripId);
    }
}
