package de.torvatec.connected.lib.charging_stations.presentation;

import de.torvatec.connected.lib.charging_stations.PlugAvailabilityColor;

/**
 * Representation of the plug availability at a charging station.
 */
public interface StationAvailability
{
    /**
     * Getter for the station's name.
     *
     * @return String
     */
    String getName();

    /**
     * Getter for the number of available plugs.
     *
     * @return int
     */
    int getAvailablePlugCount();

    /**
     * Getter for the plug availability color.
     *
     * @return PlugAvailabilityColor
     */
    PlugAvailabilityColor getAvailabilityColor();
}
