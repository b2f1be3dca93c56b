/*
 * Keeps the non-learned locations from a location stream, ordered newest first, as the current
 * list of recent destinations, and relays user actions on them as streams. The constructor
 * subscribes this object, as the Action1 callback, to the provider's locations; each emission goes
 * through call into updateDestinations, which filters, sorts and replaces the cached list before
 * pushing it to destinationsSubject. Selection and navigation emit on their own subjects and
 * record an analytics event with section "Recent". deinit ends the trip manager and cancels the
 * shared subscription group.
 */
package de.torvatec.connected.lib.destinations.recent;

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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class RecentDestinationsPresenter implements RecentDestinationsContract, Action1 {
    private static final Logger LOGGER = LoggerFactory.getLogger("console");
    /**
     * Replaced, not mutated, on each update, so a list already emitted is never reordered
     * afterwards; getDestination reads the list assigned last.
     */
    private List<LocationInfo> destinations = new ArrayList<>();
    private LocationsProvider locationsProvider;
    private TripManager tripManager;
    private TimeProvider timeProvider;
    private AnalyticsTracker tracker;
    private CompositeSubscription subscriptions;

    /**
     * Seeded with the empty initial list, so new subscribers get an empty list until the first
     * location update, then always the latest sorted list.
     */
    private BehaviorSubject<List<LocationInfo>> destinationsSubject;
    private PublishSubject<LocationInfo> selectedSubject;
    private PublishSubject<Trip> routeSubject;

    public RecentDestinationsPresenter(LocationsProvider locationsProvider, TripManager tripManager, TimeProvider timeProvider,
                                       AnalyticsTracker tracker, CompositeSubscription subscriptions) {
        this.locationsProvider = locationsProvider;
        this.tripManager = tripManager;
        this.timeProvider = timeProvider;
        this.tracker = tracker;
        this.subscriptions = subscriptions;

        destinationsSubject = BehaviorSubject.create(destinations);
        selectedSubject = PublishSubject.create();
        routeSubject = PublishSubject.create();

        // Called after the subjects exist, since the provider may emit during subscribe and
        // updateDestinations then emits on destinationsSubject.
        subscribeToLocations();
    }

    @Override
    public Observable<List<LocationInfo>> getDestinations() {
        return destinationsSubject.asObservable()
                ;
    }

    private void subscribeToLocations() {
        subscriptions.add(locationsProvider.observeLocations().subscribe(this));
    }

    @Override
    public LocationInfo getDestination(int position) {
        LocationInfo locationInfo;
        try {
            // For a list of 3 entries, position 3 or -1 is caught, logged and returns null rather
            // than propagating the exception.
            locationInfo = destinations.get(position);
        } catch (IndexOutOfBoundsException exception) {
            LOGGER.warn("Attempted to get a recent destination with an invalid index: " + position, exception);
            locationInfo = null;
        }
        return locationInfo;
    }

    @Override
    public void call(Object forecasts) {
        // A non-List emission fails here with ClassCastException.
        updateDestinations((List<LocationInfo>) forecasts);
    }

    /**
     * Receives a new list of {@link LocationInfo}s, keeps the ones that are not learned, sorts them
     * and dispatches them to the {@link #destinationsSubject}.
     *
     * @param locations - the new list of {@link LocationInfo}.
     */
    public void updateDestinations(List<LocationInfo> locations) {
        // The filtered collection is a live Guava view of the input; it is copied below before
        // sorting, since the view cannot be sorted in place and the input must not be reordered.
        Collection<LocationInfo> filtered = Collections2.filter(locations, new Predicate<LocationInfo>() {
            @Override
            public boolean apply(LocationInfo locationInfo) {
                return isNotLearned(locationInfo);
            }

            public boolean isNotLearned(LocationInfo locationInfo) {
                return locationInfo.getType() != LocationType.LEARNED;
            }
        });
        destinations = new ArrayList<>(filtered);
        // Collections.sort is stable, so entries with equal timestamps, or both without one, keep
        // their order from the input list.
        Collections.sort(destinations, recentComparator);
        destinationsSubject.onNext(destinations);
    }

    /**
     * Send a {@link LocationInfo} to the repository. The {@link LocationInfo} is then broadcasted by {@link #observeSelectedDestination()}.
     *
     * @param locationInfo - the {@link LocationInfo}.
     */
    @Override
    public void selectDestination(LocationInfo locationInfo) {
        // Emits before tracking, so subscribers see the selection even if building the analytics
        // parameters fails on a null argument.
        selectedSubject.onNext(locationInfo);
        List<Pair<ParameterKey, String>> pairs = Arrays.asList(new Pair<ParameterKey, String>(ParameterKey.SECTION_TYPE, "Recent"), new Pair<>(
                ParameterKey.TYPE, locationInfo.getType().toString()));
        tracker.trackWithParams(AnalyticsEvent.DESTINATION_CARD_CLICKED, pairs);
    }

    @Override
    public void init() {

    }

    /**
     * Creates a trip to a {@link LocationInfo} starting now and broadcasts it by {@link #observeRoutes()}.
     *
     * @param locationInfo - the {@link LocationInfo}.
     */
    @Override
    public void navigateTo(LocationInfo locationInfo) {
        // The trip is created before tracking and emission, so a failure in createTrip emits
        // nothing and records no event.
        Trip trip = tripManager.createTrip(locationInfo, timeProvider.now());
        tracker.trackWithParam(AnalyticsEvent.DESTINATION_CARD_GO_NOW_CLICKED, new Pair<ParameterKey, String>(ParameterKey.SECTION_TYPE,
                "Recent"));
        routeSubject.onNext(trip);
    }

    /**
     * Observable for cases when a {@link LocationInfo} was selected.
     *
     * @return - the {@link Observable} of selected {@link LocationInfo}s.
     */
    @Override
    public Observable<LocationInfo> observeSelectedDestination() {
        return selectedSubject.asObservable();

    }

    @Override
    public void deinit() {
        // Also unsubscribes the location stream added in the constructor, so updateDestinations is
        // not called again afterwards.
        tripManager.deinit();
        subscriptions.unsubscribe();
    }

    @Override
    public Observable<Trip> observeRoutes() {
        return routeSubject
                .asObservable();
    }

    /**
     * Compares a {@link LocationInfo} based on its timestamp. Newest comes first, entries without a timestamp last.
     */
    private static Comparator<LocationInfo> recentComparator = new Comparator<LocationInfo>() {

        // The comparator is a static field initialized when the class loads, so it exists before
        // any instance calls updateDestinations.
        public int compare(LocationInfo locationInfo1, LocationInfo locationInfo2) {
            return compareTimestamps(locationInfo1, locationInfo2);
        }

        // Nulls are handled through the exception path rather than checked up front; the ordinary
        // case is a single compareTo call.
        public int compareTimestamps(LocationInfo locationInfo1, LocationInfo locationInfo2) {
            int result;
            try {
                // Arguments are swapped to sort descending: with timestamps 5 and 9,
                // 9.compareTo(5) is positive, so the entry stamped 9 comes first.
                result = locationInfo2.getTimestamp().compareTo(locationInfo1.getTimestamp());
            } catch (NullPointerException exception) {
                // Reached when either timestamp is null: first null and second set gives 1,
                // placing the first last; first set and second null gives -1; both null gives 0.
                result = locationInfo1.getTimestamp() == null ? (locationInfo2.getTimestamp() == null ? 0 : 1) : -1;
            }
            return result;
        }
    };
}
