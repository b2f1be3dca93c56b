package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FindMateResultView through newFindMateMap, which returns a
 * BluetoothTagRegistrationPresenter.
 */
public final class FindMateHelperFactory implements Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateResultView> {
  private final FindMateObjectCreator creator;
  private final Provider<rx.subscriptions.CompositeSubscription> scheduler;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter;
  private final Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache;
  private final Provider<Integer> radiusMeters;

  public FindMateHelperFactory(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache,
      Provider<Integer> radiusMeters) {
    // These asserts take effect only with assertions enabled.
    assert creator != null;
    this.creator = creator;
    assert scheduler != null;
    this.scheduler = scheduler;
    assert userSession != null;
    this.userSession = userSession;
    assert findMateFilter != null;
    this.findMateFilter = findMateFilter;
    assert brandCache != null;
    this.brandCache = brandCache;
    assert radiusMeters != null;
    this.radiusMeters = radiusMeters;
  }

  @Override public de.torvatec.connected.lib.find_mate.presenter.FindMateResultView get() {
    // The other four providers are resolved first, left to right. radiusMeters.get() then fills
    // the int regTimeoutInMs and is unboxed there, so a null Integer fails with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        creator.newFindMateMap(scheduler.get(), userSession.get(), findMateFilter.get(), brandCache.get(), radiusMeters.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateResultView> create(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache,
      Provider<Integer> radiusMeters) {
    return new FindMateHelperFactory(creator, scheduler, userSession, findMateFilter, brandCache, radiusMeters);
  }
}
