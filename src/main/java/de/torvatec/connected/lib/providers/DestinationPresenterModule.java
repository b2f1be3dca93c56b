/*
 * Builds a DestinationsPresenter from six collaborators and returns it typed as
 * DestinationsContract. DestinationPresenterFactory calls it with values read from its providers.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.settings.DestinationSettings;
import de.torvatec.connected.lib.destinations.screen.DestinationsContract;
import de.torvatec.connected.lib.destinations.screen.DestinationsPresenter;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationFactory;

public class DestinationPresenterModule {

  /**
   * Static and stateless, so each call constructs a new presenter with the arguments in the order
   * received. The two settings parameters have different types, so swapping them would not
   * compile.
   */
  public static DestinationsContract createDestinationPresenter(DriverSyncService driverSyncService,
                                                                LocationFactory locationFactory,
                                                                NearbyDestinationsRepository destinationRepository,
                                                                DestinationSettings settings,
                                                                FilterSettings chargingFilterSettings,
                                                                AnalyticsTracker analytics) {
    return new DestinationsPresenter(driverSyncService,
            locationFactory,
            destinationRepository,
            settings,
            chargingFilterSettings,
            analytics);
  }
}
