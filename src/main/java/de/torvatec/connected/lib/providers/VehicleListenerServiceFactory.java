/*
 * Hands an IA4AVehicleListenerService to Dagger by calling
 * AppServiceModule.provideVehicleListenerService with values drawn from nine Providers. The
 * constructor stores the module and the Providers without resolving them.
 * provideVehicleListenerService, reached through get(), reads every Provider once per call in
 * declaration order and null-checks the module's result before returning it. The static create
 * method forwards its ten arguments to the constructor in the same order.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatusFactory;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.cararea.cardata.CarDataSource;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Supplies IA4AVehicleListenerService from AppServiceModule, which receives nine collaborators.
 */
public final class VehicleListenerServiceFactory implements Factory<IA4AVehicleListenerService> {

    /**
     * Only its provideVehicleListenerService method is used. Whether that method caches a service
     * or builds a new one is decided there, not in this factory.
     */
    private final AppServiceModule module;
    /**
     * Supplies the CarDataSource, which the module receives as its first argument.
     */
    private final Provider<CarDataSource> carAreaProvider;
    private final Provider<RemoteService> remoteServiceProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<VehicleStore> vehicleStoreProvider;
    private final Provider<IA4AVehicleStatusFactory> vehicleStatusFactoryProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<VehicleBuilder> vehicleBuilderProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Last of the nine values; the gateway API is read after the tracker.
     */
    private final Provider<IGatewayApi> gatewayApiProvider;

    public VehicleListenerServiceFactory(AppServiceModule module,
            Provider<CarDataSource> carAreaProvider,
            Provider<RemoteService> remoteServiceProvider,
            Provider<EventBus> eventBusProvider, Provider<VehicleStore> vehicleStoreProvider,
            Provider<IA4AVehicleStatusFactory> vehicleStatusFactoryProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<VehicleBuilder> vehicleBuilderProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<IGatewayApi> gatewayApiProvider) {
        // All ten checks run only with assertions enabled. With them off, a null stays in its
        // field until get() calls into it and throws NullPointerException.
        assert module != null;
        this.module = module;
        assert carAreaProvider != null;
        this.carAreaProvider = carAreaProvider;
        assert remoteServiceProvider != null;
        this.remoteServiceProvider = remoteServiceProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert vehicleStoreProvider != null;
        this.vehicleStoreProvider = vehicleStoreProvider;
        assert vehicleStatusFactoryProvider != null;
        this.vehicleStatusFactoryProvider = vehicleStatusFactoryProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert vehicleBuilderProvider != null;
        this.vehicleBuilderProvider = vehicleBuilderProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert gatewayApiProvider != null;
        this.gatewayApiProvider = gatewayApiProvider;
    }

    /**
     * Nothing is cached here, so repeated get() calls each invoke the module again.
     */
    @Override public IA4AVehicleListenerService get() {
        return provideVehicleListenerService();
    }

    public IA4AVehicleListenerService provideVehicleListenerService() {
        // Providers are read left to right in the module's parameter order: CarDataSource,
        // RemoteService, EventBus, VehicleStore, status factory, SchedulerProvider,
        // VehicleBuilder, AnalyticsTracker, then the gateway API. Any side effects of those
        // Providers therefore run in this order. A null return throws NullPointerException with
        // the message below.
        return checkNotNull(
                module.provideVehicleListenerService(carAreaProvider.get(),
                        remoteServiceProvider.get(), eventBusProvider.get(),
                        vehicleStoreProvider.get(), vehicleStatusFactoryProvider.get(),
                        schedulerProvider.get(), vehicleBuilderProvider.get(),
                        analyticsTrackerProvider.get(), gatewayApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same ten arguments as the constructor and returns the instance as a Factory, so
     * callers need not name this class.
     */
    public static Factory<IA4AVehicleListenerService> create(AppServiceModule module,
            Provider<CarDataSource> carAreaProvider,
            Provider<RemoteService> remoteServiceProvider,
            Provider<EventBus> eventBusProvider, Provider<VehicleStore> vehicleStoreProvider,
            Provider<IA4AVehicleStatusFactory> vehicleStatusFactoryProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<VehicleBuilder> vehicleBuilderProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<IGatewayApi> gatewayApiProvider) {
        return new VehicleListenerServiceFactory(module, carAreaProvider,
                remoteServiceProvider, eventBusProvider, vehicleStoreProvider, vehicleStatusFactoryProvider,
                schedulerProvider, vehicleBuilderProvider, analyticsTrackerProvider, gatewayApiProvider);
    }
}
