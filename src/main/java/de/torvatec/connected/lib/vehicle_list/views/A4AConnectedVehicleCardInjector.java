/*
 * Dagger members injector that fills an A4AConnectedVehicleCard's inherited subscription and its
 * viewModel from two providers. The constructor, or create, stores the providers. injectMembers
 * hands each card to injectCard, which asks each provider for a value and writes it straight into
 * the card's fields.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import javax.inject.Provider;
import dagger.MembersInjector;
import rx.subscriptions.CompositeSubscription;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModel;

public final class A4AConnectedVehicleCardInjector implements MembersInjector<A4AConnectedVehicleCard> {
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<VehicleListViewModel> viewModelProvider;

    @Override
    public void injectMembers(A4AConnectedVehicleCard instance) {
        injectCard(instance);
    }

    public A4AConnectedVehicleCardInjector(Provider<CompositeSubscription> subscriptionsProvider, Provider<VehicleListViewModel> viewModelProvider) {
        // These checks only run when Java assertions are enabled; otherwise a null provider is
        // stored and fails later in injectCard.
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<A4AConnectedVehicleCard> create(Provider<CompositeSubscription> subscriptionsProvider, Provider<VehicleListViewModel> viewModelProvider) {
        return new A4AConnectedVehicleCardInjector(subscriptionsProvider, viewModelProvider);
    }

    public void injectCard(A4AConnectedVehicleCard instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Direct writes work because subscription (declared in VehicleCard) and viewModel are
        // package-private and this class is in the same package.
        instance.subscription = this.subscriptionsProvider.get();
        instance.viewModel = this.viewModelProvider.get();
    }
}
