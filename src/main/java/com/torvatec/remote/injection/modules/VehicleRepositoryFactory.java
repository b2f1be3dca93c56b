package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.services.RemoteService;

/**
 * Creates a RemoteServiceImpl through NetworkModule from the vehicle API provider, constructing it
 * again on each get().
 */
@SuppressWarnings("WeakerAccess")
public final class VehicleRepositoryFactory implements d.a.b_2<RemoteService> {
    private final NetworkModule networkModule;

    private final e.a.a_2<VehicleApi> vehicleApiProvider;

    public VehicleRepositoryFactory(
            NetworkModule networkModule, e.a.a_2<VehicleApi> vehicleApiProvider) {
        // Non-null arguments are required. This is checked only with assertions enabled.
        assert networkModule != null;
        this.networkModule = networkModule;
        assert vehicleApiProvider != null;
        this.vehicleApiProvider = vehicleApiProvider;
    }

    @Override
    public RemoteService get() {
        return d.a.d_2
                .a(
                        networkModule.createVehicleRepository(vehicleApiProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<RemoteService> create(
            NetworkModule networkModule, e.a.a_2<VehicleApi> vehicleApiProvider) {
        return new VehicleRepositoryFactory(networkModule, vehicleApiProvider);
    }
}
