/*
 * Dagger factory for DriverSyncService, which takes the most inputs of any factory here: location
 * and trip repositories and factories, the remote and local driver sync APIs, the
 * CalendarSyncHandler, analytics and a LoginStatus. get() resolves all nine providers and hands
 * them to ServiceModule.provideDriverSyncService, which constructs a DriverSyncServiceImpl.
 * RemoteDriverSyncApi and CalendarSyncHandler are the types that DriverSyncApiProvider and
 * CalendarSyncProvider produce. When bound to those factories, resolving this one builds those
 * objects too.
 */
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

public final class DriverSyncProvider implements Factory<DriverSyncService> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocationFactory> locationFactoryProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  private final Provider<TripFactory> tripFactoryProvider;

  /**
   * The remote side of driver sync; the module parameter that receives it is named driverSyncApi.
   */
  private final Provider<RemoteDriverSyncApi> remoteDriverSyncApiProvider;

  /**
   * The local counterpart to the remote API, passed sixth, right after it.
   */
  private final Provider<LocalDriverSyncApi> localDriverSyncApiProvider;

  /**
   * It is named calendarSyncProvider but is a Provider of CalendarSyncHandler, the type that
   * CalendarSyncProvider builds.
   */
  private final Provider<CalendarSyncHandler> calendarSyncProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * BackgroundSyncProvider also takes a LoginStatus, so both the sync service and the background
   * scheduler are built with a login state.
   */
  private final Provider<LoginStatus> loginStatusProvider;

  public DriverSyncProvider(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<RemoteDriverSyncApi> remoteDriverSyncApiProvider,
      Provider<LocalDriverSyncApi> localDriverSyncApiProvider,
      Provider<CalendarSyncHandler> calendarSyncProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LoginStatus> loginStatusProvider) {
    // These asserts check for nulls only when assertions are enabled; otherwise a null provider
    // fails later in get().
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert locationFactoryProvider != null;
    this.locationFactoryProvider = locationFactoryProvider;
    assert tripRepositoryProvider != null;
    this.tripRepositoryProvider = tripRepositoryProvider;
    assert tripFactoryProvider != null;
    this.tripFactoryProvider = tripFactoryProvider;
    assert remoteDriverSyncApiProvider != null;
    this.remoteDriverSyncApiProvider = remoteDriverSyncApiProvider;
    assert localDriverSyncApiProvider != null;
    this.localDriverSyncApiProvider = localDriverSyncApiProvider;
    assert calendarSyncProvider != null;
    this.calendarSyncProvider = calendarSyncProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
  }

  @Override
  public DriverSyncService get() {
    // All nine providers are resolved in this order on each get(). An exception from any of them
    // aborts the call before DriverSyncServiceImpl is created.
    DriverSyncService provided =
        ServiceModule.provideDriverSyncService(
            locationRepositoryProvider.get(),
            locationFactoryProvider.get(),
            tripRepositoryProvider.get(),
            tripFactoryProvider.get(),
            remoteDriverSyncApiProvider.get(),
            localDriverSyncApiProvider.get(),
            calendarSyncProvider.get(),
            analyticsTrackerProvider.get(),
            loginStatusProvider.get());
    // A null from provideDriverSyncService becomes a NullPointerException with this message.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverSyncService> createFactory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationFactory> locationFactoryProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<RemoteDriverSyncApi> remoteDriverSyncApiProvider,
      Provider<LocalDriverSyncApi> localDriverSyncApiProvider,
      Provider<CalendarSyncHandler> calendarSyncProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<LoginStatus> loginStatusProvider) {
    return new DriverSyncProvider(
        locationRepositoryProvider,
        locationFactoryProvider,
        tripRepositoryProvider,
        tripFactoryProvider,
        remoteDriverSyncApiProvider,
        localDriverSyncApiProvider,
        calendarSyncProvider,
        analyticsTrackerProvider,
        loginStatusProvider);
  }
}
