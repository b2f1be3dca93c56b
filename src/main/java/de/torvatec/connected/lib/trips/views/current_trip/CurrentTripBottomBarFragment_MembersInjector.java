package de.torvatec.connected.lib.trips.views.current_trip;

import dagger.MembersInjector;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.manager.currenttrip.CurrentTripContract;
import javax.inject.Provider;

/**
 * Fills the four injected fields of CurrentTripBottomBarFragment from its providers. One injector
 * instance can serve many injections.
 */
public final class CurrentTripBottomBarFragment_MembersInjector
        implements MembersInjector<CurrentTripBottomBarFragment> {
    private final Provider<CurrentTripContract> tripProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<IntentFactory> serviceProvider;
    private final Provider<TripController> locationProvider;

    public CurrentTripBottomBarFragment_MembersInjector(
            Provider<CurrentTripContract> tripProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> serviceProvider,
            Provider<TripController> locationProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider shows up as
        // a NullPointerException at the first injection.
        assert tripProvider != null;
        this.tripProvider = tripProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
    }

    /**
     * Static factory with the same effect as the constructor.
     */
    public static MembersInjector<CurrentTripBottomBarFragment> create(
            Provider<CurrentTripContract> tripProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> serviceProvider,
            Provider<TripController> locationProvider) {
        return new CurrentTripBottomBarFragment_MembersInjector(
                tripProvider, subscriptionsProvider, serviceProvider, locationProvider);
    }

    @Override
    public void injectMembers(CurrentTripBottomBarFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(CurrentTripBottomBarFragment instance) {
        // Injecting into null fails here with a clear message rather than at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection, in this order.
        instance.tripDetails = tripProvider.get();
        instance.subscriptions = subscriptionsProvider.get();
        instance.tripRepository = serviceProvider.get();
        instance.tripService = locationProvider.get();
    }
}
