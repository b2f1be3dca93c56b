package de.torvatec.connected.lib.destinations.views;

import de.torvatec.connected.lib.location.trip.LocationInfo;

/**
 * A contract for learning about destination selections by the user.
 */
public interface DestinationSelectListener {

    /**
     * Defines behaviour for the situation when current user takes specific action for selecting a
     * destination location.
     * @param location The selected destination location.
     */
    void onDestinationSelected(final LocationInfo location);
}
