/*
 * Supplies VehicleApi objects by giving a service from the provider to
 * VehicleModule.provideVehicleApi and rejecting a null result. No caching happens here: each get()
 * asks for a new service, which in DaggerRemoteComponent's wiring also means a new Retrofit and
 * OkHttpClient.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;

@SuppressWarnings("WeakerAccess")
public final class VehicleApiFactory implements dagger.internal.Factory<VehicleApi> {
    private final VehicleModule vehicleModule;

    private final javax.inject.Provider<IRemoteVehicleService> vehicleServiceProvider;

    /**
     * Both arguments must be non-null, and the asserts enforce that only when assertions are
     * enabled.
     */
    public VehicleApiFactory(
            VehicleModule vehicleModule,
            javax.inject.Provider<IRemoteVehicleService> vehicleServiceProvider) {
        assert vehicleModule != null;
        this.vehicleModule = vehicleModule;
        assert vehicleServiceProvider != null;
        this.vehicleServiceProvider = vehicleServiceProvider;
    }

    @Override
    public VehicleApi get() {
        return dagger.internal.Preconditions
                .checkNotNull(
                        vehicleModule.provideVehicleApi(vehicleServiceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Called from DaggerRemoteComponent.initialize with the component's VehicleModule and the
     * vehicle service provider.
     */
    public static dagger.internal.Factory<VehicleApi> create(
            VehicleModule vehicleModule, javax.inject.Provider<IRemoteVehicleService> vehicleServiceProvider) {
        return new VehicleApiFactory(vehicleModule, vehicleServiceProvider);
    }
}
