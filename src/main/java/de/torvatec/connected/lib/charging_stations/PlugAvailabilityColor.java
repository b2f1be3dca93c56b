package de.torvatec.connected.lib.charging_stations;

/**
 * Color to indicate plug availability.
 */

public enum PlugAvailabilityColor
{
    /**
     * LocationStationAvailability picks this constant only when the plug count is above zero.
     */
    PLUGS_AVAILABLE_COLOR,
    NO_PLUGS_AVAILABLE_COLOR
}
