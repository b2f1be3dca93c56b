package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models.IAccessoryLaunchActivityViewModel;
import de.torvatec.connected.lib.common.e.LoginStatus;

public final class AccessoryLaunchActivityViewModelProvider implements d.a.b_2<IAccessoryLaunchActivityViewModel> {

    private final e.a.a_2<LoginStatus> provider;

    /**
     * A null supplier is caught here only when assertions are enabled.
     */
    public AccessoryLaunchActivityViewModelProvider(e.a.a_2<LoginStatus> provider) {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public IAccessoryLaunchActivityViewModel get() {
        // The login status is fetched on each get(), so every view model gets whatever the
        // supplier returns at that moment.
        return d.a.d_2.a(AccessoryLaunchModule.provideAccessoryLaunchViewModel(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<IAccessoryLaunchActivityViewModel> create(e.a.a_2<LoginStatus> provider) {
        return new AccessoryLaunchActivityViewModelProvider(provider);
    }
}
