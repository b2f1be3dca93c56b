/*
 * Two constants, one for each kind of external device integration listed.
 */
package de.torvatec.connected.lib.routing;

public enum WearableDevice {
    SAMSUNG_GEAR,
    AMAZON_ALEXA
}
