package de.torvatec.connected.lib.location.trip;

import de.torvatec.connected.lib.location.geocode.Location2;

/**
 * Builds the location info that the trip manager creates a trip from. Every
 * {@link LocationFactory} is one.
 */
public interface LocationViewModelFactory {

    LocationInfo create(Location2 sourceLocation);
}
