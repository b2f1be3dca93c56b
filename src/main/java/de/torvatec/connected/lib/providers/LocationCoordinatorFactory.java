/*
 * Produces a LocationsProvider by asking the module to combine a DriverSyncService with the
 * trip-package LocationFactory, which is a different type from the geocode LocationFactory that
 * LocationCacheFactory supplies. Both dependencies are fetched from their providers on every
 * get(), the driver-sync one first, and a null from the module becomes a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.location.trip.LocationFactory;
import javax.inject.Provider;

public final class LocationCoordinatorFactory implements Factory<LocationsProvider> {
  private final LocationProviderModule module;
  private final Provider<DriverSyncService> driverSyncProvider;
  /**
   * Must yield the trip LocationFactory, the type LocationFilterFactory produces, not the geocode
   * one.
   */
  private final Provider<LocationFactory> locationFactoryProvider;

  public LocationCoordinatorFactory(
      LocationProviderModule module,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<LocationFactory> locationFactoryProvider) {
    assert module != null;
    this.module = module;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert locationFactoryProvider != null;
    this.locationFactoryProvider = locationFactoryProvider;
  }

  @Override
  public LocationsProvider get() {
    return Preconditions.checkNotNull(
        module.provideLocationCoordinator(driverSyncProvider.get(), locationFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor; its argument order matches the
   * constructor's.
   */
  public static Factory<LocationsProvider> create(
      LocationProviderModule module,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<LocationFactory> locationFactoryProvider) {
    return new LocationCoordinatorFactory(module, driverSyncProvider, locationFactoryProvider);
  }
}
