/*
 * Turns a mapping service from the provider into a MappingApi through
 * MappingModule.provideMappingApi and checks that the result is not null. No caching happens here:
 * each get() pulls a new service, which in DaggerRemoteComponent's wiring means a new Retrofit and
 * OkHttpClient too.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;

@SuppressWarnings("WeakerAccess")
public final class MappingApiFactory implements dagger.internal.Factory<MappingApi> {
    private final MappingModule mappingModule;

    private final javax.inject.Provider<IRemoteMappingService> mappingServiceProvider;

    /**
     * Both arguments must be non-null, and the asserts check that only with assertions enabled.
     */
    public MappingApiFactory(
            MappingModule mappingModule,
            javax.inject.Provider<IRemoteMappingService> mappingServiceProvider) {
        assert mappingModule != null;
        this.mappingModule = mappingModule;
        assert mappingServiceProvider != null;
        this.mappingServiceProvider = mappingServiceProvider;
    }

    @Override
    public MappingApi get() {
        return dagger.internal.Preconditions
                .checkNotNull(
                        mappingModule.provideMappingApi(mappingServiceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Used by DaggerRemoteComponent.initialize with the component's MappingModule and the mapping
     * service provider.
     */
    public static dagger.internal.Factory<MappingApi> create(
            MappingModule mappingModule, javax.inject.Provider<IRemoteMappingService> mappingServiceProvider) {
        return new MappingApiFactory(mappingModule, mappingServiceProvider);
    }
}
