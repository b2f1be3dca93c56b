package de.torvatec.connected.lib.apis.google_places;

import de.torvatec.connected.lib.apis.google_places.models.GooglePlacesResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit interface for the Google Places API.
 */
public interface IGooglePlacesApi {

    /**
     * Method searchPlacesNearby. A query for google places with arguments to search nearby certain types.
     *
     * @param pTypes defines the types to search for e.g. restaurants etc.
     * @param pLocation the location of search, it usually consists of two values separated by comma: lat,long.
     * @param pApiKey the key we are going to use for the search request.
     * @return An observable of type {@link GooglePlacesResponse}
     */
    @GET("nearbysearch/json?rankby=distance")
    Observable<GooglePlacesResponse> searchPlacesNearby(
            @Query("type") String pTypes,
            @Query("location") String pLocation,
            @Query("key") String pApiKey);

}
