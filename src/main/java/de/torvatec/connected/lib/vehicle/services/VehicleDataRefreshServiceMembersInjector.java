/*
 * Fills the injectable fields of a VehicleDataRefreshService from six javax.inject Providers, in
 * the Dagger MembersInjector style. The static create factory and the constructor capture the
 * providers. injectMembers hands each instance to injectService, which calls get() on every
 * provider and writes each result into the matching field of the service.
 */
package de.torvatec.connected.lib.vehicle.services;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.b.AppState;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import javax.inject.Provider;

import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public final class VehicleDataRefreshServiceMembersInjector implements MembersInjector<VehicleDataRefreshService> {
    private final Provider<VehicleRepository> vehicleRepositoryProvider;
    private final Provider<VehicleStatusService> vehicleStatusServiceProvider;
    private final Provider<LocationRegionProvider> locationRegionProviderProvider;
    private final Provider<CompositeSubscription> subscriptionsProvider;
    private final Provider<LoginStatus> lifecycleEventsProvider;
    private final Provider<Subject<AppState, AppState>> appStateSourceProvider;

    @Override
    public void injectMembers(VehicleDataRefreshService instance) {
        injectService(instance);
    }

    /**
     * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise
     * a null provider is stored and causes a NullPointerException at the first injection.
     */
    public VehicleDataRefreshServiceMembersInjector(Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleStatusService> vehicleStatusServiceProvider, Provider<LocationRegionProvider> locationRegionProviderProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoginStatus> lifecycleEventsProvider, Provider<Subject<AppState, AppState>> appStateSourceProvider) {
        assert vehicleRepositoryProvider != null;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        assert vehicleStatusServiceProvider != null;
        this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
        assert locationRegionProviderProvider != null;
        this.locationRegionProviderProvider = locationRegionProviderProvider;
        assert subscriptionsProvider != null;
        this.subscriptionsProvider = subscriptionsProvider;
        assert lifecycleEventsProvider != null;
        this.lifecycleEventsProvider = lifecycleEventsProvider;
        assert appStateSourceProvider != null;
        this.appStateSourceProvider = appStateSourceProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface and adds no checks beyond those
     * in the constructor.
     */
    public static MembersInjector<VehicleDataRefreshService> create(Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleStatusService> vehicleStatusServiceProvider, Provider<LocationRegionProvider> locationRegionProviderProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<LoginStatus> lifecycleEventsProvider, Provider<Subject<AppState, AppState>> appStateSourceProvider) {
        return new VehicleDataRefreshServiceMembersInjector(vehicleRepositoryProvider, vehicleStatusServiceProvider, locationRegionProviderProvider, subscriptionsProvider, lifecycleEventsProvider, appStateSourceProvider);
    }

    public void injectService(VehicleDataRefreshService service) {
        // A null service fails at once with an explicit message rather than on the first field
        // write.
        if (service == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection asks every provider again, so whether two services share the same
            // repository, subscriptions or subject depends on how those providers are bound, not
            // on this class. The fields are assigned directly, so they must be visible from this
            // package.
            service.vehicleRepository = vehicleRepositoryProvider.get();
            service.vehicleStatusService = vehicleStatusServiceProvider.get();
            service.locationRegionProvider = locationRegionProviderProvider.get();
            service.subscriptions = subscriptionsProvider.get();
            service.lifecycleEvents = lifecycleEventsProvider.get();
            service.appStateSource = appStateSourceProvider.get();
        }
    }
}
