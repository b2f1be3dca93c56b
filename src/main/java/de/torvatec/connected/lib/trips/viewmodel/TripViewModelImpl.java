/*
 * Drives one trip's details screen from a Trip, its Location2 and a stream of travel-time entries.
 * The constructor seeds the duration text with a placeholder, then adds subscriptions for the five
 * click relays, the trip's arrival-time stream and the travel-time stream to the shared
 * CompositeSubscription. Each click relay is mapped onto a routeEvents value, which getRouteEvents
 * subscribers receive. Travel-time entries update the stored entry, the traffic summary and the
 * duration text, and arrival-time changes update the schedule text. Scheduling or saving for later
 * writes the arrival time through DriverSyncService before emitting a route. deinit clears the
 * subscriptions, after which clicks no longer produce routes.
 */
package de.torvatec.connected.lib.trips.viewmodel;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.routing.TripRoute;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripType;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;

import java.util.Date;
import java.util.GregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Represents the logic of a Trip Details View.
 */
public class TripViewModelImpl implements TripViewModel
{
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * BehaviorRelays replay their latest value to each new subscriber, so the screen gets the
     * current summary, duration, schedule and error state whenever it binds.
     */
    private BehaviorRelay<Pair<TrafficLevel, String>> summarySubject =  BehaviorRelay.create();
    private BehaviorRelay<String> durationSubject = BehaviorRelay.create();
    /**
     * Seeded with an empty string so schedule text exists before the arrival-time stream emits.
     */
    private BehaviorRelay<String> scheduleTextSubject = BehaviorRelay.create("");
    private BehaviorRelay<String> sendErrorSubject = BehaviorRelay.create();

    private DateTimeFormatter dateTimeFormatter;

    private PublishRelay<Void> sendToCarClicks = PublishRelay.create();
    private PublishRelay<Void> currentRouteClicks = PublishRelay.create();
    private PublishRelay<Void> scheduleClicks = PublishRelay.create();
    private PublishRelay<Void> shareArrivalClicks = PublishRelay.create();
    private PublishRelay<Void> walkingClicks = PublishRelay.create();
    private PublishRelay<TripRoute> routeEvents = PublishRelay.create();

    private Trip trip;
    private Location2 location;
    private DriverSyncService driverSyncService;
    private CurrentTripRepository currentTripRepository;
    private TrafficInfoProvider summaryFormatter;
    private DistanceFormatter distanceFormatter;
    private TimeFormatter dateFormatter;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Last entry from the travel-time stream, read by getAddress; it stays null until one arrives.
     */
    private TravelTimeEntry travelTimeEntry;
    private AnalyticsTracker tracker;

    public TripViewModelImpl(Trip trip,
                             Location2 location,
                             DriverSyncService driverSyncService,
                             CurrentTripRepository currentTripRepository,
                             Observable<TravelTimeEntry> travelTimeObservable,
                             TrafficInfoProvider summaryFormatter,
                             DateTimeFormatter dateTimeFormatter,
                             DistanceFormatter distanceFormatter,
                             TimeFormatter dateFormatter,
                             rx.subscriptions.CompositeSubscription subscriptions,
                             AnalyticsTracker tracker) {
        this.trip = trip;
        this.location = location;
        this.driverSyncService = driverSyncService;
        this.currentTripRepository = currentTripRepository;
        this.summaryFormatter = summaryFormatter;
        this.distanceFormatter = distanceFormatter;
        this.dateFormatter = dateFormatter;
        this.subscriptions = subscriptions;
        this.dateTimeFormatter = dateTimeFormatter;
        this.tracker = tracker;

        // The duration shows the formatter's placeholder until the first travel-time entry
        // replaces it.
        durationSubject.call(distanceFormatter.getPlaceholderText());
        // PublishRelays do not buffer, so clicks pushed before these subscriptions exist would be
        // lost.
        observeSendToCar();
        observeCurrentRoute();
        observeSchedule();
        observeShareArrival();
        observeWalking();
        observeScheduledDate();
        // A travel-time entry may be delivered during subscription, so this runs last, once the
        // formatters it uses are assigned.
        observeTrip(travelTimeObservable);
    }

    @Override
    public Observable<String> getOriginAddress() {
        return location.observeName();
    }

    @Override
    public Observable<String> getDestinationAddress() {
        return location.observeAddress();
    }

    @Override
    public Observable<String> getScheduleText() {
        return scheduleTextSubject;
    }

    @Override
    public PublishRelay<Void> getSendToCarClicks() {
        return sendToCarClicks;
    }

    @Override
    public String getTitle() {
        // The title is the trip id and the subtitle is the trip name.
        return trip.getId();
    }

    @Override
    public String getSubtitle() {
        return trip.getName();
    }

    @Override
    public String getDescription() {
        return trip.getAddress();
    }

    @Override
    public LatLng getLocation() {
        return location.getLocation();
    }

    @Override
    public Date getDate() {
        return trip.getArrivalTime();
    }

    @Override
    public Observable<LatLng> getCurrentLocation() {
        return location.observeLocation();
    }

    @Override
    public Observable<String> getSendErrorText() {
        return sendErrorSubject;
    }

    @Override
    public String getAddress() {
        // travelTimeEntry stays null until the first travel-time entry arrives. Until then, or while the
        // entry has no distance or no time, the result is an empty string.
        if(travelTimeEntry == null || travelTimeEntry.getDistance() == null || travelTimeEntry.getTime() == null) {
            return "";
        }
        // Formats the entry's time with formatIsoLocal; the distance is checked above but does not
        // appear in the result.
        return dateTimeFormatter.formatIsoLocal(travelTimeEntry.getTime());
    }

    @Override
    public void scheduleTrip(GregorianCalendar calendar) {
        tracker.track(AnalyticsEvent.TRIP_SCHEDULE_TRIP);
        // Analytics first, then the calendar's instant is written as the arrival time, and only
        // after that is the rescheduled route emitted.
        driverSyncService.setTripArrivalTime(trip, calendar.getTime());
        routeEvents.call(TripRoute.TRIP_RESCHEDULED_ROUTE);
    }

    @Override
    public void deleteTrip() {
        // Only emits a route event; nothing here calls DriverSyncService.
        routeEvents.call(TripRoute.DELETE_TRIP_ROUTE);
    }

    @Override
    public void saveForLater() {
        tracker.track(AnalyticsEvent.TRIP_SAVE_FOR_LATER);
        // Saving for later writes a null arrival time; the route event follows the write.
        driverSyncService.setTripArrivalTime(trip, null);
        routeEvents.call(TripRoute.TRIP_SAVED_FOR_LATER_ROUTE);
    }

    @Override
    public void init() {

    }

    @Override
    public void deinit() {
        // clear unsubscribes everything added so far but, unlike unsubscribe, keeps the composite
        // usable for later adds.
        subscriptions.clear();
    }

    @Override
    public Observable<Pair<TrafficLevel, String>> getSummary() {
        return summarySubject;
    }

    @Override
    public Observable<String> getDurationText() {
        return durationSubject;
    }

    @Override
    public PublishRelay<Void> getCurrentRouteClicks() {
        return currentRouteClicks;
    }

    @Override
    public PublishRelay<Void> getScheduleClicks() {
        return scheduleClicks;
    }

    @Override
    public PublishRelay<Void> getShareArrivalClicks() {
        return shareArrivalClicks;
    }

    @Override
    public PublishRelay<Void> getWalkingClicks() {
        return walkingClicks;
    }

    @Override
    public PublishRelay<TripRoute> getRouteEvents() {
        return routeEvents;
    }

    @Override
    public boolean isSharingEnabled() {
        // Sharing counts as enabled when the repository reports an active trip, and as active when
        // it reports a pending one.
        return currentTripRepository.isTripActive();
    }

    @Override
    public boolean isSharingActive() {
        return currentTripRepository.hasPendingTrip();
    }

    @Override
    public boolean isNotCalendarTrip() {
        // A trip with a null type also counts as not a calendar trip.
        return (trip.getType() != TripType.CALENDAR);
    }

    private void observeSendToCar() {
        subscriptions.add(sendToCarClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ignored) {
                // The in-progress route goes out before the request starts; the completed route or
                // an error follows from sendToVehicle.
                routeEvents.call(TripRoute.NOTIFY_USER_SENT_TO_CAR_IN_PROGRESS);
                sendToVehicle(location);
            }
        }));
    }

    private void observeCurrentRoute() {
        subscriptions.add(currentRouteClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ignored) {
                routeEvents.call(TripRoute.CURRENT_TRIP_ROUTE);
            }
        }));
    }

    private void observeSchedule() {
        subscriptions.add(scheduleClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ignored) {
                routeEvents.call(TripRoute.SCHEDULE_TRIP_ROUTE);
            }
        }));
    }

    private void observeShareArrival() {
        subscriptions.add(shareArrivalClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ignored) {
                routeEvents.call(TripRoute.SHARE_ARRIVAL_TIME_ROUTE);
            }
        }));
    }

    private void observeWalking() {
        subscriptions.add(walkingClicks.subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void ignored) {
                routeEvents.call(TripRoute.SHOW_WALKING_DIRECTIONS_ROUTE);
            }
        }));
    }

    private void observeScheduledDate() {
        subscriptions.add(trip.observeArrivalTime().subscribe(new rx.functions.Action1<Date>() {
            @Override
            public void call(Date date) {
                // A null arrival time pushes null instead of the empty seed, so subscribers
                // receive null for an unscheduled trip.
                if (date != null) {
                    scheduleTextSubject.call(dateFormatter.formatDateTime(date));
                } else {
                    scheduleTextSubject.call(null);
                }
            }
        }));
    }

    private void observeTrip(Observable<TravelTimeEntry> travelTimeObservable) {
        subscriptions.add(travelTimeObservable.subscribe(new rx.functions.Action1<TravelTimeEntry>() {
            @Override
            public void call(TravelTimeEntry travelTime) {
                // Stored first so getAddress reads this entry from now on.
                travelTimeEntry = travelTime;
                updateSummary(travelTime);
                updateDuration(travelTime);
            }
        }));
    }

    private void updateSummary(TravelTimeEntry travelTime) {
        Pair<TrafficLevel, String> summary = summaryFormatter.getTrafficInfo(travelTime);
        summarySubject.call(summary);
    }

    private void updateDuration(TravelTimeEntry travelTime) {
        // The duration text is the distance formatter's optional-distance output for the same
        // entry.
        durationSubject.call(distanceFormatter.formatOptionalDistance(travelTime));
    }

    /**
     * Public, so it can be called directly, in which case no in-progress route precedes it.
     * Success emits the completed route, and failure logs the error and pushes to the send-error
     * relay.
     */
    public void sendToVehicle(final Location2 location)
    {
        tracker.track(AnalyticsEvent.SEND_TO_VEHICLE_INBOX_FROM_TRIP_DETAILS);
        currentTripRepository.notifyArrival(location).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                routeEvents.call(TripRoute.NOTIFY_USER_SENT_TO_CAR_COMPLETED);
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logger.warn("Issue sending destination to vehicle", throwable);
                // Null carries no message; the emission itself tells subscribers that the send
                // failed.
                sendErrorSubject.call(null);
            }
        });
    }
}
