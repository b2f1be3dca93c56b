/*
 * Contract pairing a Trip with a Location2 so both travel as one value; both getters are annotated
 * as never null.
 */
package de.torvatec.connected.lib.a4a.bco.models;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

/**
 * Interface representing trip location container object
 */
public interface ITripLocationContainer {

    @NonNull
    Trip getTrip();

    @NonNull
    Location2 getLocation();
}
