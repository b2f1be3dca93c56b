/*
 * Dagger members injector for the VIN fragment. It sets the presenter and fills both subscription
 * containers from the same provider, and rejects a null target.
 */
package de.torvatec.connected.lib.manage_vehicle.views;

import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenter;

public final class VinVerifyFragmentMembersInjector implements dagger.MembersInjector<VinVerifyFragment> {
    private final javax.inject.Provider<VinVerifyPresenter> presenterProvider;

    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

    public VinVerifyFragmentMembersInjector(javax.inject.Provider<VinVerifyPresenter> presenterProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
        // The asserts only take effect when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    public static dagger.MembersInjector<VinVerifyFragment> create(javax.inject.Provider<VinVerifyPresenter> presenterProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
        return new VinVerifyFragmentMembersInjector(presenterProvider, subscriptionsProvider);
    }

    @Override
    public void injectMembers(VinVerifyFragment instance) {
        injectFields(instance);
    }

    public void injectFields(VinVerifyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        // The provider is called once per field. The two fields must be different containers,
        // since onPause clears one of them; that holds only if the provider returns a new instance
        // for each get.
        instance.destroySubscriptions = subscriptionsProvider.get();
        instance.pauseSubscriptions = subscriptionsProvider.get();
    }
}
