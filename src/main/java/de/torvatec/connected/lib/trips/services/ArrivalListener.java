package de.torvatec.connected.lib.trips.services;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.location.geocode.Location2;

/**
 * Listener for when the app detects that a trip has reached its destination.
 */
public interface ArrivalListener {

    /**
     * Called when the destination of an ongoing trip has been reached.
     *
     * @param destination The destination location.
     */
    void onArrival(@NonNull Location2 destination);
}
