/*
 * Two outcomes of reconnecting: show an error dialog, or finish.
 */
package de.torvatec.connected.lib.routing;

public enum ReconnectionDestination {
    DISPLAY_RECONNECTION_ERROR_DIALOG,
    FINISH,
}
