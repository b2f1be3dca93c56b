/*
 * Static provider that wires FilterSettings, an AnalyticsTracker and a CompositeSubscription into
 * a new ChargingFiltersPresenter, exposed as a ChargingFiltersView.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.charging_stations.presentation.ChargingFiltersPresenter;
import de.torvatec.connected.lib.charging_stations.presentation.ChargingFiltersView;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;

public class ChargingStationsModule {

    /**
     * Static so that ChargingStationsFactory can call it without a module instance. Each call
     * returns a new presenter.
     */
    public static ChargingFiltersView provideChargingStations(FilterSettings filterSettings, AnalyticsTracker analytics,
                                                              rx.subscriptions.CompositeSubscription compositeSubscription) {
        return new ChargingFiltersPresenter(filterSettings, analytics, compositeSubscription);
    }

}
