/*
 * Injects a TripDetailsFragment from three Dagger providers: the subscription composite, the
 * intent factory stored as mapLauncher, and the trip view model. injectFragment first lets the map
 * base class's injector fill that class's subscription field, then writes this class's own fields.
 * The base type is therefore set up before its subclass.
 */
package de.torvatec.connected.lib.trips.views.details;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.map.MapBottomSheetFragmentMembersInjector;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.trips.viewmodel.TripViewModel;
import javax.inject.Provider;

public final class TripDetailsFragment_MembersInjector
        implements MembersInjector<TripDetailsFragment> {
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
    private final Provider<IntentFactory> mapLauncherProvider;
    private final Provider<TripViewModel> viewModelProvider;

    public TripDetailsFragment_MembersInjector(
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> mapLauncherProvider,
            Provider<TripViewModel> viewModelProvider) {
        // These null checks only run when assertions are enabled.
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert mapLauncherProvider != null;
        this.mapLauncherProvider = mapLauncherProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<TripDetailsFragment> create(
            Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            Provider<IntentFactory> mapLauncherProvider,
            Provider<TripViewModel> viewModelProvider) {
        return new TripDetailsFragment_MembersInjector(
                subscriptionsProvider, mapLauncherProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(TripDetailsFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(TripDetailsFragment instance) {
        if (instance == null) {
            // A null fragment fails before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class field is filled from the same provider before this class's own
        // subscriptions field is assigned.
        MapBottomSheetFragmentMembersInjector.injectSubscriptionField(
                instance, subscriptionsProvider);
        instance.subscriptions = subscriptionsProvider.get();
        instance.mapLauncher = mapLauncherProvider.get();
        instance.viewModel = viewModelProvider.get();
    }
}
