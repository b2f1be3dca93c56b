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

    private final Provider<AppStatePresenter> commonProvider;

    private final Provider<Observable<Boolean>> booleanObservableProvider;

    private final Provider<CompositeSubscription> subscriptionsProvider;

    private final Provider<SessionWatcher> analyticsProvider;

    private final Provider<NavigationSource> vehicleMappingProvider;

    private final Provider<AnalyticsTracker> settingsProvider;

    public VehicleMappingActivityInjector(final Provider<AppStatePresenter> commonProvider,
            final Provider<Observable<Boolean>> booleanObservableProvider,
            final Provider<CompositeSubscription> subscriptionsProvider,
            final Provider<SessionWatcher> analyticsProvider,
            final Provider<NavigationSource> vehicleMappingProvider,
            final Provider<AnalyticsTracker> settingsProvider) {
        
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert booleanObservableProvider != null;
        this.booleanObservableProvider = booleanObservableProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert vehicleMappingProvider != null;
        this.vehicleMappingProvider = vehicleMappingProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<VehicleMappingActivity> create(final Provider<AppStatePresenter> commonProvider,
            final Provider<Observable<Boolean>> booleanObservableProvider,
            final Provider<CompositeSubscription> subscriptionsProvider,
            final Provider<SessionWatcher> analyticsProvider,
            final Provider<NavigationSource> vehicleMappingProvider,
            final Provider<AnalyticsTracker> settingsProvider) {
        
        return new VehicleMappingActivityInjector(commonProvider, booleanObservableProvider, subscriptionsProvider,
                analyticsProvider, vehicleMappingProvider, settingsProvider);
    }

    @Override
    public void injectMembers(final VehicleMappingActivity instance) {

        injectActivity(instance);
    }

    public void injectActivity(final VehicleMappingActivity instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectPresenter(instance, commonProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, booleanObservableProvider);
        BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, analyticsProvider);
        AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
        instance.router = vehicleMappingProvider.get();
        instance.tracker = settingsProvider.get();
        instance.bus = subscriptionsProvider.get();
    }
}
