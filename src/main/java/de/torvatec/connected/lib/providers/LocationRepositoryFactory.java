package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Builds a LocationRepository through LocationProviderModule on every get(); nothing is cached.
 */
public final class LocationRepositoryFactory implements Factory<LocationRepository> {
  private final LocationProviderModule module;
  /**
   * contextProvider supplies the AnalyticsTracker, not an Android Context. schedulerProvider
   * supplies the b_2 that the module receives as computation.
   */
  private final Provider<AnalyticsTracker> contextProvider;
  private final Provider<LocationFactory> locationSourceProvider;
  private final Provider<TimeProvider> storageProvider;
  private final Provider<CompositeSubscription> schedulerProvider;

  public LocationRepositoryFactory(
      LocationProviderModule module,
      Provider<AnalyticsTracker> contextProvider,
      Provider<LocationFactory> locationSourceProvider,
      Provider<TimeProvider> storageProvider,
      Provider<CompositeSubscription> schedulerProvider) {
    // Checked only with assertions enabled; otherwise a null is stored and fails on the first
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LocationRepository get() {
    // Providers are read in the module's parameter order. A null result throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLocationRepository(
            contextProvider.get(), locationSourceProvider.get(), storageProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationRepository> create(
      LocationProviderModule module,
      Provider<AnalyticsTracker> contextProvider,
      Provider<LocationFactory> locationSourceProvider,
      Provider<TimeProvider> storageProvider,
      Provider<CompositeSubscription> schedulerProvider) {
    return new LocationRepositoryFactory(
        module, contextProvider, locationSourceProvider, storageProvider, schedulerProvider);
  }
}
