/*
 * Drives the next-trip screen. It watches trip start and end phases, looks up the current trip,
 * and pushes its name, address, distance, ETA, travel time and traffic text to the view through
 * relays, along with the email-button, empty-state and tag-range flags. Each phase event clears
 * the shared CompositeSubscription and then rebuilds the per-trip subscriptions in it. The phase
 * and tag subscriptions are held in separate fields, so they survive that clearing. init must run
 * before deinit, because deinit unsubscribes fields that only init sets. The button handlers log
 * an analytics event and, when a trip is present, emit a navigation target or meeting details on
 * outgoing relays.
 */
package de.torvatec.connected.lib.a4a.legacy.next_trip.view_models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.model.TagEvent;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.connected.lib.trips.text.TripTextFormatter;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class A4ANextTripViewModel implements IA4ANextTripViewModel {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Placeholder string published to every trip detail relay when a trip is shown, before its
     * real values arrive.
     */
    private final String uninitializedValue;
    private CurrentTripStorage currentTripStorage;
    private DriverSyncService driverSyncCoordinator;
    private CommuteSource commuteDataService;
    private TripTextFormatter tripCommuteUtils;
    private AttendeeSource calendarEventQueryService;
    private CompositeSubscription compositeSubscription;
    private AnalyticsTracker analyticsSender;
    private TagRepository findMateTagManager;
    /**
     * Incoming stream of trip phases. Only STARTED and ENDED change currentTrip; any other phase
     * just republishes the current state.
     */
    private Relay<SessionPhase, SessionPhase> currentTripLifeCycle;
    /**
     * Outgoing relays that emailButtonClicked feeds with the trip name and its calendar attendees.
     */
    private Relay<String, String> calendarMeetingTripRelay;
    private Relay<List<AttendeeInfo>, List<AttendeeInfo>> calendarMeetingAttendeeListRelay;

    /**
     * Trip being displayed. Null means there is no active trip, and the button handlers then emit
     * nothing.
     */
    private Trip currentTrip;

    /**
     * Behavior relays replay their latest value to new subscribers, so a view that subscribes late
     * still gets the current text.
     */
    private BehaviorRelay<String> tripNameBehaviorRelay = BehaviorRelay.create();
    private BehaviorRelay<String> tripTravelTimeBehaviorRelay = BehaviorRelay.create();
    private BehaviorRelay<String> tripTrafficConditionsBehaviorRelay = BehaviorRelay.create();
    private BehaviorRelay<String> tripEtaBehaviorRelay = BehaviorRelay.create();
    private BehaviorRelay<String> tripDistanceBehaviorRelay = BehaviorRelay.create();
    private BehaviorRelay<String> tripDestinationAddressBehaviorRelay = BehaviorRelay.create();
    /**
     * Publish relays emit only to current subscribers, so a navigation request, tag flag or
     * empty-state flag sent before the view subscribes is not delivered to it.
     */
    private PublishRelay<Location2> tripNavigationSystemTriggerPublishRelay = PublishRelay.create();
    private PublishRelay<Boolean> atLeastOneTagIsOutOfRange = PublishRelay.create();
    private BehaviorRelay<Boolean> showEmailButton = BehaviorRelay.create();
    private PublishRelay<Boolean> showEmptyState = PublishRelay.create();

    /**
     * Assigned only in subscribeToCurrentTrip, so it stays null until init runs.
     */
    private Subscription currentTripLifeCycleSubscription;

    /**
     * Kept outside the composite so tag updates outlive the trip changes that clear it.
     */
    private Subscription findMateTagSubscription;

    public A4ANextTripViewModel(String uninitializedValue, CurrentTripStorage currentTripStorage, DriverSyncService driverSyncCoordinator, CommuteSource commuteDataService, TripTextFormatter tripCommuteUtils, AttendeeSource calendarEventQueryService, CompositeSubscription compositeSubscription, AnalyticsTracker analyticsSender, TagRepository findMateTagManager, Relay<SessionPhase, SessionPhase> currentTripLifeCycle, Relay<String, String> calendarMeetingTripRelay, Relay<List<AttendeeInfo>, List<AttendeeInfo>> calendarMeetingAttendeeListRelay) {
        this.uninitializedValue = uninitializedValue;
        this.currentTripStorage = currentTripStorage;
        this.driverSyncCoordinator = driverSyncCoordinator;
        this.commuteDataService = commuteDataService;
        this.tripCommuteUtils = tripCommuteUtils;
        this.calendarEventQueryService = calendarEventQueryService;
        this.compositeSubscription = compositeSubscription;
        this.analyticsSender = analyticsSender;
        this.findMateTagManager = findMateTagManager;
        this.currentTripLifeCycle = currentTripLifeCycle;
        this.calendarMeetingTripRelay = calendarMeetingTripRelay;
        this.calendarMeetingAttendeeListRelay = calendarMeetingAttendeeListRelay;
    }

    @Override
    public Observable<String> getTripNameObservable() {
        return tripNameBehaviorRelay.asObservable();
    }

    @Override
    public Observable<String> getTripTravelTimeObservable() {
        return tripTravelTimeBehaviorRelay.asObservable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<String> getTripEtaObservable() {
        return tripEtaBehaviorRelay.asObservable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<String> getTripDistanceObservable() {
        return tripDistanceBehaviorRelay.asObservable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<String> getTripDestinationAddressObservable() {
        return tripDestinationAddressBehaviorRelay.asObservable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<String> getTripTrafficConditionsObservable() {
        return tripTrafficConditionsBehaviorRelay.asObservable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Location2> launchNavigationToDestinationObservable() {
        return tripNavigationSystemTriggerPublishRelay.asObservable();
    }

    @Override
    public Observable<Boolean> getShouldShowEmailButton() {
        return showEmailButton.asObservable();
    }

    @Override
    public Observable<Boolean> getShouldShowEmptyState() {
        // Because this is a PublishRelay, a view that subscribes after init does not receive the
        // empty-state value init may already have sent.
        return showEmptyState;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public Observable<Boolean> atLeastOneTagIsOutOfRange() {
        return atLeastOneTagIsOutOfRange.asObservable();
    }

    @Override
    public void navigationButtonClicked() {
        analyticsSender.track(AnalyticsEvent.CURRENT_TRIP_NAVIGATE_BUTTON_CLICKED);
        // With no trip nothing is emitted, but the click is still tracked.
        if (currentTrip != null) {
            // The destination is resolved through the sync service by location id on each click,
            // so it reflects the location stored at click time.
            Location2 location = driverSyncCoordinator.getLocation(currentTrip.getDestinationLocationId());
            tripNavigationSystemTriggerPublishRelay.call(location);
        }
    }

    @Override
    public void messageButtonClicked() {
        analyticsSender.track(AnalyticsEvent.CURRENT_TRIP_MESSAGE_BUTTON_CLICKED);
    }

    @Override
    public void backToDestinationsClicked() {
        analyticsSender.track(AnalyticsEvent.BACK_TO_DESTINATIONS_FROM_CURRENT_TRIP_CLICKED);
    }

    @Override
    public void emailButtonClicked() {
        analyticsSender.track(AnalyticsEvent.MESSAGING_FOR_MEETINGS_BUTTON_CLICKED);
        if (currentTrip != null) {
            // The name is sent before the attendee list, so a listener on both relays receives the
            // trip name first.
            calendarMeetingTripRelay.call(currentTrip.getName());
            calendarMeetingAttendeeListRelay.call(calendarEventQueryService.getAttendees(currentTrip));
        }
    }

    @Override
    public void init() {

        // An empty stored trip id shows the empty state at once, before any phase event arrives.
        if (StringUtils.isEmpty(currentTripStorage.getCurrentTripId())) {
            handleNoCurrentTrip();
        }

        subscribeToCurrentTrip();
        // Tag tracking does not depend on a trip, so the range flag is published even when no trip
        // is active.
        subscribeToFindMateTagData();
    }

    @Override
    public void deinit() {
        // Clearing the composite drops the name, address and commute subscriptions. The phase and
        // tag subscriptions are separate fields and need their own unsubscribe calls, which throw
        // NullPointerException if init has not run.
        currentTrip = null;
        compositeSubscription.clear();
        currentTripLifeCycleSubscription.unsubscribe();
        findMateTagSubscription.unsubscribe();
    }

    private void subscribeToCurrentTrip() {

        currentTripLifeCycleSubscription = currentTripLifeCycle.subscribe(new Action1<SessionPhase>() {
            @Override
            public void call(SessionPhase tripState) {
                // The trip id is read fresh from storage on each STARTED event, and the trip
                // object is fetched from the sync service.
                if (tripState == SessionPhase.STARTED) {
                    String nextTripId = currentTripStorage.getCurrentTripId();
                    currentTrip = driverSyncCoordinator.getTrip(nextTripId);
                } else if (tripState == SessionPhase.ENDED) {
                    currentTrip = null;
                }
                // Runs for every phase, so phases other than STARTED or ENDED rebuild the
                // subscriptions for the unchanged trip.
                publishTripDetails();
            }
        });
    }

    private void publishTripDetails() {
        // clear existing subscriptions
        compositeSubscription.clear();

        // With no trip, the detail relays keep their last text; only the email-button and
        // empty-state flags change.
        if (currentTrip == null) {
            handleNoCurrentTrip();

        } else {
            // Placeholders go out before the new subscriptions, so values a subscription emits
            // right away replace them, and no value from the previous trip lingers.
            resetAllTripInfo();
            subscribeToTripChanges();
            subscribeToCommuteData();
            checkTripForAttendeeData();

            // The empty state is hidden only after the detail relays and the email flag have been
            // set.
            showEmptyState.call(false);
        }
    }

    /**
     * Handles the case when we do not have an active {@link Trip}
     */
    private void handleNoCurrentTrip() {
        // The email button is hidden before the empty state is raised.
        showEmailButton.call(false);
        showEmptyState.call(true);
    }

    /**
     * Publishes the latest trip name and destination address
     */
    private void subscribeToTripChanges() {
        // Both subscriptions go into the composite, so the next publishTripDetails or deinit drops
        // them.
        compositeSubscription.add(currentTrip.observeName().subscribe(new Action1<String>() {
            @Override
            public void call(String tripName) {
                tripNameBehaviorRelay.call(tripName);
            }
        }));

        compositeSubscription.add(currentTrip.observeAddress().subscribe(new Action1<String>() {
            @Override
            public void call(String address) {
                tripDestinationAddressBehaviorRelay.call(address);
            }
        }));
    }

    /**
     * Publishes updates to commute information
     */
    private void subscribeToCommuteData() {
        compositeSubscription.add(
                commuteDataService.getCommute(currentTrip.getDestinationLocationId()).subscribe(new Action1<TravelTimeEntry>() {
                    @Override
                    public void call(TravelTimeEntry travelTimeEntry) {
                        publishTripTravelInformation(travelTimeEntry);
                    }
                })
        );
    }

    /**
     * Subscribes to Find Mate Tag updates
     */
    private void subscribeToFindMateTagData() {
        // On any tag update, the whole connected-tag list from the settings is rechecked, not just
        // the tag in the event.
        findMateTagSubscription = findMateTagManager.observeTagUpdates().subscribe(new Action1<Pair<Tag, TagEvent>>() {
            @Override
            public void call(Pair<Tag, TagEvent> tagTagEventPair) {
                checkForOutOfRangeTags(findMateTagManager.getTagSettings().getConnectedTags());
            }
        });

        // Updates arrive only when something changes, so the current list is read once to set the
        // initial flag.
        checkInitialFindMateTagStatus();
    }

    /**
     * Checks the initial status of Find Mate Tags
     */
    private void checkInitialFindMateTagStatus() {
        // take(1) stops after the first list. This subscription is not stored, so deinit does not
        // cancel it.
        findMateTagManager.observeTags().take(1).subscribe(new Action1<List<Tag>>() {
            @Override
            public void call(List<Tag> tags) {
                checkForOutOfRangeTags(tags);
            }
        });
    }

    /**
     * Check for out of range Tags
     */
    private void checkForOutOfRangeTags(@Nullable List<Tag> tagList) {

        // A null or empty list counts as no tag out of range, and false is emitted.
        if (tagList != null && !tagList.isEmpty()) {

            boolean hasBadTag = false;
            for (Tag tag : tagList) {
                // Any state other than IN_RANGE counts as out of range, and the loop stops at the
                // first such tag. For example, three tags where only the second is not IN_RANGE
                // emit true after two checks.
                if (tag.getRangeState() != RangeState.IN_RANGE) {
                    hasBadTag = true;
                    break;
                }
            }

            atLeastOneTagIsOutOfRange.call(hasBadTag);

        } else {
            atLeastOneTagIsOutOfRange.call(false);
        }
    }

    private void checkTripForAttendeeData() {
        // The email button is shown only when the calendar source reports attendee data for this
        // trip.
        boolean hasAttendees = calendarEventQueryService.hasAttendeeData(currentTrip);
        showEmailButton.call(hasAttendees);
    }

    private void publishTripTravelInformation(TravelTimeEntry updatedTravelTimeEntry) {

        // A null entry leaves the previous travel values, or the placeholders, in place.
        if (updatedTravelTimeEntry != null) {
            String tripDistance = tripCommuteUtils.formatDistance(updatedTravelTimeEntry);
            // formatDuration feeds the ETA relay, and formatTrafficDelay below feeds the
            // travel-time relay.
            String trafficEta = tripCommuteUtils.formatDuration(updatedTravelTimeEntry);
            String trafficConditions = tripCommuteUtils.formatTrafficConditions(updatedTravelTimeEntry);
            String travelTime = tripCommuteUtils.formatTrafficDelay(updatedTravelTimeEntry);

            tripDistanceBehaviorRelay.call(tripDistance);
            tripTrafficConditionsBehaviorRelay.call(trafficConditions);
            tripTravelTimeBehaviorRelay.call(travelTime);
            tripEtaBehaviorRelay.call(trafficEta);
        }
    }

    private void resetAllTripInfo() {
        // All six detail relays get the same placeholder, including the name and address that
        // subscribeToTripChanges refills.
        tripTravelTimeBehaviorRelay.call(uninitializedValue);
        tripTrafficConditionsBehaviorRelay.call(uninitializedValue);
        tripDistanceBehaviorRelay.call(uninitializedValue);
        tripEtaBehaviorRelay.call(uninitializedValue);
        tripNameBehaviorRelay.call(uninitializedValue);
        tripDestinationAddressBehaviorRelay.call(uninitializedValue);

    }
}
