/*
 * Adapts DestinationsModule.createChargingDestinations to Dagger's Factory interface so a
 * RecentDestinationsContract can be requested on demand. The constructor only stores the module
 * and five Providers. get() delegates to provideChargingDestinations, which pulls one value from
 * each Provider and hands them to the module. The static create method builds the same object as
 * the constructor and returns it typed as Factory.
 */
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
 * Supplies RecentDestinationsContract via createChargingDestinations.
 */
public final class ChargingDestinationsFactory implements Factory<RecentDestinationsContract> {

    /**
     * Used by every get() call. DestinationsModule has no fields, so nothing carries over between
     * calls.
     */
    private final DestinationsModule module;

    private final Provider<LocationsProvider> locationsProvider;

    private final Provider<TripManager> tripManagerProvider;

    private final Provider<TimeProvider> timeProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    public ChargingDestinationsFactory(DestinationsModule module,
            Provider<LocationsProvider> locationsProvider,
            Provider<TripManager> tripManagerProvider, Provider<TimeProvider> timeProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        // These null checks run only when the JVM has assertions enabled. Without them, a null
        // module or Provider is stored and only surfaces as a NullPointerException at the first
        // get().
        assert module != null;
        this.module = module;
        assert locationsProvider != null;
        this.locationsProvider = locationsProvider;
        assert tripManagerProvider != null;
        this.tripManagerProvider = tripManagerProvider;
        assert timeProvider != null;
        this.timeProvider = timeProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
    }

    /**
     * Each call repeats the full Provider lookup and module call, because this factory caches
     * nothing.
     */
    @Override public RecentDestinationsContract get() {
        return provideChargingDestinations();
    }

    public RecentDestinationsContract provideChargingDestinations() {
        // Reads location, trips, time, tracker, then the CompositeSubscription, matching the module's parameter
        // order. Every call builds a new RecentDestinationsPresenter. A null result throws
        // NullPointerException.
        return checkNotNull(module.createChargingDestinations(locationsProvider.get(),
                tripManagerProvider.get(), timeProvider.get(), analyticsTrackerProvider.get(),
                subscriptionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same six arguments in the same order as the constructor. Callers then depend only
     * on the Factory interface, not on this class.
     */
    public static Factory<RecentDestinationsContract> create(DestinationsModule module,
            Provider<LocationsProvider> locationsProvider,
            Provider<TripManager> tripManagerProvider, Provider<TimeProvider> timeProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        return new ChargingDestinationsFactory(module, locationsProvider, tripManagerProvider,
                timeProvider, analyticsTrackerProvider, subscriptionProvider);
    }
}
