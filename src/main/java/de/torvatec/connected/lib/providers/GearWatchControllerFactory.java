package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gear_watch.actions.GearActionHandler;
import de.torvatec.connected.lib.gear_watch.notification.GearNotifier;
import de.torvatec.connected.lib.gear_watch.model.snapshot.GearResponseFactory;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import javax.inject.Provider;

/**
 * Supplies a GearActionHandler from provideGearWatchVehiclePresenter with eight dependencies. It
 * takes the same GearWatchRepository, GearNotifier, AnalyticsTracker and SchedulerProvider types
 * as GearWatchDisplayFactory. Whether both get the same instances is decided by the providers
 * passed in.
 */
public final class GearWatchControllerFactory implements Factory<GearActionHandler> {
  private final GearWatchModule module;

  private final Provider<VehicleStatusService> vehicleServiceProvider;

  private final Provider<VehicleLocationProvider> vehicleRepositoryProvider;

  private final Provider<CurrentTripRepository> tripServiceProvider;

  private final Provider<LocationRegionProvider> locationProvider;

  private final Provider<GearResponseFactory> repositoryProvider;

  private final Provider<GearNotifier> sensorProvider;

  private final Provider<AnalyticsTracker> vehicleProvider;

  private final Provider<SchedulerProvider> clockProvider;

  public GearWatchControllerFactory(
      GearWatchModule module,
      Provider<VehicleStatusService> vehicleServiceProvider,
      Provider<VehicleLocationProvider> vehicleRepositoryProvider,
      Provider<CurrentTripRepository> tripServiceProvider,
      Provider<LocationRegionProvider> locationProvider,
      Provider<GearResponseFactory> repositoryProvider,
      Provider<GearNotifier> sensorProvider,
      Provider<AnalyticsTracker> vehicleProvider,
      Provider<SchedulerProvider> clockProvider) {
    // Enforced only with assertions enabled.
    assert module != null;
    this.module = module;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert tripServiceProvider != null;
    this.tripServiceProvider = tripServiceProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert sensorProvider != null;
    this.sensorProvider = sensorProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  @Override
  public GearActionHandler get() {
    // All eight providers are called on every get(), in parameter order. Any costly dependency is
    // therefore built again unless its provider caches. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGearWatchVehiclePresenter(
            vehicleServiceProvider.get(),
            vehicleRepositoryProvider.get(),
            tripServiceProvider.get(),
            locationProvider.get(),
            repositoryProvider.get(),
            sensorProvider.get(),
            vehicleProvider.get(),
            clockProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static Factory<GearActionHandler> create(
      GearWatchModule module,
      Provider<VehicleStatusService> vehicleServiceProvider,
      Provider<VehicleLocationProvider> vehicleRepositoryProvider,
      Provider<CurrentTripRepository> tripServiceProvider,
      Provider<LocationRegionProvider> locationProvider,
      Provider<GearResponseFactory> repositoryProvider,
      Provider<GearNotifier> sensorProvider,
      Provider<AnalyticsTracker> vehicleProvider,
      Provider<SchedulerProvider> clockProvider) {
    return new GearWatchControllerFactory(
        module,
        vehicleServiceProvider,
        vehicleRepositoryProvider,
        tripServiceProvider,
        locationProvider,
        repositoryProvider,
        sensorProvider,
        vehicleProvider,
        clockProvider);
  }
}
