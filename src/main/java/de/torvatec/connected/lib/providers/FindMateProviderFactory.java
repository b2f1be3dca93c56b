package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.presenter.FindMateMapContract;
import de.torvatec.connected.lib.find_mate.presenter.FindMateSettings;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

/**
 * Supplies FindMateMapContract through FindMateObjectCreator.newFindMateDetail. It keeps no
 * instance between calls, so every get() asks the module again.
 */
public final class FindMateProviderFactory implements dagger.internal.Factory<FindMateMapContract> {
    private final FindMateObjectCreator findMateModule;
    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> scheduler;
    private final javax.inject.Provider<SchedulerProvider> configProvider;
    private final javax.inject.Provider<TagRepository> findMateRepository;
    private final javax.inject.Provider<TagEventSource> findMateService;
    private final javax.inject.Provider<FindMateSettings> findMateStore;
    private final javax.inject.Provider<LocationRegionProvider> locationProvider;
    private final javax.inject.Provider<LocationEnabledCheck> permissionChecker;
    private final javax.inject.Provider<AnalyticsTracker> userSession;

    public FindMateProviderFactory(FindMateObjectCreator findMateModule, javax.inject.Provider<rx.subscriptions.CompositeSubscription> scheduler, javax.inject.Provider<SchedulerProvider> configProvider, javax.inject.Provider<TagRepository> findMateRepository, javax.inject.Provider<TagEventSource> findMateService, javax.inject.Provider<FindMateSettings> findMateStore, javax.inject.Provider<LocationRegionProvider> locationProvider, javax.inject.Provider<LocationEnabledCheck> permissionChecker, javax.inject.Provider<AnalyticsTracker> userSession) {
        // These asserts run only when the JVM has assertions enabled. Without them a null provider
        // is stored here and fails later with a NullPointerException inside provideFindMate.
        assert findMateModule != null;
        this.findMateModule = findMateModule;
        assert scheduler != null;
        this.scheduler = scheduler;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert findMateRepository != null;
        this.findMateRepository = findMateRepository;
        assert findMateService != null;
        this.findMateService = findMateService;
        assert findMateStore != null;
        this.findMateStore = findMateStore;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert permissionChecker != null;
        this.permissionChecker = permissionChecker;
        assert userSession != null;
        this.userSession = userSession;
    }

    @Override
    public FindMateMapContract get() {
        // Delegates so that get() and direct callers build the value the same way.
        return provideFindMate();
    }

    public FindMateMapContract provideFindMate() {
        // Every call reads all eight providers, left to right in argument order, before the module
        // runs. The message passed to d.a.d_2.a states that the module method must not return
        // null.
        return dagger.internal.Preconditions.checkNotNull(findMateModule.newFindMateList(scheduler.get(), configProvider.get(), findMateRepository.get(), findMateService.get(), findMateStore.get(), locationProvider.get(), permissionChecker.get(), userSession.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry equivalent to the constructor, with the same non-null preconditions on every
     * argument.
     */
    public static dagger.internal.Factory<FindMateMapContract> create(FindMateObjectCreator findMateModule, javax.inject.Provider<rx.subscriptions.CompositeSubscription> scheduler, javax.inject.Provider<SchedulerProvider> configProvider, javax.inject.Provider<TagRepository> findMateRepository, javax.inject.Provider<TagEventSource> findMateService, javax.inject.Provider<FindMateSettings> findMateStore, javax.inject.Provider<LocationRegionProvider> locationProvider, javax.inject.Provider<LocationEnabledCheck> permissionChecker, javax.inject.Provider<AnalyticsTracker> userSession) {

        return new FindMateProviderFactory(findMateModule, scheduler, configProvider, findMateRepository, findMateService, findMateStore, locationProvider, permissionChecker, userSession);
    }
}
