package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;
import com.torvatec.remote.remoteCommunication.services.MappingSource;

/**
 * Creates a MappingRepository through NetworkModule from the API provider. A new repository is
 * created on every get().
 */
@SuppressWarnings("WeakerAccess")
public final class MappingRepositoryFactory implements d.a.b_2<MappingSource> {
    private final NetworkModule networkModule;

    private final e.a.a_2<MappingApi> mappingApiProvider;

    public MappingRepositoryFactory(
            NetworkModule networkModule, e.a.a_2<MappingApi> mappingApiProvider) {
        // Non-null arguments are required. This is checked only with assertions enabled.
        assert networkModule != null;
        this.networkModule = networkModule;
        assert mappingApiProvider != null;
        this.mappingApiProvider = mappingApiProvider;
    }

    @Override
    public MappingSource get() {
        return d.a.d_2
                .a(
                        networkModule.createMappingRepository(mappingApiProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<MappingSource> create(
            NetworkModule networkModule, e.a.a_2<MappingApi> mappingApiProvider) {
        return new MappingRepositoryFactory(networkModule, mappingApiProvider);
    }
}
