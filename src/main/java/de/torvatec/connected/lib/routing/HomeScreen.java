/*
 * Ten top-level screens a home view can switch between, from vehicle status to the preactivation
 * screen.
 */
package de.torvatec.connected.lib.routing;

public enum HomeScreen {
    VEHICLE_SCREEN,
    NEXT_TRIPS_SCREEN,
    DESTINATIONS_SCREEN,
    PROFILE_SCREEN,
    APP_HUB_SCREEN,
    DISCOVER_SCREEN,
    SETTINGS_SCREEN,
    MAP_VEHICLE_SCREEN,
    FIND_MATE_SCREEN,
    CONNECTED_DRIVE_PREACTIVATION_SCREEN
}
