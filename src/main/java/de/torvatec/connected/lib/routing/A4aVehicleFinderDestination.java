/*
 * Single-constant enum naming the vehicle finder screen as a navigation target.
 */
package de.torvatec.connected.lib.routing;

public enum A4aVehicleFinderDestination {
    A4A_VEHICLE_FINDER_SCREEN
}
