package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.chargingstations.ChargingStationsApi;
import com.torvatec.remote.remoteCommunication.services.ChargingStationsSource;

/**
 * The repository comes from NetworkModule, not ChargingStationModule, wrapped around the API that
 * the provider returns on each get().
 */
@SuppressWarnings("WeakerAccess")
public final class ChargingStationRepositoryFactory
        implements d.a.b_2<ChargingStationsSource> {
    private final NetworkModule networkModule;

    private final e.a.a_2<ChargingStationsApi> chargingStationApiProvider;

    public ChargingStationRepositoryFactory(
            NetworkModule networkModule, e.a.a_2<ChargingStationsApi> chargingStationApiProvider) {
        // Both arguments must be non-null. The asserts check this only when assertions are
        // enabled.
        assert networkModule != null;
        this.networkModule = networkModule;
        assert chargingStationApiProvider != null;
        this.chargingStationApiProvider = chargingStationApiProvider;
    }

    @Override
    public ChargingStationsSource get() {
        return d.a.d_2
                .a(
                        networkModule.createChargingStationRepository(chargingStationApiProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<ChargingStationsSource> create(
            NetworkModule networkModule, e.a.a_2<ChargingStationsApi> chargingStationApiProvider) {
        return new ChargingStationRepositoryFactory(networkModule, chargingStationApiProvider);
    }
}
