package de.torvatec.connected.lib.manage_vehicle.views;

import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenter;

/**
 * Sets the fragment's presenter and both subscription containers.
 */
public final class VinVerifyFragmentMembersInjector implements d.b_2<VinVerifyFragment> {
    private final e.a.a_2<VinVerifyPresenter> presenterProvider;

    private final e.a.a_2<rx.i.b_2> subscriptionsProvider;

    public VinVerifyFragmentMembersInjector(e.a.a_2<VinVerifyPresenter> presenterProvider, e.a.a_2<rx.i.b_2> subscriptionsProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    public static d.b_2<VinVerifyFragment> create(e.a.a_2<VinVerifyPresenter> presenterProvider, e.a.a_2<rx.i.b_2> subscriptionsProvider) {
        return new VinVerifyFragmentMembersInjector(presenterProvider, subscriptionsProvider);
    }

    @Override
    public void injectMembers(VinVerifyFragment instance) {
        injectFields(instance);
    }

    public void injectFields(VinVerifyFragment instance) {
        if (instance == null) {
            // A null instance fails here with a clear message instead of at the first field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        // The provider is called once per field. Whether both containers share one instance
        // depends on its scoping.
        instance.destroySubscriptions = subscriptionsProvider.get();
        instance.pauseSubscriptions = subscriptionsProvider.get();
    }
}
