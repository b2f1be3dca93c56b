/*
 * Two targets from a current trip: showing its view, or sharing arrival time.
 */
package de.torvatec.connected.lib.routing;

public enum CurrentTripDestination {
    SHOW_CURRENT_TRIP_VIEW,
    SHARE_ARRIVAL_TIME
}
