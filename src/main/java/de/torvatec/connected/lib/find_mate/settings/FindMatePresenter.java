/*
 * Mirrors tag events from the Find Mate controller into an in-memory tag collection, persistent
 * storage, notifications, a tag-state listener and analytics, and re-emits them to subscribers
 * through two relays. The constructor registers a broadcast receiver for notification actions,
 * loads stored tags into the collection and hands their ids to the controller, seeds the
 * low-battery set, then subscribes to Bluetooth state. Battery and range updates arrive through
 * applySortOrder and applyFilter, errors through applyPreference, and alarm results through
 * locateTag and ringTagRemote. persistTag is the shared write path: it saves to storage, updates
 * the collection and emits on the relays.
 */
package de.torvatec.connected.lib.find_mate.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AlertSetting;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.error.tag.TagException;
import de.torvatec.connected.lib.error.tag.TagLookupException;
import de.torvatec.connected.lib.error.tag.TagSyncException;
import de.torvatec.connected.lib.find_mate.model.BatteryState;
import de.torvatec.connected.lib.find_mate.model.FindMateController;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.Tag;
import de.torvatec.connected.lib.find_mate.model.TagEvent;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.model.tag.DeviceTag;
import de.torvatec.connected.lib.find_mate.model.tag.HandleTag;
import de.torvatec.connected.lib.find_mate.storage.TagPersistence;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the tag collection, the stored tags, the notifications and the analytics in sync
 * with the events reported by the Find Mate library.
 */
public class FindMatePresenter implements TagRepository {
    private static final Logger logger = LoggerFactory.getLogger("app");
    /**
     * Required of broadcast senders by both receiver registrations in the constructor.
     */
    private static final String BROADCAST_PERMISSION = "de.braletor.connected.cn.permission.INTERNAL_BROADCAST";

    private Context context;

    private FindMateController findMateLibrary;

    private TagCollection tagCollection;

    private TagPersistence tagRepository;

    private TagNotifier2 tagNotifier;

    private TagStateListener tagStateListener;

    private BluetoothStatus bluetoothStatus;

    private SchedulerProvider schedulers;

    /**
     * Delay in milliseconds after which locateTag clears a tag's reconnecting flag if it is still
     * set.
     */
    private int alarmDelayMillis;

    private AnalyticsTracker analytics;

    /**
     * notificationReceiver, the two filters, the relays and lowBatteryTags are field initializers
     * written at the end of the class; Java runs them before this body, so they are already
     * non-null when the receiver is registered and the tags are loaded.
     */
    public FindMatePresenter(Context context,
                             FindMateController findMateLibrary,
                             TagCollection tagCollection,
                             TagPersistence tagRepository,
                             TagNotifier2 tagNotifier,
                             TagStateListener tagStateListener,
                             BluetoothStatus bluetoothStatus,
                             SchedulerProvider schedulers,
                             int alarmDelayMillis,
                             AnalyticsTracker analytics) {
        this.context = context;
        this.findMateLibrary = findMateLibrary;
        this.tagCollection = tagCollection;
        this.tagRepository = tagRepository;
        this.tagNotifier = tagNotifier;
        this.tagStateListener = tagStateListener;
        this.bluetoothStatus = bluetoothStatus;
        // Nothing in this class unregisters the receiver; it stays registered on the given
        // context. Only senders holding the app's signature permission reach it, i.e. the app's
        // own notification actions.
        context.registerReceiver(notificationReceiver, outOfRangeFilter, BROADCAST_PERMISSION, null);
        context.registerReceiver(notificationReceiver, phoneFinderFilter, BROADCAST_PERMISSION, null);
        this.schedulers = schedulers;
        this.alarmDelayMillis = alarmDelayMillis;
        this.analytics = analytics;

        // Order matters: loadLowBatteryTags reads getUnsafeTags from the collection that
        // loadRegisteredTags has just filled, and observeBluetoothState comes last so any
        // Bluetooth state it delivers is checked against the loaded tags.
        loadRegisteredTags();
        loadLowBatteryTags();
        observeBluetoothState();
    }

    /**
     * Observe updates of tag states.
     *
     * @return observable of tag state updates
     */
    @Override
    public rx.Observable<Pair<Tag, TagEvent>> observeTagUpdates() {
        // PublishRelay replays nothing: subscribers get only events emitted after they subscribe.
        return tagStateSubject.asObservable();
    }

    /*---------------------------------------
        Actions
    ---------------------------------------*/
    /**
     * Starts the phone finder for the provided tag if it is enabled for it
     *
     * @param tagId string representation of the tag id
     */
    @Override
    public void startTracking(String tagId) {
        Tag tag = tagCollection.findTag(tagId);
        // Unknown ids and tags with the smartphone finder disabled return here, so no analytics
        // event is recorded for them.
        if (tag == null || !tag.isSmartphoneFinderEnabled()) {
            return;
        }

        tagNotifier.startPhoneFinder(tag);
        analytics.track(AnalyticsEvent.FINDMATE_PHONEFINDER_STARTED);
    }

    @Override
    public void registerTag(String tagId) {
        // Removes a known tag from both the collection and storage; an unknown id only logs a
        // warning.
        if (!hasTag(tagId)) {
            logger.warn("Trying to remove tag " + tagId + ", tag is unknown.");
        } else {
            tagCollection.removeTag(tagId);
            tagRepository.delete(tagId);
            // The count is read after removal, e.g. three tags before the call reports "2".
            analytics.trackWithParam(AnalyticsEvent.FINDMATE_TAG_DEREGISTERED, new Pair<>(ParameterKey.FINDMATE_AMOUNT_REGISTERED_TAGS, String.valueOf(tagCollection.size())));
        }
    }

    @Override
    public void deleteTag(String tagId) {
        // Acts only when findTag finds no entry for the id: the tag is then fetched with getTag,
        // saved to storage and counted; a known id only logs.
        if (hasTag(tagId)) {
            logger.warn("Received onTagRegistered, but tag " + tagId + "is already in the collection.");
        } else {
            Tag tag = tagCollection.getTag(tagId);
            tagRepository.save(tag);
            analytics.trackWithParam(AnalyticsEvent.FINDMATE_TAG_REGISTERED_SUCCESS, new Pair<>(ParameterKey.FINDMATE_AMOUNT_REGISTERED_TAGS, String.valueOf(tagCollection.size())));

            // Dereferences the tag from getTag and its battery state, so both must be non-null on
            // this path.
            logger.debug("onRegistered, tagId: " + tagId + ", battery state: " + tag.getBatteryState().name());
        }
    }

    @Override
    public void selectTag(String tagId) {
        // Only records analytics with the current tag count; no tag state changes.
        analytics.trackWithParam(AnalyticsEvent.FINDMATE_TAG_RECONNECTION_SUCCESS, new Pair<>(ParameterKey.FINDMATE_AMOUNT_REGISTERED_TAGS, String.valueOf(tagCollection.size())));
    }

    /*---------------------------------------
        Model updates
    ---------------------------------------*/

    @Override
    public void applySortOrder(HandleTag tag) {
        // Copies the battery state carried by the handle tag onto the stored tag and emits
        // BATTERY_STATE_CHANGED even when the state is unchanged.
        Tag tagSettings = tagCollection.findTag(tag.getTagId());
        if (tagSettings == null) {
            logger.warn("Received battery state change/read event for tagId (" + tag.getTagId() + ") without having a tag in the TagCollection.");
        } else {
            BatteryState newState = tag.getHandle();
            tagSettings.setBatteryState(newState);
            tagStateSubject.call(new Pair<>(tagSettings, TagEvent.BATTERY_STATE_CHANGED));

            // Only NOT_OK adds to lowBatteryTags; a later OK reading does not remove the tag,
            // removal happens only in isTagAvailable.
            if (BatteryState.NOT_OK == newState) {
                lowBatteryTags.add(tagSettings);
            }
        }
    }

    @Override
    public void applyFilter(DeviceTag tag) {
        String tagId = tag.getTagId();
        Tag tagSettings = tagCollection.findTag(tagId);
        if (tagSettings == null) {
            logger.warn("Received state change/read event for tagId (" + tag.getTagId() + ") without having a tag in the TagCollection.");

            // An unknown tag that reports a connection state is removed from the controller; an
            // unknown tag outside a connection state is only logged.
            if (tag.getDevice().isInConnectionState()) {
                logger.warn("Received state change/read event for tagId (" + tag.getTagId() + ") without having a tag in the TagCollection. Unregistering tag.");
                findMateLibrary.removeTag(tagId);
            }
        } else {
            RangeState oldState = tagSettings.getRangeState();
            RangeState newState = tag.getDevice();

            // Identical range states are ignored entirely: no listener call, notification, remote
            // update or emission.
            if (oldState != newState) {
                tagSettings.setRangeState(newState);

                // Persists CONNECTED through setTagConnectionState before the listener and
                // notifier see the change.
                if (newState.isInConnectionState()) {
                    // a status read means the tag is connected to the current phone
                    setTagConnectionState(tagSettings, Tag.TagConnectionState.CONNECTED);
                }

                tagStateListener.onTagStateChanged(tagSettings, oldState, newState);

                // we only notify if bluetooth is enabled
                if (bluetoothStatus.isEnabled2()) {
                    tagNotifier.notifyConnectionStateChanged(tagSettings, newState, oldState);
                }

                // Remote locate and ring run only on the transition from a non-connection state
                // into a connection state, not between two connection states.
                if (newState.isInConnectionState() && !oldState.isInConnectionState()) {
                    updateTagRemotely(tagSettings.getIdentifier());
                }

                // Emitted last, after the tag has been updated and persisted, so subscribers read
                // the new range state.
                tagStateSubject.call(new Pair<>(tagSettings, TagEvent.CONNECTION_STATE_CHANGED));
                logger.debug("onStateChanged: " + tag.getDevice().name() + ", tag ID: " + tagId + ", battery state: " + tagSettings.getBatteryState().name());
            }
        }
    }


    /*---------------------------------------
        Getter
    ---------------------------------------*/

    @Override
    public TagCollection getTagSettings() {
        return tagCollection;
    }

    @Override
    public rx.Observable<List<Tag>> observeTags() {
        return tagCollection.observeTags();
    }

    @Override
    public boolean isTagAvailable(Tag tag) {
        // Consumes the entry: returns true only for the first call about a tag in the low-battery
        // set, removing it; later calls return false until the tag is added again.
        return !lowBatteryTags.isEmpty() && lowBatteryTags.remove(tag);
    }

    @Override
    public boolean hasTag(String tagId) {
        return tagCollection.findTag(tagId) != null;
    }

    /*---------------------------------------
        Setter
    ---------------------------------------*/

    @Override
    public void forgetTag(@NonNull Tag tagSettings) {
        // Saves and re-puts the tag and, with internalAction false, also emits
        // TAG_SETTINGS_CHANGED.
        persistTag(tagSettings, false);
    }

    @Override
    public rx.Observable<String> observeTagMessages() {
        // Emits the identifier of each tag passed through persistTag, including internal saves.
        return tagSettingsSubject.asObservable();
    }

    /*---------------------------------------
        Error Handling
    ---------------------------------------*/

    /**
     * Handle errors that resulted from doing an action on a registered tag.
     *
     * @param e the error reported for a tag
     */
    @Override
    public void applyPreference(TagException e) {
        logger.error("Received a FindMateException " + e, e);

        // INVALID_BT_ADDRESS removes the tag from the in-memory collection; tagRepository is not
        // touched here.
        if (e.getError() != null && e.getError().getErrorCode() == com.bury.findmate.error.FindMateErrorCode.INVALID_BT_ADDRESS) {
            tagCollection.removeTag(e.getTagId());
        } else if (e.getError() != null && e.getError().getErrorCode() == com.bury.findmate.error.FindMateErrorCode.IDENTIFICATION_FAILED) {
            // IDENTIFICATION_FAILED marks a known tag as PAIRED_TO_OTHER_PHONE and persists it
            // without a TAG_SETTINGS_CHANGED event.
            Tag tag = tagCollection.findTag(e.getTagId());
            if (tag != null) {
                setTagConnectionState(tag, Tag.TagConnectionState.PAIRED_TO_OTHER_PHONE);
            }
        }

        // Lookup failures count as registration failures and sync failures as reconnection
        // failures, tagged with the error code name; these branches read getError() and expect it
        // to be non-null, and other exception types add no analytics.
        if (e instanceof TagLookupException) {
            analytics.trackWithParam(AnalyticsEvent.FINDMATE_TAG_REGISTERED_FAILURE, new Pair<>(ParameterKey.FINDMATE_ERROR_TYPE, e.getError().getErrorCode().name()));
        } else if (e instanceof TagSyncException) {
            analytics.trackWithParam(AnalyticsEvent.FINDMATE_TAG_RECONNECTION_FAILURE, new Pair<>(ParameterKey.FINDMATE_ERROR_TYPE, e.getError().getErrorCode().name()));
        }
    }

    /*---------------------------------------
        Remote Control
    ---------------------------------------*/

    /**
     * Marks the alarm of the tag as triggered and resets it after the configured delay
     *
     * @param tagAddress the id of the tag
     */
    @Override
    public void locateTag(final String tagAddress) {
        // Sets the reconnecting flag and emits, then schedules a one-shot timer on the io
        // scheduler whose tick is handled on the computation scheduler.
        final Tag tag = tagCollection.findTag(tagAddress);
        if (tag != null) {
            tag.setReconnecting(true);
            tagStateSubject.call(new Pair<>(tag, TagEvent.ALARM_TRIGGER_CHANGED));

            // The subscription is not kept, so each locateTag call starts its own timer; with two
            // calls the first timer to fire clears the flag and the second finds it already clear.
            rx.Observable.timer(alarmDelayMillis, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
                    .observeOn(schedulers.computationScheduler())
                    .subscribe(new rx.functions.Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Clears the flag only if it is still set, e.g. with a 5000 ms delay,
                            // ringTagRemote at 2000 ms emits once and this timer then emits
                            // nothing.
                            if (tag.getIdentifier().equals(tagAddress)
                                    && tag.isReconnecting()) {
                                tag.setReconnecting(false);
                                tagStateSubject.call(new Pair<>(tag, TagEvent.ALARM_TRIGGER_CHANGED));
                            }
                        }
                    });

            logger.debug("onStartAlarmResult: tag ID: " + tagAddress + ", battery state: " + tag.getBatteryState().name() + ", connection state: " + tag.getRangeState().name());
        }
    }

    @Override
    public void ringTagRemote(String tagAddress) {
        // Clears the reconnecting flag before the timer does; unknown tags or an already clear
        // flag produce no ALARM_TRIGGER_CHANGED event.
        Tag tag = tagCollection.findTag(tagAddress);
        if (tag != null
                && tag.isReconnecting()) {
            tag.setReconnecting(false);
            tagStateSubject.call(new Pair<>(tag, TagEvent.ALARM_TRIGGER_CHANGED));
        }
    }

    /*---------------------------------------
        Private
    ---------------------------------------*/

    private com.jakewharton.rxrelay.PublishRelay<Pair<Tag, TagEvent>> tagStateSubject = com.jakewharton.rxrelay.PublishRelay.create();

    /**
     * Carries tag identifiers from persistTag to observeTagMessages subscribers.
     */
    private com.jakewharton.rxrelay.PublishRelay<String> tagSettingsSubject = com.jakewharton.rxrelay.PublishRelay.create();

    /**
     * Holds tags reported NOT_OK or returned by getUnsafeTags at startup until isTagAvailable
     * consumes them; membership depends on Tag's equals and hashCode.
     */
    private Set<Tag> lowBatteryTags = new HashSet<>();
    /**
     * These action strings must match the literals compared in onReceive.
     */
    private IntentFilter outOfRangeFilter = new IntentFilter("disable.notification.outOfRange");
    private IntentFilter phoneFinderFilter = new IntentFilter("disable.notification.smartPhoneFinder");

    /**
     * The receiver's purpose is to handle events that are triggered from the notifications.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions are checked independently and an intent matching neither is ignored; a
            // missing tagId extra reaches findTag as null.
            if (intent.getAction().equals("disable.notification.outOfRange")) {
                disableTagNotifications(intent.getStringExtra("tagId"));
            }

            if (intent.getAction().equals("disable.notification.smartPhoneFinder")) {
                disablePhoneFinderNotifications(intent.getStringExtra("tagId"));
            }
        }
    };

    /**
     * Turns off phone notifications for the tag, persists it as an internal change, updates the
     * notifier and records the change as an OFF setting from a notification.
     */
    private void disableTagNotifications(String tagId) {
        Tag tag = tagCollection.findTag(tagId);
        if (tag == null) {
            return;
        }

        tag.setPhoneNotificationEnabled(false);

        // disable notifications
        persistTag(tag, true);
        tagNotifier.updateNotificationSettings(tag);
        trackEvent(AnalyticsEvent.FINDMATE_PHONE_NOTIFICATION_SETTINGS_CHANGED);
    }

    /**
     * Same sequence as disableTagNotifications, applied to the smartphone finder setting.
     */
    private void disablePhoneFinderNotifications(String tagId) {
        Tag tag = tagCollection.findTag(tagId);
        if (tag == null) {
            return;
        }

        tag.setSmartphoneFinderEnabled(false);

        // disable notifications
        persistTag(tag, true);
        tagNotifier.updatePhoneFinderSettings(tag);

        trackEvent(AnalyticsEvent.FINDMATE_PHONEFINDER_SETTINGS_CHANGED);
    }

    /**
     * Replaces the collection with the stored tags, then passes the ids the collection holds
     * afterwards to the controller.
     */
    private void loadRegisteredTags() {
        List<Tag> registeredTags = tagRepository.loadTags();
        tagCollection.setTags(registeredTags);

        Set<String> tagIds = tagCollection.getTagIds();
        logger.debug("Setting registered tags in Find Mate library: " + tagIds);
        findMateLibrary.updateTags(tagIds);
    }

    private void loadLowBatteryTags() {
        lowBatteryTags.addAll(tagCollection.getUnsafeTags());
    }

    /**
     * The subscription is never unsubscribed; each emitted value goes through
     * handleBluetoothState.
     */
    private void observeBluetoothState() {
        bluetoothStatus.observeState().subscribe(new rx.functions.Action1<Boolean>() {

            @Override
            public void call(Boolean bluetoothEnabled) {
                onBluetoothStateChanged(bluetoothEnabled);
            }

            public void onBluetoothStateChanged(Boolean isBluetoothEnabled) {
                handleBluetoothState(isBluetoothEnabled);
            }
        });
    }

    /**
     * Each call reports setting OFF with source NOTIFICATION, the values both notification-action
     * handlers need.
     */
    private void trackEvent(AnalyticsEvent analyticsEvent) {
        analytics.trackWithParams(analyticsEvent, Arrays.asList(new Pair<>(ParameterKey.SETTING,
                        AlertSetting.OFF.getValue()),
                new Pair<>(ParameterKey.SOURCE,
                        AlertSetting.NOTIFICATION.getValue())));
    }

    /**
     * Storage first, then collection, then the identifier on tagSettingsSubject; internalAction
     * true skips the TAG_SETTINGS_CHANGED event and is used by the notification handlers and
     * setTagConnectionState.
     */
    private void persistTag(@NonNull Tag tag, boolean internalAction) {
        tagRepository.save(tag);
        tagCollection.putTag(tag);
        tagSettingsSubject.call(tag.getIdentifier());

        if (!internalAction) {
            tagStateSubject.call(new Pair<>(tag, TagEvent.TAG_SETTINGS_CHANGED));
        }
    }

    /**
     * An off report always tracks analytics but disables notifications only if some connected tag
     * has phone notifications on; an on report always re-enables them.
     */
    private void handleBluetoothState(boolean enabled) {
        if (!enabled) {
            analytics.track(AnalyticsEvent.FINDMATE_BLUETOOTH_NOT_ACTIVE_NOTIFICATION);

            // Check if at least one tag is using notification and is connected
            boolean hasConnectedTagWithNotificationUsed = false;
            for (Tag tag : tagCollection.getConnectedTags()) {
                if (tag.isPhoneNotificationEnabled()) {
                    hasConnectedTagWithNotificationUsed = true;
                    break;
                }
            }

            if (hasConnectedTagWithNotificationUsed) {
                tagNotifier.disableNotifications();
            }
        } else {
            tagNotifier.enableNotifications();
        }
    }

    /**
     * Asks the controller to locate and then ring the tag.
     */
    private void updateTagRemotely(@NonNull String tagId) {
        findMateLibrary.locateTag(tagId);
        findMateLibrary.ringTag(tagId);
    }

    /**
     * Persists with internalAction true, so tagSettingsSubject emits but tagStateSubject does not.
     */
    private void setTagConnectionState(@NonNull Tag tag, Tag.TagConnectionState state) {
        tag.setReconnectionState(state);
        persistTag(tag, true);
    }
}
