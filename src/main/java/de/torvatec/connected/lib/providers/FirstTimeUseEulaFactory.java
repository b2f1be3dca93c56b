/*
 * Supplies a NavigationContract by reading one FirstTimeUseCheck from its Provider and passing it
 * to EulaPresenterModule.createEulaPresenter. That method is called statically, so no module
 * instance is stored.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import de.torvatec.connected.lib.eula.viewmodel.steps.NavigationContract;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class FirstTimeUseEulaFactory implements Factory<NavigationContract> {

    private final Provider<FirstTimeUseCheck> firstTimeUseCheckProvider;

    public FirstTimeUseEulaFactory(Provider<FirstTimeUseCheck> firstTimeUseCheckProvider) {
        // Effective only when assertions are enabled.
        assert firstTimeUseCheckProvider != null;
        this.firstTimeUseCheckProvider = firstTimeUseCheckProvider;
    }

    @Override public NavigationContract get() {
        return provideEula();
    }

    public NavigationContract provideEula() {
        // The Provider is read on every call. A null from createEulaPresenter throws
        // NullPointerException with the message below.
        return checkNotNull(EulaPresenterModule.createEulaPresenter(firstTimeUseCheckProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NavigationContract> create(Provider<FirstTimeUseCheck> firstTimeUseCheckProvider) {
        return new FirstTimeUseEulaFactory(firstTimeUseCheckProvider);
    }
}
