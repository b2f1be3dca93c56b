/*
 * Keeps the tag list view in step with the TagRepository. It also turns row presses into
 * navigation, offboard trips or alarm toggles. Full list emissions rebuild currentTagList and the
 * identifier-to-index map, then emit converted rows through a BehaviorRelay. Single-tag events
 * look up the row's index in that map and emit only that row. Tags out of range with HMI
 * notification enabled are emitted on their own relay. Call init before presses, because
 * onListEntryPressed reads the list init fills. deinit empties the list state and both
 * subscription groups.
 */
package de.torvatec.connected.lib.a4a.findmate.view_models;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.common.connection.A4AConnectionData;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.findmate.models.FMImageIdTextStringImageIdContainer;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.model.TagEvent;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.model.tag.BaseTag;
import de.torvatec.connected.lib.find_mate.presenter.BaseReadyPresenter;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.find_mate.sorting.TagSorter;
import de.torvatec.connected.lib.localization.LocalizedStrings2;
import de.torvatec.connected.lib.trips.manager.Trip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class FMTagListActivityViewModel extends BaseReadyPresenter implements IFMTagListActivityViewModel {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Starts false and is updated by the readiness observable. It decides whether connected rows
     * show alarm images and whether a press toggles the alarm.
     */
    private boolean facadeIsReady;

    @NonNull
    private BehaviorRelay<List<FMImageIdTextStringImageIdContainer>> tagListItemsChanged = BehaviorRelay.create(Collections.<FMImageIdTextStringImageIdContainer>emptyList());
    @NonNull
    private PublishRelay<Pair<Integer, FMImageIdTextStringImageIdContainer>> tagListItemChanged = PublishRelay.create();
    @NonNull
    private PublishRelay<Tag> tagIsOutOfRange = PublishRelay.create();
    @NonNull
    private PublishRelay<Pair<LatLng, String>> navigateToIntent = PublishRelay.create();

    @NonNull
    private List<Tag> currentTagList = new ArrayList<>();
    @NonNull
    private Map<String, Integer> currentTagIdToIndexMap = new HashMap<>();

    private TagRepository findMateTagManager;
    /**
     * Holds the long-lived repository and readiness subscriptions, and is cleared only by deinit.
     */
    private CompositeSubscription subscription;
    /**
     * Holds the alarm start and stop subscriptions. It is cleared on every full list rebuild as
     * well as by deinit, so pending alarm subscriptions end when the list changes.
     */
    private CompositeSubscription tagSubscription;
    private ITripCreationService tripCreationService;
    private ICdsMetaService cdsMetaService;

    public FMTagListActivityViewModel(TagRepository findMateTagManager,
                                      TagEventSource tagEventSource,
                                      CompositeSubscription subscription,
                                      CompositeSubscription tagSubscription,
                                      SchedulerProvider schedulerProvider,
                                      ITripCreationService tripCreationService,
                                      ICdsMetaService cdsMetaService) {
        super(schedulerProvider, tagEventSource);

        this.findMateTagManager = findMateTagManager;
        this.subscription = subscription;
        this.tagSubscription = tagSubscription;
        this.tripCreationService = tripCreationService;
        this.cdsMetaService = cdsMetaService;
    }

    @Override
    public void init() {

        subscribeToFindMateTagListUpdates();
        // The connected tags from settings are checked once right after subscribing, so
        // out-of-range notifications can appear before the repository emits its first list.
        checkForOutOfRangeTags(findMateTagManager.getTagSettings().getConnectedTags());
    }

    @Override
    public void deinit() {
        currentTagList.clear();
        currentTagIdToIndexMap.clear();
        subscription.clear();
        tagSubscription.clear();
    }

    private void subscribeToFindMateTagListUpdates() {
        subscription.add(findMateTagManager.observeTags().subscribe(new Action1<List<Tag>>() {
            @Override
            public void call(List<Tag> tagList) {
                // Every full list triggers the out-of-range check again. A tag that stays out of
                // range is therefore emitted once per list update.
                updateTagItemList(tagList);
                checkForOutOfRangeTags(tagList);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOGGER.warn("Unable to update FindMate tag list. Returning empty list.", throwable);
                // Subscribers get an empty list in place of stale rows. Because the repository
                // stream has ended with this error, no later lists arrive until init subscribes
                // again.
                tagListItemsChanged.call(Collections.<FMImageIdTextStringImageIdContainer>emptyList());
            }
        }));

        subscription.add(findMateTagManager.observeTagUpdates().subscribe(new Action1<Pair<Tag, TagEvent>>() {
            @Override
            public void call(Pair<Tag, TagEvent> update) {
                final Tag tag = update.getLeft();
                final TagEvent event = update.getRight();
                // This is null when the tag was not part of the last full list. For example, an
                // update for a tag added after the last list emission is only logged.
                final Integer index = currentTagIdToIndexMap.get(tag.getIdentifier());

                if (index == null) {
                    LOGGER.warn("FindMate Onboard: Received update for FindMate tag, but the tag is not in the current list of tags.");
                } else {
                    switch (event) {
                        // Only these three events refresh a row. For example,
                        // CONNECTION_STATE_CHANGED for the tag at index 2 emits the pair (2, new
                        // row), then checks only that tag for range. Other events are ignored.
                        case CONNECTION_STATE_CHANGED:
                        case TAG_SETTINGS_CHANGED:
                        case ALARM_TRIGGER_CHANGED:
                            LOGGER.debug("FindMate Onboard: Update list item at index " + index + ", update type " + event);
                            tagListItemChanged.call(new Pair<>(index, convertTagToAdapterContainer(tag)));
                            checkForOutOfRangeTags(Collections.singletonList(tag));
                        default:
                            break;
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                LOGGER.warn("Unable to get update for FindMate tag", t);
            }
        }));

        subscription.add(getReadyToUseObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean ready) {
                facadeIsReady = ready;
                // The row images depend on facadeIsReady, so every readiness change rebuilds the
                // whole list from the connected tags in settings.
                updateTagItemList(findMateTagManager.getTagSettings().getConnectedTags());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOGGER.warn("FindMate Facade isReady threw an exception: " + throwable);
            }
        }));
    }

    /**
     * This is synchronized because it is called both from init and from subscription callbacks.
     * Every tag not IN_RANGE counts as out of range, but only those with HMI notification enabled
     * are emitted. An empty list just logs that all tags are in range.
     */
    private synchronized void checkForOutOfRangeTags(@NonNull List<Tag> tagList) {
        boolean noOutOfRangeTags = true;

        for (Tag tag : tagList) {
            LOGGER.debug("FindMate Onboard: Tag " + tag.getTagName() + " has connection state " + tag.getRangeState());
            if (tag.getRangeState() != RangeState.IN_RANGE) {
                noOutOfRangeTags = false;
                if (tag.isHmiNotificationEnabled()) {
                    LOGGER.debug("FindMate Onboard: Displaying notification for " + tag.getTagName());
                    tagIsOutOfRange.call(tag);
                }
            }
        }

        if (noOutOfRangeTags) {
            LOGGER.debug("FindMate Onboard: All tags are in range");
        }
    }

    private void updateTagItemList(List<Tag> tagList) {

        LOGGER.debug("FindMate Onboard: Update list");
        // Sorting comes before indices are assigned, so each index refers to the sorted order that
        // the emitted rows also use.
        TagSorter.sortByDate(tagList);
        tagSubscription.clear();
        currentTagList.clear();
        currentTagIdToIndexMap.clear();
        List<FMImageIdTextStringImageIdContainer> tagListStringImageIdContainer = new ArrayList<>();
        int index = 0;
        for (Tag tag : tagList) {
            tagListStringImageIdContainer.add(convertTagToAdapterContainer(tag));
            currentTagList.add(tag);
            // If two tags share an identifier, the later one's index overwrites the earlier one's.
            // Updates for that identifier then address the later row.
            currentTagIdToIndexMap.put(tag.getIdentifier(), index);
            index++;
        }
        tagListItemsChanged.call(tagListStringImageIdContainer);
    }

    @NonNull
    private FMImageIdTextStringImageIdContainer convertTagToAdapterContainer(@NonNull Tag tag) {
        boolean isFromID4OrID4PP = A4AConnectionData.isID4orID4PP();

        String tagName = tag.getTagName();
        // An empty or null tag name is replaced by localized text in the language last reported
        // for the vehicle.
        if(StringUtils.isEmpty(tagName)) {
            // localized text id for an unnamed tag
            tagName = LocalizedStrings2.getLocalized(268,
                    LanguageCodeHelper.getIsoLanguageCode(cdsMetaService.lastVehicleLanguage()));
        }

        // HMI image ids, the first of each pair is used for ID4++
        int rightGraphic = 129;
        // Trace for the right image. Not in connection state with a last location gives 139 or
        // 140; without one it stays 129. In connection state with the facade ready, a reconnecting
        // tag gives 149 or 150 and any other gives 147 or 148. In connection state while not
        // ready, it stays 129. For example, a ready, non-reconnecting tag outside ID4 or ID4PP
        // gets 148.
        if (!tag.getRangeState().isInConnectionState()) { //error case
            if (tag.getLastAvailableLocation() != null) {
                rightGraphic = isFromID4OrID4PP ? 139 : 140;
            }
        } else {
            if (facadeIsReady) {
                if (tag.isReconnecting()) { // STOP ALARM
                    rightGraphic = isFromID4OrID4PP ? 149 : 150;
                } else { // START ALARM
                    rightGraphic = isFromID4OrID4PP ? 147 : 148;
                }
            }
        }

        int leftGraphic = 0;
        // The left image depends only on range state: IN_RANGE, IN_CONNECTION, or any other state.
        // The flag again picks the first or second id of each pair.
        switch (tag.getRangeState()) {
            case IN_RANGE:
                leftGraphic = isFromID4OrID4PP ? 153 : 154;
                break;
            case IN_CONNECTION:
                leftGraphic = isFromID4OrID4PP ? 151 : 152;
                break;
            default:
                leftGraphic = isFromID4OrID4PP ? 155 : 156;
                break;
        }

        return new FMImageIdTextStringImageIdContainer(leftGraphic, rightGraphic, tagName);
    }

    @NonNull
    @Override
    public Observable<List<FMImageIdTextStringImageIdContainer>> findMateTagListUpdate() {
        // Each accessor exposes its relay through asObservable, so callers can subscribe but
        // cannot push values.
        return tagListItemsChanged.asObservable();
    }

    @NonNull
    @Override
    public Observable<Pair<Integer, FMImageIdTextStringImageIdContainer>> findMateTagItemUpdate() {
        return tagListItemChanged.asObservable();
    }

    @NonNull
    @Override
    public Observable<Tag> tagIsOutOfRangeUpdate() {
        return tagIsOutOfRange.asObservable();
    }

    @NonNull
    @Override
    public Observable<Pair<LatLng, String>> onStartNavigationToIntent() {
        return navigateToIntent.asObservable();
    }

    @Override
    public void onListEntryPressed(int index) {
        // The index must be below the current list size, otherwise this throws. A negative index
        // instead fails inside List.get.
        if (index >= currentTagList.size()) {
            throw new IllegalStateException("Pressed an index that is bigger or equal the size of the tag list. This must not happen");
        }

        final Tag tag = currentTagList.get(index);
        // A tag not in connection state starts an offboard trip to its last location and emits a
        // navigation pair. The pair is emitted even when the location is null; only the trip step
        // is skipped. A connected tag toggles its alarm only once the facade is ready.
        if (!tag.getRangeState().isInConnectionState()) {
            makeLatLngToActiveTripOffboard(tag.getLastAvailableLocation(), tag.getTagName());
            navigateToIntent.call(new Pair<>(tag.getLastAvailableLocation(), tag.getTagName()));
        } else if (facadeIsReady) {
            doStartOrStopAlarm(tag);
        } else {
            LOGGER.warn("Trying to start alarm, but facade is not ready!");
        }
    }

    private void makeLatLngToActiveTripOffboard(@Nullable final LatLng lastLocation, @Nullable String tagName) {
        if (lastLocation != null) {
            // take(1) uses only the first trip and then ends the subscription. That subscription
            // is not added to either CompositeSubscription, so deinit does not cancel it.
            setupTripViewModel(lastLocation, tagName)
                    .take(1)
                    .subscribe(new Action1<Trip>() {
                        @Override
                        public void call(Trip tripData) {
                            tripCreationService.startNewActiveTrip(tripData.getTripData());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LOGGER.warn("Unable to create trip offboard.", throwable);
                        }
                    });
        } else {
            LOGGER.warn("Unable to make trip active. Last known location is null.");
        }
    }

    private Observable<Trip> setupTripViewModel(@NonNull LatLng latLng, @Nullable String tagName) {
        // An empty or null name uses the overload without a name.
        if (StringUtils.isEmpty(tagName)) {
            return tripCreationService.createAndAddTripToCollection(latLng);
        } else {
            return tripCreationService.createAndAddTripToCollection(latLng, tagName);
        }
    }

    private void doStartOrStopAlarm(@NonNull final Tag tag) {
        // A reconnecting tag gets the stop path, any other tag the start path. Either subscription
        // lands in tagSubscription, so the next full list rebuild or deinit cancels it.
        if (tag.isReconnecting()) { // STOP ALARM
            stopAlarmForTag(tag);
        } else { // START ALARM
            startAlarmForTag(tag);
        }
    }

    private void startAlarmForTag(@NonNull final Tag tag) {
        tagSubscription.add(findMateFacade.observeBatteryEvents(tag.getIdentifier()).subscribe(new Action1<BaseTag>() {
            @Override
            public void call(BaseTag baseTag) {
                LOGGER.debug("FindMate Onboard: Alarm started for tag " + tag.getTagName());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOGGER.debug("FindMate Onboard: Unable to start alarm for tag " + tag.getTagName());
            }
        }));
    }

    private void stopAlarmForTag(@NonNull final Tag tag) {
        tagSubscription.add(findMateFacade.observeConnectionEvents(tag.getIdentifier()).subscribe(new Action1<BaseTag>() {
            @Override
            public void call(BaseTag baseTag) {
                LOGGER.debug("FindMate Onboard: Alarm stopped for tag " + tag.getTagName());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LOGGER.debug("FindMate Onboard: Unable to stop alarm for tag " + tag.getTagName());
            }
        }));
    }
}
