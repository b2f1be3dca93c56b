/*
 * Three onboarding targets: creating a PIN, granting permissions, or the navigation drawer.
 */
package de.torvatec.connected.lib.routing;

public enum OnboardingDestination {
    CREATE_PIN_SCREEN,
    NAVIGATION_DRAWER_SCREEN,
    PERMISSIONS_SCREEN
}
