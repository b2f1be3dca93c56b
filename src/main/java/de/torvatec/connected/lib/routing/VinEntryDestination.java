/*
 * Two targets for VIN entry: show the entry screen, or close it.
 */
package de.torvatec.connected.lib.routing;

public enum VinEntryDestination {
    ENTER_VIN_SCREEN,
    CLOSE_SCREEN,
}
