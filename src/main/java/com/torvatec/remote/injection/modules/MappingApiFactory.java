package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;

/**
 * Builds a MappingApi from a service fetched anew from mappingServiceProvider on each get(). No
 * instance is kept here.
 */
@SuppressWarnings("WeakerAccess")
public final class MappingApiFactory implements d.a.b_2<MappingApi> {
    private final MappingModule mappingModule;

    private final e.a.a_2<IRemoteMappingService> mappingServiceProvider;

    public MappingApiFactory(
            MappingModule mappingModule,
            e.a.a_2<IRemoteMappingService> mappingServiceProvider) {
        // Both arguments must be non-null. The asserts enforce this only with assertions enabled.
        assert mappingModule != null;
        this.mappingModule = mappingModule;
        assert mappingServiceProvider != null;
        this.mappingServiceProvider = mappingServiceProvider;
    }

    @Override
    public MappingApi get() {
        return d.a.d_2
                .a(
                        mappingModule.provideMappingApi(mappingServiceProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<MappingApi> create(
            MappingModule mappingModule, e.a.a_2<IRemoteMappingService> mappingServiceProvider) {
        return new MappingApiFactory(mappingModule, mappingServiceProvider);
    }
}
