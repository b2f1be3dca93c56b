package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FindMateTagStore through newFindMateSession, which builds a FindMateTagListPresenter
 * from eleven resolved dependencies.
 */
public final class FindMatePresenterFactory implements Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore> {
  private final FindMateObjectCreator creator;
  private final Provider<rx.subscriptions.CompositeSubscription> scheduler;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter;
  private final Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules;
  private final Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData;
  private final Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache;
  private final Provider<Integer> radiusMeters;
  private final Provider<de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck> mapProvider;
  private final Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions;
  private final Provider<de.torvatec.connected.lib.common.util.version.VersionProvider> resourceRegistry;
  private final Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> settings;

  public FindMatePresenterFactory(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter,
      Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache,
      Provider<Integer> radiusMeters,
      Provider<de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck> mapProvider,
      Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions,
      Provider<de.torvatec.connected.lib.common.util.version.VersionProvider> resourceRegistry,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> settings) {
    // These null checks run only with assertions enabled. Otherwise a null provider is stored and
    // fails on the first get().
    assert creator != null;
    this.creator = creator;
    assert scheduler != null;
    this.scheduler = scheduler;
    assert userSession != null;
    this.userSession = userSession;
    assert findMateFilter != null;
    this.findMateFilter = findMateFilter;
    assert findMateRules != null;
    this.findMateRules = findMateRules;
    assert findMateData != null;
    this.findMateData = findMateData;
    assert brandCache != null;
    this.brandCache = brandCache;
    assert radiusMeters != null;
    this.radiusMeters = radiusMeters;
    assert mapProvider != null;
    this.mapProvider = mapProvider;
    assert permissions != null;
    this.permissions = permissions;
    assert resourceRegistry != null;
    this.resourceRegistry = resourceRegistry;
    assert settings != null;
    this.settings = settings;
  }

  /**
   * Each get() resolves all eleven providers again, left to right, and builds a new presenter
   * through the creator.
   */
  @Override public de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore get() {
    // radiusMeters.get() fills the int parameter regTimeoutInMs, so it is auto-unboxed. A null
    // Integer throws a NullPointerException before the creator runs. Field names do not match the
    // parameters they fill: mapProvider goes into locEnabledCheck and resourceRegistry into
    // versionProvider. Only the position matters, so reordering these lines changes which
    // dependency each parameter receives.
    return Preconditions.checkNotNull(
        creator.newFindMateSession(
            scheduler.get(),
            userSession.get(),
            findMateFilter.get(),
            findMateRules.get(),
            findMateData.get(),
            brandCache.get(),
            radiusMeters.get(),
            mapProvider.get(),
            permissions.get(),
            resourceRegistry.get(),
            settings.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor. Providers of the same type
   * could be swapped without a compile error.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore> create(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter,
      Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache,
      Provider<Integer> radiusMeters,
      Provider<de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck> mapProvider,
      Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions,
      Provider<de.torvatec.connected.lib.common.util.version.VersionProvider> resourceRegistry,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> settings) {
    return new FindMatePresenterFactory(creator, scheduler, userSession, findMateFilter, findMateRules, findMateData, brandCache, radiusMeters, mapProvider, permissions, resourceRegistry, settings);
  }
}
