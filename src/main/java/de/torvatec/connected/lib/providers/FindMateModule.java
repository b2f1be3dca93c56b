/*
 * Wiring for FindMate: four getters read integer settings from Android resources, and each provide
 * method constructs one concrete class behind an interface. The pieces chain together. A
 * TagFactory feeds the TagCollection, and that collection, a TagNotifier2 and a TagStateListener
 * are in turn inputs to the TagRepository built by provideFindMateController. The module keeps no
 * fields, so every call builds a new object and nothing is cached here.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.model.DefaultTagFactory;
import de.torvatec.connected.lib.find_mate.model.FindMateController;
import de.torvatec.connected.lib.find_mate.model.FindMateManager;
import de.torvatec.connected.lib.find_mate.model.TagFactory;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.presenter.FindMateSettings;
import de.torvatec.connected.lib.find_mate.presenter.TagDetailsFactory;
import de.torvatec.connected.lib.find_mate.settings.FindMatePresenter;
import de.torvatec.connected.lib.find_mate.settings.TagCache;
import de.torvatec.connected.lib.find_mate.settings.TagCollection;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.find_mate.settings.TagImageStorage;
import de.torvatec.connected.lib.find_mate.settings.TagImageStore;
import de.torvatec.connected.lib.find_mate.settings.TagManager;
import de.torvatec.connected.lib.find_mate.settings.TagNotifier;
import de.torvatec.connected.lib.find_mate.settings.TagNotifier2;
import de.torvatec.connected.lib.find_mate.settings.TagPositionUpdater;
import de.torvatec.connected.lib.find_mate.settings.TagStateListener;
import de.torvatec.connected.lib.find_mate.storage.TagStorage;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import java.io.File;

public class FindMateModule {

    /**
     * Resources.getInteger throws Resources.NotFoundException when the id has no integer resource.
     * The value is returned unvalidated, and the same holds for the three getters below.
     */
    public int getMaxRegisteredTags(Resources res) {
        return res.getInteger(AppResources.FindMateResourceIds.FIND_MATE_MAX_REGISTERED_TAGS_COUNT);
    }

    /**
     * Returned in whatever units the resource holds; nothing here converts or clamps it.
     */
    public int getTagAlarmTimeoutInMs(Resources res) {
       return res.getInteger(AppResources.FindMateResourceIds.FIND_MATE_TAG_ALARM_TIMEOUT_IN_MS);
    }

    public int getMinPositionDeltaInMeters(Resources res) {
        return res.getInteger(AppResources.FindMateResourceIds.FIND_MATE_MIN_POSITION_DELTA_IN_METERS);
    }

    public int getTagRegistrationTimeoutInMs(Resources res) {
        return res.getInteger(AppResources.FindMateResourceIds.FIND_MATE_TAG_REGISTRATION_TIMEOUT_IN_MS);
    }

    /**
     * Returns a FindMateManager, typed as FindMateController, built from the Context alone.
     */
    public FindMateController provideBeaconScanner(Context context) {
        return new FindMateManager(context);
    }

    /**
     * Each call creates a separate TagManager from the Context and tracker, typed as
     * TagEventSource.
     */
    public TagEventSource provideTagService(Context context, AnalyticsTracker analyticsTracker) {
        return new TagManager(context, analyticsTracker);
    }

    /**
     * Takes no input and returns a new DefaultTagFactory as a TagFactory, the type
     * provideTagSyncer consumes.
     */
    public TagFactory provideTagStore() {
        return new DefaultTagFactory();
    }

    /**
     * Wraps the given TagFactory in a new TagCache. Because every call creates another cache,
     * callers that want one shared collection for both provideFindMateController and
     * provideTagPresenter must pass the same instance to each.
     */
    public TagCollection provideTagSyncer(TagFactory tagFactory) {
        return new TagCache(tagFactory);
    }

    /**
     * Passes all ten arguments to FindMatePresenter in the order received and returns it as a
     * TagRepository. Nothing is checked, including whether alarmDelayMillis is positive.
     */
    public TagRepository provideFindMateController(Context context, FindMateController findMateController,
                                                   TagCollection tagCollection,
                                                   TagStorage tagStorage, TagNotifier2 notifier, TagStateListener tagStateListener,
                                                   BluetoothStatus bleStatus, SchedulerProvider schedulerProvider, int alarmDelayMillis,
                                                   AnalyticsTracker analyticsTracker) {
        return new FindMatePresenter(context, findMateController, tagCollection, tagStorage, notifier, tagStateListener, bleStatus, schedulerProvider, alarmDelayMillis, analyticsTracker);
    }

    public FindMateSettings provideFindMateSettings() {
        return new TagDetailsFactory();
    }

    /**
     * The NotificationSender arrives as notificationHelper and is handed unchanged to the new
     * TagNotifier.
     */
    public TagNotifier2 provideTagNotifier(Context context, Resources resources, NotificationSender notificationHelper) {
        return new TagNotifier(context, resources, notificationHelper);
    }

    /**
     * radius is forwarded as given. Nothing here checks it for zero or negative
     * values.
     */
    public TagStateListener provideTagPresenter(LocationRegionProvider locationRegionProvider, TagCollection collection,
                                                int radius) {
        return new TagPositionUpdater(locationRegionProvider, collection, radius);
    }

    /**
     * amsImagesDir is passed as given; nothing here checks whether the directory exists or is
     * writable.
     */
    public TagImageStorage provideTagFileStorage(Context context, File amsImagesDir) {
        return new TagImageStore(context, amsImagesDir);
    }
}
