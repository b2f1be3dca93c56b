/*
 * Converts one Trip into the trip entry of a device sync request.
 */
package de.torvatec.connected.lib.apis.gateway.models.sync.device.trip;

import de.torvatec.connected.lib.trips.model.Trip;

public interface TripSyncRequestFactory {
    TripSyncRequest createTripSyncRequest(Trip trip);
}
