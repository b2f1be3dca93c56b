package com.torvatec.remote.remoteCommunication.apis.mapping;

/**
 * Holds the Retrofit mapping service for MappingRepository.
 */
public class MappingApi {

    private IRemoteMappingService service;

    public MappingApi(IRemoteMappingService service) {
        this.service = service;
    }
}
