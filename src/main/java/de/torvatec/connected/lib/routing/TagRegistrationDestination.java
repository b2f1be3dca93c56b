/*
 * Four registration targets: the registration view, its error dialog, settings, or finish.
 */
package de.torvatec.connected.lib.routing;

public enum TagRegistrationDestination {
    DISPLAY_TAG_REGISTRATION,
    DISPLAY_TAG_REGISTRATION_ERROR_DIALOG,
    DISPLAY_TAG_SETTINGS,
    FINISH
}
