/*
 * Builds the Find Mate presenters from dependencies that are already resolved. Each of the five
 * methods constructs one concrete presenter and returns it through an interface type, and the
 * factories in this package call four of them from their get() methods. The class has no fields,
 * so the methods are independent and can be called in any order. Most arguments pass straight
 * through. newFindMateDetail wraps the settings in a TagMapper, newFindMateHelper reorders its
 * arguments, and newFindMateList swaps the repository and the event source.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.presenter.BluetoothTagRegistrationPresenter;
import de.torvatec.connected.lib.find_mate.presenter.FindMateMapContract;
import de.torvatec.connected.lib.find_mate.presenter.FindMatePresenter;
import de.torvatec.connected.lib.find_mate.presenter.FindMateResultView;
import de.torvatec.connected.lib.find_mate.presenter.FindMateSettings;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagListPresenter;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore;
import de.torvatec.connected.lib.find_mate.presenter.FindMateView;
import de.torvatec.connected.lib.find_mate.presenter.ReconnectPresenter;
import de.torvatec.connected.lib.find_mate.presenter.TagDetailsPresenter;
import de.torvatec.connected.lib.find_mate.settings.TagCollection;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.find_mate.settings.TagImageStorage;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import rx.subscriptions.CompositeSubscription;

public class FindMateObjectCreator {

    /**
     * Returns a FindMateTagListPresenter. maxTags is an int, so a caller holding an Integer
     * unboxes it before this runs, and a null value fails at the call site.
     */
    public FindMateTagStore newFindMateSession(CompositeSubscription compositeSubscription,
                                               SchedulerProvider schedulerProvider,
                                               TagEventSource tagEventSource, FindMateSettings settings,
                                               TagRepository findMateRepo,
                                               BluetoothStatus btStatus,
                                               int maxTags,
                                               LocationEnabledCheck locEnabledCheck,
                                               PermissionsManager permissionsManager,
                                               VersionProvider versionProvider,
                                               AnalyticsTracker analyticsTracker) {
        // All eleven arguments reach the constructor in the same order as this method's
        // parameters, with maxTags in seventh place.
        return new FindMateTagListPresenter(compositeSubscription, schedulerProvider, tagEventSource, settings, findMateRepo,
                btStatus, maxTags, locEnabledCheck, permissionsManager, versionProvider, analyticsTracker);
    }

    /**
     * Returns a BluetoothTagRegistrationPresenter with the arguments in the same order as the
     * parameters. The timeout is already a primitive int here, so no null check is needed inside.
     */
    public FindMateResultView newFindMateMap(CompositeSubscription compositeSubscription,
                                             SchedulerProvider schedulerProvider,
                                             TagEventSource tagEventSource,
                                             BluetoothStatus btStatus,
                                             int regTimeoutInMs) {
        // A new presenter on each call; nothing is kept on this creator.
        return new BluetoothTagRegistrationPresenter(compositeSubscription, schedulerProvider, tagEventSource, btStatus, regTimeoutInMs);
    }

    /**
     * Returns a TagDetailsPresenter built from the location provider and checks, settings,
     * repository and event stream, plus the shared subscription and scheduler.
     */
    public FindMateMapContract newFindMateList(CompositeSubscription compositeSubscription,
                                               SchedulerProvider schedulerProvider,
                                               TagRepository findMateRepo,
                                               TagEventSource tagEventSource,
                                               FindMateSettings settings,
                                               LocationRegionProvider locationRegionProvider,
                                               LocationEnabledCheck locationEnabledCheck,
                                               AnalyticsTracker analyticsTracker) {
        // findMateRepo and tagEventSource trade places here. This method takes the repository
        // third and the event source fourth, and the constructor receives them the other way
        // round, so keep that mapping if either signature changes.
        return new TagDetailsPresenter(compositeSubscription, schedulerProvider, tagEventSource, findMateRepo, settings,
                locationRegionProvider, locationEnabledCheck, analyticsTracker);
    }

    /**
     * Returns a FindMatePresenter. The PermissionsManager is passed last.
     */
    public FindMateView newFindMateDetail(CompositeSubscription compositeSubscription,
                                          SchedulerProvider schedulerProvider,
                                          TagEventSource tagEventSource,
                                          TagRepository findMateRepo, FindMateSettings settings,
                                          TagImageStorage tagImageStorage,
                                          AnalyticsTracker analyticsTracker,
                                          PermissionsManager permissionsManager) {
        // A new TagMapper is made from settings on every call, so presenters built here never
        // share a mapper. The presenter receives the mapper, not the FindMateSettings itself.
        return new FindMatePresenter(compositeSubscription, schedulerProvider, tagEventSource, findMateRepo, new de.torvatec.connected.lib.find_mate.presenter.TagMapper(settings), tagImageStorage,
                analyticsTracker, permissionsManager);
    }

    /**
     * Returns a ReconnectPresenter. Its constructor takes schedulerProvider and tagEventSource
     * before compositeSubscription, unlike this method's order, so keep that mapping when either side
     * changes.
     */
    public FindMateTagPresenter newFindMateHelper(CompositeSubscription compositeSubscription,
                                                  SchedulerProvider schedulerProvider,
                                                  TagEventSource tagEventSource,
                                                  TagCollection tagCollection, BluetoothStatus btStatus) {
        // tagCollection and btStatus keep their places as the fourth and fifth arguments; only the
        // first three are reordered.
        return new ReconnectPresenter(schedulerProvider, tagEventSource, compositeSubscription, tagCollection, btStatus);

    }
}
