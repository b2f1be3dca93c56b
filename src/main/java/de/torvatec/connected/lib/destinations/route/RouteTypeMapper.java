package de.torvatec.connected.lib.destinations.route;

import de.torvatec.connected.lib.destinations.core.types.NearbyDestinationType;
import de.torvatec.connected.lib.navigation.RouteType;

import java.util.List;

/**
 * This describes an object that maps {@link NearbyDestinationType} to their {@link RouteType} counterpart.
 */
public interface RouteTypeMapper {
    /**
     * Returns the route to open for the given destination type.
     */
    RouteType getRouteType(NearbyDestinationType type);

    List<NearbyDestinationType> getTypes();
}
