package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.find_mate.model.BatteryState;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.model.TagEvent;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.model.tag.BaseTag;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.routing.TagNotification;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter that handles logic for tag details.
 */
public class TagDetailsPresenter extends BaseReadyPresenter implements FindMateMapContract {

    private static final Logger LOG = LoggerFactory.getLogger("app");
    private CompositeSubscription subscriptions;
    private TagEventSource tagEventSource;
    private TagRepository tagRepository;
    private FindMateSettings tagFactory;
    private LocationRegionProvider locationProvider;
    private LatLng userLocation = null;
    private LocationEnabledCheck locationServices;
    private com.jakewharton.rxrelay.BehaviorRelay<ObservableTagDetails> tagSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    private com.jakewharton.rxrelay.BehaviorRelay<TagNotification> routeSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    private com.jakewharton.rxrelay.BehaviorRelay<LatLng> locationSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
    private com.jakewharton.rxrelay.PublishRelay<Boolean> connectionSubject = com.jakewharton.rxrelay.PublishRelay.create();
    private AnalyticsTracker tracker;

    /**
     * Constructor of the tag detail presenter.
     *
     * @param subscriptions       A subscription container for all available subscriptions within this class.
     *                            Allows an easy mechanism to unsubscribe from anything at a certain point in
     *                            time during the execution of this class.
     * @param schedulerProvider   Rx scheduler provider.
     * @param tagEventSource      Service to listen to alarms.
     * @param tagRepository       Model repository containing available tags.
     * @param tagFactory          Factory for the observable tag details.
     * @param locationProvider    Location source
     * @param locationEnabledService Checks whether location services are enabled.
     * @param tracker             Analytics tracker.
     */
    public TagDetailsPresenter(CompositeSubscription subscriptions, SchedulerProvider schedulerProvider,
                               TagEventSource tagEventSource, TagRepository tagRepository,
                               FindMateSettings tagFactory, LocationRegionProvider locationProvider,
                               LocationEnabledCheck locationEnabledService, AnalyticsTracker tracker) {
        super(schedulerProvider, tagEventSource);
        this.subscriptions = subscriptions;
        this.tagRepository = tagRepository;
        this.tagFactory = tagFactory;
        this.locationProvider = locationProvider;
        this.tagEventSource = tagEventSource;
        this.locationServices = locationEnabledService;
        this.tracker = tracker;
    }

    /**
     * Order matters here. loadTag throws on an unknown id before anything else runs, so that case
     * adds no subscriptions and tracks no event. It also publishes the details that updateRoute
     * then reads. updateRoute(false) only emits route notifications and never the tag zoom.
     */
    @Override
    public void selectMarker(String tagId) {
        loadTag(tagId);
        updateRoute(false);
        subscribeToTagUpdates();
        subscribeToLocation();
        tracker.track(AnalyticsEvent.FINDMATE_TAG_DETAILS_SHOW);
    }

    @Override
    public void reset() {
        // A CompositeSubscription stays unsubscribed after this call, so any subscription added to
        // it later, including by a following selectMarker, is unsubscribed at once.
        subscriptions.unsubscribe();
    }

    @Override
    public Observable<ObservableTagDetails> observeTags() {
        return tagSubject.asObservable();
    }

    @Override
    public Observable<TagNotification> observeEvents() {
        return routeSubject.asObservable();
    }

    @Override
    public Observable<LatLng> observeLocation() {
        // The location is read when this method runs. The returned stream emits only that snapshot
        // and does not follow later location updates.
        final LatLng location = locationProvider.lastKnownLocation();
        return Observable.just(location);
    }

    @Override
    public Observable<Boolean> observeFlag() {
        return connectionSubject.asObservable();
    }

    @Override
    public void moveCameraToTag() {
        // Emits true only when a last known location exists, and false otherwise.
        connectionSubject.call(locationProvider.lastKnownLocation() != null);
    }

    @Override
    public void showTagDetails() {
        // userLocation stays null until subscribeToLocation delivers a value. Until then, with
        // location services on, the state is LOCATION_UNAVAILABLE and the user gets
        // NOTIFY_USER_POSITION_UNAVAILABLE.
        final LocationState state = getLocationState(userLocation);

        final TagNotification correspondingRouteForUser = state.getCorrespondingRouteForUser();
        if (null != correspondingRouteForUser) {
            routeSubject.call(correspondingRouteForUser);
            // With services off but a location received earlier, the deactivation notice is
            // followed by a zoom to that stored user position, in that order.
            if (LocationState.LOCATION_SERVICES_DEACTIVATED == state && null != userLocation) {
                routeSubject.call(TagNotification.ZOOM_TO_USER_POSITION);
            }
        }
    }

    @Override
    public void clearMarkers() {
        // Passing true adds ZOOM_TO_TAG_POSITION to whatever updateRoute would otherwise emit.
        updateRoute(true);
    }

    @Override
    public Observable<LatLng> observeTargetLocation() {
        return locationSubject.asObservable();
    }

    /**
     * Loads the tag by the given id from the tag repository and assign it to the observable record.
     * When the tag id can not be found within the repository, a runtime exception will be raised
     * by calling this method.
     *
     * @param tagId Id of the tag to load. Cannot be null.
     */
    private void loadTag(String tagId) {
        final Tag tag = tagRepository.getTagSettings().findTag(tagId);

        if (null == tag) {
            final String message = "Could not find tag with id " + tagId + " in tag collection";
            LOG.error(message);
            throw new RuntimeException(message);
        }
        final ObservableTagDetails tagDetails = tagFactory.createObservableTag(tag);

        // The details are published before the warnings, so updateRoute and handleTagEvent can
        // already read them when selectMarker continues.
        tagSubject.call(tagDetails);
        showLowBatteryWarning(tag);
        showReconnectNotification(tag);
    }

    /**
     * Nothing is emitted while the tag's range state is a connection state. Otherwise the tag's
     * stored location decides. If it is available, the only possible emission is the zoom. If not,
     * the tag route goes out first and the zoom can still follow. Example: services off, tag
     * location set and zoomToMarker true gives NOTIFY_LOCATION_SERVICES_DEACTIVATED, then
     * ZOOM_TO_TAG_POSITION.
     */
    private void updateRoute(boolean zoomToMarker) {
        if (tagSubject.hasValue() &&
                !tagSubject.getValue().getRangeState().isInConnectionState()) {

            final LatLng location = tagSubject.getValue().getLocation();
            final LocationState tagState = getLocationState(location);


            if (tagState.isLocationAvailable()) {
                if (zoomToMarker && tagState.isLocationAvailable()) {
                    routeSubject.call(TagNotification.ZOOM_TO_TAG_POSITION);
                }
            } else {
                final TagNotification correspondingRouteForTag = tagState.getCorrespondingRouteForTag();
                if (null != correspondingRouteForTag) {
                    routeSubject.call(correspondingRouteForTag);
                }
                // A tag location can be non-null here only when location services are off, because
                // getLocationState checks services before the location.
                if (zoomToMarker && tagSubject.getValue().getLocation() != null) {
                    routeSubject.call(TagNotification.ZOOM_TO_TAG_POSITION);
                }
            }
        }
    }

    /**
     * Subscribes to the tag updates of the tag repository.
     */
    private void subscribeToTagUpdates() {
        // Every selectMarker call adds one more subscription here, and reset removes them all.
        // Events are handled on the computation scheduler, so the detail and route emissions below
        // happen there as well.
        subscriptions.add(tagRepository
                .observeTagUpdates()
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new Action1<Pair<Tag, TagEvent>>() {
                    @Override
                    public void call(Pair<Tag, TagEvent> event) {
                        handleTagEvent(event.getLeft(), event.getRight());
                    }
                }));
    }

    /**
     * Shows the low battery warning when the repository reports a low battery for the given tag.
     *
     * @param tag Tag to check.
     */
    private void showLowBatteryWarning(Tag tag) {
        if (tagRepository.isTagAvailable(tag)) {
            routeSubject.call(TagNotification.DISPLAY_LOW_BATTERY_WARNING);
        }
    }

    /**
     * Shows the reconnect notification when the given tag is paired to another phone.
     *
     * @param tag Tag to check.
     */
    private void showReconnectNotification(Tag tag) {
        if (Tag.TagConnectionState.PAIRED_TO_OTHER_PHONE == tag.getReconnectionState()) {
            routeSubject.call(TagNotification.DISPLAY_RECONNECT_NOTIFICATION);
        }
    }

    /**
     * Handles the given tag and tag event in order to update the current record which is displayed to the user.
     *
     * @param tag   Tag which received a new event.
     * @param tagEvent Event which occurred on the tag.
     */
    private void handleTagEvent(Tag tag, TagEvent tagEvent) {
        // Events for any tag other than the displayed one are ignored. Event values without a case
        // change nothing.
        if (tagSubject.hasValue() && tag.getIdentifier().equals(tagSubject.getValue().getTagId())) {
            final ObservableTagDetails tagDetails = tagSubject.getValue();
            switch (tagEvent) {
                case ALARM_TRIGGER_CHANGED:
                    // The alarm flag mirrors isReconnecting(), the same source the factory uses
                    // for its initial value.
                    tagDetails.setAlarmActive(tag.isReconnecting());
                    break;
                case BATTERY_STATE_CHANGED:
                    final BatteryState batteryState = tag.getBatteryState();
                    tagDetails.setBatteryState(batteryState);
                    // Only NOT_OK raises the warning. Other battery states update the details
                    // silently.
                    if (BatteryState.NOT_OK == batteryState) {
                        routeSubject.call(TagNotification.DISPLAY_LOW_BATTERY_WARNING);
                    }
                    break;
                case CONNECTION_STATE_CHANGED:
                    tagDetails.setRangeState(tag.getRangeState());

                    if (!tag.getRangeState().isInConnectionState()) {
                        // The location is replaced only when services are on and the tag reports a
                        // non-null location. Otherwise the previous location is kept. lastSeen is
                        // updated either way.
                        final LocationState tagState = getLocationState(tag.getLastAvailableLocation());
                        if (tagState.isLocationAvailable()) {
                            tagDetails.setLocation(tag.getLastAvailableLocation());
                        }
                        tagDetails.setLastSeen(tag.getLastSeenDate());
                    }
                    break;
            }
        }
    }

    /**
     * Listens for all updates from the user's current location. When there are any changes, it collects
     * and handles the user's position.
     */
    private void subscribeToLocation() {
        // No scheduler is applied, so this runs on whatever thread locationUpdates delivers on.
        subscriptions.add(locationProvider.locationUpdates()
                .subscribe(new Action1<LatLng>() {
                    @Override
                    public void call(LatLng currentUserLocation) {
                        // Captured before userLocation is overwritten, so the first non-null value
                        // can be told apart from later ones.
                        final boolean wasLocationAvailableBefore = null != userLocation;

                        // This tracks only whether a location was ever stored, not whether
                        // services were on. A location received while services were off therefore
                        // suppresses the zoom once they are turned on.
                        userLocation = currentUserLocation;
                        final LocationState currentStatus = getLocationState(userLocation);

                        final TagNotification correspondingRouteForUser = currentStatus.getCorrespondingRouteForUser();

                        // Only the non-available states emit their notice on every update. The
                        // zoom for the available state is restricted to the first location below.
                        if ((null != correspondingRouteForUser) && (!currentStatus.isLocationAvailable())) {
                            routeSubject.call(correspondingRouteForUser);
                        }

                        if (currentStatus.isLocationAvailable()) {
                            locationSubject.call(currentUserLocation);
                            // Zoom to the user only when the first location arrives.
                            if (!wasLocationAvailableBefore) {
                                connectionSubject.call(true);
                                routeSubject.call(TagNotification.ZOOM_TO_USER_POSITION);
                            }
                        }
                    }
                }));
    }

    /**
     * Aggregates a state which represents whether the user location is active or not.
     *
     * @param location Location to test.
     * @return State whether the location is active or not.
     */
    private LocationState getLocationState(LatLng location) {
        // Services are checked first. Example: services off and location null gives
        // LOCATION_SERVICES_DEACTIVATED, not LOCATION_UNAVAILABLE.
        LocationState locationStatus = LocationState.LOCATION_AVAILABLE;
        if (!locationServices.isLocationAvailable()) {
            locationStatus = LocationState.LOCATION_SERVICES_DEACTIVATED;
        } else if (null == location) {
            locationStatus = LocationState.LOCATION_UNAVAILABLE;
        }
        return locationStatus;
    }

    /**
     * Starts the alarm on the currently selected tag and logs the result.
     */
    private void startAlarm() {
        // This subscription is not added to subscriptions, so reset does not end it. Errors are
        // only logged and are not passed on to the view.
        if (tagSubject.hasValue()) {
            tagEventSource.observeBatteryEvents(tagSubject.getValue().getTagId())
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.computationScheduler())
                    .subscribe(new Action1<BaseTag>() {
                        @Override
                        public void call(BaseTag tag) {
                            LOG.debug("Alarm started!", tag);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LOG.error("Bluetooth Tag start Alarm went into an error!", throwable);
                        }
                    });
        }
    }

    /**
     * Finishes as soon as the alarm service reports the id of the currently selected tag.
     */
    private void unregisterTag() {
        // Logs a warning and subscribes to nothing when tagSubject.c() is false.
        if (!tagSubject.hasValue()) {
            LOG.warn("Cannot unregister");
            return;
        }
        // The id is captured once, so the filter keeps comparing against the tag that was selected
        // at call time.
        final String tagId = tagSubject.getValue().getTagId();
        // No take is applied, so FINISH is emitted for every matching id the source reports. The
        // subscription is not added to subscriptions.
        tagEventSource.observeTagStatus(tagId).filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String idTag) {
                return idTag.equals(tagId);
            }
        }).subscribe(new Action1<String>() {
            @Override
            public void call(String tagId) {
                routeSubject.call(TagNotification.FINISH);
            }
        });
    }

    /**
     * Toggles the alarm of the currently selected tag.
     * When there is no alarm running, it will be started, otherwise it will be stopped.
     */
    @Override
    public void startTracking() {
        // The toggle follows the alarm flag on the details, which handleTagEvent refreshes from
        // isReconnecting().
        if (tagSubject.hasValue()) {
            final ObservableTagDetails tagDetials = tagSubject.getValue();
            if (!tagDetials.isAlarmActive()) {
                startAlarm();
            } else {
                stopTracking();
            }
        }
    }

    /**
     * Stops the alarm of the currently selected tag in case that there is an ongoing connection.
     *
     * @see TagEventSource#observeConnectionEvents(String)
     */
    @Override
    public void stopTracking() {
        // Outside a connection state this does nothing. In that case a toggle from startTracking
        // with an active alarm has no effect.
        if (tagSubject.hasValue() && tagSubject.getValue().getRangeState().isInConnectionState()) {
            tagEventSource.observeConnectionEvents(tagSubject.getValue().getTagId())
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.computationScheduler())
                    .subscribe(new Action1<BaseTag>() {
                        @Override
                        public void call(BaseTag baseTag) {
                            LOG.debug("Alarm stopped!", baseTag);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LOG.error("Bluetooth Tag stop Alarm went into an error!", throwable);
                        }
                    });
        }
    }

    @Override
    public void showPermissionHint() {
        // Starts the unregister flow. FINISH follows once the alarm service reports the selected
        // tag's id.
        LOG.info("User wants to DELETE a tag, which is paired to another phone.");
        unregisterTag();
    }

    @Override
    public void onMapReady() {
        LOG.info("User wants to RECONNECT a tag, which is paired to another phone.");
        // Only emits START_RECONNECTION. The reconnection itself is left to the subscribers of
        // observeEvents.
        routeSubject.call(TagNotification.START_RECONNECTION);
    }

    /**
     * Simple enum representation of the location status.
     */
    private enum LocationState {
        LOCATION_AVAILABLE,
        LOCATION_SERVICES_DEACTIVATED,
        LOCATION_UNAVAILABLE;

        /**
         * Determines whether its possible to display the location.
         *
         * @return True when the location is available, otherwise false.
         */
        public boolean isLocationAvailable() {
            return this == LOCATION_AVAILABLE;
        }

        /**
         * Retrieves the route as {@link TagNotification} which signals
         * what is needed in order to handle the current user location state.
         *
         * @return {@link TagNotification} according to the location state.
         */
        @Nullable
        public TagNotification getCorrespondingRouteForUser() {
            return getCorrespondingRoute(true);
        }

        /**
         * Retrieves the route as {@link TagNotification} which signals
         * what is needed in order to handle the current tag location state.
         *
         * @return {@link TagNotification} according to the location state.
         */
        @Nullable
        public TagNotification getCorrespondingRouteForTag() {
            return getCorrespondingRoute(false);
        }

        /**
         * Aggregates the corresponding route based on the given state.
         *
         * @param forUser True when the route should be returned for a user, otherwise false.
         * @return Route which signals what is needed by the system to handle the current state.
         */
        @Nullable
        private TagNotification getCorrespondingRoute(boolean forUser) {
            // Every constant assigns a route, so null comes back only if a constant is added
            // without a case here.
            TagNotification route = null;
            switch (this) {
                case LOCATION_SERVICES_DEACTIVATED:
                    route = TagNotification.NOTIFY_LOCATION_SERVICES_DEACTIVATED;
                    break;
                case LOCATION_AVAILABLE:
                    if (forUser) {
                        route = TagNotification.ZOOM_TO_USER_POSITION;
                    } else {
                        route = TagNotification.ZOOM_TO_TAG_POSITION;
                    }
                    break;
                case LOCATION_UNAVAILABLE:
                    if (forUser) {
                        route = TagNotification.NOTIFY_USER_POSITION_UNAVAILABLE;
                    } else {
                        route = TagNotification.NOTIFY_TAG_POSITION_UNAVAILABLE;
                    }
                    break;
            }
            return route;
        }
    }
}
