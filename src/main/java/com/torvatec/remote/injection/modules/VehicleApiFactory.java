package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;
import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;

/**
 * Builds a VehicleApi from a service taken from vehicleServiceProvider on every get() call.
 * Nothing is stored between calls.
 */
@SuppressWarnings("WeakerAccess")
public final class VehicleApiFactory implements d.a.b_2<VehicleApi> {
    private final VehicleModule vehicleModule;

    private final e.a.a_2<IRemoteVehicleService> vehicleServiceProvider;

    public VehicleApiFactory(
            VehicleModule vehicleModule,
            e.a.a_2<IRemoteVehicleService> vehicleServiceProvider) {
        // Both arguments must be non-null. These asserts run only with assertions enabled.
        assert vehicleModule != null;
        this.vehicleModule = vehicleModule;
        assert vehicleServiceProvider != null;
        this.vehicleServiceProvider = vehicleServiceProvider;
    }

    @Override
    public VehicleApi get() {
        return d.a.d_2
                .a(
                        vehicleModule.provideVehicleApi(vehicleServiceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<VehicleApi> create(
            VehicleModule vehicleModule, e.a.a_2<IRemoteVehicleService> vehicleServiceProvider) {
        return new VehicleApiFactory(vehicleModule, vehicleServiceProvider);
    }
}
