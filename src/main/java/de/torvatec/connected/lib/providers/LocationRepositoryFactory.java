/*
 * Assembles a LocationRepository from four injected pieces: an AnalyticsTracker, the geocode
 * LocationFactory, a TimeProvider and an RxJava CompositeSubscription. On every get() each
 * provider is read once, in the order the module method declares its parameters, and the module
 * wraps them in a LocationRepositoryImpl. A null result is rejected with a NullPointerException,
 * so callers never receive null from this factory.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
  private final LocationProviderModule module;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Must deliver the geocode LocationFactory, as produced by LocationCacheFactory, not the trip
   * variant.
   */
  private final Provider<LocationFactory> locationFactoryProvider;
  private final Provider<TimeProvider> timeProvider;
  /**
   * Whether the CompositeSubscription is shared with other objects depends on how its provider is
   * bound; this factory only forwards what the provider returns.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public LocationRepositoryFactory(
      LocationProviderModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    assert module != null;
    this.module = module;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert locationFactoryProvider != null;
    this.locationFactoryProvider = locationFactoryProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public LocationRepository get() {
    // The four provider values are distinct types, so an order that did not match
    // provideLocationRepository would fail to compile rather than pass the wrong objects.
    return Preconditions.checkNotNull(
        module.provideLocationRepository(
            analyticsTrackerProvider.get(), locationFactoryProvider.get(), timeProvider.get(),
            compositeSubscriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationRepository> create(
      LocationProviderModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new LocationRepositoryFactory(
        module, analyticsTrackerProvider, locationFactoryProvider, timeProvider, compositeSubscriptionProvider);
  }
}
