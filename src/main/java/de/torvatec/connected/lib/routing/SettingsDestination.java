/*
 * Seven targets reachable from settings, from vehicle management to units and permissions.
 */
package de.torvatec.connected.lib.routing;

public enum SettingsDestination {
    MANAGE_VEHICLE_SCREEN,
    FEEDBACK_SCREEN,
    PRIVACY_AND_TERMS_SCREEN,
    ABOUT_SCREEN,
    UNITS_SCREEN,
    PERMISSIONS_SCREEN,
    BACKDOOR_SCREEN
}
