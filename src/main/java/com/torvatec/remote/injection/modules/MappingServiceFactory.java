/*
 * Creates the mapping service from a Retrofit instance via MappingModule.provideMappingService.
 * Each get() asks the Retrofit provider again, and the module's result must be non-null.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;

import retrofit2.Retrofit;

@SuppressWarnings("WeakerAccess")
public final class MappingServiceFactory implements dagger.internal.Factory<IRemoteMappingService> {
    private final MappingModule mappingModule;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    /**
     * The asserts check the arguments only when assertions are enabled.
     */
    public MappingServiceFactory(
            MappingModule mappingModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        assert mappingModule != null;
        this.mappingModule = mappingModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IRemoteMappingService get() {
        // With DaggerRemoteComponent's unwrapped RetrofitFactory, this call builds a new Retrofit
        // on a new OkHttpClient each time, and a null service throws NullPointerException.
        return dagger.internal.Preconditions
                .checkNotNull(
                        mappingModule.provideMappingService(retrofitProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<IRemoteMappingService> create(
            MappingModule mappingModule, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new MappingServiceFactory(mappingModule, retrofitProvider);
    }
}
