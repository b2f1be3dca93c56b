/*
 * Provider methods that build the mapping stack: Retrofit turns the mapping service interface into
 * an implementation, and MappingApi is built over it, so the service is provided first.
 */
package com.torvatec.remote.injection.modules;

import com.torvatec.remote.remoteCommunication.apis.mapping.IRemoteMappingService;
import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;

import retrofit2.Retrofit;

/**
 * Creates the Retrofit mapping service and the MappingApi over it.
 */
@SuppressWarnings("WeakerAccess")
public class MappingModule {

    IRemoteMappingService provideMappingService(Retrofit retrofit) {
        return retrofit.create(IRemoteMappingService.class);
    }

    MappingApi provideMappingApi(IRemoteMappingService service) {
        // Each call builds a new MappingApi around the given service.
        return new MappingApi(service);
    }
}
