/*
 * Keeps a date-sorted copy of the trips that come from the trip manager, republishes it, and turns
 * card taps into events. The constructor subscribes at once, so the list can fill before init is
 * called. Each emission drops trips that have no start date, sorts the rest and pushes the new
 * list through a BehaviorSubject. That subject hands late subscribers the latest list, which is
 * empty at first. addTrip and removeTrip each record an analytics event and pass the trip on
 * through their own publish stream, and deinit tears down the manager and the subscription set.
 */
package de.torvatec.connected.lib.trips.scheduled;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.trips.manager.Trip;
import de.torvatec.connected.lib.trips.manager.TripManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Observer;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation for {@link ScheduledTripsViewModel}
 */
public class ScheduledTripsViewModelImpl implements ScheduledTripsViewModel {

    private static final Logger logger = LoggerFactory.getLogger("console");
    /**
     * Sorts ascending, so the earliest start date comes first. It only ever runs on trips already
     * filtered to a non-null start date; a null date reaching it would throw.
     */
    private static Comparator<Trip> tripsByDateComparator = (left, right) -> left.getStartDate()
        .compareTo(right.getStartDate());

    private TripManager tripRepository;
    private AnalyticsTracker tracker;
    private CompositeSubscription subscriptions;

    private PublishSubject<Trip> tripClickSubject = PublishSubject.create();
    private PublishSubject<Trip> goNowSubject = PublishSubject.create();
    private BehaviorSubject<List<Trip>> tripsSubject;

    /**
     * Replaced with a new list on each update rather than changed in place, so a list that has
     * already been emitted is not changed afterwards.
     */
    private List<Trip> trips;

    public ScheduledTripsViewModelImpl(TripManager tripRepository, AnalyticsTracker tracker, CompositeSubscription subscriptions) {
        this.tripRepository = tripRepository;
        this.tracker = tracker;
        this.subscriptions = subscriptions;
        trips = new ArrayList<>();
        tripsSubject = BehaviorSubject.create(trips);
        subscribeToTrips();
    }

    @Override
    public Observable<List<Trip>> getTrips() {
        return tripsSubject.asObservable();
    }

    @Override
    public Trip getTrip(int index) {
        // An index outside 0 to size-1 gives null with a warning instead of an exception, so
        // callers must check the result. For example, with three trips, index 3 returns null.
        try {
            return trips.get(index);
        } catch (IndexOutOfBoundsException e) {
            logger.warn("Attempted to get a scheduled trip view model with an invalid index", e);
            return null;
        }
    }

    @Override
    public void addTrip(Trip trip) {
        // Records the event under the "Scheduled" section type, then emits the trip on
        // goNowSubject, which observeCurrentTrip exposes.
        tracker.trackWithParam(AnalyticsEvent.TRIP_CARD_GO_NOW_CLICKED,
            new Pair<>(ParameterKey.SECTION_TYPE, "Scheduled"));
        goNowSubject.onNext(trip);
    }

    @Override
    public Observable<Trip> observeCurrentTrip() {
        return goNowSubject.asObservable();
    }

    @Override
    public void removeTrip(Trip trip) {
        tracker.track(AnalyticsEvent.TRIP_CARD_CLICKED);
        tripClickSubject.onNext(trip);
    }

    @Override
    public Observable<Trip> observeSelectedTrip() {
        return tripClickSubject;
    }


    @Override
    public void init() {
    }

    @Override
    public void deinit() {
        // Unsubscribing a CompositeSubscription is final: anything added to it later is
        // unsubscribed at once, so this instance can't be reused after deinit.
        tripRepository.deinit();
        subscriptions.unsubscribe();
    }

    private void subscribeToTrips() {
        subscriptions.add(tripRepository.observeTrips()
            .subscribe(new Observer<List<Trip>>() {

                @Override
                public void onCompleted() { /* unused */}

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged. After onError the stream ends and no further lists
                    // arrive, so the last published list stays in place.
                    logger.error("Failed to load scheduled trips", e);
                }

                @Override
                public void onNext(List<Trip> tripList) {
                    updateTrips(tripList);
                }

            }));
    }

    private void updateTrips(List<Trip> tripList) {
        // Collections2.filter returns a live view over tripList. Copying it into a new ArrayList
        // gives a List that can be sorted without touching the input.
        Collection<Trip> filtered = Collections2.filter(tripList, new Predicate<Trip>() {
            @Override
            public boolean apply(Trip input) {
                return input.getStartDate() != null;
            }
        });
        trips = new ArrayList<>(filtered);
        Collections.sort(trips, tripsByDateComparator);
        tripsSubject.onNext(trips);
    }

}
