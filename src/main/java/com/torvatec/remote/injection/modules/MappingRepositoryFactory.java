/*
 * Produces the MappingSource returned by getMappingRepository, passing a MappingApi from the
 * provider into NetworkModule.createMappingRepository. DaggerRemoteComponent wraps this factory in
 * DoubleCheck, so through the component it runs only once.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;
import com.torvatec.remote.remoteCommunication.services.MappingSource;

@SuppressWarnings("WeakerAccess")
public final class MappingRepositoryFactory implements dagger.internal.Factory<MappingSource> {
    private final NetworkModule networkModule;

    private final javax.inject.Provider<MappingApi> mappingApiProvider;

    public MappingRepositoryFactory(
            NetworkModule networkModule, javax.inject.Provider<MappingApi> mappingApiProvider) {
        assert networkModule != null;
        this.networkModule = networkModule;
        assert mappingApiProvider != null;
        this.mappingApiProvider = mappingApiProvider;
    }

    @Override
    public MappingSource get() {
        // The api provider is asked first, and if it throws, no repository is made. A null
        // repository becomes a NullPointerException.
        return dagger.internal.Preconditions
                .checkNotNull(
                        networkModule.createMappingRepository(mappingApiProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<MappingSource> create(
            NetworkModule networkModule, javax.inject.Provider<MappingApi> mappingApiProvider) {
        return new MappingRepositoryFactory(networkModule, mappingApiProvider);
    }
}
