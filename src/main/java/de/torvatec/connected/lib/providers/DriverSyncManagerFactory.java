package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.TripRepository;
import javax.inject.Provider;

/**
 * Has no module field because createDriverSyncManager is static. Each get() pulls both
 * repositories and returns a new LocalDriverSync.
 */
public final class DriverSyncManagerFactory implements Factory {
  private final Provider<LocationRepository> locationServiceProvider;

  private final Provider<TripRepository> tripsServiceProvider;

  public DriverSyncManagerFactory(
      Provider<LocationRepository> locationServiceProvider,
      Provider<TripRepository> tripsServiceProvider) {
    // Checked only when assertions are enabled. A null provider otherwise fails on the first
    // get().
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert tripsServiceProvider != null;
    this.tripsServiceProvider = tripsServiceProvider;
  }

  @Override
  public Object get() {
    return provideDriverSyncManager();
  }

  public LocalDriverSyncApi provideDriverSyncManager() {
    // The location repository goes first and the trip repository second, matching
    // createDriverSyncManager.
    return Preconditions.checkNotNull(
        AppServicesModule.createDriverSyncManager(
            locationServiceProvider.get(), tripsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalDriverSyncApi> create(
      Provider<LocationRepository> locationServiceProvider,
      Provider<TripRepository> tripsServiceProvider) {
    return new DriverSyncManagerFactory(locationServiceProvider, tripsServiceProvider);
  }
}
