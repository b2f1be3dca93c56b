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

/**
 * Supplies a LocationDetailsFactory by reading every Provider and handing the results to
 * LocationTrackerModule. Nothing is cached here, so each get() yields a newly built instance.
 */
public final class LocationTrackerFactory implements Factory<LocationDetailsFactory> {
  private final LocationTrackerModule module;
  /**
   * Field names do not follow the types they supply. vehicleProvider yields the CommuteSource,
   * locationSettingsProvider the TrafficInfoProvider, settingsProvider the DistanceFormatter,
   * clockProvider the DateTimeFormatter, storageProvider the TimeProvider and appProvider the
   * AnalyticsTracker. Match by type when rewiring.
   */
  private final Provider<DriverSyncService> driverSyncProvider;
  private final Provider<CommuteSource> vehicleProvider;
  private final Provider<CurrentTripRepository> tripsServiceProvider;
  private final Provider<LatestAppointmentService> appointmentProvider;
  private final Provider<TrafficInfoProvider> locationSettingsProvider;
  private final Provider<DistanceFormatter> settingsProvider;
  private final Provider<DateTimeFormatter> clockProvider;
  private final Provider<TimeProvider> storageProvider;
  private final Provider<AnalyticsTracker> appProvider;

  public LocationTrackerFactory(
      LocationTrackerModule module,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CommuteSource> vehicleProvider,
      Provider<CurrentTripRepository> tripsServiceProvider,
      Provider<LatestAppointmentService> appointmentProvider,
      Provider<TrafficInfoProvider> locationSettingsProvider,
      Provider<DistanceFormatter> settingsProvider,
      Provider<DateTimeFormatter> clockProvider,
      Provider<TimeProvider> storageProvider,
      Provider<AnalyticsTracker> appProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored silently and only fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert tripsServiceProvider != null;
    this.tripsServiceProvider = tripsServiceProvider;
    assert appointmentProvider != null;
    this.appointmentProvider = appointmentProvider;
    assert locationSettingsProvider != null;
    this.locationSettingsProvider = locationSettingsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public LocationDetailsFactory get() {
    // Providers are read in the module's parameter order on every call. If the module returns
    // null, this throws a NullPointerException with the message below, so callers never receive
    // null.
    return Preconditions.checkNotNull(
        module.provideLocationDetailsFactory(
            driverSyncProvider.get(),
            vehicleProvider.get(),
            tripsServiceProvider.get(),
            appointmentProvider.get(),
            locationSettingsProvider.get(),
            settingsProvider.get(),
            clockProvider.get(),
            storageProvider.get(),
            appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, with the same argument order and the same assertion-only null checks.
   */
  public static Factory<LocationDetailsFactory> create(
      LocationTrackerModule module,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CommuteSource> vehicleProvider,
      Provider<CurrentTripRepository> tripsServiceProvider,
      Provider<LatestAppointmentService> appointmentProvider,
      Provider<TrafficInfoProvider> locationSettingsProvider,
      Provider<DistanceFormatter> settingsProvider,
      Provider<DateTimeFormatter> clockProvider,
      Provider<TimeProvider> storageProvider,
      Provider<AnalyticsTracker> appProvider) {
    return new LocationTrackerFactory(
        module,
        driverSyncProvider,
        vehicleProvider,
        tripsServiceProvider,
        appointmentProvider,
        locationSettingsProvider,
        settingsProvider,
        clockProvider,
        storageProvider,
        appProvider);
  }
}
