/*
 * Backs the arrival page for one trip and does all of its wiring in the constructor, so
 * travel-time entries, session phases, connection flags and the four click relays flow as soon as
 * the object exists. Each click is turned into an analytics event and a TripEventRoute on
 * viewEvents, which the view observes. The send-to-car click also starts a vehicle notification:
 * success becomes a completion route, and failure becomes a null on the send-failure relay. The
 * latest travel-time entry is cached in a field so the text getters can read it synchronously, and
 * the same entry is pushed to a behavior subject for observers.
 */
package de.torvatec.connected.lib.trips.manager.currenttrip;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.routing.TripEventRoute;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class ArrivalPresenter implements ArrivalContract {

    /**
     * Logs under the fixed logger name "console" rather than under this class.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    private CommuteSource commuteSource;
    /**
     * Latest entry from the commute source, read by the text getters. It stays null until the
     * first emission, and getArrivalTimeText returns "" while it is null.
     */
    private TravelTimeEntry tripDetails;
    private CurrentTripRepository tripCommandService;
    private Trip currentTrip;
    private Location2 locationSource;
    private CompositeSubscription subscriptions;
    private DistanceFormatter distanceFormatter;
    private TrafficInfoProvider trafficInfoProvider;
    private DateTimeFormatter timeFormatter;
    /**
     * Seeded with null in the constructor, so an observer that subscribes before any data arrives
     * gets null at once and then each later entry.
     */
    private BehaviorSubject<TravelTimeEntry> tripDetailsSubject = BehaviorSubject.create();
    private PublishRelay<Void> sendToCarClicks = PublishRelay.create();
    private PublishRelay<Void> endTripClicks = PublishRelay.create();
    private PublishRelay<Void> shareArrivalClicks = PublishRelay.create();
    private PublishRelay<Void> walkingDirectionsClicks = PublishRelay.create();
    private PublishRelay<Void> tripEndedEvents = PublishRelay.create();
    private PublishRelay<TripEventRoute> viewEvents = PublishRelay.create();
    /**
     * Replays its latest value to views that subscribe late, and holds the negation of each value
     * from connectionRelay.
     */
    private BehaviorRelay<Boolean> connectionStateSubject = BehaviorRelay.create();
    private Relay<SessionPhase, SessionPhase> tripStateRelay;
    private Subject<Boolean, Boolean> connectionRelay;
    /**
     * Each send failure puts a null here. As a behavior relay, it replays that last null to any
     * view that subscribes afterwards.
     */
    private BehaviorRelay<String> sendFailureSubject = BehaviorRelay.create();
    private AnalyticsTracker analyticsTracker;


    public ArrivalPresenter(@NonNull Trip currentTrip, @NonNull Location2 currentLocation,
                            CommuteSource commuteSource,
                            CurrentTripRepository commandService,
                            DistanceFormatter distanceFormatter,
                            TrafficInfoProvider trafficInfoProvider,
                            DateTimeFormatter dateTimeFormatter,
                            Relay<SessionPhase, SessionPhase> tripStateRelay,
                            Subject<Boolean, Boolean> connectionRelay,
                            CompositeSubscription subscriptions,
                            AnalyticsTracker analyticsTracker) {
        this.currentTrip = currentTrip;
        this.locationSource = currentLocation;
        this.commuteSource = commuteSource;
        this.tripCommandService = commandService;
        this.distanceFormatter = distanceFormatter;
        this.trafficInfoProvider = trafficInfoProvider;
        this.timeFormatter = dateTimeFormatter;
        this.tripStateRelay = tripStateRelay;
        this.connectionRelay = connectionRelay;
        this.subscriptions = subscriptions;
        this.analyticsTracker = analyticsTracker;

        // The null seed goes in before subscribeTripUpdates. If the commute source emits
        // synchronously on subscribe, the real entry then follows the null instead of being
        // overwritten by it.
        this.tripDetailsSubject.onNext(null);
        // Every relay is subscribed here rather than in init, so events pushed as soon as the
        // presenter exists are handled. All of these subscriptions go into the injected composite.
        subscribeTripUpdates();
        subscribeTripEnded();
        subscribeConnectionState();
        subscribeSendToCarClicks();
        subscribeShareArrivalClicks();
        subscribeWalkingDirectionsClicks();
        subscribeEndTripClicks();
    }

    @Override
    public String getTripName() {
        return currentTrip.getAddress();
    }

    @Override
    public String getDestinationAddress() {
        return currentTrip.getId();
    }

    @Override
    public String getTripId() {
        return currentTrip.getName();
    }

    @Override
    public LatLng getCurrentLocation() {
        return locationSource.getLocation();
    }

    @Override
    public String getDestinationText() {
        return distanceFormatter.formatOptionalDistance(tripDetails);
    }

    @Override
    public Pair<TrafficLevel, String> getTripLabels() {
        return trafficInfoProvider.getTrafficInfo(tripDetails);
    }

    @Override
    public String getArrivalTimeText() {
        // Returns "" unless an entry with both a distance and a time exists. Only the time is
        // formatted; the distance just gates it.
        return (tripDetails == null || tripDetails.getDistance() == null || tripDetails.getTime() == null)
                ? "" : timeFormatter.formatIsoLocal(tripDetails.getTime());
    }

    @Override
    public Observable<TravelTimeEntry> getTripUpdates() {
        // asObservable hides the subject, so callers can observe entries but not push them.
        return tripDetailsSubject.asObservable();
    }

    @Override
    public PublishRelay<Void> getSendToCarClicks() {
        return sendToCarClicks;
    }

    @Override
    public PublishRelay<Void> getEndTripClicks() {
        return endTripClicks;
    }

    @Override
    public PublishRelay<Void> getShareArrivalClicks() {
        return shareArrivalClicks;
    }

    @Override
    public PublishRelay<Void> getWalkingDirectionsClicks() {
        return walkingDirectionsClicks;
    }

    @Override
    public PublishRelay<Void> getTripEndedEvents() {
        return tripEndedEvents;
    }

    @Override
    public PublishRelay<TripEventRoute> getViewEvents() {
        return viewEvents;
    }

    @Override
    public Observable<Boolean> getConnectionState() {
        return connectionStateSubject;
    }

    @Override
    public Observable<String> getSendFailures() {
        return sendFailureSubject;
    }

    /**
     * Empty because the constructor already does all the wiring.
     */
    @Override
    public void init() {
       // do nothing
    }

    @Override
    public void deinit() {
        // Unsubscribes the injected composite, which also ends anything else added to it. An
        // RxJava 1 composite unsubscribes any subscription added afterwards, so the presenter
        // cannot be restarted.
        subscriptions.unsubscribe();
    }

    @Override
    public boolean canShareTrip() {
        // Asks the repository on every call; nothing is cached here.
        return tripCommandService.isTripActive();
    }

    @Override
    public boolean canNavigate() {
        return tripCommandService.hasPendingTrip();
    }

    private void subscribeSendToCarClicks() {
        subscriptions.add(sendToCarClicks
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void timeRemaining) {
                        // The in-progress route goes out before the send starts, so the view can
                        // show progress before the completion route or a failure arrives.
                        viewEvents.call(TripEventRoute.NOTIFY_USER_SENT_TO_CAR_IN_PROGRESS);
                        sendDestinationToVehicle(locationSource);
                    }
                }));
    }

    private void subscribeShareArrivalClicks() {
        subscriptions.add(shareArrivalClicks
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void timeRemaining) {
                        analyticsTracker.track(AnalyticsEvent.SHARE_ARRIVAL_TIME_CLICKED_FROM_CURRENT_TRIP);
                        viewEvents.call(TripEventRoute.SHARE_ARRIVAL_TIME_ROUTE);
                    }
                }));
    }

    private void subscribeWalkingDirectionsClicks() {
        subscriptions.add(walkingDirectionsClicks
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void timeRemaining) {
                        analyticsTracker.track(AnalyticsEvent.SHOW_WALKING_DIRECTIONS_CLICKED_FROM_CURRENT_TRIP);
                        viewEvents.call(TripEventRoute.SHOW_WALKING_DIRECTIONS_ROUTE);
                    }
                }));
    }

    private void subscribeEndTripClicks() {
        subscriptions.add(endTripClicks
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void timeRemaining) {
                        analyticsTracker.track(AnalyticsEvent.END_TRIP_CLICKED_FROM_CURRENT_TRIP);
                        viewEvents.call(TripEventRoute.END_TRIP);
                    }
                }));
    }

    /**
     * Emits one null on tripEndedEvents for every ENDED phase, including repeated ones; the filter
     * drops all other phases.
     */
    private void subscribeTripEnded() {
        subscriptions.add(tripStateRelay
                .filter(new Func1<SessionPhase, Boolean>() {
            @Override
            public Boolean call(SessionPhase state) {
                return state == SessionPhase.ENDED;
            }
        }).subscribe(new Action1<SessionPhase>() {
            @Override
            public void call(SessionPhase state) {
                tripEndedEvents.call(null);
            }
        }));
    }

    private void subscribeConnectionState() {
        subscriptions.add(connectionRelay
                .subscribe(new Action1<Boolean>() {
                    @Override public void call(Boolean connected) {
                        logger.debug("A4A connected: " + connected);
                        // The value is negated: connected true yields false on
                        // connectionStateSubject, and false yields true.
                        connectionStateSubject.call(!connected);
                    }
                }));
    }

    /**
     * No scheduler is set, so entries are handled on whatever thread the commute source emits on.
     */
    private void subscribeTripUpdates() {
        subscriptions.add(commuteSource.getCommute(currentTrip.getDestinationLocationId())
                .subscribe(new Action1<TravelTimeEntry>() {
                    @Override
                    public void call(TravelTimeEntry tripDetail) {
                        handleTripDetails(tripDetail);
                    }

                    private void handleTripDetails(TravelTimeEntry tripDetail) {
                        // The field is set before the subject emits, so an observer that reacts by
                        // calling the text getters reads the new entry.
                        tripDetails = tripDetail;
                        tripDetailsSubject.onNext(tripDetail);
                    }
                }));
    }

    /**
     * Tracks the analytics event on every call, before the request goes out. Success is reported
     * as the completion route on viewEvents; failure is logged as a warning and a null is put on
     * sendFailureSubject.
     */
    public void sendDestinationToVehicle(Location2 locationSource) {
        analyticsTracker.track(AnalyticsEvent.SEND_TO_VEHICLE_INBOX_FROM_CURRENT_TRIP);
        tripCommandService.notifyArrival(locationSource)
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void result) {
                        handleSent(result);
                    }

                    private void handleSent(Void result) {
                        viewEvents.call(TripEventRoute.NOTIFY_USER_SENT_TO_CAR_COMPLETED);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        handleSendError(throwable);
                    }

                    private void handleSendError(Throwable throwable) {
                        logger.warn("Issue sending destination to vehicle", throwable);
                        sendFailureSubject.call(null);
                    }
                });

    }
}
