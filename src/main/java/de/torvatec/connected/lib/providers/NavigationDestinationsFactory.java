/*
 * Turns five Providers and a DestinationsModule into FrequentDestinationsContract instances behind
 * Dagger's Factory interface. The constructor only stores its arguments. All the work happens in
 * provideNavigationDestinations, which get() calls: each Provider is consulted once there and the
 * results go to createNavigationDestinations. The static create method takes the constructor's
 * arguments in the same order.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.trips.manager.TripManager;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Supplies FrequentDestinationsContract via createNavigationDestinations.
 */
public final class NavigationDestinationsFactory implements Factory<FrequentDestinationsContract> {

    private final DestinationsModule module;

    private final Provider<LocationsProvider> locationsProvider;

    private final Provider<TripManager> tripsProvider;

    private final Provider<TimeProvider> timeProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Its value goes straight to the presenter. If this Provider hands back the same
     * CompositeSubscription each time, every presenter built here shares it.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    public NavigationDestinationsFactory(DestinationsModule module,
            Provider<LocationsProvider> locationsProvider,
            Provider<TripManager> tripsProvider, Provider<TimeProvider> timeProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        // These checks run only with assertions enabled. With them off, a null argument is stored
        // and fails with NullPointerException once get() dereferences it.
        assert module != null;
        this.module = module;
        assert locationsProvider != null;
        this.locationsProvider = locationsProvider;
        assert tripsProvider != null;
        this.tripsProvider = tripsProvider;
        assert timeProvider != null;
        this.timeProvider = timeProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
    }

    /**
     * Gives the same result as provideNavigationDestinations, which is public and can also be
     * called directly.
     */
    @Override public FrequentDestinationsContract get() {
        return provideNavigationDestinations();
    }

    public FrequentDestinationsContract provideNavigationDestinations() {
        // Reads location, trips, time, tracker, then CompositeSubscription, matching the module's
        // parameter order. Every call builds a fresh FrequentDestinationsPresenter, so two get()
        // results are two separate presenters. A null result throws NullPointerException.
        return checkNotNull(module.createNavigationDestinations(locationsProvider.get(),
                tripsProvider.get(), timeProvider.get(), analyticsTrackerProvider.get(),
                subscriptionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory on each call. Callers depend only on the Factory interface, not on this
     * class.
     */
    public static Factory<FrequentDestinationsContract> create(DestinationsModule module,
            Provider<LocationsProvider> locationsProvider,
            Provider<TripManager> tripsProvider, Provider<TimeProvider> timeProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        return new NavigationDestinationsFactory(module, locationsProvider, tripsProvider,
                timeProvider, analyticsTrackerProvider, subscriptionProvider);
    }
}
