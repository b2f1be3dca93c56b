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
public final class FindMateProviderFactory implements d.a.b_2<FindMateMapContract> {
    private final FindMateObjectCreator findMateModule;
    private final e.a.a_2<rx.i.b_2> scheduler;
    private final e.a.a_2<SchedulerProvider> configProvider;
    private final e.a.a_2<TagRepository> findMateRepository;
    private final e.a.a_2<TagEventSource> findMateService;
    private final e.a.a_2<FindMateSettings> findMateStore;
    private final e.a.a_2<LocationRegionProvider> locationProvider;
    private final e.a.a_2<LocationEnabledCheck> permissionChecker;
    private final e.a.a_2<AnalyticsTracker> userSession;

    public FindMateProviderFactory(FindMateObjectCreator findMateModule, e.a.a_2<rx.i.b_2> scheduler, e.a.a_2<SchedulerProvider> configProvider, e.a.a_2<TagRepository> findMateRepository, e.a.a_2<TagEventSource> findMateService, e.a.a_2<FindMateSettings> findMateStore, e.a.a_2<LocationRegionProvider> locationProvider, e.a.a_2<LocationEnabledCheck> permissionChecker, e.a.a_2<AnalyticsTracker> userSession) {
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
        return d.a.d_2.a(findMateModule.newFindMateDetail(scheduler.get(), configProvider.get(), findMateRepository.get(), findMateService.get(), findMateStore.get(), locationProvider.get(), permissionChecker.get(), userSession.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry equivalent to the constructor, with the same non-null preconditions on every
     * argument.
     */
    public static d.a.b_2<FindMateMapContract> create(FindMateObjectCreator findMateModule, e.a.a_2<rx.i.b_2> scheduler, e.a.a_2<SchedulerProvider> configProvider, e.a.a_2<TagRepository> findMateRepository, e.a.a_2<TagEventSource> findMateService, e.a.a_2<FindMateSettings> findMateStore, e.a.a_2<LocationRegionProvider> locationProvider, e.a.a_2<LocationEnabledCheck> permissionChecker, e.a.a_2<AnalyticsTracker> userSession) {

        return new FindMateProviderFactory(findMateModule, scheduler, configProvider, findMateRepository, findMateService, findMateStore, locationProvider, permissionChecker, userSession);
    }
}
