/*
 * Single Retrofit GET for mapping status, with the body returned untyped.
 */
package com.torvatec.remote.remoteCommunication.apis.mapping;

import retrofit2.http.GET;

import rx.Observable;

public interface IRemoteMappingService {
    @GET("api/me/mapping/v1/status")
    Observable<Object> getMappingStatus();
}
