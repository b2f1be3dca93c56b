/*
 * Supplies a ChassisSource by handing a LocalDriverSyncApi, a TripRepository, a LocationRepository
 * and a TimeFormatter to GearWatchModule.provideDriverSyncController. GearWatchServiceFactory
 * consumes this type. TimeFormatter is also an input of GearWatchGeocoderFactory, so the two share
 * one formatter only if the same Provider is wired into both.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.gear_watch.model.snapshot.trip.ChassisSource;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.TripRepository;
import javax.inject.Provider;

public final class GearWatchSyncFactory implements Factory<ChassisSource> {
  private final GearWatchModule module;

  private final Provider<LocalDriverSyncApi> driverSyncProvider;

  private final Provider<TripRepository> tripProvider;

  /**
   * Provides a LocationRepository, which is a different type from the LocationRegionProvider taken
   * by GearWatchControllerFactory.
   */
  private final Provider<LocationRepository> locationProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public GearWatchSyncFactory(
      GearWatchModule module,
      Provider<LocalDriverSyncApi> driverSyncProvider,
      Provider<TripRepository> tripProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    assert module != null;
    this.module = module;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert tripProvider != null;
    this.tripProvider = tripProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public ChassisSource get() {
    // Arguments are fetched in the order driver sync, trips, location, formatter. A null
    // ChassisSource from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDriverSyncController(
            driverSyncProvider.get(),
            tripProvider.get(),
            locationProvider.get(),
            timeFormatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChassisSource> create(
      GearWatchModule module,
      Provider<LocalDriverSyncApi> driverSyncProvider,
      Provider<TripRepository> tripProvider,
      Provider<LocationRepository> locationProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new GearWatchSyncFactory(
        module, driverSyncProvider, tripProvider, locationProvider, timeFormatterProvider);
  }
}
