/*
 * Fills the injectable fields of a RemoteNotificationActionIntentService from five Dagger
 * providers. The static create method builds an injector that holds the providers. Each
 * injectMembers call then calls each provider's get and writes the result straight into the
 * instance's fields, so those fields must stay reachable from this package. The instance has none
 * of these dependencies until injectMembers has run on it.
 */
package de.torvatec.connected.lib.remote_services.services;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import javax.inject.Provider;

public final class RemoteNotificationActionIntentServiceMembersInjector implements
        MembersInjector<RemoteNotificationActionIntentService> {
    private final Provider<RemoteNotificationCallback> notificationManagerProvider;

    private final Provider<RemoteServiceExecutor> remoteServicesProvider;

    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    private final Provider<VehicleStatusService> vehicleInfoServiceProvider;

    private final Provider<SchedulerProvider> schedulersProvider;

    public RemoteNotificationActionIntentServiceMembersInjector(
            Provider<RemoteNotificationCallback> notificationManagerProvider,
            Provider<RemoteServiceExecutor> remoteServicesProvider,
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<VehicleStatusService> vehicleInfoServiceProvider,
            Provider<SchedulerProvider> schedulersProvider) {
        // These asserts check for null only when the JVM runs with assertions enabled. Otherwise a
        // null provider is stored as given and fails with a NullPointerException at its first get
        // call inside injectMembers.
        assert notificationManagerProvider != null;
        this.notificationManagerProvider = notificationManagerProvider;
        assert remoteServicesProvider != null;
        this.remoteServicesProvider = remoteServicesProvider;
        assert vehicleRepositoryProvider != null;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        assert vehicleInfoServiceProvider != null;
        this.vehicleInfoServiceProvider = vehicleInfoServiceProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * This is the factory entry point. It adds nothing over the constructor except returning the
     * injector under its interface type.
     */
    public static MembersInjector<RemoteNotificationActionIntentService> create(
            Provider<RemoteNotificationCallback> notificationManagerProvider,
            Provider<RemoteServiceExecutor> remoteServicesProvider,
            Provider<VehicleRepository> vehicleRepositoryProvider,
            Provider<VehicleStatusService> vehicleInfoServiceProvider,
            Provider<SchedulerProvider> schedulersProvider) {
        return new RemoteNotificationActionIntentServiceMembersInjector(
                notificationManagerProvider,
                remoteServicesProvider,
                vehicleRepositoryProvider,
                vehicleInfoServiceProvider,
                schedulersProvider);
    }

    @Override
    public void injectMembers(RemoteNotificationActionIntentService instance) {
        // A null target is rejected before any provider is consulted, so no get call runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get call may return a new or a shared object, depending on how the provider is
        // scoped. The VehicleRepository goes into the field named activeVehicleProvider, and the
        // VehicleStatusService into vehicleInfoService.
        instance.notificationManager = notificationManagerProvider.get();
        instance.remoteServices = remoteServicesProvider.get();
        instance.activeVehicleProvider = vehicleRepositoryProvider.get();
        instance.vehicleInfoService = vehicleInfoServiceProvider.get();
        instance.schedulers = schedulersProvider.get();
    }
}
