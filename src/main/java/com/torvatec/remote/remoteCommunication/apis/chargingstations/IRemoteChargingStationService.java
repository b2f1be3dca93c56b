/*
 * Retrofit endpoints for charging stations; dynamicdata sends ids as one query value, while
 * searchstatic turns each options entry into a query parameter.
 */
package com.torvatec.remote.remoteCommunication.apis.chargingstations;

import android.support.annotation.NonNull;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface IRemoteChargingStationService {
    @GET("webapi/v1/chargingstations/dynamicdata")
    Observable<Object> dynamicdata(@NonNull @Query("ids") String ids);

    @GET("webapi/v1/chargingstations/searchstatic")
    Observable<Object> searchstatic(@QueryMap Map<String, String> options);
}
