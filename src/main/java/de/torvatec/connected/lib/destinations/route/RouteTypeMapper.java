package de.torvatec.connected.lib.destinations.route;

import de.torvatec.connected.lib.destinations.core.types.NearbyDestinationType;
import de.torvatec.connected.lib.routing.SearchRoute;

import java.util.List;

/**
 * This describes an object that maps {@link NearbyDestinationType} to their {@link SearchRoute} counterpart.
 */
public interface RouteTypeMapper {
    /**
     * Returns the route to open for the given destination type.
     */
    SearchRoute getRouteType(NearbyDestinationType type);

    List<NearbyDestinationType> getTypes();
}
