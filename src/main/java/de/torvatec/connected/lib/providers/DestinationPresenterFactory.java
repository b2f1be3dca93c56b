/*
 * Supplies a DestinationsContract by reading six providers and passing their values to the static
 * DestinationPresenterModule.createDestinationPresenter, then null-checking the result. No module
 * object is held because that method is static. Every get() builds a new presenter and calls each
 * provider once, in constructor order.
 */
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

public final class DestinationPresenterFactory implements Factory {
  private final Provider<DriverSyncService> driverSyncProvider;

  /**
   * This LocationFactory comes from location.trip, a different type from the location.geocode
   * LocationFactory that DestinationManagerFactory takes.
   */
  private final Provider<LocationFactory> locationProvider;

  /**
   * A factory from DestinationManagerFactory.newDestinationManagerProvider fits this slot. In that
   * case every presenter built here also receives a newly built repository.
   */
  private final Provider<NearbyDestinationsRepository> destinationManagerProvider;

  private final Provider<DestinationSettings> destinationSettingsProvider;

  /**
   * DestinationManagerFactory has a FilterSettings slot too. If both read from
   * ChargingStationsManagerFactory, the presenter and its repository hold two distinct
   * FilterSettingsStore objects.
   */
  private final Provider<FilterSettings> filterSettingsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public DestinationPresenterFactory(
      Provider<DriverSyncService> driverSyncProvider,
      Provider<LocationFactory> locationProvider,
      Provider<NearbyDestinationsRepository> destinationManagerProvider,
      Provider<DestinationSettings> destinationSettingsProvider,
      Provider<FilterSettings> filterSettingsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside
    // createPresenter.
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert destinationManagerProvider != null;
    this.destinationManagerProvider = destinationManagerProvider;
    assert destinationSettingsProvider != null;
    this.destinationSettingsProvider = destinationSettingsProvider;
    assert filterSettingsProvider != null;
    this.filterSettingsProvider = filterSettingsProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public DestinationsContract createPresenter() {
    // With the shown module method this check cannot fire, since DestinationPresenterModule
    // returns a newly constructed DestinationsPresenter.
    return Preconditions.checkNotNull(
        DestinationPresenterModule.createDestinationPresenter(
            driverSyncProvider.get(),
            locationProvider.get(),
            destinationManagerProvider.get(),
            destinationSettingsProvider.get(),
            filterSettingsProvider.get(),
            analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, with the six providers in the same order.
   */
  public static Factory<DestinationsContract> newDestinationPresenterProvider(
      Provider<DriverSyncService> driverSyncProvider,
      Provider<LocationFactory> locationProvider,
      Provider<NearbyDestinationsRepository> destinationManagerProvider,
      Provider<DestinationSettings> destinationSettingsProvider,
      Provider<FilterSettings> filterSettingsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new DestinationPresenterFactory(
        driverSyncProvider,
        locationProvider,
        destinationManagerProvider,
        destinationSettingsProvider,
        filterSettingsProvider,
        analyticsTrackerProvider);
  }
}
