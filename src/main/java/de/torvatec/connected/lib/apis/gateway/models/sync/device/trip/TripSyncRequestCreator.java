/*
 * Maps a Trip to a TripSyncRequest, passing the trip's destination location id as
 * arrivalLocationId.
 */
package de.torvatec.connected.lib.apis.gateway.models.sync.device.trip;

import de.torvatec.connected.lib.trips.model.Trip;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TripSyncRequestCreator implements TripSyncRequestFactory {
    private static final Logger logger = LoggerFactory.getLogger("console");

    @Override
    public TripSyncRequest createTripSyncRequest(Trip trip) {
        TripSyncRequest tripRequest;
        try {
            tripRequest = new TripSyncRequest(trip.getName(),
                trip.getId(),
                trip.getType(),
                trip.getDestinationLocationId(),
                trip.getArrivalTime());
        } catch (NullPointerException exception) {
            // A NullPointerException from a null trip or from the constructor checks yields null
            // instead of propagating, and the warning goes to the logger named console.
            tripRequest = null;
            logger.warn("Failed to create a TripSyncRequest", exception);
        }
        return tripRequest;
    }
}
