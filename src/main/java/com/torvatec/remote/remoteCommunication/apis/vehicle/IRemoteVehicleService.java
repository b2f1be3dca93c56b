/*
 * Declares Retrofit endpoints for a user's vehicles, each returning an RxJava Observable that
 * makes the HTTP call when subscribed. Most paths put the VIN into a {VIN} segment under
 * webapi/v1/user/vehicles; the model paths and the two api/ paths resolve elsewhere against the
 * base URL. Nullable query and form arguments are left out of the request when null, which is how
 * the optional filters on execution status, history and Remote 360 calls are skipped.
 */
package com.torvatec.remote.remoteCommunication.apis.vehicle;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.CameraView;
import com.torvatec.remote.remoteCommunication.b.c.VehicleList;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceExecutionHistory;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceOperationRequest;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceStatusHolder;
import com.torvatec.remote.remoteCommunication.b.c.d.TripResponse;
import com.torvatec.remote.remoteCommunication.models.ExecutionStatusResponse;
import com.torvatec.remote.remoteCommunication.models.Remote360StatusResponse;
import com.torvatec.remote.remoteCommunication.models.VehicleResponse;
import com.torvatec.remote.remoteCommunication.models.VehicleStatusResponse;
import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Provides communication with the remote service server for the user's vehicles.
 */
 public interface IRemoteVehicleService {
 
     /**
      * Uses the api/vehicle/v2 path rather than the user vehicles path, and parses into
      * VehicleInfo rather than VehicleResponse.
      */
     @GET("api/vehicle/v2/{VIN}")
     Observable<VehicleInfo> getVehicleType(@Path("VIN") String vin);

     
      /*USER SPECIFIC*/
     @GET("webapi/v1/user/vehicles/{VIN}")
     Observable<VehicleResponse> getVehicle(@Path("VIN") String vin);
     
    @GET("webapi/v1/user/vehicles")
     Observable<VehicleList> getVehicleList();

    /**
     * Each entry in options becomes its own query parameter, added after the VIN path segment.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/status")
    Observable<VehicleStatusResponse> getVehicleStatus(@Path("VIN") String vin, @QueryMap Map<String, String> options);

    /**
     * deviceTime is sent as text exactly as given; no formatting happens here.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/rangemap")
    Observable<Object> getVehicleRangeSpider(@NonNull @Path("VIN") String vin, @NonNull @Query("deviceTime") String deviceTime);


    /**
     * width, height and view become query parameters, with view sent in its string form; the image
     * comes back as a raw body for the caller to decode.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/image")
    Observable<ResponseBody> getVehicleImage(@NonNull @Path("VIN") String vin, @NonNull @Query("width") int width, @NonNull @Query("height") int height, @NonNull @Query("view") CameraView view);

    /**
     * Same query as getVehicleImage, but under webapi/v1/vehicles without the user segment.
     */
    @GET("webapi/v1/vehicles/{VIN}/image")
    Observable<ResponseBody> getVehicleImageForUnregistered(@NonNull @Path("VIN") String vin, @NonNull @Query("width") int width, @NonNull @Query("height") int height, @NonNull @Query("view") CameraView view);


    //P.O.I. SERVICE
    @FormUrlEncoded
    @POST("webapi/v1/user/vehicles/{VIN}/sendpoi")
    Observable<Void> sendPoiToCar(@Path("VIN") String vin, @Field("data") String poiObject);


    @GET("webapi/v1/user/vehicles/{VIN}/statistics/lastTrip")
    Observable<TripResponse> getLastTripStatistic(@NonNull @Path("VIN") String vin);


    //CHARGING PROFILE SERVICE
    @GET("webapi/v1/user/vehicles/{VIN}/chargingprofile")
    Observable<ChargingSchedule> chargingProfile(@Path("VIN") String vin);


    /**
     * The ego value fills a whole path segment after model/, and the package comes back as an
     * unparsed body.
     */
    @GET("model/{EGO}")
    Observable<ResponseBody> getEgoModelPackage(@NonNull @Path("EGO") final String ego);

    /**
     * A fixed file name under model/, parsed into PackageVersions; it takes no VIN.
     */
    @GET("model/versioncontrol.json")
    Observable<PackageVersions> getEgoModelVersionControl();

    
    
    //SERVICES ACTIVATION
    @POST("api/me/service/remoteservices/v1/{VIN}")
    Observable<ServiceStatusHolder> activateRemoteSerives(@Path("VIN") String vin, @Body ServiceOperationRequest request);

    //SERVICES EXECUTION
    @FormUrlEncoded
    @POST("webapi/v1/user/vehicles/{VIN}/executeService")
    Observable<ExecutionStatusResponse> executeRemoteService(@NonNull @Path("VIN") String vin,
                                                                 @NonNull @Field("serviceType") RemoteServiceType serviceType, @Nullable @Field("count") Integer count, @Nullable
                                                             @Field("extendedStatusUpdates") Boolean status, @Nullable @Field("data") String data, @Nullable @Field("bmwSkAnswer")
                                                             String bmwSkAnswer);

    /**
     * Unlike executeRemoteService this is a GET, so every argument travels in the query string;
     * eventId, dlat and dlon are omitted when null.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/serviceExecutionStatus")
   Observable<ExecutionStatusResponse> serviceExecutionStatus(@Path("VIN") String vin, @NonNull @Query("serviceType") RemoteServiceType serviceType, @Nullable @Query("eventId") String eventId,
	                                                                 @Nullable @Query("dlat") Double dlat, @Nullable @Query("dlon") Double dlon);

    /**
     * eventId is required here, while serviceExecutionStatus can be sent without one.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/terminateService")
    Observable<ResponseBody> terminateRemoteService(@NonNull @Path("VIN") String vin, @NonNull @Query("eventId") String eventId);

    /**
     * maxAge, limit and offset are each optional; passing null for all three sends only the VIN
     * path.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/serviceExecutionHistory")
   Observable<ServiceExecutionHistory> serviceExecutionHistory(@NonNull @Path("VIN") String vin, @Nullable @Query("maxAge") Integer maxAge, @Nullable @Query("limit") Integer limit,
                                                                     @Nullable @Query("offset") Integer offset);



    //REMOTE 360
    @GET("webapi/v1/user/vehicles/{VIN}/remote360executionStatus")
    Observable<Remote360StatusResponse> getRemote360Status(@NonNull @Path("VIN") String vin, @Nullable @Query("eventId") String eventId, @Nullable @Query("startId") Integer startId);

    /**
     * eventId and dataPackageId are both required and travel as query parameters; the package
     * comes back as a raw body.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/remote360downloadPackage")
    Observable<ResponseBody> getRemote360DataPackage(@NonNull @Path("VIN") String vin, @NonNull @Query("eventId") String eventId, @NonNull @Query("dataPackageId") Integer dataPackageId);

    /**
     * A GET with no query parameters; the response body is typed Void.
     */
    @GET("webapi/v1/user/vehicles/{VIN}/hideServiceExecutionHistory")
    Observable<Void> hideServiceExecutionHistory(@NonNull @Path("VIN") String vin);

}
