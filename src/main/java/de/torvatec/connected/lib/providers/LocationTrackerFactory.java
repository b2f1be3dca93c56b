/*
 * Builds a LocationDetailsFactory for the location tracker by gathering nine collaborators, from
 * driver sync, commute and current-trip data to formatters, a clock and analytics, and handing
 * them to LocationTrackerModule. Each get() reads all nine providers once, in the module method's
 * parameter order, then null-checks what the module returns, throwing a NullPointerException
 * instead of passing null on. The constructor and static create method only store providers, so no
 * dependency is resolved until get() is called, and nothing is cached between calls.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.location.details.LocationDetailsFactory;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentService;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import javax.inject.Provider;

public final class LocationTrackerFactory implements Factory<LocationDetailsFactory> {
  private final LocationTrackerModule module;
  private final Provider<DriverSyncService> driverSyncProvider;
  /**
   * Read second in get(), matching the module signature, even though the module later passes it
   * third to LocationDetailsFactoryImpl.
   */
  private final Provider<CommuteSource> commuteSourceProvider;
  /**
   * Supplies the CurrentTripRepository; read third here but placed second in the
   * LocationDetailsFactoryImpl call.
   */
  private final Provider<CurrentTripRepository> tripsServiceProvider;
  /**
   * Supplies the LatestAppointmentService, which the module receives under the parameter name
   * service.
   */
  private final Provider<LatestAppointmentService> appointmentProvider;
  private final Provider<TrafficInfoProvider> trafficInfoProvider;
  private final Provider<DistanceFormatter> distanceFormatterProvider;
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
  /**
   * Supplies the clock; the same TimeProvider type also feeds LocationCacheFactory and
   * LocationRepositoryFactory.
   */
  private final Provider<TimeProvider> timeProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LocationTrackerFactory(
      LocationTrackerModule module,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CommuteSource> commuteSourceProvider,
      Provider<CurrentTripRepository> tripsServiceProvider,
      Provider<LatestAppointmentService> appointmentProvider,
      Provider<TrafficInfoProvider> trafficInfoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<TimeProvider> timeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Assertions are disabled by default in Java, so these checks catch a null provider only in
    // builds or tests that enable them.
    assert module != null;
    this.module = module;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert commuteSourceProvider != null;
    this.commuteSourceProvider = commuteSourceProvider;
    assert tripsServiceProvider != null;
    this.tripsServiceProvider = tripsServiceProvider;
    assert appointmentProvider != null;
    this.appointmentProvider = appointmentProvider;
    assert trafficInfoProvider != null;
    this.trafficInfoProvider = trafficInfoProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LocationDetailsFactory get() {
    // All nine values are requested before the module runs, and any provider that throws aborts
    // the call before provideLocationDetailsFactory is reached.
    return Preconditions.checkNotNull(
        module.provideLocationDetailsFactory(
            driverSyncProvider.get(),
            commuteSourceProvider.get(),
            tripsServiceProvider.get(),
            appointmentProvider.get(),
            trafficInfoProvider.get(),
            distanceFormatterProvider.get(),
            dateTimeFormatterProvider.get(),
            timeProvider.get(),
            analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor's parameter list exactly and adds no checks of its own beyond the
   * constructor's asserts.
   */
  public static Factory<LocationDetailsFactory> create(
      LocationTrackerModule module,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CommuteSource> commuteSourceProvider,
      Provider<CurrentTripRepository> tripsServiceProvider,
      Provider<LatestAppointmentService> appointmentProvider,
      Provider<TrafficInfoProvider> trafficInfoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<TimeProvider> timeProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LocationTrackerFactory(
        module,
        driverSyncProvider,
        commuteSourceProvider,
        tripsServiceProvider,
        appointmentProvider,
        trafficInfoProvider,
        distanceFormatterProvider,
        dateTimeFormatterProvider,
        timeProvider,
        analyticsTrackerProvider);
  }
}
