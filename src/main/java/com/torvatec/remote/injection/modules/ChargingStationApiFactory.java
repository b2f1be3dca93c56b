/*
 * Supplies ChargingStationsApi objects by passing a service from the given provider to
 * ChargingStationModule.provideChargingStationsApi. Nothing is cached here, so each get() asks the
 * service provider again, and through it Retrofit and the OkHttpClient factory, before calling the
 * module.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationsApi;
import com.torvatec.remote.remoteCommunication.apis.chargingstations.IRemoteChargingStationService;

@SuppressWarnings("WeakerAccess")
public final class ChargingStationApiFactory implements dagger.internal.Factory<ChargingStationsApi> {
    private final ChargingStationModule chargingStationModule;

    private final javax.inject.Provider<IRemoteChargingStationService> chargingStationServiceProvider;

    /**
     * Both arguments are required, but the asserts check this only when assertions are enabled.
     * Otherwise a null shows up as a NullPointerException on the first get().
     */
    public ChargingStationApiFactory(
            ChargingStationModule chargingStationModule,
            javax.inject.Provider<IRemoteChargingStationService> chargingStationServiceProvider) {
        assert chargingStationModule != null;
        this.chargingStationModule = chargingStationModule;
        assert chargingStationServiceProvider != null;
        this.chargingStationServiceProvider = chargingStationServiceProvider;
    }

    @Override
    public ChargingStationsApi get() {
        // The module's result is handed to Preconditions.checkNotNull along with the non-@Nullable message before
        // it is returned.
        return dagger.internal.Preconditions
                .checkNotNull(
                        chargingStationModule.provideChargingStationsApi(chargingStationServiceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point used by DaggerRemoteComponent.initialize, and it only wraps the
     * constructor.
     */
    public static dagger.internal.Factory<ChargingStationsApi> create(
            ChargingStationModule chargingStationModule,
            javax.inject.Provider<IRemoteChargingStationService> chargingStationServiceProvider) {
        return new ChargingStationApiFactory(chargingStationModule, chargingStationServiceProvider);
    }
}
