/*
 * Supplies the find-mate map contract by reading eight providers and passing their values to
 * FindMateObjectCreator.newFindMateList. The module is held directly, while every other dependency
 * stays behind a provider. Those providers are resolved only inside get(), never at construction.
 * Nothing is cached: two get() calls run the module twice, and whether the two results share parts
 * depends on what the providers return.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.presenter.FindMateMapContract;
import de.torvatec.connected.lib.find_mate.presenter.FindMateSettings;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

public final class FindMateProviderFactory implements dagger.internal.Factory<FindMateMapContract> {
    /**
     * Called on every get(). Its newFindMateList decides what object is built and returned.
     */
    private final FindMateObjectCreator findMateModule;
    /**
     * Read on each get(). Whether every contract gets its own subscription container depends on
     * this provider's scope, not on this class.
     */
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    private final javax.inject.Provider<TagRepository> findMateRepository;
    private final javax.inject.Provider<TagEventSource> tagEventSourceProvider;
    private final javax.inject.Provider<FindMateSettings> findMateStore;
    private final javax.inject.Provider<LocationRegionProvider> locationRegionProviderProvider;
    private final javax.inject.Provider<LocationEnabledCheck> locationEnabledCheckProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The asserts only fire when assertions are enabled. Otherwise a null argument is kept and
     * shows up as a NullPointerException when get() first reads it.
     */
    public FindMateProviderFactory(FindMateObjectCreator findMateModule, javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<TagRepository> findMateRepository, javax.inject.Provider<TagEventSource> tagEventSourceProvider, javax.inject.Provider<FindMateSettings> findMateStore, javax.inject.Provider<LocationRegionProvider> locationRegionProviderProvider, javax.inject.Provider<LocationEnabledCheck> locationEnabledCheckProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        assert findMateModule != null;
        this.findMateModule = findMateModule;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert findMateRepository != null;
        this.findMateRepository = findMateRepository;
        assert tagEventSourceProvider != null;
        this.tagEventSourceProvider = tagEventSourceProvider;
        assert findMateStore != null;
        this.findMateStore = findMateStore;
        assert locationRegionProviderProvider != null;
        this.locationRegionProviderProvider = locationRegionProviderProvider;
        assert locationEnabledCheckProvider != null;
        this.locationEnabledCheckProvider = locationEnabledCheckProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Same path as provideFindMate. It exists so the class meets the Factory contract callers use.
     */
    @Override
    public FindMateMapContract get() {
        return provideFindMate();
    }

    public FindMateMapContract provideFindMate() {
        // Every call reads all eight providers, left to right in argument order, before the module
        // runs. The message passed to Preconditions.checkNotNull states that the module method
        // must not return null.
        return dagger.internal.Preconditions.checkNotNull(findMateModule.newFindMateList(compositeSubscriptionProvider.get(), schedulerProvider.get(), findMateRepository.get(), tagEventSourceProvider.get(), findMateStore.get(), locationRegionProviderProvider.get(), locationEnabledCheckProvider.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor, with identical parameter order. It returns the
     * instance through the Factory interface.
     */
    public static dagger.internal.Factory<FindMateMapContract> create(FindMateObjectCreator findMateModule, javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, javax.inject.Provider<SchedulerProvider> schedulerProvider, javax.inject.Provider<TagRepository> findMateRepository, javax.inject.Provider<TagEventSource> tagEventSourceProvider, javax.inject.Provider<FindMateSettings> findMateStore, javax.inject.Provider<LocationRegionProvider> locationRegionProviderProvider, javax.inject.Provider<LocationEnabledCheck> locationEnabledCheckProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {

        return new FindMateProviderFactory(findMateModule, compositeSubscriptionProvider, schedulerProvider, findMateRepository, tagEventSourceProvider, findMateStore, locationRegionProviderProvider, locationEnabledCheckProvider, analyticsTrackerProvider);
    }
}
