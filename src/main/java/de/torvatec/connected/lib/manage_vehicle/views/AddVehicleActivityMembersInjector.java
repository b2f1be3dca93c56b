package de.torvatec.connected.lib.manage_vehicle.views;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;

import rx.Observable;

/**
 * Fills an AddVehicleActivity's inherited fields from four providers, using the base and
 * authenticated activity injectors.
 */
public final class AddVehicleActivityMembersInjector
        implements dagger.MembersInjector<AddVehicleActivity> {
    private final javax.inject.Provider<AppStatePresenter> navigatorProvider;

    private final javax.inject.Provider<Observable<Boolean>> connectivityProvider;

    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

    private final javax.inject.Provider<SessionWatcher> dialogProvider;

    public AddVehicleActivityMembersInjector(
            javax.inject.Provider<AppStatePresenter> navigatorProvider,
            javax.inject.Provider<Observable<Boolean>> connectivityProvider,
            javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            javax.inject.Provider<SessionWatcher> dialogProvider) {
        // Assertions run only when enabled, so a null provider is not otherwise rejected here.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert connectivityProvider != null;
        this.connectivityProvider = connectivityProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert dialogProvider != null;
        this.dialogProvider = dialogProvider;
    }

    public static dagger.MembersInjector<AddVehicleActivity>
    create(javax.inject.Provider<AppStatePresenter> navigatorProvider,
            javax.inject.Provider<Observable<Boolean>> connectivityProvider,
            javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            javax.inject.Provider<SessionWatcher> dialogProvider) {
        return new AddVehicleActivityMembersInjector(
                navigatorProvider, connectivityProvider, subscriptionsProvider, dialogProvider);
    }

    @Override
    public void injectMembers(AddVehicleActivity instance) {
        injectFields(instance);
    }

    public void injectFields(AddVehicleActivity instance) {
        if (instance == null) {
            // A null instance fails here with a clear message instead of at the first field write.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-activity fields come first, then the authenticated-activity ones.
        BaseActivityMembersInjector.injectPresenter(instance, navigatorProvider);
        // The connectivity stream feeds the secure flag state.
        BaseActivityMembersInjector.injectSecureFlagState(instance, connectivityProvider);
        BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, dialogProvider);
        // The same subscriptions provider serves both the base and the authenticated subscription
        // fields.
        AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    }
}
