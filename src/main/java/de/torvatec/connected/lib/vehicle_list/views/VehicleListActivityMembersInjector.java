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
 * Supplies the fields of VehicleListActivity and of the base classes it inherits from, using the
 * five providers given at construction.
 */
public final class VehicleListActivityMembersInjector implements MembersInjector {
    private final Provider<AppStatePresenter> presenterProvider;

    private final Provider<Observable<Boolean>> connectionStateProvider;

    private final Provider<CompositeSubscription> schedulerProvider;

    private final Provider<SessionWatcher> analyticsProvider;

    private final Provider<VehicleListPresenter> adapterProvider;

    public VehicleListActivityMembersInjector(Provider<AppStatePresenter> presenterProvider,
            Provider<Observable<Boolean>> connectionStateProvider, Provider<CompositeSubscription> schedulerProvider,
            Provider<SessionWatcher> analyticsProvider, Provider<VehicleListPresenter> adapterProvider) {
        // These checks run only when assertions are enabled, so otherwise a null provider is
        // stored and fails later, on first use.
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
        assert (connectionStateProvider != null);
        this.connectionStateProvider = connectionStateProvider;
        assert (schedulerProvider != null);
        this.schedulerProvider = schedulerProvider;
        assert (analyticsProvider != null);
        this.analyticsProvider = analyticsProvider;
        assert (adapterProvider != null);
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<VehicleListActivity> create(Provider<AppStatePresenter> presenterProvider,
            Provider<Observable<Boolean>> connectionStateProvider, Provider<CompositeSubscription> schedulerProvider,
            Provider<SessionWatcher> analyticsProvider, Provider<VehicleListPresenter> adapterProvider) {
        return new VehicleListActivityMembersInjector(presenterProvider, connectionStateProvider, schedulerProvider,
                analyticsProvider, adapterProvider);
    }

    @Override
    public void injectMembers(Object activity) {
        // Throws ClassCastException for anything that is not a VehicleListActivity.
        injectActivity((VehicleListActivity) activity);
    }

    public void injectActivity(VehicleListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are filled first, then the authenticated-activity fields, then this
        // activity's own.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
        BaseActivityMembersInjector.injectSecureFlagState(instance, connectionStateProvider);
        BaseActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
        AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, analyticsProvider);
        // schedulerProvider.get() is called once per field here and below, so whether the fields
        // share one instance depends on the provider.
        AuthenticatedActivityMembersInjector.injectSubscriptions(instance, schedulerProvider);
        instance.viewModel = adapterProvider.get();
        instance.subscriptions = schedulerProvider.get();
    }
}
