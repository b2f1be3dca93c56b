/*
 * Dagger factory for the vehicle list. Each get() resolves eight providers (vehicle repository,
 * user session, permissions manager, analytics, CompositeSubscription, event bus, schedulers and
 * Android Resources) and passes them in that order to CarAreaModule.provideVehicleListViewModel.
 * The module builds a new CarOverviewPresenter and also reads the vehicle-list accessibility flag
 * from the supplied Resources. The presenter is null-checked and returned as a
 * CarOverviewContract.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.cararea.presenter.CarOverviewContract;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class VehicleListViewModelFactory implements Factory {
    private final CarAreaModule module;

    /**
     * Passed as the module's vehicleService parameter, first in the argument list.
     */
    private final Provider<VehicleRepository> vehicleServiceProvider;

    private final Provider<UserSession> userProfileProvider;

    /**
     * Supplies the PermissionsManager that the module receives under the name locationPermission.
     */
    private final Provider<PermissionsManager> permissionsProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Each presenter gets whatever CompositeSubscription this provider yields. If that instance is
     * shared, unsubscribing it from one holder ends the subscriptions other holders added.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<SchedulerProvider> schedulersProvider;

    /**
     * Resolved per call and used twice by the module: once to read the VEHICLE_LIST_IS_ACCESSIBLE
     * boolean and once passed whole to the presenter. The flag therefore follows whichever
     * Resources this provider returns.
     */
    private final Provider<Resources> resourcesProvider;

    @Override
    public Object get() {
        return provideVehicleListViewModel();
    }

    /**
     * The asserts only run when assertions are enabled. Otherwise a null provider is stored and
     * fails with a NullPointerException at the first get().
     */
    public VehicleListViewModelFactory(
            CarAreaModule module,
            Provider<VehicleRepository> vehicleServiceProvider,
            Provider<UserSession> userProfileProvider,
            Provider<PermissionsManager> permissionsProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
            Provider<EventBus> eventBusProvider,
            Provider<SchedulerProvider> schedulersProvider,
            Provider<Resources> resourcesProvider) {
        assert module != null;
        this.module = module;
        assert vehicleServiceProvider != null;
        this.vehicleServiceProvider = vehicleServiceProvider;
        assert userProfileProvider != null;
        this.userProfileProvider = userProfileProvider;
        assert permissionsProvider != null;
        this.permissionsProvider = permissionsProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Argument order must match provideVehicleListViewModel. No two arguments share a type, so a
     * mismatch would not compile. A null result throws NullPointerException with the message
     * below.
     */
    public CarOverviewContract provideVehicleListViewModel() {
        return Preconditions.checkNotNull(
                module.provideVehicleListViewModel(
                        vehicleServiceProvider.get(),
                        userProfileProvider.get(),
                        permissionsProvider.get(),
                        analyticsProvider.get(),
                        compositeSubscriptionProvider.get(),
                        eventBusProvider.get(),
                        schedulersProvider.get(),
                        resourcesProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed entry point returning Factory<CarOverviewContract>; its parameters mirror the
     * constructor one for one.
     */
    public static Factory<CarOverviewContract> create(
            CarAreaModule module,
            Provider<VehicleRepository> vehicleServiceProvider,
            Provider<UserSession> userProfileProvider,
            Provider<PermissionsManager> permissionsProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
            Provider<EventBus> eventBusProvider,
            Provider<SchedulerProvider> schedulersProvider,
            Provider<Resources> resourcesProvider) {
        return new VehicleListViewModelFactory(
                module,
                vehicleServiceProvider,
                userProfileProvider,
                permissionsProvider,
                analyticsProvider,
                compositeSubscriptionProvider,
                eventBusProvider,
                schedulersProvider,
                resourcesProvider);
    }
}
