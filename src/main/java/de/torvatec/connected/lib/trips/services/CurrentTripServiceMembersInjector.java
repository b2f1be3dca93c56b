/*
 * Sets CurrentTripService's three @Inject fields (subscriptions, share helper and trip factory)
 * from providers given at construction. Each injectMembers call asks every provider again, so
 * whether services share instances depends on how the providers are scoped.
 */
package de.torvatec.connected.lib.trips.services;

import dagger.MembersInjector;

import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.trips.manager.TripFactory;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class CurrentTripServiceMembersInjector implements MembersInjector<CurrentTripService> {

    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<IntentFactory> shareHelperProvider;
    private final Provider<TripFactory> currentTripRepositoryProvider;

    public CurrentTripServiceMembersInjector(
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> shareHelperProvider,
            Provider<TripFactory> currentTripRepositoryProvider) {
        // Java assert statements run only when assertions are enabled; otherwise a null provider
        // passes here and fails later, at injection.
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert shareHelperProvider != null;
        this.shareHelperProvider = shareHelperProvider;
        assert currentTripRepositoryProvider != null;
        this.currentTripRepositoryProvider = currentTripRepositoryProvider;
    }

    public static MembersInjector<CurrentTripService> create(
            Provider<CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> shareHelperProvider,
            Provider<TripFactory> currentTripRepositoryProvider) {
        return new CurrentTripServiceMembersInjector(
                subscriptionsProvider, shareHelperProvider, currentTripRepositoryProvider);
    }

    @Override
    public void injectMembers(CurrentTripService instance) {
        if (instance == null) {
            // A null target fails at once with this message, before any field is written.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.subscriptions = subscriptionsProvider.get();
        instance.shareHelper = shareHelperProvider.get();
        instance.currentTripRepository = currentTripRepositoryProvider.get();
    }

}
