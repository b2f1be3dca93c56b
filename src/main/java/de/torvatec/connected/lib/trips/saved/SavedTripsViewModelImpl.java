/*
 * Keeps the trips that have no start date, taken from the TripManager stream, and republishes them
 * to the view through a BehaviorSubject. Loading starts in the constructor, so the subscription is
 * live before init, which does nothing. deinit tears down the manager and the shared
 * subscriptions. Go-now actions and trip taps are not stored: each is tracked for analytics and
 * forwarded on its own publish subject for the view to observe.
 */
package de.torvatec.connected.lib.trips.saved;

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
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Observer;

/**
 * Represents the viewModel of the Saved for later trips.
 */
public class SavedTripsViewModelImpl implements SavedTripsViewModel {

    private static final Logger logger = LoggerFactory.getLogger("console");

    private rx.subjects.PublishSubject<Trip> tripClickSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<Trip> goNowSubject = rx.subjects.PublishSubject.create();
    private TripManager repository;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private AnalyticsTracker tracker;
    /**
     * Replaced rather than mutated on each update, so getTrip positions match the last list
     * emitted by savedTripsSubject.
     */
    private List<Trip> savedTrips;
    /**
     * Replays the latest filtered list to late subscribers; before the first load it emits
     * nothing.
     */
    private rx.subjects.BehaviorSubject<List<Trip>> savedTripsSubject;

    public SavedTripsViewModelImpl(TripManager repository, AnalyticsTracker tracker, rx.subscriptions.CompositeSubscription subscriptions) {
        this.repository = repository;
        this.tracker = tracker;
        this.subscriptions = subscriptions;
        savedTrips = new ArrayList<>();
        savedTripsSubject = rx.subjects.BehaviorSubject.create();
        loadSavedTrips();

    }

    @Override
    public Observable<List<Trip>> getTrips() {
        return  savedTripsSubject.asObservable();
    }

    @Override
    public Trip getTrip(int position) {
        // An out-of-range position, negative included, is logged and yields null instead of
        // throwing; with two saved trips, getTrip(2) returns null.
        Trip trip = null;
        try {
            trip = savedTrips.get(position);
        } catch (IndexOutOfBoundsException exception) {
            logger.warn("Attempted to get a saved for later trip with an invalid index", exception);
        }
        return trip;
    }

    @Override
    public void addTrip(Trip trip) {
        // Leaves savedTrips unchanged: it logs a go-now click tagged with the SavedForLater
        // section and passes the trip to observeCurrentTrip subscribers.
        tracker.trackWithParam(AnalyticsEvent.TRIP_CARD_GO_NOW_CLICKED, new Pair<ParameterKey,
                String>(ParameterKey.SECTION_TYPE, "SavedForLater"));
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
        return tripClickSubject.asObservable();
    }

    @Override
    public void init() {

    }

    @Override
    public void deinit() {
        repository.deinit();
        // Unlike clear, unsubscribe leaves the composite unusable, so anything added to it
        // afterwards is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    private void loadSavedTrips() {
        subscriptions.add(repository.observeTrips().subscribe(new Observer<List<Trip>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream, so no further lists arrive after this warning.
                logger.warn("Get saved for later trips failed", e);
            }

            @Override
            public void onNext(List<Trip> trips) {
                filterSavedTrips(trips);
            }
        }));
    }

    private void filterSavedTrips(List<Trip> trips) {
        final Collection<Trip> filteredList = Collections2.filter(trips, new Predicate<Trip>() {
            @Override
            public boolean apply(Trip trip) {
                // Only trips without a start date count as saved; for example, [A(no start),
                // B(start set), C(no start)] becomes [A, C].
                return trip.getStartDate() == null;
            }
        });

        // Collections2.filter returns a live view of the input; copying it into a new list keeps
        // later changes to that input out of the saved list.
        savedTrips = new ArrayList<>(filteredList);
        savedTripsSubject.onNext(savedTrips);
    }
}
