/*
 * Declares the ways to build a Trip: from an id alone, with a destination location id, an arrival
 * time, a Location2 plus a time, or a gateway trip model.
 */
package de.torvatec.connected.lib.trips.model;

import de.torvatec.connected.lib.location.geocode.Location2;

import java.util.Date;

public interface TripFactory
{
    Trip createTrip(String id);

    Trip createTrip(String id, String destinationLocationId);

    Trip createTrip(String id, Date arrivalTime);

    Trip createTrip(String id, Location2 location, Date arrivalTime);

    Trip createTrip(de.torvatec.connected.lib.apis.gateway.models.trips.Trip trip);
}
