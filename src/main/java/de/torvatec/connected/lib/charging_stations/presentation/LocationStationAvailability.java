/*
 * Adapts a Waypoint to StationAvailability, using the waypoint's index as the number of available
 * plugs.
 */
package de.torvatec.connected.lib.charging_stations.presentation;

import de.torvatec.connected.lib.charging_stations.PlugAvailabilityColor;
import de.torvatec.connected.lib.location.trip.model.Waypoint;

/**
 *  Station availability backed by a location waypoint.
 */

public class LocationStationAvailability implements StationAvailability
{

    private Waypoint station;

    public LocationStationAvailability(Waypoint station)
    {
        this.station = station;
    }

    @Override
    public String getName()
    {
        return station.getName();
    }

    @Override
    public int getAvailablePlugCount()
    {
        return station.getIndex();
    }

    @Override
    public PlugAvailabilityColor getAvailabilityColor()
    {
        // Any count above zero picks the available color; zero or a negative count picks the
        // other.
        return station.getIndex() > 0 ? PlugAvailabilityColor.PLUGS_AVAILABLE_COLOR :
                                        PlugAvailabilityColor.NO_PLUGS_AVAILABLE_COLOR;
    }
}
