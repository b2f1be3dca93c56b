/*
 * Retrofit declaration of a nearby place search whose parsed reply arrives through an RxJava
 * Observable.
 */
package de.torvatec.connected.lib.apis.autoNavi_places;

import de.torvatec.connected.lib.apis.autoNavi_places.models.AutoNaviPlacesResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * AutoNavi API for place search
 */
public interface IAutoNaviPlacesApi {

    /**
     * The path is relative, so it is appended to the base URL; keywords, location and key each
     * become a query parameter.
     */
    @GET("around")
    Observable<AutoNaviPlacesResponse> searchPlacesNearby(@Query("keywords") String search, @Query("location") String location, @Query("key") String apiKey);
}
