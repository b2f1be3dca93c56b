package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FindMateTagPresenter through the creator's newFindMateHelper, which returns a
 * ReconnectPresenter.
 */
public final class FindMateInteractorFactory implements Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter> {
  private final FindMateObjectCreator creator;
  private final Provider<rx.subscriptions.CompositeSubscription> scheduler;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> mateRepository;
  private final Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache;

  public FindMateInteractorFactory(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> mateRepository,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache) {
    // These asserts apply only with assertions enabled. A null provider otherwise fails on get().
    assert creator != null;
    this.creator = creator;
    assert scheduler != null;
    this.scheduler = scheduler;
    assert userSession != null;
    this.userSession = userSession;
    assert findMateFilter != null;
    this.findMateFilter = findMateFilter;
    assert mateRepository != null;
    this.mateRepository = mateRepository;
    assert brandCache != null;
    this.brandCache = brandCache;
  }

  /**
   * Providers are resolved in this order and passed by position. The creator reorders them for the
   * ReconnectPresenter constructor, so this call must follow newFindMateHelper's parameter order,
   * not the constructor's. Every get() builds a new presenter.
   */
  @Override public de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter get() {
    return Preconditions.checkNotNull(
        creator.newFindMateHelper(scheduler.get(), userSession.get(), findMateFilter.get(), mateRepository.get(), brandCache.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter> create(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagCollection> mateRepository,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> brandCache) {
    return new FindMateInteractorFactory(creator, scheduler, userSession, findMateFilter, mateRepository, brandCache);
  }
}
