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
 * Supplies IA4AVehicleListenerService from AppServiceModule, which receives nine collaborators. Go
 * by the types, not the field names. subscriptionProvider holds RemoteService, userProvider holds
 * EventBus, vehicleProvider holds VehicleStore, commonProvider holds SchedulerProvider,
 * vehicleAccessProvider holds VehicleBuilder, and settingsProvider holds AnalyticsTracker.
 */
public final class VehicleListenerServiceFactory implements Factory<IA4AVehicleListenerService> {

    private final AppServiceModule vehicleModule;
    private final Provider<CarDataSource> carAreaProvider;
    private final Provider<RemoteService> subscriptionProvider;
    private final Provider<EventBus> userProvider;
    private final Provider<VehicleStore> vehicleProvider;
    private final Provider<IA4AVehicleStatusFactory> vehicleStatusFactoryProvider;
    private final Provider<SchedulerProvider> commonProvider;
    private final Provider<VehicleBuilder> vehicleAccessProvider;
    private final Provider<AnalyticsTracker> settingsProvider;
    private final Provider<IGatewayApi> gatewayApiProvider;

    public VehicleListenerServiceFactory(AppServiceModule vehicleModule,
            Provider<CarDataSource> carAreaProvider,
            Provider<RemoteService> subscriptionProvider,
            Provider<EventBus> userProvider, Provider<VehicleStore> vehicleProvider,
            Provider<IA4AVehicleStatusFactory> vehicleStatusFactoryProvider,
            Provider<SchedulerProvider> commonProvider,
            Provider<VehicleBuilder> vehicleAccessProvider,
            Provider<AnalyticsTracker> settingsProvider,
            Provider<IGatewayApi> gatewayApiProvider) {
        // The asserts run only with Java assertions enabled. Without them, a null provider shows
        // up as NullPointerException at the first get().
        assert vehicleModule != null;
        this.vehicleModule = vehicleModule;
        assert carAreaProvider != null;
        this.carAreaProvider = carAreaProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert vehicleProvider != null;
        this.vehicleProvider = vehicleProvider;
        assert vehicleStatusFactoryProvider != null;
        this.vehicleStatusFactoryProvider = vehicleStatusFactoryProvider;
        assert commonProvider != null;
        this.commonProvider = commonProvider;
        assert vehicleAccessProvider != null;
        this.vehicleAccessProvider = vehicleAccessProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert gatewayApiProvider != null;
        this.gatewayApiProvider = gatewayApiProvider;
    }

    @Override public IA4AVehicleListenerService get() {
        return provideVehicleListenerService();
    }

    public IA4AVehicleListenerService provideVehicleListenerService() {
        // The nine providers are read in the order shown, which must match the parameter order of
        // provideVehicleListenerService. Every get() resolves all nine and calls the module again.
        // A null result throws NullPointerException.
        return checkNotNull(
                vehicleModule.provideVehicleListenerService(carAreaProvider.get(),
                        subscriptionProvider.get(), userProvider.get(),
                        vehicleProvider.get(), vehicleStatusFactoryProvider.get(),
                        commonProvider.get(), vehicleAccessProvider.get(),
                        settingsProvider.get(), gatewayApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes exactly the constructor's arguments, in the same order.
     */
    public static Factory<IA4AVehicleListenerService> create(AppServiceModule vehicleModule,
            Provider<CarDataSource> carAreaProvider,
            Provider<RemoteService> subscriptionProvider,
            Provider<EventBus> userProvider, Provider<VehicleStore> vehicleProvider,
            Provider<IA4AVehicleStatusFactory> vehicleStatusFactoryProvider,
            Provider<SchedulerProvider> commonProvider,
            Provider<VehicleBuilder> vehicleAccessProvider,
            Provider<AnalyticsTracker> settingsProvider,
            Provider<IGatewayApi> gatewayApiProvider) {
        return new VehicleListenerServiceFactory(vehicleModule, carAreaProvider,
                subscriptionProvider, userProvider, vehicleProvider, vehicleStatusFactoryProvider,
                commonProvider, vehicleAccessProvider, settingsProvider, gatewayApiProvider);
    }
}
