package de.torvatec.connected.lib.trips.storage;

import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * Storage for information about the currently active trip.
 */
public interface CurrentTripStorage {

    /**
     * Store the id of the currently active trip.
     * @param tripId The id of the trip to activate.
     */
    void setCurrentTripId(String tripId);

    /**
     * Get the id of the currently active trip.
     *
     * @return The id of the currently active trip
     */
    @NonNull
    String getCurrentTripId();

    /**
     * Clear all stored trip information from persistence.
     */
    void clear();

    /**
     * Store the service intent of the current trip.
     *
     * @param uploadTripService The intent to store.
     */
    void setCurrentTripServiceIntent(Intent uploadTripService);

    /**
     * Obtain the stored service intent of the current trip.
     *
     * @return the stored intent, or {@code null} if none is stored
     */
    Intent getCurrentTripServiceIntent();
}
