/*
 * Nine notices and map actions for a tag, such as a low battery warning, reconnection and zooming
 * to the user or tag position.
 */
package de.torvatec.connected.lib.routing;

public enum TagNotification {
    DISPLAY_LOW_BATTERY_WARNING,
    DISPLAY_RECONNECT_NOTIFICATION,
    FINISH,
    NOTIFY_LOCATION_SERVICES_DEACTIVATED,
    NOTIFY_USER_POSITION_UNAVAILABLE,
    NOTIFY_TAG_POSITION_UNAVAILABLE,
    START_RECONNECTION,
    ZOOM_TO_USER_POSITION,
    ZOOM_TO_TAG_POSITION
}
