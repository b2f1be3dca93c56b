/*
 * Declares storage and lookup for trips. It covers the current trip, reads limited by count or to
 * trips before a timestamp, text and property searches, bulk replacement from gateway trip models,
 * clearing, and observable streams of the trip list and the current trip. Four list getters are
 * annotated to never return null.
 */
package de.torvatec.connected.lib.trips.model;

import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface TripRepository
{
    Trip getCurrentTrip();

    Trip saveTrip(Trip trip);

    @NonNull
    List<Trip> getTrips(int tripsNr);

    @NonNull
    List<Trip> getTripsBefore(int tripsNr, long lastTripTimestamp);

    List<Trip> findTrips(String searchTerm);

    List<Trip> findTripsByFilter(Map<String, String> properties);

    void replaceTrips(List<de.torvatec.connected.lib.apis.gateway.models.trips.Trip> trips);

    Trip findTripById(String id);

    void clearTrips();

    void clearCurrentTrip();

    boolean hasTrip(String id);

    Observable<List<Trip>> observeTrips();

    Observable<Trip> observeCurrentTrip();

    List<Trip> getPastTrips();

    List<Trip> getUpcomingTrips();

    @NonNull
    List<Trip> getPendingTrips();

    @NonNull
    List<Trip> getCompletedTrips();
}
