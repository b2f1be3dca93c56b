/*
 * Dagger members injector for the add-vehicle activity. It holds providers for the presenter, a
 * boolean secure-flag stream, a subscriptions container and the session watcher. On injection it
 * delegates to the base-activity and authenticated-activity injectors, so each level of the class
 * hierarchy receives its own fields.
 */
package de.torvatec.connected.lib.manage_vehicle.views;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;

import rx.Observable;

public final class AddVehicleActivityMembersInjector
        implements dagger.MembersInjector<AddVehicleActivity> {
    private final javax.inject.Provider<AppStatePresenter> presenterProvider;

    private final javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider;

    private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

    private final javax.inject.Provider<SessionWatcher> sessionWatcherProvider;

    public AddVehicleActivityMembersInjector(
            javax.inject.Provider<AppStatePresenter> presenterProvider,
            javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider,
            javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            javax.inject.Provider<SessionWatcher> sessionWatcherProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails only when injection uses it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert secureFlagStateProvider != null;
        this.secureFlagStateProvider = secureFlagStateProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert sessionWatcherProvider != null;
        this.sessionWatcherProvider = sessionWatcherProvider;
    }

    /**
     * Static factory for the injector; it is equivalent to calling the constructor.
     */
    public static dagger.MembersInjector<AddVehicleActivity>
    create(javax.inject.Provider<AppStatePresenter> presenterProvider,
            javax.inject.Provider<Observable<Boolean>> secureFlagStateProvider,
            javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
            javax.inject.Provider<SessionWatcher> sessionWatcherProvider) {
        return new AddVehicleActivityMembersInjector(
                presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider);
    }

    @Override
    public void injectMembers(AddVehicleActivity instance) {
        injectFields(instance);
    }

    public void injectFields(AddVehicleActivity instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields of the base activity level are injected first, then those of the authenticated
        // level.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
        BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
        // Both levels get subscriptions from the same provider. Whether they share one container
        // depends on how that provider is scoped.
        AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    }
}
