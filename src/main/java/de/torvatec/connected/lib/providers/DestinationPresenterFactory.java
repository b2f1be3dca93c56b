package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.settings.DestinationSettings;
import de.torvatec.connected.lib.destinations.screen.DestinationsContract;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationFactory;
import javax.inject.Provider;

/**
 * Supplies a DestinationsContract by pulling all six dependencies on each get(). Since the module
 * method always constructs, every call yields a new presenter.
 */
public final class DestinationPresenterFactory implements Factory {
  private final Provider<DriverSyncService> driverSyncProvider;

  private final Provider<LocationFactory> locationProvider;

  private final Provider<NearbyDestinationsRepository> destinationManagerProvider;

  /**
   * routeProvider supplies DestinationSettings and appProvider supplies an AnalyticsTracker, so
   * the names do not match the types.
   */
  private final Provider<DestinationSettings> routeProvider;

  private final Provider<FilterSettings> chargingStationsProvider;

  private final Provider<AnalyticsTracker> appProvider;

  public DestinationPresenterFactory(
      Provider<DriverSyncService> driverSyncProvider,
      Provider<LocationFactory> locationProvider,
      Provider<NearbyDestinationsRepository> destinationManagerProvider,
      Provider<DestinationSettings> routeProvider,
      Provider<FilterSettings> chargingStationsProvider,
      Provider<AnalyticsTracker> appProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider surfaces
    // later as a NullPointerException in createPresenter.
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert destinationManagerProvider != null;
    this.destinationManagerProvider = destinationManagerProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert chargingStationsProvider != null;
    this.chargingStationsProvider = chargingStationsProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Argument order must match createDestinationPresenter. The module shown always returns a new
   * object, so the null check guards the non-null contract only if that method changes.
   */
  public DestinationsContract createPresenter() {
    return Preconditions.checkNotNull(
        DestinationPresenterModule.createDestinationPresenter(
            driverSyncProvider.get(),
            locationProvider.get(),
            destinationManagerProvider.get(),
            routeProvider.get(),
            chargingStationsProvider.get(),
            appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DestinationsContract> newDestinationPresenterProvider(
      Provider<DriverSyncService> driverSyncProvider,
      Provider<LocationFactory> locationProvider,
      Provider<NearbyDestinationsRepository> destinationManagerProvider,
      Provider<DestinationSettings> routeProvider,
      Provider<FilterSettings> chargingStationsProvider,
      Provider<AnalyticsTracker> appProvider) {
    return new DestinationPresenterFactory(
        driverSyncProvider,
        locationProvider,
        destinationManagerProvider,
        routeProvider,
        chargingStationsProvider,
        appProvider);
  }
}
