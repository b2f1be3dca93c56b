/*
 * Builds the destination-screen objects: a FilteredDestinationTypes from three feature flags, a
 * DefaultRouteTypeMapper from that source plus a fourth flag, and presenters for search, frequent
 * and recent destinations. The module has no fields, so every method works only from its arguments
 * and returns a new object on each call. Each method is called by a matching factory in this
 * package, which resolves the arguments from Providers.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.route.DefaultRouteTypeMapper;
import de.torvatec.connected.lib.destinations.route.RouteTypeMapper;
import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;
import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsPresenter;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsContract;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsPresenter;
import de.torvatec.connected.lib.destinations.search.DestinationSearchPresenter;
import de.torvatec.connected.lib.destinations.search.DestinationSearchView;
import de.torvatec.connected.lib.destinations.filter.DestinationTypeSource;
import de.torvatec.connected.lib.destinations.filter.FilteredDestinationTypes;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.trips.manager.TripManager;

public class DestinationsModule {

    public DestinationTypeSource createDestinationsConfig(Resources resources) {
        // The flags go to FilteredDestinationTypes by position: charging station, then dealer,
        // then nearby search. All three are booleans, so a swap still compiles, and this order
        // must track that constructor. Resources.getBoolean throws Resources.NotFoundException
        // when an id is missing.
        return new FilteredDestinationTypes(
                resources.getBoolean(AppResources.BooleanResources.CHARGING_STATION_SEARCH_AVAILABLE),
                resources.getBoolean(AppResources.BooleanResources.DEALER_SEARCH_AVAILABLE),
                resources.getBoolean(AppResources.BooleanResources.NEARBY_SEARCH_AVAILABLE));
    }

    /**
     * Returns a DestinationSearchPresenter typed as DestinationSearchView.
     */
    public DestinationSearchView createSearchDestinations(
            Resources resources,
            rx.subscriptions.CompositeSubscription subscription,
            LocationRegionProvider locationRegionProvider,
            DriverSyncService driverSyncService,
            AnalyticsTracker analyticsTracker) {

        // The CompositeSubscription goes first to the presenter, ahead of the region provider, sync
        // service and tracker.
        return new DestinationSearchPresenter(subscription, locationRegionProvider,
                driverSyncService, analyticsTracker);
    }

    public FrequentDestinationsContract createNavigationDestinations(
            LocationsProvider locationsProvider,
            TripManager tripManager,
            TimeProvider timeProvider,
            AnalyticsTracker analyticsTracker,
            rx.subscriptions.CompositeSubscription subscription) {
        // RecentDestinationsPresenter in createChargingDestinations receives the same five
        // arguments in the same order.
        return new FrequentDestinationsPresenter(locationsProvider,
                tripManager,
                timeProvider,
                analyticsTracker,
                subscription);
    }

    public RouteTypeMapper createDealerDestinations(
            DestinationTypeSource destinationTypeSource,
            AnalyticsTracker analyticsTracker,
            Resources resources) {
        // The PMA_DEALER_SEARCH_AVAILABLE flag is read here rather than held in
        // FilteredDestinationTypes. The mapper therefore gets the source and this extra flag as
        // separate arguments.
        return new DefaultRouteTypeMapper(
                destinationTypeSource,
                analyticsTracker,
                resources.getBoolean(AppResources.BooleanResources.PMA_DEALER_SEARCH_AVAILABLE));
    }

    public RecentDestinationsContract createChargingDestinations(
            LocationsProvider locationsProvider,
            TripManager tripManager, TimeProvider timeProvider,
            AnalyticsTracker analyticsTracker,
            rx.subscriptions.CompositeSubscription subscription) {
        return new RecentDestinationsPresenter(locationsProvider, tripManager,
                timeProvider, analyticsTracker, subscription);
    }
}
