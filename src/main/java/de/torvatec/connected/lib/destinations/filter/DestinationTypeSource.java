/*
 * Declares a single method that returns a list of nearby destination types.
 */
package de.torvatec.connected.lib.destinations.filter;

import de.torvatec.connected.lib.destinations.core.types.NearbyDestinationType;

import java.util.List;

public interface DestinationTypeSource {
    List<NearbyDestinationType> getTypes();
}
