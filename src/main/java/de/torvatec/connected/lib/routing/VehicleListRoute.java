/*
 * Single constant naming the vehicle list as a route target.
 */
package de.torvatec.connected.lib.routing;

public enum VehicleListRoute {
    VEHICLE_LIST_ROUTE
}
