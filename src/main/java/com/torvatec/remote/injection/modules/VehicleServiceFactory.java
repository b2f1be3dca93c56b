package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;

import retrofit2.Retrofit;

/**
 * Each get() pulls Retrofit from retrofitProvider. Under DaggerRemoteComponent, that means a new
 * Retrofit and client per call.
 */
@SuppressWarnings("WeakerAccess")
public final class VehicleServiceFactory implements d.a.b_2<IRemoteVehicleService> {
    private final VehicleModule vehicleModule;

    private final e.a.a_2<Retrofit> retrofitProvider;

    public VehicleServiceFactory(
            VehicleModule vehicleModule, e.a.a_2<Retrofit> retrofitProvider) {
        // Non-null arguments are required. The check applies only with assertions enabled.
        assert vehicleModule != null;
        this.vehicleModule = vehicleModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IRemoteVehicleService get() {
        return d.a.d_2
                .a(
                        vehicleModule.provideVehicleService(retrofitProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<IRemoteVehicleService> create(
            VehicleModule vehicleModule, e.a.a_2<Retrofit> retrofitProvider) {
        return new VehicleServiceFactory(vehicleModule, retrofitProvider);
    }
}
