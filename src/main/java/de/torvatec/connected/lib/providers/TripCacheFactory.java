/*
 * Supplies TripManager instances for injection by passing a DriverSyncService, a
 * trips.manager.TripFactory and a CompositeSubscription, each taken from its provider, to
 * TripServicesModule.createTripRepository. get() and createCache() share that path and throw
 * NullPointerException if the module returns null. create() is the typed entry point and returns
 * the instance as Factory<TripManager>.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.trips.manager.TripFactory;
import de.torvatec.connected.lib.trips.manager.TripManager;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class TripCacheFactory implements Factory {
  private final TripServicesModule tripModule;

  private final Provider<DriverSyncService> driverSyncProvider;

  private final Provider<TripFactory> tripDataProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  @Override
  public Object get() {
    return createCache();
  }

  public TripCacheFactory(
      TripServicesModule tripModule,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<TripFactory> tripDataProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // Assertions run only when the JVM enables them; otherwise a null here is stored and fails
    // with NullPointerException on the first createCache() call.
    assert tripModule != null;
    this.tripModule = tripModule;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert tripDataProvider != null;
    this.tripDataProvider = tripDataProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public TripManager createCache() {
    // Every call asks the providers afresh, in argument order, and calls the module again.
    return Preconditions.checkNotNull(tripModule.createTripRepository(driverSyncProvider.get(), tripDataProvider.get(), compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripManager> create(
      TripServicesModule tripModule,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<TripFactory> tripDataProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new TripCacheFactory(tripModule, driverSyncProvider, tripDataProvider, compositeSubscriptionProvider);
  }
}
