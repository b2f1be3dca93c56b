/*
 * Creates the vehicle service from a Retrofit instance via VehicleModule.provideVehicleService. It
 * asks the Retrofit provider again on every get() and rejects a null result.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.vehicle.IRemoteVehicleService;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class VehicleServiceFactory implements dagger.internal.Factory<IRemoteVehicleService> {
    private final VehicleModule vehicleModule;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    /**
     * The asserts check the arguments only when assertions are enabled.
     */
    public VehicleServiceFactory(
            VehicleModule vehicleModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        assert vehicleModule != null;
        this.vehicleModule = vehicleModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IRemoteVehicleService get() {
        // With the unwrapped RetrofitFactory from DaggerRemoteComponent, each call builds a fresh
        // Retrofit on a fresh OkHttpClient before the module receives it.
        return dagger.internal.Preconditions
                .checkNotNull(
                        vehicleModule.provideVehicleService(retrofitProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<IRemoteVehicleService> create(
            VehicleModule vehicleModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new VehicleServiceFactory(vehicleModule, retrofitProvider);
    }
}
