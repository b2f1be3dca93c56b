/*
 * Lets Dagger build a DestinationsPresenter on demand. The constructor stores a
 * NearbyDestinationsModule instance and five providers. Each get() goes through
 * provideDestinationsPresenter, which pulls one value from every provider and hands them to the
 * module's createDestinationsPresenter. The result is checked for null before it is returned, so a
 * null from the module surfaces here as a NullPointerException rather than later in the caller.
 * The static createDestinationsPresenterProvider is only a shorthand for the constructor.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.presenter.DestinationsPresenter;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationFactory;

public final class DestinationsPresenterProviderFactory
    implements dagger.internal.Factory<DestinationsPresenter> {
  /**
   * Held as a plain object rather than a provider, so the same module instance serves every get()
   * call.
   */
  private final NearbyDestinationsModule destinationsModule;
  private final javax.inject.Provider<DriverSyncService> driverSyncProvider;
  private final javax.inject.Provider<NearbyDestinationsRepository> destinationsRepositoryProvider;
  private final javax.inject.Provider<LocationFactory> locationProvider;
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public DestinationsPresenterProviderFactory(NearbyDestinationsModule destinationsModule,
      javax.inject.Provider<DriverSyncService> driverSyncProvider,
      javax.inject.Provider<NearbyDestinationsRepository> destinationsRepositoryProvider,
      javax.inject.Provider<LocationFactory> locationProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts run only when the JVM has assertions enabled. Without that, a null argument is
    // stored and first fails with a NullPointerException at get().
    assert destinationsModule != null;
    this.destinationsModule = destinationsModule;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert destinationsRepositoryProvider != null;
    this.destinationsRepositoryProvider = destinationsRepositoryProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DestinationsPresenter get() {
    return provideDestinationsPresenter();
  }

  /**
   * Arguments are evaluated left to right, so the five providers are queried in declaration order
   * on every call. Each call yields a fresh DestinationsPresenterImpl from the module, not a
   * cached one.
   */
  public DestinationsPresenter provideDestinationsPresenter() {
    return dagger.internal.Preconditions.checkNotNull(
        destinationsModule.createDestinationsPresenter(
        driverSyncProvider.get(),
        destinationsRepositoryProvider.get(),
        locationProvider.get(),
        compositeSubscriptionProvider.get(),
        analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; it returns the factory typed as the Dagger Factory interface.
   */
  public static dagger.internal.Factory<DestinationsPresenter> createDestinationsPresenterProvider(
      NearbyDestinationsModule destinationsModule,
      javax.inject.Provider<DriverSyncService> driverSyncProvider,
      javax.inject.Provider<NearbyDestinationsRepository> destinationsRepositoryProvider,
      javax.inject.Provider<LocationFactory> locationProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new DestinationsPresenterProviderFactory(
            destinationsModule,
            driverSyncProvider,
            destinationsRepositoryProvider,
            locationProvider,
            compositeSubscriptionProvider,
            analyticsTrackerProvider);
  }
}
