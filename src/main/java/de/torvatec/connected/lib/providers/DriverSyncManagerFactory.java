/*
 * Supplies LocalDriverSyncApi by reading a LocationRepository and a TripRepository from their
 * providers and combining them through AppServicesModule.createDriverSyncManager. Each get()
 * builds a new LocalDriverSync, and no state is kept between calls.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.TripRepository;
import javax.inject.Provider;

public final class DriverSyncManagerFactory implements Factory {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  public DriverSyncManagerFactory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TripRepository> tripRepositoryProvider) {
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert tripRepositoryProvider != null;
    this.tripRepositoryProvider = tripRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideDriverSyncManager();
  }

  /**
   * The location repository is read first and the trip repository second, matching the parameter
   * order of createDriverSyncManager. An exception from either provider means no object is built.
   */
  public LocalDriverSyncApi provideDriverSyncManager() {
    return Preconditions.checkNotNull(
        AppServicesModule.createDriverSyncManager(
            locationRepositoryProvider.get(), tripRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each call, typed as Factory<LocalDriverSyncApi>.
   */
  public static Factory<LocalDriverSyncApi> create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TripRepository> tripRepositoryProvider) {
    return new DriverSyncManagerFactory(locationRepositoryProvider, tripRepositoryProvider);
  }
}
