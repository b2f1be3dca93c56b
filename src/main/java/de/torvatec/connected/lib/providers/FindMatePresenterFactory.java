/*
 * Supplies the FindMateTagStore. Each get() reads eleven providers and passes them to
 * FindMateObjectCreator.newFindMateSession, which builds a FindMateTagListPresenter. Its inputs
 * include the TagRepository, a type FindMateDataFactory also produces, and an Integer tag limit
 * that is unboxed into an int. The factory keeps the creator and its providers from construction
 * on and caches nothing, so each get() gives a new presenter. A null presenter ends in a
 * NullPointerException through Preconditions.checkNotNull.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The twelve fields are final and set once by the constructor, so a factory instance never changes
 * its wiring after construction.
 */
public final class FindMatePresenterFactory implements Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore> {
  private final FindMateObjectCreator creator;
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider;
  private final Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider;
  /**
   * Settings go fourth and the repository fifth, matching newFindMateSession, which takes settings
   * before findMateRepo.
   */
  private final Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules;
  private final Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData;
  private final Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider;
  /**
   * Source of the int maxTags argument. It is read and unboxed on every get(), so the limit can
   * differ between presenters if the provider's answer changes.
   */
  private final Provider<Integer> maxTagsProvider;
  /**
   * Location check provider; its value is the eighth argument, right after the unboxed tag limit.
   */
  private final Provider<de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck> locationEnabledCheckProvider;
  private final Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions;
  /**
   * Provider of the VersionProvider passed tenth, between the permissions manager and the
   * analytics tracker.
   */
  private final Provider<de.torvatec.connected.lib.common.util.version.VersionProvider> versionProviderProvider;
  private final Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> analyticsTrackerProvider;

  public FindMatePresenterFactory(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider,
      Provider<Integer> maxTagsProvider,
      Provider<de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck> locationEnabledCheckProvider,
      Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions,
      Provider<de.torvatec.connected.lib.common.util.version.VersionProvider> versionProviderProvider,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> analyticsTrackerProvider) {
    // The asserts reject nulls only when Java assertions are enabled. With them off, a null
    // provider is stored and throws only once get() calls it.
    assert creator != null;
    this.creator = creator;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert tagEventSourceProvider != null;
    this.tagEventSourceProvider = tagEventSourceProvider;
    assert findMateRules != null;
    this.findMateRules = findMateRules;
    assert findMateData != null;
    this.findMateData = findMateData;
    assert bluetoothStatusProvider != null;
    this.bluetoothStatusProvider = bluetoothStatusProvider;
    assert maxTagsProvider != null;
    this.maxTagsProvider = maxTagsProvider;
    assert locationEnabledCheckProvider != null;
    this.locationEnabledCheckProvider = locationEnabledCheckProvider;
    assert permissions != null;
    this.permissions = permissions;
    assert versionProviderProvider != null;
    this.versionProviderProvider = versionProviderProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override public de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore get() {
    // maxTagsProvider.get() fills the int parameter maxTags, so it is auto-unboxed.
    // A null Integer throws a NullPointerException before the creator runs. Only the position
    // matters, so reordering these lines changes which dependency each parameter receives.
    return Preconditions.checkNotNull(
        creator.newFindMateSession(
            compositeSubscriptionProvider.get(),
            schedulerProvider.get(),
            tagEventSourceProvider.get(),
            findMateRules.get(),
            findMateData.get(),
            bluetoothStatusProvider.get(),
            maxTagsProvider.get(),
            locationEnabledCheckProvider.get(),
            permissions.get(),
            versionProviderProvider.get(),
            analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Every Provider parameter has a different type argument, so swapping two of them fails to
   * compile. The method itself only calls the constructor and returns a new factory each time.
   */
  public static Factory<de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore> create(
      FindMateObjectCreator creator,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<de.torvatec.connected.lib.common.scheduler.SchedulerProvider> schedulerProvider,
      Provider<de.torvatec.connected.lib.find_mate.settings.TagEventSource> tagEventSourceProvider,
      Provider<de.torvatec.connected.lib.find_mate.presenter.FindMateSettings> findMateRules,
      Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateData,
      Provider<de.torvatec.connected.lib.common.c.BluetoothStatus> bluetoothStatusProvider,
      Provider<Integer> maxTagsProvider,
      Provider<de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck> locationEnabledCheckProvider,
      Provider<de.torvatec.connected.lib.permissions.PermissionsManager> permissions,
      Provider<de.torvatec.connected.lib.common.util.version.VersionProvider> versionProviderProvider,
      Provider<de.torvatec.connected.lib.analytics.AnalyticsTracker> analyticsTrackerProvider) {
    return new FindMatePresenterFactory(creator, compositeSubscriptionProvider, schedulerProvider, tagEventSourceProvider, findMateRules, findMateData, bluetoothStatusProvider, maxTagsProvider, locationEnabledCheckProvider, permissions, versionProviderProvider, analyticsTrackerProvider);
  }
}
