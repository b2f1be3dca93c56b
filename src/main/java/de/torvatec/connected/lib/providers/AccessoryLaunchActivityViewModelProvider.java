/*
 * Builds the accessory launch view model on demand. get() asks loginStatusProvider for a
 * LoginStatus, passes it to the static AccessoryLaunchModule.provideAccessoryLaunchViewModel, and
 * rejects a null result. create() is a static way to build this factory.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models.IAccessoryLaunchActivityViewModel;
import de.torvatec.connected.lib.common.e.LoginStatus;

public final class AccessoryLaunchActivityViewModelProvider implements dagger.internal.Factory<IAccessoryLaunchActivityViewModel> {

    private final javax.inject.Provider<LoginStatus> loginStatusProvider;

    public AccessoryLaunchActivityViewModelProvider(javax.inject.Provider<LoginStatus> loginStatusProvider) {
        assert loginStatusProvider != null;
        this.loginStatusProvider = loginStatusProvider;
    }

    @Override
    public IAccessoryLaunchActivityViewModel get() {
        // The LoginStatus is fetched again on every get(), so each call yields a new view model
        // built from whatever that provider returns at that moment.
        return dagger.internal.Preconditions.checkNotNull(AccessoryLaunchModule.provideAccessoryLaunchViewModel(loginStatusProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<IAccessoryLaunchActivityViewModel> create(javax.inject.Provider<LoginStatus> loginStatusProvider) {
        return new AccessoryLaunchActivityViewModelProvider(loginStatusProvider);
    }
}
