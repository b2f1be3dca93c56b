/*
 * Produces the RemoteService returned by getVehicleRepository, passing a VehicleApi from the
 * provider into NetworkModule.createVehicleRepository. DaggerRemoteComponent wraps this factory in
 * DoubleCheck, so through the component it runs only once.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.vehicle.VehicleApi;
import com.torvatec.remote.remoteCommunication.services.RemoteService;

@SuppressWarnings("WeakerAccess")
public final class VehicleRepositoryFactory implements dagger.internal.Factory<RemoteService> {
    private final NetworkModule networkModule;

    private final javax.inject.Provider<VehicleApi> vehicleApiProvider;

    /**
     * The asserts reject nulls only when assertions are enabled.
     */
    public VehicleRepositoryFactory(
            NetworkModule networkModule, javax.inject.Provider<VehicleApi> vehicleApiProvider) {
        assert networkModule != null;
        this.networkModule = networkModule;
        assert vehicleApiProvider != null;
        this.vehicleApiProvider = vehicleApiProvider;
    }

    @Override
    public RemoteService get() {
        // The api provider runs first and triggers the whole vehicle chain down to
        // createOkHttpClient. A null repository throws NullPointerException.
        return dagger.internal.Preconditions
                .checkNotNull(
                        networkModule.createVehicleRepository(vehicleApiProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<RemoteService> create(
            NetworkModule networkModule, javax.inject.Provider<VehicleApi> vehicleApiProvider) {
        return new VehicleRepositoryFactory(networkModule, vehicleApiProvider);
    }
}
