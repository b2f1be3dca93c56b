package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.IRemoteChargingStationService;

import retrofit2.Retrofit;

/**
 * Asks the module for the service using retrofitProvider.get(). In DaggerRemoteComponent, each
 * call therefore builds a new Retrofit and client.
 */
@SuppressWarnings("WeakerAccess")
public final class ChargingStationServiceFactory
        implements d.a.b_2<IRemoteChargingStationService> {
    private final ChargingStationModule chargingStationModule;

    private final e.a.a_2<Retrofit> retrofitProvider;

    public ChargingStationServiceFactory(
            ChargingStationModule chargingStationModule, e.a.a_2<Retrofit> retrofitProvider) {
        // Non-null arguments are required. The check applies only when assertions are enabled.
        assert chargingStationModule != null;
        this.chargingStationModule = chargingStationModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IRemoteChargingStationService get() {
        return d.a.d_2
                .a(
                        chargingStationModule.provideChargingStationService(retrofitProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<IRemoteChargingStationService> create(
            ChargingStationModule chargingStationModule, e.a.a_2<Retrofit> retrofitProvider) {
        return new ChargingStationServiceFactory(chargingStationModule, retrofitProvider);
    }
}
