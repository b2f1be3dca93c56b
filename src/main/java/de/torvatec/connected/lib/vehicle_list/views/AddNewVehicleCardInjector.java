/*
 * Dagger members injector that writes a subscription from its provider into the inherited field of
 * an AddNewVehicleCard. injectMembers delegates to injectCard, which rejects a null card with
 * NullPointerException before querying the provider.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class AddNewVehicleCardInjector implements MembersInjector<AddNewVehicleCard> {
    private final Provider<CompositeSubscription> subscriptionsProvider;

    @Override
    public void injectMembers(AddNewVehicleCard instance) {
        injectCard(instance);
    }

    public AddNewVehicleCardInjector(Provider<CompositeSubscription> subscriptionsProvider) {
        // Only checked when Java assertions are enabled.
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    public static MembersInjector<AddNewVehicleCard> create(Provider<CompositeSubscription> subscriptionsProvider) {
        return new AddNewVehicleCardInjector(subscriptionsProvider);
    }

    public void injectCard(AddNewVehicleCard instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again; whether that yields a new instance depends on
        // the provider.
        instance.subscription = this.subscriptionsProvider.get();
    }
}
