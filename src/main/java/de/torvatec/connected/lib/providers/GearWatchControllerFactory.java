/*
 * Supplies the GearActionHandler by handing eight collaborators, each from its own Provider, to
 * GearWatchModule.provideGearWatchVehiclePresenter. Two of them are the GearNotifier type that
 * GearWatchConfigFactory produces and the LocationRegionProvider type that GeocodingTrackerFactory
 * produces. Building one handler can therefore pull in those factories too. Nothing is cached:
 * each get queries every provider and calls the module again, so whether instances are shared
 * depends on the Providers passed in.
 */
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

public final class GearWatchControllerFactory implements Factory<GearActionHandler> {
  private final GearWatchModule module;

  /**
   * Holding Providers instead of instances puts off building each dependency until get runs. This
   * lets the factory exist before any of its inputs have been built.
   */
  private final Provider<VehicleStatusService> vehicleServiceProvider;

  private final Provider<VehicleLocationProvider> vehicleLocationProviderProvider;

  private final Provider<CurrentTripRepository> tripServiceProvider;

  private final Provider<LocationRegionProvider> locationProvider;

  private final Provider<GearResponseFactory> gearResponseFactoryProvider;

  private final Provider<GearNotifier> gearNotifierProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The asserts below are checked only when assertions are enabled in the JVM. Without them, a
   * null provider is stored and shows up as a NullPointerException on the first get.
   */
  public GearWatchControllerFactory(
      GearWatchModule module,
      Provider<VehicleStatusService> vehicleServiceProvider,
      Provider<VehicleLocationProvider> vehicleLocationProviderProvider,
      Provider<CurrentTripRepository> tripServiceProvider,
      Provider<LocationRegionProvider> locationProvider,
      Provider<GearResponseFactory> gearResponseFactoryProvider,
      Provider<GearNotifier> gearNotifierProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
    assert vehicleLocationProviderProvider != null;
    this.vehicleLocationProviderProvider = vehicleLocationProviderProvider;
    assert tripServiceProvider != null;
    this.tripServiceProvider = tripServiceProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert gearResponseFactoryProvider != null;
    this.gearResponseFactoryProvider = gearResponseFactoryProvider;
    assert gearNotifierProvider != null;
    this.gearNotifierProvider = gearNotifierProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GearActionHandler get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order,
    // and if one throws, the later ones are never called. A null handler from the module throws
    // NullPointerException carrying the message below, so the module method must not return null.
    return Preconditions.checkNotNull(
        module.provideGearWatchVehiclePresenter(
            vehicleServiceProvider.get(),
            vehicleLocationProviderProvider.get(),
            tripServiceProvider.get(),
            locationProvider.get(),
            gearResponseFactoryProvider.get(),
            gearNotifierProvider.get(),
            analyticsTrackerProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. The instance is returned typed as Factory, so callers depend
   * only on the interface.
   */
  public static Factory<GearActionHandler> create(
      GearWatchModule module,
      Provider<VehicleStatusService> vehicleServiceProvider,
      Provider<VehicleLocationProvider> vehicleLocationProviderProvider,
      Provider<CurrentTripRepository> tripServiceProvider,
      Provider<LocationRegionProvider> locationProvider,
      Provider<GearResponseFactory> gearResponseFactoryProvider,
      Provider<GearNotifier> gearNotifierProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GearWatchControllerFactory(
        module,
        vehicleServiceProvider,
        vehicleLocationProviderProvider,
        tripServiceProvider,
        locationProvider,
        gearResponseFactoryProvider,
        gearNotifierProvider,
        analyticsTrackerProvider,
        schedulerProvider);
  }
}
