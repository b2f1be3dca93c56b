package de.torvatec.connected.lib.trips.manager;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.location.trip.LocationInfo;

import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * observeTrips emits whole lists. Trips in a list are disposed when the next list arrives, so
 * callers should not keep them across emissions.
 */
public interface TripManager extends Initializable {

    /**
     * Create a trip for the given location.
     *
     * @param locationId of the destination
     * @return the new trip with all details
     */
    Trip createTrip(LocationInfo locationId);

    /**
     * Create a trip for the given location and a given date.
     *
     * @param id of the locationId to create a trip for
     * @param arrivalTime the time of arrival
     * @return a new trip with all details for that location
     */
    Trip createTrip(LocationInfo id, Date arrivalTime);

    /**
     * Observe all trips currently managed. Each emitted list replaces the
     * previous one.
     *
     * @return observable for the trip models
     */
    Observable<List<Trip>> observeTrips();
}
