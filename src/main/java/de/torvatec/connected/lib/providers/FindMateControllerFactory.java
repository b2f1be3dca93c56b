/*
 * Supplies the FindMateView presenter. Each get() reads eight providers and passes their values to
 * FindMateObjectCreator.newFindMateDetail, which builds a FindMatePresenter and wraps the settings
 * in a TagMapper. The factory keeps only the creator and the providers, set once in the
 * constructor, and caches nothing, so every get() yields a new presenter.
 * Preconditions.checkNotNull turns a null result into a NullPointerException with a fixed message.
 * create is a static shortcut for the constructor.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FindMateControllerFactory implements Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateView> {
  /**
   * Creator shared by all get() calls; it has no fields, so calls do not affect each other.
   */
  private final FindMateObjectCreator creator;
  /**
   * Provides the CompositeSubscription that becomes the first argument of the FindMatePresenter
   * constructor.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider;
  private final Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData;
  /**
   * The creator does not hand this settings value to the presenter directly; it wraps it in a new
   * TagMapper on every get().
   */
  private final Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagImageStorage> tagImageStorageProvider;
  private final Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions;

  public FindMateControllerFactory(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagImageStorage> tagImageStorageProvider,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> analyticsTrackerProvider,
      Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions) {
    // The constructor only stores its arguments. The asserts reject nulls only when Java
    // assertions are enabled, so with them off a null provider surfaces as a NullPointerException
    // on the first get().
    assert creator != null;
    this.creator = creator;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tagEventSourceProvider != null;
    this.tagEventSourceProvider = tagEventSourceProvider;
    assert findMateData != null;
    this.findMateData = findMateData;
    assert findMateRules != null;
    this.findMateRules = findMateRules;
    assert tagImageStorageProvider != null;
    this.tagImageStorageProvider = tagImageStorageProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert permissions != null;
    this.permissions = permissions;
  }

  @Override public de.torvatec.connected.lib.find_mate.presenter.FindMateView get() {
    // All eight providers are resolved on every get(), left to right, before the creator is
    // called. The order must match newFindMateDetail.
    return Preconditions.checkNotNull(
        creator.newFindMateDetail(compositeSubscriptionProvider.get(), schedulerProvider.get(), tagEventSourceProvider.get(), findMateData.get(), findMateRules.get(), tagImageStorageProvider.get(), analyticsTrackerProvider.get(), permissions.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, with the arguments forwarded in constructor order. Every
   * Provider parameter here has a different type argument, so swapping two of them fails to
   * compile rather than wiring the wrong dependency.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateView> create(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagImageStorage> tagImageStorageProvider,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> analyticsTrackerProvider,
      Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions) {
    return new FindMateControllerFactory(creator, compositeSubscriptionProvider, schedulerProvider, tagEventSourceProvider, findMateData, findMateRules, tagImageStorageProvider, analyticsTrackerProvider, permissions);
  }
}
