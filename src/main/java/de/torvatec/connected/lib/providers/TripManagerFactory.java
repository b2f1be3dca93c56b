/*
 * Supplies the trips.manager.TripFactory for injection and is the widest of these factories. It
 * holds a TripServicesModule plus twelve providers, and on each get() or createManager() call it
 * gathers one value from each and hands them to createTripManager. Its inputs include formatters,
 * repositories, an analytics tracker and two reactive channels: a Relay of SessionPhase and a
 * Subject of Boolean. TripCacheFactory consumes the product to build a TripManager.
 */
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

public final class TripManagerFactory implements Factory {
  private final TripServicesModule tripModule;

  private final Provider<DriverSyncService> driverSyncProvider;

  private final Provider<CommuteSource> commuteSourceProvider;

  private final Provider<TrafficInfoProvider> trafficInfoProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * TripServiceFactory2 and TripSessionFactory take the same provider type; whether all three see
   * one relay depends on the provider bound for it.
   */
  private final Provider<Relay<SessionPhase, SessionPhase>> rxBusLoginStateProvider;

  /**
   * Unlike the Relay above, a Subject is also an Observer with onError and onCompleted, so whoever
   * holds it can end the stream.
   */
  private final Provider<rx.subjects.Subject<Boolean, Boolean>> flagProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<CurrentTripRepository> currentTripRepositoryProvider;

  private final Provider<VehicleCapabilities> vehicleCapabilitiesProvider;

  /**
   * This delegates so that raw and typed access build the same way; the result is Object because
   * Factory is implemented raw.
   */
  @Override
  public Object get() {
    return createManager();
  }

  /**
   * Every parameter type is distinct, so a misordered argument fails to compile instead of wiring
   * the wrong dependency.
   */
  public TripManagerFactory(
      TripServicesModule tripModule,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CommuteSource> commuteSourceProvider,
      Provider<TrafficInfoProvider> trafficInfoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Relay<SessionPhase, SessionPhase>> rxBusLoginStateProvider,
      Provider<rx.subjects.Subject<Boolean, Boolean>> flagProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CurrentTripRepository> currentTripRepositoryProvider,
      Provider<VehicleCapabilities> vehicleCapabilitiesProvider) {
    // Each check is an assert and is enforced only when assertions are enabled. With them off, a
    // null provider is stored and fails as NullPointerException when createManager() first calls
    // its get().
    assert tripModule != null;
    this.tripModule = tripModule;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert commuteSourceProvider != null;
    this.commuteSourceProvider = commuteSourceProvider;
    assert trafficInfoProvider != null;
    this.trafficInfoProvider = trafficInfoProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert rxBusLoginStateProvider != null;
    this.rxBusLoginStateProvider = rxBusLoginStateProvider;
    assert flagProvider != null;
    this.flagProvider = flagProvider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert currentTripRepositoryProvider != null;
    this.currentTripRepositoryProvider = currentTripRepositoryProvider;
    assert vehicleCapabilitiesProvider != null;
    this.vehicleCapabilitiesProvider = vehicleCapabilitiesProvider;
  }

  /**
   * Each call builds anew from the providers and caches nothing, so repeated injections share an
   * instance only if the module or the providers arrange it.
   */
  public TripFactory createManager() {
    // The twelve values go to the module strictly by position. Providers are resolved left to
    // right. A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(tripModule.createTripManager(driverSyncProvider.get(), commuteSourceProvider.get(), trafficInfoProvider.get(), distanceFormatterProvider.get(), dateTimeFormatterProvider.get(), timeFormatterProvider.get(), analyticsTrackerProvider.get(), rxBusLoginStateProvider.get(), flagProvider.get(), vehicleRepositoryProvider.get(), currentTripRepositoryProvider.get(), vehicleCapabilitiesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the preferred entry point: it returns the same object as the constructor but typed as
   * Factory<TripFactory>, which the raw get() cannot express.
   */
  public static Factory<TripFactory> create(
      TripServicesModule tripModule,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CommuteSource> commuteSourceProvider,
      Provider<TrafficInfoProvider> trafficInfoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Relay<SessionPhase, SessionPhase>> rxBusLoginStateProvider,
      Provider<rx.subjects.Subject<Boolean, Boolean>> flagProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<CurrentTripRepository> currentTripRepositoryProvider,
      Provider<VehicleCapabilities> vehicleCapabilitiesProvider) {
    return new TripManagerFactory(tripModule, driverSyncProvider, commuteSourceProvider, trafficInfoProvider, distanceFormatterProvider, dateTimeFormatterProvider, timeFormatterProvider, analyticsTrackerProvider, rxBusLoginStateProvider, flagProvider, vehicleRepositoryProvider, currentTripRepositoryProvider, vehicleCapabilitiesProvider);
  }
}
