/*
 * Implements the method-less MappingSource and keeps the MappingApi passed to its constructor in a
 * private field.
 */
package com.torvatec.remote.remoteCommunication.services;

import com.torvatec.remote.remoteCommunication.apis.mapping.MappingApi;

public class MappingRepository implements MappingSource {

    private MappingApi mappingApi;

    public MappingRepository(MappingApi mappingApi) {
        this.mappingApi = mappingApi;
    }
}
