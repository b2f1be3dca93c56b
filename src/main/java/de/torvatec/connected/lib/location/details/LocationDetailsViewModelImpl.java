/*
 * Backs a location details screen. The constructor stores the location, optional trip id, dealer
 * contact and route, and seeds the distance text with a placeholder. It then wires a handler onto
 * each tap relay and starts the commute lookup. Most handlers translate a tap into a
 * TripActionRoute on routeEvents, some after tracking analytics or creating a trip. Commute
 * results feed the traffic and distance BehaviorSubjects, while the route's place, waypoints,
 * labels and notes answer the detail getters directly. A single CompositeSubscription holds the
 * handlers and the commute stream, and deinit tears them down together.
 */
package de.torvatec.connected.lib.location.details;

import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfo;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfoResponse;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.CollectionUtils;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.location.dealer.DealerContact;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationType;
import de.torvatec.connected.lib.location.trip.DefaultLocationInfo;
import de.torvatec.connected.lib.location.trip.model.Route;
import de.torvatec.connected.lib.location.trip.model.Waypoint;
import de.torvatec.connected.lib.routing.TripActionRoute;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentService;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;

import java.util.GregorianCalendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class LocationDetailsViewModelImpl extends DefaultLocationInfo implements LocationDetailsViewModel {
    /**
     * Uses the logger named "console"; it is written to only when sending to the vehicle fails.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("console");
    /**
     * Latest traffic level and text from the commute lookup. A BehaviorSubject replays the last
     * value to late subscribers.
     */
    private BehaviorSubject<Pair<TrafficLevel, String>> trafficInfo = BehaviorSubject.create();


    /**
     * Starts with the formatter's placeholder and is replaced by each formatted commute distance.
     * It is exposed through observeDealerPhone.
     */
    private BehaviorSubject<String> distanceText = BehaviorSubject.create();
    /**
     * Receives only null, when sending to the vehicle fails; it is exposed through
     * observeDealerName.
     */
    private BehaviorSubject<String> dealerName = BehaviorSubject.create();

    /**
     * Tap relays that the view pushes into. A PublishRelay drops items sent before a handler
     * subscribes, so handlers are attached in the constructor.
     */
    private PublishRelay<Void> sendToVehicleEvents = PublishRelay.create();
    private PublishRelay<Void> goNowEvents = PublishRelay.create();
    private PublishRelay<Void> scheduleServiceEvents = PublishRelay.create();
    private PublishRelay<Void> latestAppointmentEvents = PublishRelay.create();
    private PublishRelay<Void> saveForLaterEvents = PublishRelay.create();
    private PublishRelay<Void> shareArrivalTimeEvents = PublishRelay.create();
    private PublishRelay<Void> showWalkingDirectionsEvents = PublishRelay.create();
    private PublishRelay<Void> dealerPhoneEvents = PublishRelay.create();
    private PublishRelay<Void> chargingStationCallEvents = PublishRelay.create();
    private PublishRelay<Void> chargingStationWebsiteEvents = PublishRelay.create();
    private PublishRelay<Void> sendToVehicleInboxEvents = PublishRelay.create();
    /**
     * Output relays: tripsExist answers createTripFromDealer and routeEvents tells the view where
     * to navigate.
     */
    private PublishRelay<Boolean> tripsExist = PublishRelay.create();
    private PublishRelay<TripActionRoute> routeEvents = PublishRelay.create();
    /**
     * Holds the latest dealer vehicle info from requestDealerContact, replayed to anyone
     * subscribing later.
     */
    private BehaviorRelay<VehicleInfo> vehicleInfo = BehaviorRelay.create();

    /**
     * Formatted commute time. It starts empty and keeps its last value when an entry has no time.
     * As a plain field it must be polled through getAddress2.
     */
    private String address2 = "";

    private Location2 location;
    /**
     * Null unless passed in, until the Go now handler creates a trip and stores its id here.
     */
    private String tripId;
    private DealerContact dealerContact;
    private Route route;
    private DriverSyncService driverSync;
    private CommuteSource commuteSource;
    private CurrentTripRepository currentTripRepository;
    private LatestAppointmentService latestAppointmentService;
    private TrafficInfoProvider trafficInfoProvider;
    private DistanceFormatter distanceFormatter;
    private DateTimeFormatter dateTimeFormatter;
    private TimeProvider timeProvider;
    /**
     * Owned per instance, since the factory passes a fresh one. It holds every tap handler and the
     * commute subscription, and deinit unsubscribes them all at once.
     */
    private CompositeSubscription subscriptions;
    private AnalyticsTracker analyticsTracker;

    public LocationDetailsViewModelImpl(Location2 location,
                                        @Nullable String tripId,
                                        @Nullable DealerContact dealerContact,
                                        @Nullable Route route,
                                        DriverSyncService driverSync,
                                        CommuteSource commuteSource,
                                        CurrentTripRepository currentTripRepository,
                                        LatestAppointmentService latestAppointmentService,
                                        TrafficInfoProvider trafficInfoProvider,
                                        DistanceFormatter distanceFormatter,
                                        DateTimeFormatter dateTimeFormatter,
                                        TimeProvider timeProvider,
                                        CompositeSubscription subscriptions,
                                        AnalyticsTracker analyticsTracker) {
        super(location);
        this.location = location;
        this.tripId = tripId;
        this.dealerContact = dealerContact;
        this.route = route;
        this.driverSync = driverSync;
        this.commuteSource = commuteSource;
        this.currentTripRepository = currentTripRepository;
        this.latestAppointmentService = latestAppointmentService;
        this.trafficInfoProvider = trafficInfoProvider;
        this.distanceFormatter = distanceFormatter;
        this.dateTimeFormatter = dateTimeFormatter;
        this.timeProvider = timeProvider;
        this.subscriptions = subscriptions;
        this.analyticsTracker = analyticsTracker;
        // Seeded before the commute lookup starts, so a distance subscriber always has a value to
        // show.
        this.distanceText.onNext(distanceFormatter.getPlaceholderText());
        // Handlers are attached before the instance is returned, so no tap pushed by a caller is
        // missed. The tripsExist, sendToVehicleInbox and routeEvents relays get no handler because
        // they are outputs for the view.
        subscribeSendToVehicle();
        subscribeGoNow();
        subscribeScheduleService();
        subscribeLatestAppointment();
        subscribeSaveForLater();
        subscribeShareArrivalTime();
        subscribeShowWalkingDirections();
        subscribeDealerPhone();
        subscribeChargingStationCall();
        subscribeChargingStationWebsite();
        loadLocationDetails();
    }

    @Override
    public Observable<String> observeAddress() {
        // Emits the location's name stream.
        return location.observeName();
    }

    @Override
    public Observable<String> observeLocationName() {
        // Emits the location's address stream.
        return location.observeAddress();
    }

    @Override
    public Observable<LatLng> getCurrentLocation() {
        return location.observeLocation();
    }

    @Override
    public BehaviorRelay<VehicleInfo> getDealerOffers() {
        return vehicleInfo;
    }

    @Override
    public Observable<Pair<TrafficLevel, String>> observeLocationDetails() {
        return trafficInfo.asObservable();
    }

    @Override
    public Observable<String> observeDealerName() {
        return dealerName;
    }

    @Override
    public boolean hasDealerContact() {
        // A contact counts only when it is primary, which is the same condition
        // requestDealerContact checks.
        return dealerContact != null && dealerContact.isPrimary();
    }

    @Override
    public Observable<String> observeDealerPhone() {
        // Emits the distance text: the placeholder first, then each formatted commute distance.
        return distanceText.asObservable();
    }

    @Override
    public PublishRelay<Void> sendToVehicleEvents() {
        return sendToVehicleEvents;
    }

    @Override
    public PublishRelay<Void> goNowEvents() {
        return goNowEvents;
    }

    @Override
    public PublishRelay<Void> scheduleServiceEvents() {
        return scheduleServiceEvents;
    }

    @Override
    public PublishRelay<Void> latestAppointmentEvents() {
        return latestAppointmentEvents;
    }

    @Override
    public PublishRelay<Void> saveForLaterEvents() {
        return saveForLaterEvents;
    }

    @Override
    public PublishRelay<Void> shareArrivalTimeEvents() {
        return shareArrivalTimeEvents;
    }

    @Override
    public PublishRelay<Void> showWalkingDirectionsEvents() {
        return showWalkingDirectionsEvents;
    }

    @Override
    public PublishRelay<Void> dealerPhoneEvents() {
        return dealerPhoneEvents;
    }

    @Override
    public PublishRelay<Void> chargingStationCallEvents() {
        return chargingStationCallEvents;
    }

    @Override
    public PublishRelay<Void> chargingStationWebsiteEvents() {
        return chargingStationWebsiteEvents;
    }

    @Override
    public PublishRelay<Boolean> tripsExist() {
        return tripsExist;
    }

    @Override
    public PublishRelay<Void> sendToVehicleInboxEvents() {
        return sendToVehicleInboxEvents;
    }

    @Override
    public PublishRelay<TripActionRoute> routeEvents() {
        return routeEvents;
    }

    @Override
    public String getAddress2() {
        return address2;
    }

    @Override
    public String getLocationId() {
        // Returns the trip id given at construction or the one stored by the Go now handler, and
        // null before either.
        return tripId;
    }

    @Override
    public String getLocationName() {
        // Returns the location's id.
        return location.getId();
    }

    @Override
    public void requestDealerContact() {
        // Only a primary contact triggers the lookup, keyed by the contact's name. This
        // subscription is not added to subscriptions, so deinit does not cancel it. Errors are
        // dropped, so vehicleInfo stays without a new value.
        if (dealerContact != null && dealerContact.isPrimary()) {
            latestAppointmentService.getLatestAppointment(dealerContact.getName())
                    .subscribe(new Action1<VehicleInfoResponse>() {
                        @Override
                        public void call(final VehicleInfoResponse vehicleInfoResponse) {
                            VehicleInfo vehicleInfo = vehicleInfoResponse.getDataContent();
                            // A response without data content leaves vehicleInfo unchanged instead
                            // of pushing null.
                            if (vehicleInfo != null) {
                                LocationDetailsViewModelImpl.this.vehicleInfo.call(vehicleInfo);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures are ignored.
                        }
                    });
        }
    }

    @Nullable
    @Override
    public String getDealerPhoneNumber() {
        // Returns the contact's name, or null when there is no contact.
        return dealerContact != null ? dealerContact.getName() : null;
    }

    @Nullable
    @Override
    public String getDealerEmail() {
        if(dealerContact != null) {
            // Returns the contact's phone. A null phone is tracked as an invalid dealer phone
            // number on every call and is still returned.
            String phoneNumber = dealerContact.getPhone();
            if (phoneNumber == null){
                analyticsTracker.track(AnalyticsEvent.DEALER_INVALID_PHONE_NUMBER);
            }
            return phoneNumber;
        }
        return null;
    }

    @Nullable
    @Override
    public List<Waypoint> getOpeningHours() {
        // Each route getter below returns null when there is no route, and the place getters also
        // return null when the route has no place.
        return route != null ? route.getWaypoints() : null;
    }

    @Nullable
    @Override
    public String getChargingStationName() {
        return route != null && route.getPlace() != null ? route.getPlace().getName() : null;
    }

    @Nullable
    @Override
    public String getDealerWebsite() {
        // Returns the place's city.
        return route != null && route.getPlace() != null ? route.getPlace().getCity() : null;
    }

    @Nullable
    @Override
    public String getChargingStationAddress() {
        return route != null && route.getPlace() != null ? route.getPlace().getAddress() : null;
    }

    @Nullable
    @Override
    public List<String> getServiceTypes() {
        // Returns the route's labels; getAmenities below returns the route's notes.
        return route != null ? route.getLabels() : null;
    }

    @Nullable
    @Override
    public List<String> getAmenities() {
        return route != null ? route.getNotes() : null;
    }

    @Override
    public boolean isRouteOptimized() {
        return route != null && route.isOptimized();
    }

    @Override
    public boolean hasChargingStationName() {
        return route != null && route.getPlace() != null && StringUtils.isNotEmpty(route.getPlace().getName());
    }

    @Override
    public boolean hasAnyDetails() {
        // Each check treats a null route or place, an empty string or an empty list as absent. For
        // example, a route with one waypoint and no place returns true through hasWaypoints alone.
        return hasWaypoints() || hasWebsiteOrAddress() || hasServiceTypes() || hasAmenities();
    }

    @Override
    public boolean hasWaypoints() {
        return route != null && CollectionUtils.isNotEmpty(route.getWaypoints());
    }

    @Override
    public boolean hasWebsiteOrAddress() {
        // The website check reads the place's city and the address check reads the place's
        // address.
        return hasDealerWebsite() || hasChargingStationAddress();
    }

    @Override
    public boolean hasDealerWebsite() {
        return route != null && route.getPlace() != null && StringUtils.isNotEmpty(route.getPlace().getCity());
    }

    @Override
    public boolean hasChargingStationAddress() {
        return route != null && route.getPlace() != null && StringUtils.isNotEmpty(route.getPlace().getAddress());
    }

    @Override
    public boolean hasServiceTypes() {
        return route != null && CollectionUtils.isNotEmpty(route.getLabels());
    }

    @Override
    public boolean hasAmenities() {
        return route != null && CollectionUtils.isNotEmpty(route.getNotes());
    }

    @Override
    public boolean isCalendarAvailable() {
        // True for every location type except CALENDAR.
        return location.getType() != LocationType.CALENDAR;
    }

    @Override
    public void createTripFromDealer() {
        // Asks driverSync, synchronously, whether trips exist for the name inherited from
        // DefaultLocationInfo. The answer goes out on tripsExist.
        tripsExist.call(driverSync.hasTrips(getName()));
    }

    @Override
    public void sendToVehicleInbox() {
        // Emits null because the relay carries Void; no handler in this class listens to it.
        sendToVehicleInboxEvents.call(null);
    }

    @Override
    public void saveTripForLater() {
        // Order matters: analytics first, then the trip update keyed by the location id, then
        // navigation, so the route event follows the update.
        analyticsTracker.track(AnalyticsEvent.TRIP_CREATED_AND_SAVED_FOR_LATER);
        driverSync.updateTripById(location.getId());
        routeEvents.call(TripActionRoute.SAVED_FOR_LATER_TRIPS_ROUTE);
    }

    @Override
    public void scheduleTrip(GregorianCalendar gregorianCalendar) {
        analyticsTracker.track(AnalyticsEvent.TRIP_CREATED_AND_SCHEDULED);
        // A null calendar throws NullPointerException here, after the event is tracked but before
        // any update or navigation.
        driverSync.updateTripWithDate(location.getId(), gregorianCalendar.getTime());
        routeEvents.call(TripActionRoute.SCHEDULED_TRIPS_ROUTE);
    }

    @Override
    public void init() { }

    @Override
    public void deinit() {
        // Ends every tap handler and the commute stream. A CompositeSubscription that has been
        // unsubscribed also unsubscribes anything added later, and init re-adds nothing, so the
        // handlers stay off afterwards.
        subscriptions.unsubscribe();
    }

    private void subscribeGoNow() {
        subscriptions.add(goNowEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                analyticsTracker.track(AnalyticsEvent.GO_NOW_CLICKED_FROM_LOCATION_DETAILS);
                // A trip is created only on the first tap when no trip id was given, using the
                // inherited name and a null date. Later taps reuse the stored id.
                if (tripId == null) {
                    Trip trip = driverSync.updateTripWithDate(getName(), null);
                    tripId = trip.getId();
                }
                // Emitted after tripId is set, so a listener calling getLocationId sees the new
                // id.
                routeEvents.call(TripActionRoute.GO_NOW_ROUTE);
            }
        }));
    }

    @Override
    public boolean isGoNowEnabled() {
        // Reads the repository's state on each call; nothing is cached here.
        return currentTripRepository.hasPendingTrip();
    }

    @Override
    public boolean isSendToVehicleEnabled() {
        return currentTripRepository.isTripActive();
    }

    private void subscribeSendToVehicle() {
        subscriptions.add(sendToVehicleEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The in-progress route goes out before the send starts. Then either the completed
                // route follows, or a null on dealerName if the send fails.
                routeEvents.call(TripActionRoute.NOTIFY_USER_SENT_TO_CAR_IN_PROGRESS);
                sendToVehicle(location);
            }
        }));
    }

    private void subscribeScheduleService() {
        subscriptions.add(scheduleServiceEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                routeEvents.call(TripActionRoute.SCHEDULE_SERVICE_ROUTE);
            }
        }));
    }

    private void subscribeLatestAppointment() {
        subscriptions.add(latestAppointmentEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                routeEvents.call(TripActionRoute.LATEST_APPOINTMENT_ROUTE);
            }
        }));
    }

    private void subscribeSaveForLater() {
        subscriptions.add(saveForLaterEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tracked before navigation, as in the dealer phone handler.
                analyticsTracker.track(AnalyticsEvent.SAVE_FOR_LATER_CLICKED_FROM_LOCATION_DETAILS);
                routeEvents.call(TripActionRoute.SAVE_FOR_LATER_ROUTE);
            }
        }));
    }

    private void subscribeShareArrivalTime() {
        subscriptions.add(shareArrivalTimeEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                routeEvents.call(TripActionRoute.SHARE_ARRIVAL_TIME_ROUTE);
            }
        }));
    }

    private void subscribeShowWalkingDirections() {
        subscriptions.add(showWalkingDirectionsEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                routeEvents.call(TripActionRoute.SHOW_WALKING_DIRECTIONS_ROUTE);
            }
        }));
    }

    private void subscribeDealerPhone() {
        subscriptions.add(dealerPhoneEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                analyticsTracker.track(AnalyticsEvent.DEALER_PHONE_NUMBER_TAPPED);
                routeEvents.call(TripActionRoute.MAKE_PHONE_CALL_TO_DEALER_ROUTE);
            }
        }));
    }

    private void subscribeChargingStationCall() {
        subscriptions.add(chargingStationCallEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                routeEvents.call(TripActionRoute.MAKE_PHONE_CALL_TO_CHARGING_STATION);
            }
        }));
    }

    private void subscribeChargingStationWebsite() {
        subscriptions.add(chargingStationWebsiteEvents.subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                routeEvents.call(TripActionRoute.GO_TO_CHARGING_STATION_WEBSITE);
            }
        }));
    }

    private void loadLocationDetails() {
        // Commute lookup by location id. Each emitted entry updates traffic first, then distance,
        // and the subscription is kept so deinit stops it.
        subscriptions.add(commuteSource.getCommute(location.getId())
                .subscribe(new Action1<TravelTimeEntry>() {
                    @Override
                    public void call(TravelTimeEntry travelTime) {
                        updateDetails(travelTime);
                        updateDistance(travelTime);
                    }
                }));
    }

    public void sendToVehicle(final Location2 location) {
        // Also callable from outside the handler. The notifyArrival subscription is not kept in
        // subscriptions, so deinit does not cancel a send in flight.
        analyticsTracker.track(AnalyticsEvent.SEND_TO_VEHICLE_INBOX_FROM_LOCATION_DETAILS);
        currentTripRepository.notifyArrival(location)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        routeEvents.call(TripActionRoute.NOTIFY_USER_SENT_TO_CAR_COMPLETED);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LOGGER.warn("Unable to send location to the vehicle", throwable);
                        // On failure the dealer name stream receives null, its only value.
                        dealerName.onNext(null);
                    }
                });
    }

    private void updateDetails(TravelTimeEntry travelTime) {
        // The provider is called even for a null entry. address2 changes only when the entry has a
        // time, so a later entry without a time keeps the earlier formatted time.
        Pair<TrafficLevel, String> details = trafficInfoProvider.getTrafficInfo(travelTime);
        if (travelTime != null && travelTime.getTime() != null) {
            address2 = dateTimeFormatter.formatSecondsOfDay(travelTime.getTime());
        }
        // Emitted after address2 is set, so a subscriber reading getAddress2 on this emission sees
        // the new time.
        trafficInfo.onNext(details);
    }

    private void updateDistance(TravelTimeEntry travelTime) {
        // The entry is passed through unchecked, even when null.
        distanceText.onNext(distanceFormatter.formatOptionalDistance(travelTime));
    }
}
