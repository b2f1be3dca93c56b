/*
 * Builds the shared view-model state for a screen that shows one trip and its destination, and
 * turns vehicle, commute, calendar, fuel and deletion streams into UI outputs. One of the three
 * start methods picks a trip: directly from a container, by looking up a trip id, or by following
 * the active-trip stream of the onboard/offboard sync service. Each route ends in setUpWithData,
 * which clears the trip-scoped subscriptions and then rebuilds them for the new container. Results
 * reach the view only through the relays exposed by the getter methods, and button clicks come
 * back in as intent relays. The context widget manager has to be injected before any start method
 * or stop is called, because both use it directly.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.view_models;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.a4a.bco.managers.IBCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainer;
import de.torvatec.connected.lib.a4a.bco.rendering.internal.BCOWidgetConstants;
import de.torvatec.connected.lib.a4a.bco.services.IBCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.internal.BCOViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.VehicleFuelInfo;
import de.torvatec.connected.lib.a4a.cds.models.VehicleNavigationToDestinationInfo;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.formatting.TrafficLevel;
import de.torvatec.connected.lib.localization.LocalizedStrings;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.usersession.UserSession;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class BCOSingleTripSharedViewModel extends BCOViewModel implements IBCOSingleTripSharedViewModel {

    /**
     * All instances share one logger under the name "a4a", not a per-class logger.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Caps the result count for both the parking query and the fuel-station query.
     */
    public static final int MAX_RECOMMENDATION_ITEMS = 10;
    /**
     * Search radius around the trip's destination used by the parking query in
     * setDefaultParkingAtDestinationRecommendations.
     */
    public static final int MAX_PARKING_AIR_DISTANCE_TO_DESTINATION_METERS = 2000;

    /**
     * We'll double check if fuel is in low levels every 2 minutes.
     */
    private static final long FUEL_RECOMMENDATION_SAMPLE_FREQUENCY_MILLIS = TimeUnit.MINUTES.toMillis(2);
    public static final int MAX_GAS_STATION_DISTANCE_TO_LOCATION_METERS = Integer.MAX_VALUE;

    /**
     * Used with throttleFirst on the vehicle's next-destination info. Only the first update in
     * each 10-second window gets through, and later ones in that window are dropped.
     */
    private static final int VEHICLE_ETA_THROTTLE_RATE_SECONDS = 10;

    private Context context;
    private ITripProviderService tripProviderService;
    private ITripCreationService tripCreationService;
    /**
     * Holds only the long-lived active-trip subscription from setUpWithoutTripId. setUpWithData
     * never clears it, so the session keeps following trip starts and ends.
     */
    private CompositeSubscription subscription;
    /**
     * Holds every subscription tied to the current container. setUpWithData clears it first, so
     * streams from a previous trip stop updating the outputs.
     */
    private CompositeSubscription tripRelatedSubscription;
    private CommuteSource commuteDataService;
    private DateTimeFormatter stringDateUtils;
    private TrafficInfoProvider trafficInfoProvider;
    private UserSession userProfile;
    private INavigationHelper navigationHelper;
    private ICdsNavigationService cdsNavigationService;
    private ICdsFuelService cdsFuelService;
    private IBCOOnboardOffboardSyncService onboardOffboardSync;
    private SchedulerProvider schedulerProvider;
    private ICdsMetaService cdsMetaService;
    private Relay<List<AttendeeInfo>, List<AttendeeInfo>> calendarMeetingAttendeeListRelay;
    private Relay<String, String> calendarMeetingTripRelay;
    private AttendeeSource calendarEventQueryService;
    private AnalyticsTracker analyticsSender;

    /**
     * Not passed to the constructor; it is set through injectContextWidgetManager. setUpWithData
     * and stop call it without a null check.
     */
    private IBCOContextWidgetManager contextWidgetManager;

    // Outputs
    private PublishRelay<ITripLocationContainer> onNextTripReceived = PublishRelay.create();
    /**
     * Most outputs are PublishRelays, so a view only gets the values emitted after it subscribes.
     * It should subscribe before a start method is called.
     */
    private PublishRelay<Boolean> startGuidanceButtonEnabled = PublishRelay.create();
    private PublishRelay<Boolean> goToAppButtonVisible = PublishRelay.create();
    private PublishRelay<Boolean> shareArrivalTimeButtonVisible = PublishRelay.create();
    private PublishRelay<Boolean> shareArrivalTimeButtonEnabled = PublishRelay.create();
    private PublishRelay<Boolean> sendMessagesButtonVisible = PublishRelay.create();
    private PublishRelay<Boolean> callParticipantsButtonVisible = PublishRelay.create();
    private PublishRelay<Boolean> recommendationButtonVisible = PublishRelay.create();
    private PublishRelay<Boolean> welcomeLabelVisible = PublishRelay.create();
    private PublishRelay<Boolean> addressWidgetVisible = PublishRelay.create();
    private PublishRelay<Boolean> contextWidgetVisible = PublishRelay.create();
    private PublishRelay<String> onUserNameUpdate = PublishRelay.create();
    private PublishRelay<String> stateTitle = PublishRelay.create();
    private PublishRelay<String> onTripNameUpdateReceived = PublishRelay.create();
    private PublishRelay<String> onTripAddressUpdateReceived = PublishRelay.create();
    /**
     * The only BehaviorRelay output. It replays the last formatted arrival time to a late
     * subscriber, and that value can be null.
     */
    private BehaviorRelay<String> onTripArrivalTimeUpdateReceived = BehaviorRelay.create();
    private PublishRelay<String> onEtaUpdateReceived = PublishRelay.create();
    private PublishRelay<Pair<String, Integer>> onTrafficLevelUpdateReceived = PublishRelay.create();
    private PublishRelay<byte[]> onContextWidgetUpdateReceived = PublishRelay.create();
    private PublishRelay<String> recommendationsCountUpdateReceived = PublishRelay.create();
    /**
     * tripDeleted and locationDeleted fire Singleton.INSTANCE when the shown trip or its location
     * is deleted. Each is matched by id.
     */
    private PublishRelay<Singleton> tripDeleted = PublishRelay.create();
    private PublishRelay<Singleton> locationDeleted = PublishRelay.create();

    private PublishRelay<Singleton> onOpenAppIntent = PublishRelay.create();
    private PublishRelay<List<AttendeeInfo>> onCallParticipantsIntent = PublishRelay.create();
    private PublishRelay<Singleton> onShareEtaIntent = PublishRelay.create();
    private PublishRelay<Singleton> onSendMessageIntent = PublishRelay.create();
    private PublishRelay<Pair<Integer, LatLng>> onRecommendationsIntent = PublishRelay.create();
    private PublishRelay<Location2> onStartNavigationIntent = PublishRelay.create();
    /**
     * Emits null, since its type is Void. It tells the view to fall back to the default context
     * widget for a trip that is not a calendar trip.
     */
    private PublishRelay<Void> shouldSetDefaultContextWidget = PublishRelay.create();

    // Local vars
    private boolean isPopup = false;
    /**
     * Last container passed to setUpWithData. startGuidanceButtonClicked needs it and throws if
     * none was set yet.
     */
    private ITripLocationContainer currentContainer = null;
    /**
     * Attendees of the current calendar trip, or null for any other trip type. callButtonClicked
     * forwards it as it is, so it may emit null.
     */
    private List<AttendeeInfo> calendarEventAttendees = null;
    /**
     * Set from the vehicle-ETA subscription and read in the commute subscription. Both run on io
     * scheduler threads, hence volatile. While it is true, commute times stop overwriting the ETA
     * text.
     */
    private volatile boolean usesEtaFromA4A = false;
    /**
     * Starts at 24h. setupDateUnits replaces it with the vehicle's unit before any time is
     * formatted for a container.
     */
    private VehicleUnits.TimeUnit timeFormat = VehicleUnits.TimeUnit.FORMAT_24h;

    /**
     * Pair of a recommendation kind code and an optional coordinate. It stays null until a parking
     * or fuel query succeeds, and recommendationsButtonClicked emits it as it is.
     */
    private Pair<Integer, LatLng> recommendationsData = null;


    /**
     * Only stores the collaborators. No stream is subscribed until a start method runs.
     */
    public BCOSingleTripSharedViewModel(@NonNull final Context context,
                                        @NonNull final ITripProviderService tripProviderService,
                                        @NonNull final ITripCreationService tripCreationService,
                                        @NonNull final CompositeSubscription subscription,
                                        @NonNull final CompositeSubscription tripRelatedSubscription,
                                        @NonNull final ICdsMetaService cdsMetaService,
                                        @NonNull final CommuteSource commuteDataService,
                                        @NonNull final DateTimeFormatter stringDateUtils,
                                        @NonNull final TrafficInfoProvider trafficInfoProvider,
                                        @NonNull final UserSession userProfile,
                                        @NonNull final INavigationHelper navigationHelper,
                                        @NonNull final ICdsNavigationService cdsNavigationService,
                                        @NonNull final ICdsFuelService cdsFuelService,
                                        @NonNull final IBCOOnboardOffboardSyncService onboardOffboardSync,
                                        @NonNull final AttendeeSource calendarEventQueryService,
                                        @NonNull final Relay<String, String> calendarMeetingTripRelay,
                                        @NonNull final Relay<List<AttendeeInfo>, List<AttendeeInfo>> calendarMeetingAttendeeListRelay,
                                        @NonNull final SchedulerProvider schedulerProvider,
                                        @NonNull final AnalyticsTracker analyticsSender) {
        super();

        this.context = context;
        this.tripProviderService = tripProviderService;
        this.tripCreationService = tripCreationService;
        this.subscription = subscription;
        this.tripRelatedSubscription = tripRelatedSubscription;
        this.commuteDataService = commuteDataService;
        this.stringDateUtils = stringDateUtils;
        this.trafficInfoProvider = trafficInfoProvider;
        this.userProfile = userProfile;
        this.navigationHelper = navigationHelper;
        this.cdsNavigationService = cdsNavigationService;
        this.cdsFuelService = cdsFuelService;
        this.onboardOffboardSync = onboardOffboardSync;
        this.schedulerProvider = schedulerProvider;
        this.cdsMetaService = cdsMetaService;
        this.calendarMeetingAttendeeListRelay = calendarMeetingAttendeeListRelay;
        this.calendarMeetingTripRelay = calendarMeetingTripRelay;
        this.calendarEventQueryService = calendarEventQueryService;
        this.analyticsSender = analyticsSender;
    }

    @Override
    public void init() {
        LOGGER.debug("Initialized");
    }

    @Override
    public void startWithoutTripId(boolean isPopup) {
        LOGGER.debug("Started without trip id as popup (" + isPopup + ")");

        this.isPopup = isPopup;

        setUpWithoutTripId();
    }

    @Override
    public void startWithTripId(
            @NonNull final String tripId,
            boolean isPopup) {
        LOGGER.debug("Started with trip id (" + tripId + ") as popup (" + isPopup + ")");

        this.isPopup = isPopup;

        setupWithTripId(tripId);
    }

    @Override
    public void startWithTripLocationContainer(
            @NonNull final ITripLocationContainer container,
            boolean isPopup) {
        // Reads container.getTrip().getId() just for the log line, so the container's trip must be
        // non-null here.
        LOGGER.debug("Started with trip location container (" + container.getTrip().getId() + ") as popup (" + isPopup + ")");

        this.isPopup = isPopup;

        setUpWithData(container);
    }

    @Override
    public void stop() {
        LOGGER.debug("Stopped");

        subscription.clear();
        tripRelatedSubscription.clear();

        // Stops the context widget manager as well. A calendar trip's widget therefore stops after
        // stop, and a start method can start it again.
        contextWidgetManager.stop();
    }

    @Override
    public void deinit() {
        LOGGER.debug("Uninitialized");

        subscription.unsubscribe();
        tripRelatedSubscription.unsubscribe();
    }

    /**
     * Welcome state: every trip action and widget is hidden, the recommendation count is blanked,
     * and the user's display name is shown with the welcome label.
     */
    private void setNoTripConfiguration() {
        startGuidanceButtonEnabled.call(false);
        goToAppButtonVisible.call(false);
        shareArrivalTimeButtonVisible.call(false);
        callParticipantsButtonVisible.call(false);
        sendMessagesButtonVisible.call(false);
        addressWidgetVisible.call(false);
        contextWidgetVisible.call(false);
        recommendationButtonVisible.call(false);  // no trip -> no recommendations.
        // An empty string, not "(0)", so no count text is shown when there is no trip.
        recommendationsCountUpdateReceived.call("");
        onUserNameUpdate.call(userProfile.getDisplayName());
        welcomeLabelVisible.call(true);
    }

    private void setUpWithoutTripId() {
        // Added to the long-lived composite. Each STARTED phase rebuilds the trip state through
        // setUpWithData, and each ENDED phase returns to the welcome state.
        subscription.add(
                onboardOffboardSync.activeTrip()
                        .subscribe(new rx.functions.Action1<Pair<SessionPhase, ITripLocationContainer>>() {
                        @Override
                        public void call(final Pair<SessionPhase, ITripLocationContainer> pair) {
                            switch (pair.getLeft()) {
                                case STARTED:
                                    // A STARTED phase whose container is null is treated like
                                    // having no trip, instead of failing in setUpWithData.
                                    if(pair.getRight() != null) {
                                        setUpWithData(pair.getRight());
                                    }
                                    else {
                                        LOGGER.warn("WARNING: Trip started but container data is null. Defaulting to no trip config.");
                                        setNoTripConfiguration();
                                    }
                                    break;

                                case ENDED:
                                    setNoTripConfiguration();
                                    break;

                                // Phases other than STARTED and ENDED leave the current UI state
                                // unchanged.
                                default:
                                    // Do nothing
                                    break;
                            }
                        }
                        }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(final Throwable e) {
                            // Any error from the active-trip stream, such as running past its time
                            // limit, also falls back to the welcome state.
                            LOGGER.warn("Could not get active trip within the time limit. Defaulting to no trip configuration.", e);
                            setNoTripConfiguration();
                        }
                        }));
    }

    private void setupWithTripId(
            @NonNull final String tripId) {
        // take(1) keeps only the first container for the id. Later emissions do not rebuild the
        // screen.
        subscription.add(tripProviderService.getById(tripId)
                .take(1)
                .subscribe(new rx.functions.Action1<ITripLocationContainer>() {
                    @Override
                    public void call(final ITripLocationContainer container) {
                        setUpWithData(container);
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(final Throwable e) {
                        // A failed lookup is not turned into the no-trip state. It is logged and
                        // rethrown as IllegalStateException from the error handler.
                        LOGGER.error("This should not exist with an unknown state (no trip / location or both)", e);
                        throw new IllegalStateException("This should not exist with an unknown state.");
                    }
                }));
    }

    private void setUpWithData(
            @NonNull final ITripLocationContainer currentContainer) {
        // Must run first. Without it, subscriptions of a previous container would keep pushing its
        // ETA, name or deletion events into the outputs.
        tripRelatedSubscription.clear();

        welcomeLabelVisible.call(false);
        addressWidgetVisible.call(true);
        contextWidgetVisible.call(true);

        // Sends the new container to the view before the derived outputs that follow.
        onNextTripReceived.call(currentContainer);
        this.currentContainer = currentContainer;

        // Has to come before the subscriptions below, because their callbacks format times with
        // timeFormat.
        setupDateUnits();
        subscribeToStartNavigationButtonVisibilityUpdates(currentContainer);
        // Subscribes to the manager's bitmap stream before the manager is started again in the
        // calendar branch below.
        subscribeToContextWidgetUpdates();

        // Stops the manager before the type switch. Only a calendar trip starts it again, so other
        // trips fall back to the default widget.
        contextWidgetManager.stop();
        switch (currentContainer.getTrip().getType()) {
            case CALENDAR:
                // The attendee list comes from the calendar event behind the trip, and
                // setupCalendarData decides whether the message and call buttons show.
                setupCalendarData(currentContainer, calendarEventQueryService.getAttendees(currentContainer.getTrip()));
                break;
            default:
                // If not a calendar trip, context widget shall be default.
                calendarEventAttendees = null;
                sendMessagesButtonVisible.call(false);
                callParticipantsButtonVisible.call(false);
                shouldSetDefaultContextWidget.call(null);
                break;
        }
        subscribeToCommuteData(currentContainer);
        subscribeToVehicleEta(currentContainer);
        subscribeToLocationDeletionEvents(currentContainer);
        subscribeToTripDeletionEvents(currentContainer);
        subscribeToTripRelatedData(currentContainer);

        if (isPopup) {
            // The popup always shows one trip, so the trip count parameter is always "1".
            analyticsSender.trackWithParam(
                    AnalyticsEvent.BMW_ONE_A4A_PSS_POPUP_SHOWN,
                    new Pair<ParameterKey, String>(ParameterKey.TRIP_COUNT, "1"));
            // In a popup the title is built from the user's name, and updateStateTitle adds the
            // localized prefix. Recommendations stay as they were.
            updateStateTitle(userProfile.getDisplayName());
            goToAppButtonVisible.call(true);
        }
        else {
            // Outside a popup the title is the trip name, and recommendations are reset to null
            // before the new queries run. A click before any query answers therefore emits null
            // and not the previous trip's data.
            updateStateTitle(currentContainer.getTrip().getName());
            recommendationsData = null;
            recommendationButtonVisible.call(true);
            subscribeToRecommendations(currentContainer);
        }
        // Only shows the button. It stays disabled until computeEtaTimeUpdate emits an ETA.
        shareArrivalTimeButtonVisible.call(true);
    }

    /**
     * Outside a popup the title is passed through unchanged. In a popup, "%0" in the localized
     * template for the vehicle's last language is replaced by the title. For example, a template
     * "x %0" and a title "Anna" become "x Anna".
     */
    private void updateStateTitle(@NonNull final String title) {
        String titleWithPrefix = title;
        if (isPopup) {
            final String localizedTemplate = LocalizedStrings.getLocalizedString(227,
                    LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
            titleWithPrefix = localizedTemplate.replace("%0", title);
        }
        stateTitle.call(titleWithPrefix);
    }

    /**
     * Starts the context widget manager with the attendees and decides whether the message and
     * call buttons show.
     */
    private void setupCalendarData(
            @NonNull final ITripLocationContainer container,
            @NonNull final List<AttendeeInfo> attendees) {
        // Set up the context widget manager
        this.calendarEventAttendees = attendees;
        contextWidgetManager.start(container, attendees);

        // The buttons show only outside a popup and only when at least one attendee exists. An
        // empty list or a popup hides both.
        if (!isPopup && !attendees.isEmpty()) {
            // The shared meeting relays get the trip name and attendees before the buttons appear,
            // so the follow-up screens have the data when a button is pressed.
            calendarMeetingTripRelay.call(container.getTrip().getName());
            calendarMeetingAttendeeListRelay.call(attendees);
            sendMessagesButtonVisible.call(true);
            callParticipantsButtonVisible.call(true);
        }
        else {
            sendMessagesButtonVisible.call(false);
            callParticipantsButtonVisible.call(false);
        }
    }

    private void setupDateUnits() {
        // Reads the vehicle's last known units again on each setUpWithData, so a change of the
        // vehicle's 12h/24h setting is applied when the next trip is set.
        this.timeFormat = cdsMetaService.lastVehicleUnits().timeUnit;
    }

    /**
     * Each bitmap from the manager is compressed on the io scheduler at quality 90, in the format
     * set in BCOWidgetConstants, and the bytes are emitted. Errors are only logged, so the view
     * keeps the last widget.
     */
    private void subscribeToContextWidgetUpdates() {
        tripRelatedSubscription.add(
                contextWidgetManager.contextWidget()
                        .observeOn(schedulerProvider.ioScheduler())
                        .subscribe(new rx.functions.Action1<Bitmap>() {
                        @Override
                        public void call(final Bitmap bitmap) {
                            final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(BCOWidgetConstants.COMPRESS_FORMAT, 90, stream);
                            onContextWidgetUpdateReceived.call(stream.toByteArray());
                        }
                        }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(final Throwable e) {
                            LOGGER.debug("Issue with context widget update", e);
                        }
                        }));
    }

    /**
     * Forwards the trip's name, address and arrival-time changes to the outputs while this
     * container is current.
     */
    private void subscribeToTripRelatedData(
            @NonNull final ITripLocationContainer container) {
        tripRelatedSubscription.add(
                container.getTrip()
                        .observeNameChanges()
                        .subscribe(new rx.functions.Action1<String>() {
                        @Override
                        public void call(final String name) {
                            onTripNameUpdateReceived.call(name);
                        }
                        }));

        tripRelatedSubscription.add(
                container.getTrip()
                        .observeAddressChanges()
                        .subscribe(new rx.functions.Action1<String>() {
                        @Override
                        public void call(final String address) {
                            onTripAddressUpdateReceived.call(address);
                        }
                        }));

        tripRelatedSubscription.add(
                container.getTrip()
                        .observeArrivalTime()
                        .subscribe(new rx.functions.Action1<Date>() {
                        @Override
                        public void call(final Date eta) {
                            // A null arrival time is passed on as null and is not formatted.
                            // Subscribers of the BehaviorRelay must handle null.
                            if (eta == null) {
                                onTripArrivalTimeUpdateReceived.call(null);
                            }
                            else {
                                // The arrival time is formatted with the timeFormat that
                                // setupDateUnits read for this container.
                                onTripArrivalTimeUpdateReceived.call(stringDateUtils.formatClock(eta, timeFormat));
                            }
                        }
                        }));
    }


    /**
     * ATENTION: Updates the Start Guidance button inside Trip Details -> 'Start Guidance' button.
     */
    private void subscribeToStartNavigationButtonVisibilityUpdates(
            @NonNull final ITripLocationContainer container) {

        // combineLatest emits nothing until all four vehicle streams have emitted once, so the
        // button stays in its previous state until then.
        tripRelatedSubscription.add(
                rx.Observable.combineLatest(
                        cdsMetaService.getNavigationAvailable(), //isNavigationSupported
                        cdsNavigationService.navigationStatus(), //isNavigationActive
                        cdsNavigationService.nextDestinationCoordinates(),
                        cdsNavigationService.finalDestinationCoordinates(),
                        new rx.functions.Func4<Boolean, Boolean, LatLng, LatLng, Boolean>() {
                            @Override
                            public Boolean call(Boolean isNavigationSupported, Boolean isNavigationActive, LatLng nextDestinationCoordinates, LatLng finalDestinationCoordinates) {

                                // Navigation not supported by the vehicle: the guidance button is
                                // disabled whatever else is known.
                                if (!isNavigationSupported) {
                                    return false;
                                }

                                // Supported but not navigating: guidance to this trip can start,
                                // so the button is enabled.
                                if (!isNavigationActive) {
                                    return true;
                                }

                                // While navigating, the button is enabled only when the helper
                                // returns null, meaning neither the next nor the final destination
                                // lies within 100 m of the trip location. If the vehicle already
                                // heads to this trip, the button is disabled.
                                return navigationHelper.isAnyWithinProvidedDistance(
                                        Arrays.asList(nextDestinationCoordinates, finalDestinationCoordinates),
                                        container.getLocation().getLocation(),
                                        100.0F) == null;
                            }
                        })
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.ioScheduler())
                        .subscribe(new rx.functions.Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                startGuidanceButtonEnabled.call(aBoolean);
                            }
                        }, new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(
                                    final Throwable e) {
                                // If the state cannot be determined, the button is disabled.
                                LOGGER.warn("Unable to determine if navigation is active and available.", e);
                                startGuidanceButtonEnabled.call(false);
                            }
                        })
        );
    }


    private void subscribeToCommuteData(
            @NonNull final ITripLocationContainer container) {
        // Commute data is looked up by the location id of the container, and its time is in
        // seconds.
        tripRelatedSubscription.add(
                commuteDataService.getCommute(container.getLocation().getId())
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.ioScheduler())
                        .subscribe(new rx.functions.Action1<TravelTimeEntry>() {
                            @Override
                            public void call(TravelTimeEntry the_eta) {
                                // A missing entry or time disables sharing and shows the
                                // empty-time text instead of an ETA.
                                if (the_eta != null && the_eta.getTime() != null) {
                                    // The vehicle ETA wins when it is in use. The commute time is
                                    // then ignored for the text, but still sets the traffic color.
                                    // For example, 900 s becomes 900000 ms, so the text is now
                                    // plus 15 minutes.
                                    if (!usesEtaFromA4A) {
                                        LOGGER.trace("ETA update from HERE: " + TimeUnit.SECONDS.toMinutes(the_eta.getTime()) + "min");
                                        computeEtaTimeUpdate(TimeUnit.SECONDS.toMillis(the_eta.getTime()));
                                    }
                                    computeEtaColorUpdate(trafficInfoProvider.getTrafficInfo(the_eta));
                                }
                                else {
                                    shareArrivalTimeButtonEnabled.call(false);
                                    onEtaUpdateReceived.call(context.getString(AppResources.StringResources.empty_time));
                                }
                            }
                        }, new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                LOGGER.warn("Unable to get trip arrival time.", e);
                                // On error sharing is disabled, but the ETA text keeps its last
                                // value.
                                shareArrivalTimeButtonEnabled.call(false);
                            }
                        })
        );
    }

    /*
        For a4a only. Updates ETA from vehicle if available.
     */
    private void subscribeToVehicleEta(
            @NonNull final ITripLocationContainer container) {
        // The trip location is wrapped in just, so it is constant. Each output is driven by the
        // next-destination coordinates and the throttled vehicle info.
        tripRelatedSubscription.add(
                rx.Observable.combineLatest(
                        rx.Observable.just(container.getLocation()),
                        cdsNavigationService.nextDestinationCoordinates(),
                        cdsNavigationService.infoToNextDestination().throttleFirst(VEHICLE_ETA_THROTTLE_RATE_SECONDS, TimeUnit.SECONDS),
                        new rx.functions.Func3<Location2, LatLng, VehicleNavigationToDestinationInfo, Boolean>() {
                            @Override
                            public Boolean call(Location2 tripLocation, LatLng nextDestinationCoordinates, VehicleNavigationToDestinationInfo vehicleEta) {
                                // Any missing value yields false, which hands ETA control back to
                                // the commute subscription.
                                if (tripLocation != null && nextDestinationCoordinates != null && vehicleEta != null && vehicleEta.getRemainingTime() != null) {
                                    // The vehicle's remaining time is used only when its next
                                    // destination lies within 100 m of this trip's location,
                                    // meaning it is navigating here.
                                    if (navigationHelper.isWithinProvidedDistance(
                                            tripLocation.getLocation(),
                                            nextDestinationCoordinates,
                                            100.0F)) {
                                        LOGGER.trace("0706: BCOSTSVM ETA update from vehicle: " + vehicleEta.getRemainingTime() + "min");
                                        // The remaining time is in minutes. For example, 12
                                        // becomes 720000 ms, and the ETA text becomes now plus 12
                                        // minutes.
                                        computeEtaTimeUpdate(TimeUnit.MINUTES.toMillis(vehicleEta.getRemainingTime()));
                                        return true;
                                    }
                                }
                                return false;
                            }
                        }
                )
                        .subscribeOn(schedulerProvider.ioScheduler())
                        .observeOn(schedulerProvider.ioScheduler())
                        .subscribe(new rx.functions.Action1<Boolean>() {
                            @Override
                            public void call(Boolean usingAA) {
                                // Records whether the last vehicle update set the ETA. The commute
                                // subscription reads this to decide whether it may overwrite the
                                // text.
                                usesEtaFromA4A = usingAA;
                                LOGGER.trace("ETA updated from vehicle: " + usingAA);
                            }
                        }, new rx.functions.Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                LOGGER.warn("Unable to update with ETA from Vehicle");
                                // On error the flag goes back to false, so commute times drive the
                                // ETA text again.
                                usesEtaFromA4A = false;
                            }
                        })
        );
    }

    /**
     * Parking near the destination sets the first recommendation. The fuel stream is sampled every
     * two minutes, and while the vehicle is on reserve the fuel-station count replaces the parking
     * one.
     */
    private void subscribeToRecommendations(ITripLocationContainer container) {
        setDefaultParkingAtDestinationRecommendations(container);

        tripRelatedSubscription.add(cdsFuelService.fuelInformation()
                .sample(FUEL_RECOMMENDATION_SAMPLE_FREQUENCY_MILLIS, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<VehicleFuelInfo>() {
                               @Override
                               public void call(VehicleFuelInfo fuelInfo) {
                                   final Boolean isOnReserve = fuelInfo.isOnReserve();
                                   // A null reserve flag counts as not on reserve, so no fuel
                                   // query runs.
                                   final boolean mIsOnReserve = isOnReserve == null ? false : isOnReserve;
                                   if (mIsOnReserve) {
                                       // Get closest gas stations.
                                       tripProviderService.getTripsByPOIType(
                                               DestinationType.FUEL,
                                               MAX_RECOMMENDATION_ITEMS,
                                               null, // no reference location
                                               Integer.MAX_VALUE // any distance to them is fine
                                       ).take(1)
                                               .subscribe(new rx.functions.Action1<List<ITripLocationContainer>>() {
                                                              @Override
                                                              public void call(List<ITripLocationContainer> iTripLocationContainers) {
                                                                  // Overwrites the parking data with kind 200 and no
                                                                  // coordinate. For example, three stations give the
                                                                  // label "(3)".
                                                                  recommendationsData = new Pair(200, null); // 200 -> gas station.
                                                                  recommendationsCountUpdateReceived.call("(" + iTripLocationContainers.size() + ")");
                                                              }
                                                          }, new rx.functions.Action1<Throwable>() {
                                                              @Override
                                                              public void call(Throwable e) {
                                                                  LOGGER.warn("Unable to get recommendations based on fuel status", e);
                                                                  // Shows "(0)" on failure but leaves
                                                                  // recommendationsData as it was.
                                                                  recommendationsCountUpdateReceived.call("(0)");
                                                              }
                                                          }
                                               );
                                   }
                               }
                           }, new rx.functions.Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   LOGGER.warn("Unable to get recommendations based on fuel status", throwable);
                               }
                           }
                ));
    }

    /**
     * Queries up to MAX_RECOMMENDATION_ITEMS parking places within 2000 m of the trip location and
     * takes only the first result list.
     */
    private void setDefaultParkingAtDestinationRecommendations(ITripLocationContainer container) {
        tripRelatedSubscription.add(tripProviderService.getTripsByPOIType(
                DestinationType.PARKING,
                MAX_RECOMMENDATION_ITEMS,
                container.getLocation().getLocation(),
                MAX_PARKING_AIR_DISTANCE_TO_DESTINATION_METERS
        ).take(1)
                .subscribe(new rx.functions.Action1<List<ITripLocationContainer>>() {
                               @Override
                               public void call(List<ITripLocationContainer> iTripLocationContainers) {
                                   // Kind 100 carries the trip coordinate, so the recommendations
                                   // screen can search around the destination.
                                   recommendationsData = new Pair(100, container.getLocation().getLocation());
                                   recommendationsCountUpdateReceived.call("(" + iTripLocationContainers.size() + ")");
                               }
                           }, new rx.functions.Action1<Throwable>() {
                               @Override
                               public void call(Throwable e) {
                                   LOGGER.warn("Unable to get recommendations for parking", e);
                                   // Failure shows "(0)" and leaves recommendationsData null, as
                                   // reset by setUpWithData.
                                   recommendationsCountUpdateReceived.call("(0)");
                               }
                           }
                ));
    }

    private void subscribeToTripDeletionEvents(
            final ITripLocationContainer container) {
        // Only a deleted trip whose id equals the current trip's id fires tripDeleted. Deletions
        // of other trips are filtered out.
        tripRelatedSubscription.add(tripProviderService.subscribeToDeletedTrips()
                .filter(new Func1<Trip, Boolean>() {
                    @Override
                    public Boolean call(Trip trip) {
                        return container.getTrip().getId().equals(trip.getId());
                    }
                })
                .subscribe(new rx.functions.Action1<Trip>() {
                    @Override
                    public void call(Trip trip) {
                        tripDeleted.call(Singleton.INSTANCE);
                    }
                })
        );
    }

    private void subscribeToLocationDeletionEvents(
            final ITripLocationContainer container) {
        // Matches deleted locations by id with the current container's location, the same way as
        // for trips.
        tripRelatedSubscription.add(tripProviderService.subscribeToDeletedLocations()
                .filter(new Func1<Location2, Boolean>() {
                    @Override
                    public Boolean call(Location2 location) {
                        return container.getLocation().getId().equals(location.getId());
                    }
                })
                .subscribe(new rx.functions.Action1<Location2>() {
                    @Override
                    public void call(Location2 location) {
                        locationDeleted.call(Singleton.INSTANCE);
                    }
                })
        );
    }

    /**
     * Adds the remaining duration to the current wall-clock time and formats the result as an
     * arrival clock time. Emitting an ETA also enables the share button.
     */
    private void computeEtaTimeUpdate(
            final long the_eta) {
        shareArrivalTimeButtonEnabled.call(true);
        onEtaUpdateReceived.call(stringDateUtils.formatClock(new Date(System.currentTimeMillis() + the_eta), timeFormat));
    }

    /**
     * HIGH, MEDIUM and LOW map to red, yellow and green with their string ids. Any other level
     * keeps "default" and the default id.
     */
    private void computeEtaColorUpdate(
            @NonNull final Pair<TrafficLevel, String> trafficInfo) {
        String color = "default";
        int stringResource = 161;
        switch (trafficInfo.getLeft()) {
            case HIGH:
                color = "red";
                stringResource = 163;
                break;
            case MEDIUM:
                color = "yellow";
                stringResource = 164;
                break;
            case LOW:
                color = "green";
                stringResource = 160;
                break;
        }
        onTrafficLevelUpdateReceived.call(new Pair<>(color, stringResource));
    }

    @Override
    public void injectContextWidgetManager(
            @NonNull final IBCOContextWidgetManager contextWidgetManager) {
        // Must be called before any start method or stop, since those call the manager directly.
        this.contextWidgetManager = contextWidgetManager;
    }

    @Override
    public rx.Observable<Void> onSetDefaultContextWidget() {
        // Returned without asObservable. Each emission is null because the type is Void.
        return shouldSetDefaultContextWidget;
    }

    @Override
    public void recommendationsButtonClicked() {
        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_RECOMMENDATION);
        // Emits whatever the latest query stored, which may be null if none has succeeded for this
        // trip yet.
        onRecommendationsIntent.call(recommendationsData);
    }

    @Override
    public void shareArrivalTimeButtonClicked() {
        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_SHARE_ARRIVAL_TIME);
        // Only signals the view. The ETA text to share comes from the onEtaUpdateReceived output.
        onShareEtaIntent.call(Singleton.INSTANCE);
    }

    @Override
    public void sendMessagesButtonClicked() {
        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_SEND_MESSAGE);
        onSendMessageIntent.call(Singleton.INSTANCE);
    }

    @Override
    public void callButtonClicked() {
        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_CALL_PARTICIPANT);
        // Emits the attendees set by setupCalendarData, or null for a trip that is not a calendar
        // trip.
        onCallParticipantsIntent.call(calendarEventAttendees);
    }

    @Override
    public void startGuidanceButtonClicked() {

        analyticsSender.track(AnalyticsEvent.BMW_ONE_A4A_DESTINATION_DETAIL_NAVIGATION_STARTED);

        // Guidance needs a container from setUpWithData. A click before any start method finished
        // is treated as an illegal state.
        if (currentContainer == null) {
            throw new IllegalStateException("Wanted to start navigation but currentContainer is null. This should never happen.");
        }

        // The trip is made the active trip before the navigation intent goes out with its
        // location.
        tripCreationService.startNewActiveTrip(currentContainer.getTrip());
        onStartNavigationIntent.call(currentContainer.getLocation());

    }

    @Override
    public void goToAppButtonClicked() {
        // Only emits the intent. Visibility is controlled separately by goToAppButtonVisible,
        // which is shown only in the popup.
        onOpenAppIntent.call(Singleton.INSTANCE);
    }

    @NonNull
    @Override
    public rx.Observable<ITripLocationContainer> onNextTripReceived() {
        // asObservable hides the relay, so subscribers cannot push values into the output.
        return onNextTripReceived.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<byte[]> onContextWidgetUpdateReceived() {
        return onContextWidgetUpdateReceived.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> startGuidanceButtonEnabled() {
        return startGuidanceButtonEnabled.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> goToAppButtonVisible() {
        return goToAppButtonVisible.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> shareArrivalTimeButtonVisible() {
        return shareArrivalTimeButtonVisible.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> shareArrivalTimeButtonEnabled() {
        return shareArrivalTimeButtonEnabled.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<String> onEtaUpdateReceived() {
        return onEtaUpdateReceived.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Pair<String, Integer>> onTrafficLevelUpdateReceived() {
        return onTrafficLevelUpdateReceived.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<String> onTripNameUpdateReceived() {
        return onTripNameUpdateReceived.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<String> onTripAddressUpdateReceived() {
        return onTripAddressUpdateReceived.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<String> onTripArrivalTimeUpdateReceived() {
        // Returns the BehaviorRelay itself, so a new subscriber gets the last arrival time at
        // once.
        return onTripArrivalTimeUpdateReceived;
    }

    @NonNull
    @Override
    public rx.Observable<String> onRecommendationsCountUpdateReceived() {
        // Emits "(n)" labels from the recommendation queries, or an empty string in the no-trip
        // state.
        return recommendationsCountUpdateReceived.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Location2> onStartNavigationIntent() {
        return onStartNavigationIntent.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Singleton> tripDeleted() {
        return tripDeleted.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Singleton> locationDeleted() {
        return locationDeleted.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> sendMessagesButtonVisible() {
        return sendMessagesButtonVisible.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> callParticipantsButtonVisible() {
        return callParticipantsButtonVisible.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> recommendationsButtonVisible() {
        // Visible only outside a popup. The no-trip state hides it.
        return recommendationButtonVisible.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> addressWidgetVisible() {
        return addressWidgetVisible.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> contextWidgetVisible() {
        return contextWidgetVisible.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Boolean> welcomeLabelVisible() {
        return welcomeLabelVisible.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<String> onUserNameUpdateReceived() {
        return onUserNameUpdate.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<String> stateTitle() {
        return stateTitle.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Singleton> onOpenAppIntent() {
        return onOpenAppIntent.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<List<AttendeeInfo>> onCallParticipantsIntent() {
        return onCallParticipantsIntent.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Pair<Integer, LatLng>> onRecommendationsIntent() {
        return onRecommendationsIntent.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Singleton> onShareEtaIntent() {
        return onShareEtaIntent.asObservable();
    }

    @NonNull
    @Override
    public rx.Observable<Singleton> onSendMessageIntent() {
        return onSendMessageIntent.asObservable();
    }
}
