/*
 * Six search routes by category: charging, fuel, two kinds of dealers, nearby places and parking.
 */
package de.torvatec.connected.lib.routing;

public enum SearchRoute {
    CHARGING_STATIONS_SEARCH_ROUTE,
    FUEL_SEARCH_ROUTE,
    NEARBY_DEALERS_SEARCH_ROUTE,
    NEARBY_SEARCH_ROUTE,
    PARKING_SEARCH_ROUTE,
    PMA_DEALERS_SEARCH_ROUTE
}
