package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.model.TagEvent;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.find_mate.sorting.TagSorter;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.routing.TagActionRoute;

/**
 * FindMateTagListPresenter implements the FindMateTagStore interface and functions as a state store.
 * <p>
 * This component is used by the find mate tag list presentation component to publish the different
 * data events.
 */
public class FindMateTagListPresenter extends BaseReadyPresenter implements FindMateTagStore {

    /**
     * Defines a Logger for this class
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    /**
     * Defines the request code for requesting the location permission before a tag registration.
     */
    private final int registrationRequestCode = 2002;

    /**
     * Defines the maximum amount of Tags which can be registered.
     */
    private final int maxTags;

    /**
     * Provides the information if location services are available
     */
    private LocationEnabledCheck locationState;

    /**
     * Provides the current location permission
     */
    private PermissionsManager permissionChecker;

    /**
     * Provides the information about the current OS version
     */
    private VersionProvider versionProvider;

    /**
     * Manages all the different subscriptions of this presenter.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Defines the bluetooth manager which is used for observing the FindMate bluetooth tags.
     */
    private TagEventSource tagEventSource;

    /**
     * Defines the settings which are used for creating the presentation models of the tags.
     */
    private FindMateSettings settings;

    /**
     * Defines the tag repository to access the currently known tags.
     */
    private TagRepository tagStore;

    /**
     * Publishes whether a new tag registration is allowed.
     */
    private rx.Observable<Boolean> registrationAllowed;

    /**
     * Publishes whether the tag list is empty.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> emptyStateSubject;

    /**
     * Publishes the FindMateTag list to the UI layer.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<List<FindMateTag>> tagsSubject;

    /**
     * Provides the bluetooth enabled state
     */
    private BluetoothStatus bluetoothState;

    /**
     * Publishes whether the maximum amount of tags is reached.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> maxTagsReachedSubject;

    /**
     * Publishes the next action for the view together with the affected tag identifier.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Pair<TagActionRoute, String>> dialogSubject;

    /**
     * Publishes the tag identifier once the observed tag matches the requested one.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<String> filterSubject;

    /**
     * Defines a relay which is used for notifying various components that data has been updated
     * and they might need to refresh e.g. Adapters with context menus at a specific position.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<Singleton> refreshSubject;

    /**
     * Publishes the request code when the location permission needs to be requested.
     */
    private com.jakewharton.rxrelay.PublishRelay<Integer> registrationRequestSubject;

    /**
     * Defines the AnalyticsTracker which takes care of tracking user actions and
     * events within the UI.
     */
    private AnalyticsTracker analytics;

    /**
     * The list which stores all the created FindMateTag models.
     */
    private List<FindMateTag> tags = new ArrayList<>();

    /**
     * Creates a new FindMateTagListPresenter instance.
     *
     * @param subscriptions    The CompositeSubscription for managing all the different subscriptions.
     * @param schedulers       The scheduler instances, needed for proper threading.
     * @param tagEventSource   The bluetooth manager for observing the tags.
     * @param settings         The settings for creating the tag presentation models.
     * @param store            The tag store to access all the existing Tags.
     * @param bluetoothState   The bluetooth state information which should be used.
     */
    public FindMateTagListPresenter(rx.subscriptions.CompositeSubscription subscriptions, SchedulerProvider schedulers,
                                    TagEventSource tagEventSource, FindMateSettings settings,
                                    TagRepository store, BluetoothStatus bluetoothState, int maxTags,
                                    LocationEnabledCheck locationState, PermissionsManager permissionChecker,
                                    VersionProvider versionProvider, AnalyticsTracker analytics) {
        // The parent receives the bluetooth manager as well; the field below keeps its own
        // reference for removeTag.
        super(schedulers, tagEventSource);
        dialogSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
        tagsSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
        emptyStateSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
        maxTagsReachedSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
        filterSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
        refreshSubject = com.jakewharton.rxrelay.BehaviorRelay.create();
        registrationRequestSubject = com.jakewharton.rxrelay.PublishRelay.create();
        this.subscriptions = subscriptions;
        this.tagEventSource = tagEventSource;
        this.settings = settings;
        this.tagStore = store;
        this.bluetoothState = bluetoothState;
        this.maxTags = maxTags;
        this.analytics = analytics;

        // Prepare a state flag for the tag registration. This is needed because of the maximum of Tags
        // which can be registered.
        registrationAllowed = rx.Observable.combineLatest(isReady, maxTagsReachedSubject, new rx.functions.Func2<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean ready, Boolean maxReached) {
                // Both values must be non-null, since unboxing a null Boolean throws a
                // NullPointerException.
                return combine(ready, maxReached);
            }

            private Boolean combine(Boolean ready, Boolean maxReached) {
                // Registration is allowed only while the presenter is ready and the tag count is
                // below maxTags.
                return ready && !maxReached;
            }
        });
        this.locationState = locationState;
        this.permissionChecker = permissionChecker;
        this.versionProvider = versionProvider;
    }

    /**
     * Called when the presenting view is initialized.
     */
    @Override
    public void init() {
        // Data subscriptions start before the bluetooth check, so the list is loaded even when
        // bluetooth is off.
        subscribeToData();
        // Only the notification is published here. Registration itself re-checks bluetooth in
        // load.
        if (!bluetoothState.isEnabled2()) {
            dialogSubject.call(new Pair<TagActionRoute, String>(TagActionRoute.SHOW_BLUETOOTH_DISABLED_NOTIFICATION, ""));
        }
        analytics.track(AnalyticsEvent.FINDMATE_TAG_LIST_SHOW);
    }

    /**
     * Informs the presenting component that the view is visible.
     */
    @Override
    public void onResume() {
        publishTagState();
    }

    /**
     * Informs the presenting component that the view is invisible.
     */
    @Override
    public void onPause() {
        requestRefresh();
    }

    /**
     * Called when the presenting view is deinitialized.
     */
    @Override
    public void deinit() {
        // This releases the store subscriptions and every removeTag subscription together.
        subscriptions.unsubscribe();
    }

    @Override
    public void removeTag(String deviceId) {
        // The refresh is requested before the status observation starts, so views redraw even if
        // no matching status ever arrives.
        requestRefresh();
        // Each call adds another subscription that lives until deinit.
        subscriptions.add(
                tagEventSource.observeTagStatus(deviceId)
                        .filter(new rx.functions.Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                return matchesTagId(s);
                            }

                            private Boolean matchesTagId(String tag) {
                                // The match ignores case, so "AB:CD" passes for a requested
                                // "ab:cd". A null status throws nothing here, it simply does not
                                // match.
                                return deviceId.equalsIgnoreCase(tag);
                            }
                        })
                        .subscribe(new rx.functions.Action1<String>() {
                            @Override
                            public void call(String s) {
                                publishFilter(s);
                            }

                            private void publishFilter(String tag) {
                                filterSubject.call(tag);
                            }
                        })
        );
    }

    @Override
    public rx.Observable<Singleton> observeSelection() {
        return refreshSubject.asObservable();
    }

    @Override
    public void addTag(FindMateTag tag) {
        dialogSubject.call(new Pair<>(TagActionRoute.SHOW_TAG_DETAILS, tag.getDeviceId()));
    }

    @Override
    public void updateTag(FindMateTag tag) {
        dialogSubject.call(new Pair<>(TagActionRoute.SHOW_TAG_SETTINGS, tag.getDeviceId()));
    }

    @Override
    public void saveTag(FindMateTag tag) {
        dialogSubject.call(new Pair<>(TagActionRoute.SHOW_DELETE_TAG_ALERT, tag.getDeviceId()));
    }

    @Override
    public rx.Observable<Boolean> observeLoading() {
        return emptyStateSubject.asObservable();
    }

    @Override
    public rx.Observable<Integer> observeCount() {
        return registrationRequestSubject.asObservable();
    }

    @Override
    public int size() {
        // This is the size of the last list built from the store. It is 0 until the first store
        // emission arrives.
        return this.tags.size();
    }

    @Override
    @Nullable
    public FindMateTag getTagAt(int itemIndex) {
        // Any index outside 0..size()-1, including a negative one, yields null with a warning
        // instead of an exception.
        FindMateTag tag = null;
        try {
            tag = this.tags.get(itemIndex);
        } catch (IndexOutOfBoundsException e) {
            LOGGER.warn("Attempted to get a Find Mate Tag with an invalid index: " + itemIndex, e);
        }
        return tag;
    }

    @Override
    public rx.Observable<List<FindMateTag>> observeTagList() {
        return tagsSubject.asObservable();
    }

    @Override
    public rx.Observable<Pair<TagActionRoute, String>> observeSelectedTag() {
        return dialogSubject.asObservable();
    }

    @Override
    public rx.Observable<Boolean> observeEmpty() {
        return registrationAllowed;
    }

    @Override
    public rx.Observable<String> observeTitle() {
        return filterSubject.asObservable();
    }

    @Override
    public void deleteTagAt(int requestCode) {
        // Permissions are refreshed first so the check below sees the state after the user
        // answered the request.
        permissionChecker.refreshPermissions();
        // Only the registration request code 2002 continues. Other codes and a missing or denied
        // permission are ignored.
        if (requestCode == registrationRequestCode && permissionChecker.getLocationPermission().hasValue() && permissionChecker
                .getLocationPermission()
                .getValue()) {
            // load runs again instead of starting registration directly, so bluetooth and location
            // are re-checked at the time of the answer.
            load();
        }
    }

    @Override
    public void load() {
        // The checks run in a fixed order: bluetooth, then (only on versions where isAtLeastMinSdk
        // is true) location services, then location permission.
        if (bluetoothState.isEnabled2()) {
            if (versionProvider.isAtLeastMinSdk()) {
                if (locationState.isLocationAvailable()) {
                    // An absent permission value counts as not granted and leads to a permission
                    // request.
                    if (permissionChecker.getLocationPermission().hasValue() && permissionChecker
                            .getLocationPermission()
                            .getValue()) {
                        startTagRegistration();
                    } else {
                        // The answer to this request is expected back through deleteTagAt with the
                        // same code.
                        registrationRequestSubject.call(registrationRequestCode);
                    }
                } else {
                    dialogSubject
                            .call(new Pair<TagActionRoute, String>(TagActionRoute.SHOW_LOCATION_SERVICES_DISABLED_NOTIFICATION, ""));
                }
            } else {
                // Below the version threshold, registration starts without any location or
                // permission check.
                startTagRegistration();
            }
        } else {
            dialogSubject.call(new Pair<TagActionRoute, String>(TagActionRoute.SHOW_BLUETOOTH_DISABLED_NOTIFICATION, ""));
        }
    }

    /**
     * Subscribes to the tag store data and tag events. This includes the existing stored
     * tags and the changes of it.
     */
    private void subscribeToData() {
        // Every store emission replaces the whole model list. Range and settings changes applied
        // earlier are therefore overwritten by the store state.
        subscriptions.add(this.tagStore
                .observeTags()
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new rx.functions.Action1<List<Tag>>() {
                    @Override
                    public void call(List<Tag> tags) {
                        onTagsLoaded(tags);
                    }

                    private void onTagsLoaded(List<Tag> tags) {
                        // A new list is assigned rather than the old one being modified, so a list
                        // received earlier through observeTagList keeps its old contents.
                        FindMateTagListPresenter.this.tags = toTagModels(tags);
                        // An empty store list publishes true here, before the tag state is
                        // published.
                        emptyStateSubject.call(FindMateTagListPresenter.this.tags.isEmpty());
                        publishTagState();
                    }
                }));

        subscriptions.add(this.tagStore
                .observeTagUpdates()
                .observeOn(schedulerProvider.computationScheduler())
                .subscribe(new rx.functions.Action1<Pair<Tag, TagEvent>>() {
                    @Override
                    public void call(Pair<Tag, TagEvent> tagTagEventPair) {
                        onTagEvent(tagTagEventPair);
                    }

                    private void onTagEvent(Pair<Tag, TagEvent> event) {
                        // The left side is the changed tag and the right side is the kind of
                        // change.
                        applyTagEvent(event.getLeft(), event.getRight());
                    }
                }));
    }

    /**
     * Sorts the given tags and returns them as UI presentation models.
     *
     * @param tags The list of tags which should be presented later.
     * @return Returns a list of {@link FindMateTag} created from the given tags.
     */
    private List<FindMateTag> toTagModels(List<Tag> tags) {
        // Sorting happens before conversion so the order of the models follows the date order.
        TagSorter.sortByDate(tags);
        // An empty input gives an empty list.
        List<FindMateTag> tagModels = new ArrayList<>();
        for (Tag tag : tags) {
            tagModels.add(settings.toModel(tag));
        }
        return tagModels;
    }

    /**
     * Applies the given Tag and the event to the target Tag.
     *
     * @param tag   The tag which should be modified.
     * @param event The event which happened.
     */
    private void applyTagEvent(Tag tag, TagEvent event) {
        // The identifier must not be null, because findTagByDeviceId calls equalsIgnoreCase on it.
        // Events for tags not in the current list are dropped.
        FindMateTag target = findTagByDeviceId(tag.getIdentifier());
        if (target != null) {
            // A null event throws a NullPointerException in this switch. Event types other than
            // the two below change nothing and publish nothing.
            switch (event) {
                case CONNECTION_STATE_CHANGED:
                    // Only the range state is copied on a connection change. Name, icon and image
                    // stay as they are.
                    target.setRangeState(tag.getRangeState());
                    publishTagState();
                    break;
                case TAG_SETTINGS_CHANGED:
                    target.setTagName(tag.getTagName());
                    target.setTagIconType(tag.getTagIconType());
                    target.setTagImageUrl(tag.getTagImageUrl());
                    publishTagState();
                    break;
            }
        }
    }

    /**
     * Tries to find the {@link FindMateTag} with the given device identifier and returns it.
     *
     * @param deviceId The tags device identifier.
     * @return Returns the tag with the given identifier or null, if no tag was found.
     */
    @Nullable
    private FindMateTag findTagByDeviceId(final String deviceId) {
        // The first match wins. The comparison ignores case, like in removeTag.
        for (FindMateTag tag : tags) {
            if (deviceId.equalsIgnoreCase(tag.getDeviceId())) {
                return tag;
            }
        }
        return null;
    }

    /**
     * Requests a refresh of the views and publishes the start of the tag registration.
     */
    private void startTagRegistration() {
        // The refresh is published before the route so views redraw before navigation.
        requestRefresh();
        this.dialogSubject.call(new Pair<TagActionRoute, String>(TagActionRoute.START_TAG_REGISTRATION, ""));
    }

    /**
     * Requests an refresh of the representing views.
     */
    private void requestRefresh() {
        refreshSubject.call(Singleton.INSTANCE);
    }

    /**
     * Publishes the current tag store state and the maximum reached information.
     */
    private void publishTagState() {
        requestRefresh();
        this.tagsSubject.call(tags);
        // With maxTags 5, five or more tags publish true. With maxTags 0 this is always true and
        // registration is never allowed.
        this.maxTagsReachedSubject.call(tags.size() >= maxTags);
    }

}
