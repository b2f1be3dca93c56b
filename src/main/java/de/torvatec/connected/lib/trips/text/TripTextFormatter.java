/*
 * Contract for turning a travel-time entry into duration, distance, traffic-condition and
 * traffic-delay display strings.
 */
package de.torvatec.connected.lib.trips.text;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;

public interface TripTextFormatter {

    String formatDuration(TravelTimeEntry entry);

    String formatDistance(TravelTimeEntry entry);

    String formatTrafficConditions(TravelTimeEntry entry);

    String formatTrafficDelay(TravelTimeEntry entry);
}
