/*
 * Fills the injected fields of a VehicleMappingActivity from six providers held since
 * construction. injectMembers hands off to injectActivity, which rejects a null target and then
 * lets the shared static base and authenticated injectors fill their fields before it sets the
 * router, tracker and bus fields directly. The subscriptions provider is read by three of these
 * steps, so the activity receives the results of three separate get calls on it. Each
 * injectMembers call asks the providers for values again rather than reusing earlier results.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.vehicle_mapping.presenter.NavigationSource;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementation of members injector for {@link VehicleMappingActivity} class.
 */
public final class VehicleMappingActivityInjector implements MembersInjector<VehicleMappingActivity> {

    private final Provider<AppStatePresenter> presenterProvider;

    private final Provider<Observable<Boolean>> secureFlagStateProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<SessionWatcher> sessionWatcherProvider;

    private final Provider<NavigationSource> routerProvider;

    private final Provider<AnalyticsTracker> trackerProvider;

    public VehicleMappingActivityInjector(final Provider<AppStatePresenter> presenterProvider,
            final Provider<Observable<Boolean>> secureFlagStateProvider,
            final Provider<CompositeSubscription> subscriptionsProvider,
            final Provider<SessionWatcher> sessionWatcherProvider,
            final Provider<NavigationSource> routerProvider,
            final Provider<AnalyticsTracker> trackerProvider) {
        
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later with a NullPointerException at its first get call in
        // injectActivity.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert secureFlagStateProvider != null;
        this.secureFlagStateProvider = secureFlagStateProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert sessionWatcherProvider != null;
        this.sessionWatcherProvider = sessionWatcherProvider;
        assert routerProvider != null;
        this.routerProvider = routerProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    public static MembersInjector<VehicleMappingActivity> create(final Provider<AppStatePresenter> presenterProvider,
            final Provider<Observable<Boolean>> secureFlagStateProvider,
            final Provider<CompositeSubscription> subscriptionsProvider,
            final Provider<SessionWatcher> sessionWatcherProvider,
            final Provider<NavigationSource> routerProvider,
            final Provider<AnalyticsTracker> trackerProvider) {
        
        // Forwards straight to the constructor and hands the instance back typed as the
        // MembersInjector interface.
        return new VehicleMappingActivityInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider,
                sessionWatcherProvider, routerProvider, trackerProvider);
    }

    @Override
    public void injectMembers(final VehicleMappingActivity instance) {

        injectActivity(instance);
    }

    public void injectActivity(final VehicleMappingActivity instance) {

        // Checked before any provider is queried, so a null target fails without get being called
        // on any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base and authenticated injectors receive the providers themselves and call get
        // inside, while the last three fields are assigned here from get results.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
        BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
        // The same subscriptions provider given to the base injector two lines up is passed again
        // here and read a third time for bus below.
        AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        instance.router = routerProvider.get();
        instance.tracker = trackerProvider.get();
        instance.bus = subscriptionsProvider.get();
    }
}
