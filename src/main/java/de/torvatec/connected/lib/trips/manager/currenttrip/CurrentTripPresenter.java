/*
 * Drives the current-trip summary from session phases. On each STARTED phase it reads the current
 * trip id from storage, fetches that trip from driver sync, publishes its name as the title and
 * starts loading travel-time entries for its destination. On ENDED it cancels that load and clears
 * the trip and cached entry. Loaded entries are cached in a field for the synchronous getters and
 * also pushed to a behavior subject. Clicks on the two click subjects become
 * CurrentTripDestination values on navigationEvents.
 */
package de.torvatec.connected.lib.trips.manager.currenttrip;

import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.routing.CurrentTripDestination;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

import com.jakewharton.rxrelay.Relay;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class CurrentTripPresenter implements CurrentTripContract {

    private DriverSyncService driverSync;
    /**
     * Last entry of the current load. It is null before the first entry, after a load error and
     * after ENDED.
     */
    private TravelTimeEntry tripDetails;

    /**
     * Kept apart from the composite so that loadTrip and ENDED can cancel just the running load
     * without touching the other subscriptions.
     */
    private Subscription subscription;
    private CompositeSubscription subscriptions;
    private CurrentTripStorage tripIdProvider;
    private TrafficInfoProvider trafficInfoProvider;
    /**
     * Set from driver sync on each STARTED phase, possibly to null, and cleared on ENDED.
     */
    private Trip activeTrip;
    private DistanceFormatter distanceFormatter;
    private DateTimeFormatter timeFormatter;

    /**
     * Seeded with "" so a view that subscribes before any trip starts gets an empty title at once.
     */
    private BehaviorSubject<String> titleSubject = BehaviorSubject.create("");
    private BehaviorSubject<TravelTimeEntry> tripDetailsSubject = BehaviorSubject.create();
    private PublishSubject<Void> shareArrivalTimeClicks = PublishSubject.create();
    private PublishSubject<Void> currentTripClicks = PublishSubject.create();
    private PublishSubject<CurrentTripDestination> navigationEvents = PublishSubject.create();

    private CommuteSource commuteSource;

    private SchedulerProvider schedulerProvider;
    private Relay<SessionPhase, SessionPhase> tripStateRelay;


    public CurrentTripPresenter(DriverSyncService driverSync,
                                CurrentTripStorage currentTripStorage,
                                TrafficInfoProvider trafficInfoProvider,
                                DistanceFormatter distanceFormatter,
                                DateTimeFormatter dateTimeFormatter,
                                CommuteSource commuteSource,
                                SchedulerProvider schedulerProvider,
                                Relay<SessionPhase, SessionPhase> tripStateRelay,
                                CompositeSubscription subscriptions) {
        this.driverSync = driverSync;
        this.tripIdProvider = currentTripStorage;
        this.trafficInfoProvider = trafficInfoProvider;
        this.distanceFormatter = distanceFormatter;
        this.timeFormatter = dateTimeFormatter;
        this.commuteSource = commuteSource;
        this.schedulerProvider = schedulerProvider;
        this.tripStateRelay = tripStateRelay;
        this.subscriptions = subscriptions;

        // Pushes null first so observers get a no-data value before any STARTED phase has loaded a
        // trip.
        this.tripDetailsSubject.onNext(null);
        subscribeToTripState();
        subscribeToCurrentTripClicks();
        subscribeToShareArrivalClicks();
    }

    @Override
    public BehaviorSubject<String> getTitle() {
        return titleSubject;
    }

    @Override
    public Observable<TravelTimeEntry> getTripUpdates() {
        return tripDetailsSubject.asObservable();
    }

    @Override
    public Pair<TrafficLevel, String> getStatusLabel() {
        return trafficInfoProvider.getTrafficInfo(tripDetails);
    }

    @Override
    public String getTripName() {
        return activeTrip != null ? activeTrip.getAddress() : null;
    }

    @Override
    public String getDestinationAddress() {
        return distanceFormatter.formatOptionalDistance(tripDetails);
    }

    @Override
    public String getArrivalTimeText() {
        // Empty until details with a distance and a time exist; the time is formatted only when
        // both are present.
        return (tripDetails == null || tripDetails.getDistance() == null || tripDetails.getTime() == null)
                ? "" : timeFormatter.formatIsoLocal(tripDetails.getTime());
    }

    @Override
    public PublishSubject<Void> getShareArrivalTimeClicks() {
        return shareArrivalTimeClicks;
    }

    @Override
    public PublishSubject<Void> getCurrentTripClicks() {
        return currentTripClicks;
    }

    @Override
    public PublishSubject<CurrentTripDestination> getNavigationEvents() {
        return navigationEvents;
    }

    @Override
    public String getTripStatus() {
        return activeTrip != null ? activeTrip.getId() : "";
    }

    @Override
    public void init() {
        // do nothing
    }

    @Override
    public void deinit() {
        // The load subscription is held outside the composite, so it has to be cancelled
        // separately.
        subscriptions.unsubscribe();
        cancelTripLoad();
    }

    private void subscribeToTripState() {
        subscriptions.add(tripStateRelay
                .filter(new Func1<SessionPhase, Boolean>() {
                    @Override
                    public Boolean call(SessionPhase state) {
                        return state == SessionPhase.STARTED;
                    }
                }).subscribe(new Action1<SessionPhase>() {
                    @Override
                    public void call(SessionPhase state) {
                        // When driver sync returns null for the id, activeTrip becomes null, so
                        // getTripName gives null and getTripStatus gives "". The title, the cached
                        // entry and any running load stay as they were.
                        String tripId = tripIdProvider.getCurrentTripId();
                        activeTrip = driverSync.getTrip(tripId);
                        if (activeTrip != null) {
                            titleSubject.onNext(activeTrip.getName());
                            // Observers get null before the new destination's entries, which
                            // clears an earlier trip's data from their view.
                            tripDetailsSubject.onNext(null);
                            loadTrip(activeTrip.getDestinationLocationId());
                        }
                    }
                }));

        subscriptions.add(tripStateRelay
                .filter(new Func1<SessionPhase, Boolean>() {
                    @Override
                    public Boolean call(SessionPhase state) {
                        return state == SessionPhase.ENDED;
                    }
                }).subscribe(new Action1<SessionPhase>() {
                    @Override
                    public void call(SessionPhase state) {
                        // The running load is cancelled first, then the trip and cached entry are
                        // reset, so the getters fall back to null or "".
                        cancelTripLoad();
                        activeTrip = null;
                        tripDetails = null;
                    }
                }));
    }

    /**
     * Every click becomes SHOW_CURRENT_TRIP_VIEW on navigationEvents; share clicks below map to
     * SHARE_ARRIVAL_TIME in the same way.
     */
    private void subscribeToCurrentTripClicks() {
        subscriptions.add(currentTripClicks
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void timeRemaining) {
                        navigationEvents.onNext(
                                CurrentTripDestination.SHOW_CURRENT_TRIP_VIEW);
                    }
                }));
    }

    private void subscribeToShareArrivalClicks() {
        subscriptions.add(shareArrivalTimeClicks
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void timeRemaining) {
                        navigationEvents.onNext(
                                CurrentTripDestination.SHARE_ARRIVAL_TIME);
                    }
                }));
    }

    /**
     * Cancels any earlier load so at most one runs at a time. The commute source is subscribed on
     * the io scheduler and entries are delivered on the computation scheduler, so observers of
     * getTripUpdates get them on that thread unless they switch.
     */
    private void loadTrip(String destinationId) {
        cancelTripLoad();
        subscription = commuteSource.getCommute(destinationId)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new Subscriber<TravelTimeEntry>() {
                    // Completion keeps the last entry; nothing is cleared.
                    @Override
                    public void onCompleted() {
                        // do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error clears the cached entry and emits null, so the view falls back
                        // to its empty state. The stream then ends, and nothing reloads until the
                        // next STARTED phase.
                        tripDetails = null;
                        tripDetailsSubject.onNext(null);
                    }

                    @Override
                    public void onNext(TravelTimeEntry tripDetail) {
                        setTrip(tripDetail);
                    }

                    private void setTrip(TravelTimeEntry tripDetail) {
                        // The field is set before the subject emits, so a getter called from an
                        // observer sees the new entry.
                        tripDetails = tripDetail;
                        tripDetailsSubject.onNext(tripDetail);
                    }
                });
    }

    private void cancelTripLoad() {
        // The null check covers the time before the first load, and the isUnsubscribed check skips
        // a subscription that has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
