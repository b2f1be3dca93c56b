/*
 * Keeps the learned locations from a location stream as the current list of frequent destinations
 * and relays user actions on them as streams. The constructor subscribes this object, as the
 * Action1 callback, to the provider's locations, so each emission passes through call into
 * updateDestinations, which replaces the cached list and pushes it to destinationsSubject.
 * Selection and navigation emit on their own subjects and record an analytics event with section
 * "Frequent". deinit ends the trip manager and the shared subscription group, after which no
 * further location updates arrive.
 */
package de.torvatec.connected.lib.destinations.frequent;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.location.geocode.LocationType;
import de.torvatec.connected.lib.location.trip.LocationInfo;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.trips.manager.TripManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class FrequentDestinationsPresenter implements FrequentDestinationsContract, Action1 {
    private static final Logger LOGGER = LoggerFactory.getLogger("console");
    /**
     * Starts empty and is replaced, not mutated, on each update; getDestination reads whichever
     * list was assigned last.
     */
    private List<LocationInfo> destinations = new ArrayList<>();

    /**
     * Replays the latest list to each new subscriber; it is seeded with the empty initial list, so
     * subscribers see an empty list before the first location update.
     */
    private BehaviorSubject<List<LocationInfo>> destinationsSubject;
    /**
     * Publish subjects deliver only to subscribers present at emission time, so earlier selections
     * and trips are not replayed.
     */
    private PublishSubject<LocationInfo> selectedSubject;
    private PublishSubject<Trip> routeSubject;

    private LocationsProvider locationsProvider;
    private TripManager tripManager;
    private TimeProvider timeProvider;
    private AnalyticsTracker tracker;
    private CompositeSubscription subscriptions;

    public FrequentDestinationsPresenter(LocationsProvider locationsProvider, TripManager tripManager, TimeProvider timeProvider,
                                         AnalyticsTracker tracker, CompositeSubscription subscriptions) {
        this.locationsProvider = locationsProvider;
        this.tripManager = tripManager;
        this.timeProvider = timeProvider;
        this.tracker = tracker;
        this.subscriptions = subscriptions;

        destinationsSubject = BehaviorSubject.create(destinations);
        selectedSubject = PublishSubject.create();
        routeSubject = PublishSubject.create();

        // Runs after the subjects are created because the provider may emit during subscribe, and
        // call then needs destinationsSubject to exist.
        subscribeToLocations();
    }

    @Override
    public Observable<List<LocationInfo>> getDestinations() {
        return destinationsSubject.asObservable();
    }

    @Override
    public LocationInfo getDestination(int position) {
        LocationInfo locationInfo;
        try {
            // Positions index the list last emitted; for a list of 3 entries, position 3 or -1
            // logs a warning and returns null instead of throwing.
            locationInfo = destinations.get(position);
        } catch (IndexOutOfBoundsException exception) {
            LOGGER.warn("Attempted to get a frequent destination with an invalid index: " + position, exception);
            locationInfo = null;
        }
        return locationInfo;
    }

    @Override
    public void call(Object forecasts) {
        // A non-List emission fails here with ClassCastException.
        updateDestinations((List<LocationInfo>) forecasts);
    }

    public void updateDestinations(List<LocationInfo> locations) {
        // Guava's filter returns a live view of the input list that keeps only entries whose type
        // is LEARNED; the copy below freezes it so later changes to the input do not alter the
        // emitted list.
        Collection<LocationInfo> filtered = Collections2.filter(locations, new Predicate<LocationInfo>() {
            @Override
            public boolean apply(LocationInfo locationInfo) {
                return isLearned(locationInfo);
            }

            public boolean isLearned(LocationInfo locationInfo) {
                return locationInfo.getType() == LocationType.LEARNED;
            }
        });
        destinations = new ArrayList<>(filtered);
        // Sends the new snapshot to current subscribers and stores it as the replay value for
        // later ones.
        destinationsSubject.onNext(destinations);
    }

    @Override
    public void selectDestination(LocationInfo locationInfo) {
        // The selection is emitted before tracking, so a null argument still reaches subscribers
        // and then fails with NullPointerException at getType.
        selectedSubject.onNext(locationInfo);
        List<Pair<ParameterKey, String>> pairs = Arrays.asList(new Pair<ParameterKey, String>(ParameterKey.SECTION_TYPE, "Frequent"), new Pair<>(
                ParameterKey.TYPE, locationInfo.getType().toString()));
        tracker.trackWithParams(AnalyticsEvent.DESTINATION_CARD_CLICKED, pairs);
    }

    @Override
    public void init() {

    }

    @Override
    public void navigateTo(LocationInfo locationInfo) {
        // The trip is created before tracking and emission, so a failure in createTrip emits
        // nothing and records no event.
        Trip trip = tripManager.createTrip(locationInfo, timeProvider.now());
        tracker.trackWithParam(AnalyticsEvent.DESTINATION_CARD_GO_NOW_CLICKED, new Pair<ParameterKey, String>(ParameterKey.SECTION_TYPE,
                "Frequent"));
        routeSubject.onNext(trip);
    }

    @Override
    public Observable<LocationInfo> observeSelectedDestination() {
        return selectedSubject.asObservable();
    }

    @Override
    public void deinit() {
        // Ends the trip manager and every subscription in the shared group, including the location
        // subscription added in the constructor.
        tripManager.deinit();
        subscriptions.unsubscribe();
    }

    @Override
    public Observable<Trip> observeRoutes() {
        return routeSubject
                .asObservable();
    }

    private void subscribeToLocations() {
        // Passing this registers call as the onNext handler; adding it to the group lets deinit
        // cancel it.
        subscriptions.add(locationsProvider.observeLocations().subscribe(this));
    }
}
