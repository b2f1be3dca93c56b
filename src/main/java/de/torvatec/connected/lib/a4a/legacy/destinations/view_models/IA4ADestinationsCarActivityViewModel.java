package de.torvatec.connected.lib.a4a.legacy.destinations.view_models;

import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.trips.manager.Trip;

import java.util.List;

import rx.Observable;

/**
 * Contract between the car destinations activity and its data. The activity subscribes to the four
 * list streams on start and calls the two click callbacks with the item taken from the selected
 * list's adapter.
 */
public interface IA4ADestinationsCarActivityViewModel {

    /**
     * Provides a list of frequent destinations
     */
    Observable<List<LocationInfo>> getFrequentDestinationsObservable();

    /**
     * Provides a list of recent destinations
     */
    Observable<List<LocationInfo>> getRecentDestinationsObservable();

    /**
     * Provides a list of scheduled trips
     */
    Observable<List<Trip>> getScheduledTripsObservable();

    /**
     * Provides a list of saved for later trips
     */
    Observable<List<Trip>> getSavedForLaterTripsObservable();

    /**
     * Called when a location is selected on the HMI
     */
    void locationClicked(LocationInfo locationInfo);

    /**
     * Called when a trip is selected on the HMI
     */
    void tripClicked(Trip trip);

}
