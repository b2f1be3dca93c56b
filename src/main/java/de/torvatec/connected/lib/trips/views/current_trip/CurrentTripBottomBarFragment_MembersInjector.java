/*
 * Fills the four injectable fields of a CurrentTripBottomBarFragment from Dagger providers. The
 * static create factory and the constructor only store the providers. Each call to injectMembers
 * runs through injectFragment, which takes one value from every provider and writes it straight
 * into the fragment's fields, so those fields cannot be private.
 */
package de.torvatec.connected.lib.trips.views.current_trip;

import dagger.MembersInjector;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.manager.currenttrip.CurrentTripContract;
import javax.inject.Provider;

public final class CurrentTripBottomBarFragment_MembersInjector
        implements MembersInjector<CurrentTripBottomBarFragment> {
    /**
     * Each provider is asked for a value on every injection, so whether fragments share an
     * instance depends on how the binding behind the provider is scoped.
     */
    private final Provider<CurrentTripContract> tripDetailsProvider;
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<IntentFactory> intentFactoryProvider;
    private final Provider<TripController> tripControllerProvider;

    public CurrentTripBottomBarFragment_MembersInjector(
            Provider<CurrentTripContract> tripDetailsProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<TripController> tripControllerProvider) {
        // These assert checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored here and fails only when get() is called on it.
        assert tripDetailsProvider != null;
        this.tripDetailsProvider = tripDetailsProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert intentFactoryProvider != null;
        this.intentFactoryProvider = intentFactoryProvider;
        assert tripControllerProvider != null;
        this.tripControllerProvider = tripControllerProvider;
    }

    public static MembersInjector<CurrentTripBottomBarFragment> create(
            Provider<CurrentTripContract> tripDetailsProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> intentFactoryProvider,
            Provider<TripController> tripControllerProvider) {
        return new CurrentTripBottomBarFragment_MembersInjector(
                tripDetailsProvider, subscriptionsProvider, intentFactoryProvider, tripControllerProvider);
    }

    @Override
    public void injectMembers(CurrentTripBottomBarFragment instance) {
        // Delegates to injectFragment, so both entry points apply the same null check and the same
        // field order.
        injectFragment(instance);
    }

    public void injectFragment(CurrentTripBottomBarFragment instance) {
        // A null fragment is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.tripDetails = tripDetailsProvider.get();
        instance.subscriptions = subscriptionsProvider.get();
        instance.intentFactory = intentFactoryProvider.get();
        // The TripController value goes into a field named tripService; field names do not have to
        // match provider names.
        instance.tripService = tripControllerProvider.get();
    }
}
