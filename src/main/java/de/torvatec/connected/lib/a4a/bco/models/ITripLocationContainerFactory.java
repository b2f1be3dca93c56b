/*
 * Contract for building an ITripLocationContainer from a Trip and a Location2, letting callers
 * depend on this interface, not the implementation.
 */
package de.torvatec.connected.lib.a4a.bco.models;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

/**
 * Interface representing trip location container factory object
 */
public interface ITripLocationContainerFactory {

    @NonNull
    ITripLocationContainer make(@NonNull Trip trip, @NonNull Location2 location);
}
