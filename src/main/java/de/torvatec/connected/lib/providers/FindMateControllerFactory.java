package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FindMateView through newFindMateDetail, which returns a FindMatePresenter.
 */
public final class FindMateControllerFactory implements Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateView> {
  private final FindMateObjectCreator creator;
  private final Provider<rx.subscriptions.CompositeSubscription> scheduler;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter;
  private final Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData;
  private final Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagImageStorage> findMateDetail;
  private final Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> settings;
  private final Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions;

  public FindMateControllerFactory(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagImageStorage> findMateDetail,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> settings,
      Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions) {
    // These null checks apply only with assertions enabled. A null provider otherwise surfaces on
    // get().
    assert creator != null;
    this.creator = creator;
    assert scheduler != null;
    this.scheduler = scheduler;
    assert userSession != null;
    this.userSession = userSession;
    assert findMateFilter != null;
    this.findMateFilter = findMateFilter;
    assert findMateData != null;
    this.findMateData = findMateData;
    assert findMateRules != null;
    this.findMateRules = findMateRules;
    assert findMateDetail != null;
    this.findMateDetail = findMateDetail;
    assert settings != null;
    this.settings = settings;
    assert permissions != null;
    this.permissions = permissions;
  }

  @Override public de.torvatec.connected.lib.find_mate.presenter.FindMateView get() {
    // All eight providers are resolved on every get(), left to right, before the creator is
    // called. The order must match newFindMateDetail. findMateDetail supplies the TagImageStorage,
    // and the permissions provider goes last, into the parameter named findMateFilter.
    return Preconditions.checkNotNull(
        creator.newFindMateDetail(scheduler.get(), userSession.get(), findMateFilter.get(), findMateData.get(), findMateRules.get(), findMateDetail.get(), settings.get(), permissions.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateView> create(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> userSession,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> findMateFilter,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagImageStorage> findMateDetail,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> settings,
      Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions) {
    return new FindMateControllerFactory(creator, scheduler, userSession, findMateFilter, findMateData, findMateRules, findMateDetail, settings, permissions);
  }
}
