/*
 * Retrofit interface with just the OAuth form login, matching IGcdmApi.postLogin in path, form
 * fields and headers. Because it is a separate interface, it can be created from a Retrofit
 * instance with a different base URL.
 */
package de.torvatec.connected.lib.apis.gcdm;

import de.torvatec.connected.lib.apis.gcdm.models.GcdmAuthTokens;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Defines the well known endpoints for the gateway new account service
 *
 */
public interface IMigrationGcdmApi {
    @FormUrlEncoded
    @POST("/gcdm/oauth/token")
    @Headers({"Accept: application/json"})
    Observable<Response<GcdmAuthTokens>> postLogin(@Header("Authorization") String basicKey,
                                            @Field("grant_type") String grantType,
                                            @Field("username") String username,
                                            @Field("password") String password);
}
