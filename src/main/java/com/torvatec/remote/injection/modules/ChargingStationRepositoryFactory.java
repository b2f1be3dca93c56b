/*
 * Builds the charging-station repository by fetching a ChargingStationsApi from its provider and
 * passing it to NetworkModule.createChargingStationRepository. It is the last link of its chain.
 * DaggerRemoteComponent wraps it in DoubleCheck, so when reached through the component this get()
 * runs only once.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationsApi;
import com.torvatec.remote.remoteCommunication.services.ChargingStationsSource;

@SuppressWarnings("WeakerAccess")
public final class ChargingStationRepositoryFactory
        implements dagger.internal.Factory<ChargingStationsSource> {
    private final NetworkModule networkModule;

    private final javax.inject.Provider<ChargingStationsApi> chargingStationApiProvider;

    public ChargingStationRepositoryFactory(
            NetworkModule networkModule, javax.inject.Provider<ChargingStationsApi> chargingStationApiProvider) {
        assert networkModule != null;
        this.networkModule = networkModule;
        assert chargingStationApiProvider != null;
        this.chargingStationApiProvider = chargingStationApiProvider;
    }

    @Override
    public ChargingStationsSource get() {
        // A null repository from the module becomes a NullPointerException carrying the
        // non-@Nullable message instead of being returned.
        return dagger.internal.Preconditions
                .checkNotNull(
                        networkModule.createChargingStationRepository(chargingStationApiProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<ChargingStationsSource> create(
            NetworkModule networkModule, javax.inject.Provider<ChargingStationsApi> chargingStationApiProvider) {
        return new ChargingStationRepositoryFactory(networkModule, chargingStationApiProvider);
    }
}
