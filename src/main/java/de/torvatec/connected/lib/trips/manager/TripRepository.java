package de.torvatec.connected.lib.trips.manager;

import java.util.List;

import rx.Observable;

/**
 * Trips are addressed both by object and by list position. getTrip expects a position inside the
 * current list.
 */
public interface TripRepository {

    Observable<List<Trip>> getTrips();

    void addTrip(Trip trip);

    Trip getTrip(int position);

    void removeTrip(Trip trip);

    /**
     * Observe the current trip.
     *
     * @return The current trip as an Observable.
     */
    Observable<Trip> observeCurrentTrip();

    /**
     * Observe the selected trip.
     * 
     * @return The selected trip
     */
    Observable<Trip> observeSelectedTrip();
}
