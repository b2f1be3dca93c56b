package de.torvatec.connected.lib.trips.services;

/**
 * Controls the current running trip.
 */
public interface TripController {
    /**
     * Called when a trip should be started.
     * If another trip is already running, it will be terminated, and the new trip started.
     *
     * @param tripId The id of the trip to start.
     */
    void replaceCurrentTrip(String tripId, boolean enableArrivalNotications);

    /**
     * Called in order to start a trip when not running.
     *
     * @param tripId The id of the trip to be started.
     */
    void startTripIfNotRunning(String tripId);

    /**
     * Called to notify that the running trip should be stopped.
     */
    void endCurrentTrip();
}
