package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsContract;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.trips.manager.TripManager;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Supplies RecentDestinationsContract via createChargingDestinations. commonProvider holds the
 * TimeProvider, and settingsProvider holds the AnalyticsTracker.
 */
public final class ChargingDestinationsFactory implements Factory<RecentDestinationsContract> {

    private final DestinationsModule moduleProvider;

    private final Provider<LocationsProvider> locationProvider;

    private final Provider<TripManager> tripsProvider;

    private final Provider<TimeProvider> commonProvider;

    private final Provider<AnalyticsTracker> settingsProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    public ChargingDestinationsFactory(DestinationsModule moduleProvider,
            Provider<LocationsProvider> locationProvider,
            Provider<TripManager> tripsProvider, Provider<TimeProvider> commonProvider,
            Provider<AnalyticsTracker> settingsProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        // The asserts run only with Java assertions enabled. Otherwise a null provider fails at
        // the first get().
        assert moduleProvider != null;
        this.moduleProvider = moduleProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert tripsProvider != null;
        this.tripsProvider = tripsProvider;
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
    }

    @Override public RecentDestinationsContract get() {
        return provideChargingDestinations();
    }

    public RecentDestinationsContract provideChargingDestinations() {
        // Reads location, trips, time, tracker, then rx.i.b_2, matching the module's parameter
        // order. Every call builds a new RecentDestinationsPresenter. A null result throws
        // NullPointerException.
        return checkNotNull(moduleProvider.createChargingDestinations(locationProvider.get(),
                tripsProvider.get(), commonProvider.get(), settingsProvider.get(),
                subscriptionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecentDestinationsContract> create(DestinationsModule moduleProvider,
            Provider<LocationsProvider> locationProvider,
            Provider<TripManager> tripsProvider, Provider<TimeProvider> commonProvider,
            Provider<AnalyticsTracker> settingsProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        return new ChargingDestinationsFactory(moduleProvider, locationProvider, tripsProvider,
                commonProvider, settingsProvider, subscriptionProvider);
    }
}
