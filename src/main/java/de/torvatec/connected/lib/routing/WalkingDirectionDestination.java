/*
 * Two targets: walking directions to the vehicle, or toggling the map view.
 */
package de.torvatec.connected.lib.routing;

public enum WalkingDirectionDestination {
    SHOW_WALKING_DIRECTION_TO_VEHICLE_SCREEN,
    TOGGLE_MAP_VIEW
}
