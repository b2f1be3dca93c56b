/*
 * Fills a VehicleListActivity's injected fields from five providers. injectActivity first runs the
 * base-activity injections, then the authenticated-activity ones, then writes viewModel and
 * subscriptions directly. The providers are stored by the constructor and read on every injection,
 * so each call takes fresh values from them. Null providers are caught only by assert statements,
 * which run only when assertions are enabled.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListPresenter;

/**
 * Implements the raw MembersInjector, so injectMembers takes any Object and relies on a cast.
 */
public final class VehicleListActivityMembersInjector implements MembersInjector {
    private final Provider<AppStatePresenter> presenterProvider;

    private final Provider<Observable<Boolean>> secureFlagStateProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<SessionWatcher> sessionWatcherProvider;

    private final Provider<VehicleListPresenter> viewModelProvider;

    public VehicleListActivityMembersInjector(Provider<AppStatePresenter> presenterProvider,
            Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider,
            Provider<SessionWatcher> sessionWatcherProvider, Provider<VehicleListPresenter> viewModelProvider) {
        // These asserts are skipped unless the JVM runs with assertions enabled; otherwise a null
        // provider fails later, at injection time.
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
        assert (secureFlagStateProvider != null);
        this.secureFlagStateProvider = secureFlagStateProvider;
        assert (subscriptionsProvider != null);
        this.subscriptionsProvider = subscriptionsProvider;
        assert (sessionWatcherProvider != null);
        this.sessionWatcherProvider = sessionWatcherProvider;
        assert (viewModelProvider != null);
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Static factory that only forwards to the constructor, returned under the typed
     * MembersInjector interface.
     */
    public static MembersInjector<VehicleListActivity> create(Provider<AppStatePresenter> presenterProvider,
            Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider,
            Provider<SessionWatcher> sessionWatcherProvider, Provider<VehicleListPresenter> viewModelProvider) {
        return new VehicleListActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider,
                sessionWatcherProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(Object activity) {
        // Any object that is not a VehicleListActivity makes this cast throw ClassCastException.
        injectActivity((VehicleListActivity) activity);
    }

    public void injectActivity(VehicleListActivity instance) {
        // An explicit check, so a null activity fails with a clear message instead of inside the
        // first helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The direct field writes at the end run after these helpers, so where a helper sets the
        // same field, the later write wins.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
        BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
        // subscriptionsProvider.get() is called once per field here and below, so whether the fields
        // share one instance depends on the provider.
        AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        // The viewModel field receives the VehicleListPresenter from its provider.
        instance.viewModel = viewModelProvider.get();
        instance.subscriptions = subscriptionsProvider.get();
    }
}
