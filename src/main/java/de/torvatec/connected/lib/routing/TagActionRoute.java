/*
 * Six actions on a tag: details, settings, deletion, registration and notices about disabled
 * services.
 */
package de.torvatec.connected.lib.routing;

public enum TagActionRoute {
    SHOW_BLUETOOTH_DISABLED_NOTIFICATION,
    SHOW_DELETE_TAG_ALERT,
    SHOW_LOCATION_SERVICES_DISABLED_NOTIFICATION,
    SHOW_TAG_DETAILS,
    SHOW_TAG_SETTINGS,
    START_TAG_REGISTRATION
}
