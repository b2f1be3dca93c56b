package de.torvatec.connected.lib.providers;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.trips.manager.TripFactory;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import javax.inject.Provider;

/**
 * Builds a TripDataSource through TripServicesModule.createTripManager from twelve providers.
 * Every request resolves all twelve again and calls the module again, so nothing here is shared
 * between calls.
 */
public final class TripManagerFactory implements Factory {
  private final TripServicesModule tripModule;

  private final Provider<DriverSyncService> driverSyncProvider;

  private final Provider<CommuteSource> vehicleProvider;

  private final Provider<TrafficInfoProvider> userProvider;

  private final Provider<DistanceFormatter> mapperProvider;

  private final Provider<DateTimeFormatter> commonDataProvider;

  private final Provider<TimeFormatter> vehicleDataProvider;

  private final Provider<AnalyticsTracker> settingsProvider;

  private final Provider<Relay<SessionPhase, SessionPhase>> eventProvider;

  private final Provider<rx.subjects.Subject<Boolean, Boolean>> flagProvider;

  private final Provider<VehicleRepository> vehicleServiceProvider;

  private final Provider<CurrentTripRepository> tripServiceProvider;

  private final Provider<VehicleCapabilities> commonServiceProvider;

  /**
   * Delegates to createManager. Each call yields a separate result from the module.
   */
  @Override
  public Object get() {
    return createManager();
  }

  public TripManagerFactory(
      TripServicesModule tripModule,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CommuteSource> vehicleProvider,
      Provider<TrafficInfoProvider> userProvider,
      Provider<DistanceFormatter> mapperProvider,
      Provider<DateTimeFormatter> commonDataProvider,
      Provider<TimeFormatter> vehicleDataProvider,
      Provider<AnalyticsTracker> settingsProvider,
      Provider<Relay<SessionPhase, SessionPhase>> eventProvider,
      Provider<rx.subjects.Subject<Boolean, Boolean>> flagProvider,
      Provider<VehicleRepository> vehicleServiceProvider,
      Provider<CurrentTripRepository> tripServiceProvider,
      Provider<VehicleCapabilities> commonServiceProvider) {
    // Thirteen null checks, run only with assertions enabled. When they are off, a null provider
    // is accepted here and surfaces as a NullPointerException at its first get() inside
    // createManager.
    assert tripModule != null;
    this.tripModule = tripModule;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert commonDataProvider != null;
    this.commonDataProvider = commonDataProvider;
    assert vehicleDataProvider != null;
    this.vehicleDataProvider = vehicleDataProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
    assert tripServiceProvider != null;
    this.tripServiceProvider = tripServiceProvider;
    assert commonServiceProvider != null;
    this.commonServiceProvider = commonServiceProvider;
  }

  public TripFactory createManager() {
    // The twelve values go to the module strictly by position. Field names do not follow the types
    // they hold (vehicleProvider holds a CommuteSource, mapperProvider a DistanceFormatter), so a
    // reorder must follow the types. Providers are resolved left to right. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(tripModule.createTripManager(driverSyncProvider.get(), vehicleProvider.get(), userProvider.get(), mapperProvider.get(), commonDataProvider.get(), vehicleDataProvider.get(), settingsProvider.get(), eventProvider.get(), flagProvider.get(), vehicleServiceProvider.get(), tripServiceProvider.get(), commonServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut with the same effect as the constructor. Its parameter order must match the
   * constructor's.
   */
  public static Factory<TripFactory> create(
      TripServicesModule tripModule,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CommuteSource> vehicleProvider,
      Provider<TrafficInfoProvider> userProvider,
      Provider<DistanceFormatter> mapperProvider,
      Provider<DateTimeFormatter> commonDataProvider,
      Provider<TimeFormatter> vehicleDataProvider,
      Provider<AnalyticsTracker> settingsProvider,
      Provider<Relay<SessionPhase, SessionPhase>> eventProvider,
      Provider<rx.subjects.Subject<Boolean, Boolean>> flagProvider,
      Provider<VehicleRepository> vehicleServiceProvider,
      Provider<CurrentTripRepository> tripServiceProvider,
      Provider<VehicleCapabilities> commonServiceProvider) {
    return new TripManagerFactory(tripModule, driverSyncProvider, vehicleProvider, userProvider, mapperProvider, commonDataProvider, vehicleDataProvider, settingsProvider, eventProvider, flagProvider, vehicleServiceProvider, tripServiceProvider, commonServiceProvider);
  }
}
