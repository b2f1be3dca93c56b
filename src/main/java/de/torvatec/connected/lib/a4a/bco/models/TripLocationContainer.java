/*
 * Default ITripLocationContainer: stores the Trip and Location2 given to its constructor and
 * returns them as they are.
 */
package de.torvatec.connected.lib.a4a.bco.models;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

/**
 * Class implementation for trip location container
 */
public class TripLocationContainer implements ITripLocationContainer {

    private Trip trip;
    private Location2 location;

    public TripLocationContainer(@NonNull Trip trip, @NonNull Location2 location) {
        this.trip = trip;
        this.location = location;
    }

    @NonNull
    @Override
    public Trip getTrip() {
        return trip;
    }

    @NonNull
    @Override
    public Location2 getLocation() {
        return location;
    }
}
