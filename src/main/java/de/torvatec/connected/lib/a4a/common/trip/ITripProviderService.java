/*
 * Contract for reading trips and saved locations as Observables. It offers lists of
 * ITripLocationContainer for recent, frequent, upcoming and scheduled entries, and single
 * containers for the next entry or for an id. It also offers a POI-type query filtered around an
 * optional user location, streams of deleted trips and deleted locations, and the full Location2
 * list. The int arguments are named as result caps, and getUpcomingWithTolerance adds a minute
 * count; implementations decide how each is applied.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.List;

import rx.Observable;

public interface ITripProviderService {

    @NonNull
    Observable<List<ITripLocationContainer>> subscribeToRecentLocations(int maxLocations);

    @NonNull
    Observable<List<ITripLocationContainer>> subscribeToFrequentLocations(int maxLocations);

    @NonNull
    Observable<List<ITripLocationContainer>> subscribeToUpcomingTrips(int maxTrips);

    @NonNull
    Observable<List<ITripLocationContainer>> getUpcoming(int maxTrips);

    @NonNull
    Observable<List<ITripLocationContainer>> getUpcomingWithTolerance(int maxTrips, long minutes);

    @NonNull
    Observable<ITripLocationContainer> getNext();

    @NonNull
    Observable<List<ITripLocationContainer>> subscribeToScheduledAndNonScheduledTrips(int maxTrips);

    @NonNull
    Observable<List<ITripLocationContainer>> getScheduledAndNonScheduled(int maxTrips);

    @NonNull
    Observable<List<ITripLocationContainer>> getTripsByPOIType(@NonNull DestinationType poiType, int maxResults, @Nullable LatLng userLocation, int distance);

    @NonNull
    Observable<ITripLocationContainer> getById(String id);

    @NonNull
    Observable<Trip> subscribeToDeletedTrips();

    @NonNull
    Observable<Location2> subscribeToDeletedLocations();

    @NonNull
    Observable<List<Location2>> getAllLocations();
}
