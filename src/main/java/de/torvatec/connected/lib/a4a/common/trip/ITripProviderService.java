package de.torvatec.connected.lib.a4a.common.trip;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;

import java.util.List;

import rx.e_2;

/**
 * Queries over trips and locations. Every method returns a non-null stream. The int arguments cap
 * how many results come back. In getTripsByPOIType only userLocation is marked nullable.
 */
public interface ITripProviderService {

    @NonNull
    e_2<List<ITripLocationContainer>> subscribeToRecentLocations(int maxLocations);

    @NonNull
    e_2<List<ITripLocationContainer>> subscribeToFrequentLocations(int maxLocations);

    @NonNull
    e_2<List<ITripLocationContainer>> subscribeToUpcomingTrips(int maxTrips);

    @NonNull
    e_2<List<ITripLocationContainer>> getUpcoming(int maxTrips);

    @NonNull
    e_2<List<ITripLocationContainer>> getUpcomingWithTolerance(int maxTrips, long minutes);

    @NonNull
    e_2<ITripLocationContainer> getNext();

    @NonNull
    e_2<List<ITripLocationContainer>> subscribeToScheduledAndNonScheduledTrips(int maxTrips);

    @NonNull
    e_2<List<ITripLocationContainer>> getScheduledAndNonScheduled(int maxTrips);

    @NonNull
    e_2<List<ITripLocationContainer>> getTripsByPOIType(@NonNull DestinationType poiType, int maxResults, @Nullable LatLng userLocation, int distance);

    @NonNull
    e_2<ITripLocationContainer> getById(String id);

    @NonNull
    e_2<Trip> subscribeToDeletedTrips();

    @NonNull
    e_2<Location2> subscribeToDeletedLocations();

    @NonNull
    e_2<List<Location2>> getAllLocations();
}
