/*
 * Default ITripLocationContainerFactory; each call builds a new TripLocationContainer from the
 * given trip and location.
 */
package de.torvatec.connected.lib.a4a.bco.models;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

/**
 * Implementation for trip location container factory
 */
public class TripLocationContainerFactory implements ITripLocationContainerFactory{

    @NonNull
    @Override
    public TripLocationContainer make(@NonNull Trip trip, @NonNull Location2 location){
        return new TripLocationContainer(trip, location);
    }
}
