/*
 * Creates the charging-station service from a Retrofit instance via
 * ChargingStationModule.provideChargingStationService. DaggerRemoteComponent passes in the
 * unwrapped RetrofitFactory, so with that wiring every get() here first builds a new Retrofit and
 * OkHttpClient.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.IRemoteChargingStationService;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class ChargingStationServiceFactory
        implements dagger.internal.Factory<IRemoteChargingStationService> {
    private final ChargingStationModule chargingStationModule;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    /**
     * Nulls pass the asserts when assertions are disabled and fail only once get() runs.
     */
    public ChargingStationServiceFactory(
            ChargingStationModule chargingStationModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        assert chargingStationModule != null;
        this.chargingStationModule = chargingStationModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IRemoteChargingStationService get() {
        // Retrofit is fetched first and then handed to the module, and a null result throws
        // NullPointerException with the non-@Nullable message.
        return dagger.internal.Preconditions
                .checkNotNull(
                        chargingStationModule.provideChargingStationService(retrofitProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<IRemoteChargingStationService> create(
            ChargingStationModule chargingStationModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ChargingStationServiceFactory(chargingStationModule, retrofitProvider);
    }
}
