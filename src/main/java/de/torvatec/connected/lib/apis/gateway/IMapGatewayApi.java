/*
 * Retrofit declarations for map-related gateway calls: commute and traffic routing, trip sync,
 * charging-station and dealer search, learned destinations and weather, each an RxJava Observable
 * that sends its request on subscription. Every path begins with a slash, so each one replaces the
 * base URL's path. Two distinct RouteRequest classes are used: the imported one for commute and a
 * fully qualified one for traffic.
 */
package de.torvatec.connected.lib.apis.gateway;

import de.torvatec.connected.lib.apis.gateway.models.charging.search.SearchRequest;
import de.torvatec.connected.lib.apis.gateway.models.charging.station.ChargingStationsResponse;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteRequest;
import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeResponse;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.DeviceSyncRequest;
import de.torvatec.connected.lib.apis.gateway.models.trips.ArrivalInfo;
import de.torvatec.connected.lib.apis.gateway.models.trips.Location2;
import de.torvatec.connected.lib.apis.gateway.models.trips.TripSearchResult;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerData;
import de.torvatec.connected.lib.apis.gateway.models.routeresult.RouteResult;
import de.torvatec.connected.lib.apis.gateway.models.weather.LocationWeather;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IMapGatewayApi {
    @Headers("Content-Type: application/json")
    @POST("/api/gateway/commute/api/commute")
    Observable<TravelTimeResponse> getCommute(@Body RouteRequest traveltimeRequest);

    /**
     * The fixed version=3 query is part of the template and is sent on every sync together with
     * the usid filled into the path.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/gateway/context/sync/{usid}?version=3")
    Observable<TripSearchResult> sync(@Path("usid") String usid, @Body DeviceSyncRequest deviceSyncRequest);

    @POST("/api/gateway/connected-functions/chargingstationsearch")
    Observable<ChargingStationsResponse> getChargingStations(@Body SearchRequest searchRequest);

    /**
     * lat and lng are boxed, so a null drops them, while radius is a primitive and is always sent;
     * e.g. 48.1, 11.5 and 50 give ?lat=48.1&long=11.5&radiusUnit=…&radius=50.
     */
    @GET("/api/gateway/mybmw/MyBMW/dealer/v1/dealers/latlong")
    Observable<DealerData> getDealers(@Query("lat") Double lat,
                                                        @Query("long") Double lng,
                                                        @Query("radiusUnit") String radiusUnit,
                                                        @Query("radius") int radius);

    @GET("/api/gateway/mybmw/MyBMW/dealer/v1/dealers/location/pma")
    Observable<DealerData> getPMADealers(@Query("lat") Double lat, @Query("long") Double lng, @Query("radiusUnit") String radiusUnit, @Query("radius") int radius);

    /**
     * Takes the RouteRequest from the route package, a different class from the one getCommute
     * uses, so the two bodies cannot be swapped.
     */
    @Headers("Accept: application/json")
    @POST("/api/gateway/commute/api/eventline")
    Observable<RouteResult> getTraffic(@Body de.torvatec.connected.lib.apis.gateway.models.route.RouteRequest routeRequest);

    /**
     * The usid is encoded as one path segment, and the reply is parsed as a list that may hold any
     * number of entries.
     */
    @GET("/api/gateway/context/PredictedTripPatterns/alllearned/{usid}")
    Observable<List<ArrivalInfo>> getArrivalTimesForLearnedDestinationsOfUser(@Path("usid") String usid);

    @GET("/api/gateway/context/Locations/alllearned/{usid}")
    Observable<List<Location2>> getLearnedDestinationsForUser(@Path("usid") String usid);

    /**
     * Both coordinates fill one segment joined by a comma, and their formatting is up to the
     * caller: latitude "48.1" and longitude "11.5" give forecast/48.1,11.5/?dateTime=….
     */
    @GET("/api/gateway/weather-apiauth/v1/forecast/{lat},{lng}/")
    @Headers("Accept: application/json")
    Observable<LocationWeather> getWeather(@Path("lat") String latitude,
                                          @Path("lng") String longitude,
                                          @Query("dateTime") String dateTime);
}
