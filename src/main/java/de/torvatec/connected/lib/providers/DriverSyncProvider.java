package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.calendar.sync.CalendarSyncHandler;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSyncApi;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;

/**
 * Wires nine inputs into the static ServiceModule.provideDriverSyncService. Every get() builds a
 * new DriverSyncService.
 */
public final class DriverSyncProvider implements Factory<DriverSyncService> {
  /**
   * Here locationProvider and tripsProvider supply the repositories, while
   * locationRepositoryProvider and tripsRepositoryProvider supply the factories.
   * CalendarSyncProvider uses the opposite naming, so go by the types.
   */
  private final Provider<LocationRepository> locationProvider;

  private final Provider<LocationFactory> locationRepositoryProvider;

  private final Provider<TripRepository> tripsProvider;

  private final Provider<TripFactory> tripsRepositoryProvider;

  private final Provider<RemoteDriverSyncApi> driverSyncApiProvider;

  /**
   * Supplies the LocalDriverSyncApi, not a DriverSyncService.
   */
  private final Provider<LocalDriverSyncApi> driverSyncProvider;

  private final Provider<CalendarSyncHandler> calendarSyncProvider;

  private final Provider<AnalyticsTracker> appConfigProvider;

  private final Provider<LoginStatus> commonConfigProvider;

  public DriverSyncProvider(
      Provider<LocationRepository> locationProvider,
      Provider<LocationFactory> locationRepositoryProvider,
      Provider<TripRepository> tripsProvider,
      Provider<TripFactory> tripsRepositoryProvider,
      Provider<RemoteDriverSyncApi> driverSyncApiProvider,
      Provider<LocalDriverSyncApi> driverSyncProvider,
      Provider<CalendarSyncHandler> calendarSyncProvider,
      Provider<AnalyticsTracker> appConfigProvider,
      Provider<LoginStatus> commonConfigProvider) {
    // These checks are active only with -ea. Otherwise a null provider fails on the first get().
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert tripsProvider != null;
    this.tripsProvider = tripsProvider;
    assert tripsRepositoryProvider != null;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    assert driverSyncApiProvider != null;
    this.driverSyncApiProvider = driverSyncApiProvider;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert calendarSyncProvider != null;
    this.calendarSyncProvider = calendarSyncProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert commonConfigProvider != null;
    this.commonConfigProvider = commonConfigProvider;
  }

  @Override
  public DriverSyncService get() {
    // calendarSyncProvider.get() may build a whole CalendarSyncHandler, which resolves location
    // and trip inputs again unless they are scoped. Resolution happens left to right in this
    // order.
    DriverSyncService provided =
        ServiceModule.provideDriverSyncService(
            locationProvider.get(),
            locationRepositoryProvider.get(),
            tripsProvider.get(),
            tripsRepositoryProvider.get(),
            driverSyncApiProvider.get(),
            driverSyncProvider.get(),
            calendarSyncProvider.get(),
            appConfigProvider.get(),
            commonConfigProvider.get());
    // A null service from the module fails here instead of reaching the caller.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverSyncService> createFactory(
      Provider<LocationRepository> locationProvider,
      Provider<LocationFactory> locationRepositoryProvider,
      Provider<TripRepository> tripsProvider,
      Provider<TripFactory> tripsRepositoryProvider,
      Provider<RemoteDriverSyncApi> driverSyncApiProvider,
      Provider<LocalDriverSyncApi> driverSyncProvider,
      Provider<CalendarSyncHandler> calendarSyncProvider,
      Provider<AnalyticsTracker> appConfigProvider,
      Provider<LoginStatus> commonConfigProvider) {
    return new DriverSyncProvider(
        locationProvider,
        locationRepositoryProvider,
        tripsProvider,
        tripsRepositoryProvider,
        driverSyncApiProvider,
        driverSyncProvider,
        calendarSyncProvider,
        appConfigProvider,
        commonConfigProvider);
  }
}
