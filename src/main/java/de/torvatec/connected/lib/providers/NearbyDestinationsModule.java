/*
 * A plain module class whose single method wires five collaborators into a
 * DestinationsPresenterImpl. It holds no state, so one instance can serve any number of factory
 * calls.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.presenter.DestinationsPresenter;
import de.torvatec.connected.lib.destinations.presenter.DestinationsPresenterImpl;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.location.trip.LocationFactory;

public class NearbyDestinationsModule {

    /**
     * Returns a new DestinationsPresenterImpl on every call and passes the arguments through in
     * the same order, with no null checks of its own. Callers such as the provider factory reject
     * only a null result.
     */
    public DestinationsPresenter createDestinationsPresenter(DriverSyncService driverSyncService,
                                                      NearbyDestinationsRepository destinationsRepository,
                                                      LocationFactory locationFactory,
                                                      rx.subscriptions.CompositeSubscription compositeSubscription,
                                                      AnalyticsTracker analyticsTracker) {
        return new DestinationsPresenterImpl(driverSyncService, destinationsRepository, locationFactory, compositeSubscription, analyticsTracker);
    }

}
