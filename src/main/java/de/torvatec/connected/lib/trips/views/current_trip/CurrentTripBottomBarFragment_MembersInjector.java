package de.torvatec.connected.lib.trips.views.current_trip;

import d.b_2;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.manager.currenttrip.CurrentTripContract;
import e.a.a_2;

/**
 * Fills the four injected fields of CurrentTripBottomBarFragment from its providers. One injector
 * instance can serve many injections.
 */
public final class CurrentTripBottomBarFragment_MembersInjector
        implements b_2<CurrentTripBottomBarFragment> {
    private final a_2<CurrentTripContract> tripProvider;
    private final a_2<rx.i.b_2> subscriptionsProvider;
    private final a_2<IntentFactory> serviceProvider;
    private final a_2<TripController> locationProvider;

    public CurrentTripBottomBarFragment_MembersInjector(
            a_2<CurrentTripContract> tripProvider,
            a_2<rx.i.b_2> subscriptionsProvider,
            a_2<IntentFactory> serviceProvider,
            a_2<TripController> locationProvider) {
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
    public static b_2<CurrentTripBottomBarFragment> create(
            a_2<CurrentTripContract> tripProvider,
            a_2<rx.i.b_2> subscriptionsProvider,
            a_2<IntentFactory> serviceProvider,
            a_2<TripController> locationProvider) {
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
