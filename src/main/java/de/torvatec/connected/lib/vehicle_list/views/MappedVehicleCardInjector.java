/*
 * Dagger members injector for MappedVehicleCard, with the same shape as the A4A one. The
 * constructor, or create, stores providers for the subscription and the view model. injectMembers
 * passes each card to injectCard, which fills both package-private fields from those providers.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModel;

public final class MappedVehicleCardInjector implements MembersInjector<MappedVehicleCard> {
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<VehicleListViewModel> viewModelProvider;

    @Override
    public void injectMembers(MappedVehicleCard instance) {
        injectCard(instance);
    }

    public MappedVehicleCardInjector(Provider<CompositeSubscription> subscriptionsProvider, Provider<VehicleListViewModel> viewModelProvider) {
        // Effective only with Java assertions enabled; without them a null provider surfaces as a
        // NullPointerException in injectCard.
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<MappedVehicleCard> create(Provider<CompositeSubscription> subscriptionsProvider, Provider<VehicleListViewModel> viewModelProvider) {
        return new MappedVehicleCardInjector(subscriptionsProvider, viewModelProvider);
    }

    public void injectCard(MappedVehicleCard instance) {
        if (instance == null) {
            // A null card is rejected before any provider is queried.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.subscription = this.subscriptionsProvider.get();
        instance.viewModel = this.viewModelProvider.get();
    }
}
