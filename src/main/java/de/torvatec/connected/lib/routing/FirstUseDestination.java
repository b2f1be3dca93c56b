/*
 * Eight targets of the first-use flow, from licence acceptance to the navigation drawer. The
 * trailing comma is legal Java.
 */
package de.torvatec.connected.lib.routing;

public enum FirstUseDestination {
    NO_EULA_AVAILABLE,
    ACCEPT_EULA_SCREEN,
    CONFIGURATION_LOADING,
    FIRST_TIME_USE_PERMISSIONS_SCREEN,
    FIRST_TIME_USE_TUTORIAL,
    FEEDBACK_SCREEN,
    LOGIN_SCREEN,
    NAVIGATION_DRAWER_SCREEN,
}
