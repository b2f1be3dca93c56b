package de.torvatec.connected.lib.vehicle.services;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.b.AppState;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

import javax.inject.Provider;

import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Injects the six fields of a VehicleDataRefreshService. Each injection calls get() on every
 * provider once.
 */
public final class VehicleDataRefreshServiceMembersInjector implements MembersInjector<VehicleDataRefreshService> {
    private final Provider<VehicleRepository> vehicleHolderProvider;
    private final Provider<VehicleStatusService> vehicleStorageProvider;
    private final Provider<LocationRegionProvider> dataSourceProvider;
    private final Provider<CompositeSubscription> schedulerProvider;
    private final Provider<LoginStatus> eventProvider;
    private final Provider<Subject<AppState, AppState>> eventSubjectProvider;

    /**
     * Delegates to injectService, so a null instance is rejected the same way.
     */
    @Override
    public void injectMembers(VehicleDataRefreshService instance) {
        injectService(instance);
    }

    /**
     * Every provider must be non-null. The asserts check this only when assertions are enabled;
     * otherwise a null provider fails later, at injection.
     */
    public VehicleDataRefreshServiceMembersInjector(Provider<VehicleRepository> vehicleHolderProvider, Provider<VehicleStatusService> vehicleStorageProvider, Provider<LocationRegionProvider> dataSourceProvider, Provider<CompositeSubscription> schedulerProvider, Provider<LoginStatus> eventProvider, Provider<Subject<AppState, AppState>> eventSubjectProvider) {
        assert vehicleHolderProvider != null;
        this.vehicleHolderProvider = vehicleHolderProvider;
        assert vehicleStorageProvider != null;
        this.vehicleStorageProvider = vehicleStorageProvider;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert eventProvider != null;
        this.eventProvider = eventProvider;
        assert eventSubjectProvider != null;
        this.eventSubjectProvider = eventSubjectProvider;
    }

    /**
     * Static factory with the same non-null rule for every provider.
     */
    public static MembersInjector<VehicleDataRefreshService> create(Provider<VehicleRepository> vehicleHolderProvider, Provider<VehicleStatusService> vehicleStorageProvider, Provider<LocationRegionProvider> dataSourceProvider, Provider<CompositeSubscription> schedulerProvider, Provider<LoginStatus> eventProvider, Provider<Subject<AppState, AppState>> eventSubjectProvider) {
        return new VehicleDataRefreshServiceMembersInjector(vehicleHolderProvider, vehicleStorageProvider, dataSourceProvider, schedulerProvider, eventProvider, eventSubjectProvider);
    }

    /**
     * Fields are matched by position, not by name: vehicleStorageProvider feeds
     * vehicleStatusService, dataSourceProvider feeds remoteService, schedulerProvider feeds
     * subscriptions, eventProvider feeds lifecycleEvents and eventSubjectProvider feeds
     * appStateSource.
     */
    public void injectService(VehicleDataRefreshService service) {
        if (service == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            service.vehicleRepository = vehicleHolderProvider.get();
            service.vehicleStatusService = vehicleStorageProvider.get();
            service.remoteService = dataSourceProvider.get();
            service.subscriptions = schedulerProvider.get();
            service.lifecycleEvents = eventProvider.get();
            service.appStateSource = eventSubjectProvider.get();
        }
    }
}
