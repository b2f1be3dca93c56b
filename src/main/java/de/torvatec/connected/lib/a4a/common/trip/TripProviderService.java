/*
 * Serves trips paired with their destination locations as RxJava Observables, built from injected
 * repositories and services. One lazily created instance has its collaborators assigned by the
 * application's BCO component while it is being constructed, and the methods rely on those fields
 * being set. The trip and recent or frequent lookups resolve each destination through the driver
 * sync service and wrap each trip–location pair with the container factory. Entries whose location
 * or trip cannot be resolved are dropped. The subscribe methods rerun those lookups on the
 * background scheduler whenever the underlying repository emits. The POI search also stores each
 * found location in the location repository before it builds a trip for it.
 */
package de.torvatec.connected.lib.a4a.common.trip;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.bco.exceptions.BCOTripProviderException;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainerFactory;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.location.geocode.LocationType;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Implementation of the {@link ITripProviderService}
 */
public class TripProviderService implements ITripProviderService {

    /**
     * Sentinel for the maximum air distance: filterByAirDistance compares against it and, on a
     * match, returns the input list without filtering.
     */
    public static final int NO_FILTER = Integer.MAX_VALUE;
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * These fields are package-private so the members injector in this package can assign them;
     * they stay null until inject() runs in the constructor.
     */
    DriverSyncService driverSyncCoordinator;
    NearbyDestinationsRepository pointOfInterestService;
    LocationRepository locationCollection;
    LocationsProvider locationCollectionViewModel;
    TripRepository tripCollection;
    ITripLocationContainerFactory tripLocationContainerFactory;
    IVehicleUserLocationProvider vehicleUserLocationProvider;
    SchedulerProvider schedulerProvider;
    TripFactory tripFactory;
    INavigationHelper navigationHelper;

    /**
     * Only InstanceLoader calls this, so injection happens when the holder class initialises.
     */
    private TripProviderService() {
        inject();
    }

    /**
     * The JVM initialises InstanceLoader on the first access and runs class initialisation only
     * once, even when the first calls are concurrent, so no locking is needed here.
     */
    public static TripProviderService getInstance() {
        return InstanceLoader.INSTANCE;
    }

    // ensures that only one instance is served on deserialization.
    private TripProviderService readResolve() {
        return InstanceLoader.INSTANCE;
    }

    /**
     * Obtains a BCO component from the application and lets it assign the ten dependency fields,
     * before any public method can be reached.
     */
    private void inject() {
        ConnectedApplication.getInstance().createBCOComponent().inject(this);
    }

    @NonNull
    @Override
    public Observable<List<ITripLocationContainer>> getUpcoming(int searchlimit) {
        // Trips whose destination location id resolves to null are skipped, so the result can be
        // shorter than the list the repository returned.
        List<Trip> trips = tripCollection.getTrips(searchlimit);

        // An empty repository result gives an empty list, not an error.
        if (trips.isEmpty()) {
            return Observable.just(Collections.<ITripLocationContainer>emptyList());
        } else {
            List<ITripLocationContainer> tripLocationContainers = new ArrayList<>();
            for (Trip trip : trips) {
                Location2 location2 = driverSyncCoordinator.getLocation(trip.getDestinationLocationId());
                if (location2 != null) {
                    tripLocationContainers.add(tripLocationContainerFactory.make(trip, location2));
                }
            }
            return Observable.just(tripLocationContainers);
        }
    }

    @NonNull
    @Override
    public Observable<List<ITripLocationContainer>> getScheduledAndNonScheduled(final int limit) {
        // Both lists are read eagerly when this method is called, not on subscription; zip then
        // combines the single emission of each.
        return Observable.zip(Observable.just(tripCollection.getCompletedTrips()),
                Observable.just(tripCollection.getPendingTrips()),
                new Func2<List<Trip>, List<Trip>, List<ITripLocationContainer>>() {
                    @Override
                    public List<ITripLocationContainer> call(List<Trip> trips, List<Trip> trips2) {
                        // Completed trips come first and pending ones after them, so the limit is
                        // filled from completed trips before any pending trip is considered.
                        List<Trip> tripsAll = new ArrayList<>();
                        tripsAll.addAll(trips);
                        tripsAll.addAll(trips2);
                        List<ITripLocationContainer> tripLocationContainers = new ArrayList<>();

                        for (Trip trip : tripsAll) {
                            Location2 location2 = driverSyncCoordinator.getLocation(trip.getDestinationLocationId());
                            // Example: with limit 2 and three resolvable trips, the first two are
                            // added and the size check below stops the loop. With limit 0 nothing
                            // is added and the loop stops on the first trip. A negative limit
                            // never matches, so every resolvable trip is kept.
                            if (location2 != null && tripLocationContainers.size() != limit) {
                                tripLocationContainers.add(tripLocationContainerFactory.make(trip, location2));
                            }
                            if (tripLocationContainers.size() == limit) {
                                tripsAll.clear();
                                break;
                            }
                        }
                        return tripLocationContainers;
                    }
                });
    }


    @NonNull
    @Override
    public Observable<List<ITripLocationContainer>> getUpcomingWithTolerance(int searchlimit,
                                                                             long toleranceInSeconds) {
        // Converts seconds to milliseconds in long arithmetic, so 300 s becomes 300000 ms; the
        // resolve-and-skip loop below matches getUpcoming.
        List<Trip> trips = tripCollection.getTripsBefore(searchlimit, toleranceInSeconds * 1000);

        if (trips.isEmpty()) {
            return Observable.just(Collections.<ITripLocationContainer>emptyList());
        } else {
            List<ITripLocationContainer> tripLocationContainers = new ArrayList<>();
            for (Trip trip : trips) {
                Location2 location2 = driverSyncCoordinator.getLocation(trip.getDestinationLocationId());
                if (location2 != null) {
                    tripLocationContainers.add(tripLocationContainerFactory.make(trip, location2));
                }
            }
            return Observable.just(tripLocationContainers);
        }
    }

    @NonNull
    @Override
    public Observable<ITripLocationContainer> getNext() {
        // There are two distinct errors: there is no current trip at all, or the current trip's
        // destination location cannot be resolved.
        Trip upcomingTrip = tripCollection.getCurrentTrip();
        if (upcomingTrip == null) {
            return Observable.error(new BCOTripProviderException("No upcoming trip found"));
        } else {
            Location2 location = driverSyncCoordinator.getLocation(upcomingTrip.getDestinationLocationId());

            if (location == null) {
                return Observable.error(new BCOTripProviderException("No location for trip " + upcomingTrip.getId() +
                        " found"));
            }

            return Observable.just(tripLocationContainerFactory.make(upcomingTrip, location));
        }
    }

    /**
     * Returns a ITripLocationContainer for the given id
     *
     * @param id id of the trip
     * @return ITripLocationContainer otherwise an error
     */
    @NonNull
    @Override
    public Observable<ITripLocationContainer> getById(String id) {
        Trip trip = driverSyncCoordinator.getTrip(id);
        // A missing trip short-circuits to a null location, so one error branch covers both an
        // unknown id and a destination that cannot be resolved.
        Location2 location2 =
                trip == null ? null : driverSyncCoordinator.getLocation(trip.getDestinationLocationId());
        if (location2 == null) {
            return Observable.error(new BCOTripProviderException("No trip and location found for id " + id));
        } else {
            return Observable.just(tripLocationContainerFactory.make(trip, location2));
        }
    }

    @NonNull
    @Override
    public Observable<List<Location2>> getAllLocations() {
        // take(1) turns the repository's ongoing stream into a one-shot snapshot: the first
        // emitted list, then completion.
        return locationCollection.observeLocations()
                .take(1);
    }

    /**
     * Returns an observable on the recent locations
     */
    @NonNull
    @Override
    public Observable<List<ITripLocationContainer>> subscribeToRecentLocations(
            final int resultLimit) {
        // Each emission of the locations provider rebuilds the whole recent list on the background
        // scheduler; flatMap merges the single-item Observable from getListOfType into the output.
        return locationCollectionViewModel.observeLocations()
                .subscribeOn(schedulerProvider.backgroundScheduler())
                .observeOn(schedulerProvider.backgroundScheduler())
                .flatMap(new Func1<List<LocationInfo>, Observable<List<ITripLocationContainer>>>() {
                    @Override
                    public Observable<List<ITripLocationContainer>> call(
                            List<LocationInfo> locationInfos) {
                        LOGGER.debug("Location collection update: Recent. Size: " + locationInfos.size());
                        return getListOfType(LocationType.RECENT, locationInfos, resultLimit);
                    }
                });
    }

    /**
     * Returns an observable on the frequent locations
     */
    @NonNull
    @Override
    public Observable<List<ITripLocationContainer>> subscribeToFrequentLocations(
            final int resultLimit) {
        return locationCollectionViewModel.observeLocations()
                .subscribeOn(schedulerProvider.backgroundScheduler())
                .observeOn(schedulerProvider.backgroundScheduler())
                .flatMap(new Func1<List<LocationInfo>, Observable<List<ITripLocationContainer>>>() {
                    @Override
                    public Observable<List<ITripLocationContainer>> call(
                            List<LocationInfo> locationInfos) {
                        LOGGER.debug("Location collection update: Frequent. Size: " + locationInfos.size());
                        // Frequent means entries of type LEARNED only, whereas the recent filter
                        // takes every entry that is not LEARNED.
                        return getListOfType(LocationType.LEARNED, locationInfos, resultLimit);
                    }
                });
    }

    /**
     * Returns an observable on the upcoming trips
     */
    @NonNull
    @Override
    public Observable<List<ITripLocationContainer>> subscribeToUpcomingTrips(final int resultLimit) {
        // The emitted trip list is ignored; each emission only triggers getUpcoming, which queries
        // the repository again, so every result reflects the repository at that moment.
        return tripCollection.observeTrips()
                .subscribeOn(schedulerProvider.backgroundScheduler())
                .observeOn(schedulerProvider.backgroundScheduler())
                .flatMap(new Func1<List<Trip>, Observable<List<ITripLocationContainer>>>() {
                    @Override
                    public Observable<List<ITripLocationContainer>> call(List<Trip> trips) {
                        return getUpcoming(resultLimit);
                    }
                });
    }

    @NonNull
    @Override
    public Observable<List<ITripLocationContainer>> subscribeToScheduledAndNonScheduledTrips(final int resultLimit) {
        // This uses the same trigger pattern as subscribeToUpcomingTrips, reading completed and
        // pending trips again on each emission.
        return tripCollection.observeTrips()
                .subscribeOn(schedulerProvider.backgroundScheduler())
                .observeOn(schedulerProvider.backgroundScheduler())
                .flatMap(new Func1<List<Trip>, Observable<List<ITripLocationContainer>>>() {
                    @Override
                    public Observable<List<ITripLocationContainer>> call(List<Trip> trips) {
                        return getScheduledAndNonScheduled(resultLimit);
                    }
                });
    }

    /**
     * {@link ITripProviderService#getTripsByPOIType(DestinationType, int, LatLng, int)}
     */
    @NonNull
    @Override
    public Observable<List<ITripLocationContainer>> getTripsByPOIType(@NonNull DestinationType DestinationType,
                                                                      final int resultLimit, @Nullable final LatLng searchAt,
                                                                      final int maxAirDistanceInKilometers) {
        LatLng searchBy;
        // Falls back to the vehicle user's last known position; if neither is available, the
        // Observable fails at once, before any POI query starts.
        if (searchAt == null) {
            searchBy = vehicleUserLocationProvider.lastKnownLocation();
            if (searchBy == null) {
                return Observable.error(new BCOTripProviderException("Unable to get any location to look for POIs"));
            }
        } else {
            searchBy = searchAt;
        }

        // Copied into a final local so the anonymous Func1 below can capture it.
        final LatLng finalSearchAt = searchBy;

        // take(1) keeps only the first POI result, so the flatMap body runs once.
        return pointOfInterestService.getDestinationsNear(DestinationType, searchBy)
                .subscribeOn(schedulerProvider.backgroundScheduler())
                .observeOn(schedulerProvider.backgroundScheduler())
                .take(1)
                .flatMap(new Func1<List<Location2>, Observable<List<ITripLocationContainer>>>() {
                    @Override
                    public Observable<List<ITripLocationContainer>> call(List<Location2> poiLocations) {
                        // A null or empty POI list is an error, whereas POIs that all fall outside
                        // the distance filter give an empty list.
                        if (poiLocations != null && poiLocations.size() != 0) {
                            List<Location2> tripsFilteredByDistance =
                                    filterByAirDistance(poiLocations, finalSearchAt, maxAirDistanceInKilometers);

                            // Truncation happens after distance filtering, so the limit counts
                            // nearby POIs only. For example, with 8 POIs of which 5 are in range
                            // and resultLimit 3, the first 3 of those 5 are kept, in the
                            // repository's order.
                            if (tripsFilteredByDistance.size() > resultLimit) {
                                tripsFilteredByDistance =
                                        tripsFilteredByDistance.subList(0, resultLimit);
                            }
                            List<ITripLocationContainer> tripLocationContainers = new ArrayList<>();
                            for (Location2 location2 : tripsFilteredByDistance) {
                                // Each kept POI is stored in the location repository before a trip
                                // is made from its id, even when createTrip then returns null and
                                // the POI is left out of the result.
                                locationCollection.addLocation(location2);
                                Trip trip = tripFactory.createTrip(location2.getId());
                                if (trip != null) {
                                    tripLocationContainers.add(tripLocationContainerFactory.make(trip, location2));
                                }
                            }


                            return Observable
                                    .just(tripLocationContainers)
                                    .take(1);
                        } else {
                            return Observable.error(new BCOTripProviderException("No locations found"));
                        }
                    }
                });
    }

    /**
     * Filters a list of locations by air distance
     *
     * @param locations           locations to be filtered
     * @param origin              location in representation we want to calculate the air distance from
     * @param maxAirDistanceInKMs maximum air distance the locations may have, or NO_FILTER to keep all
     * @return List of locations that satisfy the air distance filter
     */
    @NonNull
    private List<Location2> filterByAirDistance(@NonNull List<Location2> locations,
                                                @NonNull LatLng origin, int maxAirDistanceInKMs) {
        // With NO_FILTER the caller's own list is returned. Otherwise a new list holds, in input
        // order, the locations the navigation helper reports as within maxAirDistanceInKMs of
        // origin.
        List<Location2> workingList = locations;
        if (maxAirDistanceInKMs != TripProviderService.NO_FILTER) {
            workingList = new ArrayList<>();
            for (Location2 location : locations) {
                if (navigationHelper.isWithinProvidedDistance(location.getLocation(), origin,
                        maxAirDistanceInKMs)) {
                    workingList.add(location);
                }
            }
        }
        return workingList;
    }

    @NonNull
    private Observable<List<ITripLocationContainer>> getListOfType(final LocationType type, List<LocationInfo> locationInfos,
                                                                   int resultLimit) {
        // RECENT matches every entry whose type is not LEARNED; any other requested type matches
        // only entries of exactly that type.
        Collection<LocationInfo> filteredList =
                Collections2.filter(locationInfos, new Predicate<LocationInfo>() {
                    @Override
                    public boolean apply(LocationInfo input) {
                        boolean matches;
                        if (type == LocationType.RECENT) {
                            matches = input.getType() != LocationType.LEARNED;
                        } else {
                            matches = input.getType() == type;
                        }
                        return matches;
                    }
                });

        // Copies the filtered Collection view into an ArrayList so it can be sorted and cut with
        // subList.
        List<LocationInfo> filteredListGson = new ArrayList<>(filteredList);

        // Recent locations are sorted by interaction time, newest first.
        if (type == LocationType.RECENT) {
            Collections.sort(filteredListGson, interactionTimeComparator);
        }

        // The cut comes after sorting, so for RECENT the newest entries survive: 12 recent entries
        // with resultLimit 5 keep the five latest.
        if (filteredListGson.size() > resultLimit) {
            filteredListGson = filteredListGson.subList(0, resultLimit);
        }

        List<ITripLocationContainer> tripLocationContainers = new ArrayList<>();
        for (LocationInfo locationInfo : filteredListGson) {
            // The entry name is the key for both the location lookup and the trip creation. An
            // entry is dropped unless both are found, so fewer than resultLimit containers can
            // come back.
            Location2 location2 = driverSyncCoordinator.getLocation(locationInfo.getName());
            Trip trip = tripFactory.createTrip(locationInfo.getName());
            if(location2 != null & trip != null) {
                tripLocationContainers.add(tripLocationContainerFactory.make(trip, location2));
            }
        }

        return Observable.just(tripLocationContainers);
    }

    /**
     * Sorts in descending order by comparing the second argument's timestamp with the first's.
     */
    private Comparator<LocationInfo> interactionTimeComparator = new Comparator<LocationInfo>() {
        @Override
        public int compare(LocationInfo locationInfo1, LocationInfo locationInfo2) {
            int retValue;
            try {
                retValue = locationInfo2.getTimestamp().compareTo(locationInfo1.getTimestamp());
            }catch (NullPointerException e){
                // When the comparison throws a NullPointerException, the result is 1 if the first
                // argument's timestamp is null, which places that entry after the other, and -1
                // otherwise.
                retValue = locationInfo1.getTimestamp() == null ? 1: -1;
            }
            return retValue;
        }
    };

    @NonNull
    @Override
    public Observable<Location2> subscribeToDeletedLocations() {
        // Passes the repository stream through as it is, without the background scheduler switch
        // the other subscriptions apply.
        return locationCollection.observeDeletedLocations();
    }

    @NonNull
    @Override
    public Observable<Trip> subscribeToDeletedTrips() {
        // Delegates directly to the trip repository's current-trip stream, with no scheduler
        // switch.
        return tripCollection.observeCurrentTrip();
    }


    /**
     * Holder class: its static field is created on the first getInstance call, not when
     * TripProviderService itself is loaded.
     */
    private static class InstanceLoader {
        private static final TripProviderService INSTANCE = new TripProviderService();
    }
}
