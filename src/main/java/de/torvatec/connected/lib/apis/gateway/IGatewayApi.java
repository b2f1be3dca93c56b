/*
 * Retrofit declarations of gateway calls for dealer maintenance and appointments, vehicle mapping
 * and confirmation, enrollment and account handling, terms acceptance, customer account queries
 * and service content, each returned as an RxJava Observable. Nothing is sent until an Observable
 * is subscribed, and each subscription issues its own request. Methods typed
 * Observable<Response<T>> pass the HTTP status and error body to the caller, while the others
 * report a non-2xx status as an error. Paths that begin with a slash replace the base URL's path,
 * and the few without one are appended to it.
 */
package de.torvatec.connected.lib.apis.gateway;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.a4a.common.response.LongVinResponse;
import de.torvatec.connected.lib.apis.gateway.models.alexa.DataContentWrapper;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.CustomerBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.LinkAccountsBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.MapVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.TokenVinBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.AddressValidationResponse;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.ErrorResponse;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.MappingResponse;
import de.torvatec.connected.lib.apis.gateway.models.customer.responses.MappingResult;
import de.torvatec.connected.lib.apis.gateway.models.status.StatusResult;
import de.torvatec.connected.lib.apis.gateway.models.appointment.AppointmentRequest;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.BooleanResponse;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItemList;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfoList;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfoResponse;
import de.torvatec.connected.lib.apis.gateway.models.account.UserRegistration;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceConfigurationsResponse;
import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsResponse;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.request.VehicleModelRequest;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.request.VinRequest;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.info.VehicleInfo;
import de.torvatec.connected.lib.apis.gcdm.response.SecretKnowledgeStatus;
import de.torvatec.connected.lib.apis.gcdm.models.activation.LocalizedQuestion;
import de.torvatec.connected.lib.eula.model.EulaAcceptance;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface IGatewayApi {
    /**
     * Mileage is sent exactly as the string passed in; a null model or mileage drops that query
     * parameter instead of failing.
     */
    @GET("/api/gateway/mybmw/dealer/v1/maintenance")
    Observable<MaintenanceItemList> getMaintenance(
            @Query("model") String model,
            @Query("miles") String currentMileage);

    @GET("/api/gateway/mybmw/dealer/v1/carmodel/GetAllCarModel")
    Observable<VehicleInfoList> getAllCarModel();

    /**
     * The appointment is serialized as the request body; passing null makes Retrofit throw before
     * any request is made.
     */
    @POST("/api/gateway/mybmw/dealer/v1/reservemaintenance")
    Observable<BooleanResponse> reserveMaintenance(@Body AppointmentRequest appointmentRequest);

    /**
     * Both values become query parameters, e.g. dealerId "D1" and vin "V1" give
     * latestappointment?dealerid=D1&vin=V1.
     */
    @GET("/api/gateway/mybmw/dealer/v2/latestappointment")
    Observable<VehicleInfoResponse> getLatestAppointment(@Query("dealerid") String dealerId,
                                                       @Query("vin") String vin);

    /**
     * The usid is URL-encoded into a single path segment; a null usid makes Retrofit throw
     * IllegalArgumentException instead of building the URL.
     */
    @GET("/api/gateway/context/alexa/{usid}")
    Observable<DataContentWrapper> requestAmazonAlexaCurrentState(@Path("usid") String usid);

    /**
     * Shares the path of the GET above but writes the state as a query parameter; the Void result
     * carries no body, so finishing without an error is the only sign of success.
     */
    @PUT("/api/gateway/context/alexa/{usid}")
    Observable<Void> establishAmazonAlexaState(@Path("usid") String usid, @Query("alexaState") String amazonAlexaState);

    /**
     * Requests the CDP service enrollment.
     *
     * @param usid The {@link de.torvatec.connected.lib.common.authentication.login.IPojoUser} usid
     *            required for fetching the enrollment status.
     */
    @GET("/api/gateway/cdpreactivation/v1/EnrollmentEntry")
    Observable<StatusResult> getEnrollmentEntry(@Query("usid") String usid);

    /**
     * Establishes the CDP service enrollment.
     *
     * @param usid The {@link de.torvatec.connected.lib.common.authentication.login.IPojoUser} usid
     *            to enroll.
     */
    @FormUrlEncoded
    @POST("/api/gateway/cdpreactivation/v1/EnrollmentEntry")
    Observable<Response<Void>> postEnrollmentEntry(@Field("usid") String usid);

    /**
     * Uses the same path as verifyVin below and differs only by PATCH versus POST; usid travels as
     * a request header, and the reply is read as an untyped list.
     */
    @Headers("Accept: application/json")
    @PATCH("/api/gateway/mybmw/dealer/v1/NonCDManageVehicle")
    Observable<List<Object>>
        addVehicle(@Header("usid") String usid,
                                     @Body VehicleModelRequest vehicleModelRequestJsonBody);

    /**
     * Posts the VIN body to the vehicle-management path with usid as a header; the VehicleInfo is
     * emitted once, and a non-2xx status arrives as an error instead.
     */
    @Headers("Accept: application/json")
    @POST("/api/gateway/mybmw/dealer/v1/NonCDManageVehicle")
    Observable<VehicleInfo> verifyVin(
            @Header("usid")String usid,
            @Body VinRequest vinRequest);

    /**
     * Wrapped in Response, so a non-2xx status such as 404 still reaches onNext with its code and
     * the caller can branch on it.
     */
    @GET("/api/gateway/vehicle/api/VehicleService/checkMappable")
    Observable<Response<MappingResult>> checkMappableVehicle(@Query("shortVin") String shortVin);

    /**
     * body() is null on a non-2xx reply, and the server payload then has to be read from
     * errorBody().
     */
    @POST("/api/gateway/vehicle/api/VehicleService/mapVehicle")
    Observable<Response<MappingResponse>> mapVehicle(@Body MapVehicleBody mapVehicleBody);

    /**
     * Uses the account path outside /api/gateway; the phone number goes in a header, and a null
     * value leaves that header out.
     */
    @POST("/api/Account/RegisterExternal")
    Observable<Response<UserRegistration>> postRegisterExternal(@Header("PhoneNumber") String phoneNumber);

    /**
     * Unlike confirmVehicle, the result is not wrapped, so a failed resend surfaces as an
     * HttpException in onError.
     */
    @POST("/api/gateway/vehicle/api/VehicleService/resendToken")
    Observable<MappingResponse> resendVehicleConfirmationCode(@Body TokenVinBody tokenVinBody);

    /**
     * ErrorResponse is declared as the success body type; on a non-2xx status body() is null, and
     * the payload sits in errorBody().
     */
    @POST("/api/gateway/vehicle/api/VehicleService/confirmToken")
    Observable<Response<ErrorResponse>> confirmVehicle(@Body TokenVinBody tokenVinBody);

    /**
     * The Boolean is rendered as "true" or "false"; a null deleteAccount drops the parameter, so
     * the server sees only usid.
     */
    @DELETE("/api/Account/Delete")
    Observable<Void> deleteAllDataForUser(@Query("usid") String usid, @Query("deleteAccount") Boolean deleteAccount);

    /**
     * Sets the Terms And Conditions (EULA) version as accepted by the user.
     *
     * @param usid             The {@link de.torvatec.connected.lib.common.authentication.login.IPojoUser} usid
     *                         of the user.
     * @param eulaAcceptedBody The EULA-acceptance body.
     */
    @Headers("Content-Type: application/json")
    @PUT("/api/gateway/storage/v1/StorageService/TermsAndConditions")
    Observable<Void> setTermsAndConditionsAcceptedVersion(@Header("x-btcapi-usid") String usid, @Body EulaAcceptance eulaAcceptedBody);

    /**
     * The Void result means the caller can only tell success from an HttpException; no body is
     * read.
     */
    @POST("/api/gateway/vehicle/api/VehicleService/linkAccounts")
    Observable<Void> linkAccounts(@Body LinkAccountsBody linkAccountsBody);

    /**
     * Returns the raw Response, so the caller receives both the parsed AddressValidationResponse
     * and non-2xx replies with their status.
     */
    @POST("/api/gateway/vehicle/api/VehicleService/updateProfile")
    Observable<Response<AddressValidationResponse>> updateProfile(@Body CustomerBody customerBody);

    /**
     * Takes no parameters and emits the reply as a plain Object, so callers must check its runtime
     * shape themselves.
     */
    @GET("/api/gateway/vehicle/api/VehicleService/mappingStatus")
    Observable<Object> mappingStatus();

    /**
     * The Authorization header is sent exactly as given, so the caller supplies the whole value,
     * including any scheme prefix; deviceLocale fills one path segment.
     */
    @GET("/api/gateway/brs/gcdm/protected/cdp/{device_locale}/customers/userAccount")
    @Headers("Accept: application/json")
    Observable<SecretKnowledgeStatus> getUserAccount(
            @Path("device_locale") String deviceLocale,
            @Header("Authorization") String authorization);

    @GET("/api/gateway/brs/gcdm/public/cdp/{device_locale}/configurations/secretKnowledgeQuestions")
    @Headers("Accept: application/json")
    Observable<List<LocalizedQuestion>> getSecretKnowledgeQuestions(
            @Path("device_locale") String deviceLocale,
            @Query("locales") @NonNull String locales);

    /**
     * No leading slash, so this path is appended to the base URL's path instead of replacing it.
     */
    @GET("api/gateway/servicemanager/v0/DiscoverServices/v2")
    Observable<ServiceConfigurationsResponse> getServiceContents(
            @Header("AppVersion") String appVersion,
            @Query("region") String region,
            @Query("locale") String locale,
            @Query("client") String client);

    /**
     * The subscription key is passed per call as a header, and this path is also resolved relative
     * to the base URL.
     */
    @GET("api/gateway/uep/api/ServiceNewsSearch")
    @Headers("Accept: application/json")
    Observable<ServiceNewsResponse> getServiceNews(
            @Header("ocp-apim-subscription-key") String ocpApimSubscriptionKey,
            @Query("region") String language);

    /**
     * Relative path as well; e.g. shortVin "ABC1234" requests getlongvin?shortVin=ABC1234 under
     * the base path.
     */
    @GET("api/gateway/mybmw/dealer/v1/vin/getlongvin")
    Observable<LongVinResponse> fetchLongVin(@Query("shortVin") String shortVin);

}
