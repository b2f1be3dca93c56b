package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;

import retrofit2.Retrofit;

/**
 * Each get() pulls Retrofit from retrofitProvider. Under DaggerRemoteComponent, that means a new
 * Retrofit and client per call.
 */
@SuppressWarnings("WeakerAccess")
public final class MappingServiceFactory implements d.a.b_2<IRemoteMappingService> {
    private final MappingModule mappingModule;

    private final e.a.a_2<Retrofit> retrofitProvider;

    public MappingServiceFactory(
            MappingModule mappingModule, e.a.a_2<Retrofit> retrofitProvider) {
        // Non-null arguments are required. The check runs only with assertions enabled.
        assert mappingModule != null;
        this.mappingModule = mappingModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IRemoteMappingService get() {
        return d.a.d_2
                .a(
                        mappingModule.provideMappingService(retrofitProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<IRemoteMappingService> create(
            MappingModule mappingModule, e.a.a_2<Retrofit> retrofitProvider) {
        return new MappingServiceFactory(mappingModule, retrofitProvider);
    }
}
