/*
 * Two targets: the vehicle list, or its remote services loading state.
 */
package de.torvatec.connected.lib.routing;

public enum VehicleListDestination {
    VEHICLE_LIST,
    REMOTE_SERVICES_LOADING
}
