/*
 * Retrofit interface for the account service, covering account lookup, creation by mail or phone,
 * SMS activation, password reset, OAuth password login and profile reads. Most paths take a brand
 * and a device locale as path segments. Methods that return a Response wrapper emit every HTTP
 * reply, so callers can inspect headers and status. Methods typed on the body alone fail the
 * Observable on a non-2xx status.
 */
package de.torvatec.connected.lib.apis.gcdm;

import de.torvatec.connected.lib.apis.gcdm.models.GcdmAuthTokens;
import de.torvatec.connected.lib.apis.gcdm.account.AccountPayload;
import de.torvatec.connected.lib.apis.gcdm.models.customer.CustomerContainer;
import de.torvatec.connected.lib.apis.gcdm.models.customer.response.CustomerResponse;
import de.torvatec.connected.lib.apis.gcdm.registration.PhoneAccountPayload;
import de.torvatec.connected.lib.apis.gcdm.response.SecretKnowledgeStatus;
import de.torvatec.connected.lib.apis.gcdm.models.salutation.Salutation;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Defines the well known endpoints for the gateway new account service
 *
 */
public interface IGcdmApi {

    /**
     * Looks up accounts for a login ID and decodes the reply as a JSON array of strings.
     */
    @GET("/gcdm/public/{gcdm_brand}/{device_locale}/userAccounts")
    @Headers({"Accept: application/json"})
    Observable<List<String>> validateAccount(@Path("gcdm_brand") String gcdmBarnd,
                                      @Path("device_locale") String deviceLocale,
                                      @Query("loginId") String loginId);

    /**
     * Sends the mail-based AccountPayload as JSON and returns the raw Response, so a
     * ResponseMapper can read the X-c2b-Exception header even on error replies.
     */
    @Headers({"Accept: application/json"})
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/customers")
    Observable<Response<Void>> createAccount(@Path("gcdm_brand") String gcdmBarnd,
                                      @Path("device_locale") String deviceLocale,
                                      @Body AccountPayload body);

    /**
     * Uses the same customers endpoint as createAccount, but the body carries PhoneCredentials
     * instead of mail Credentials.
     */
    @Headers({"Accept: application/json"})
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/customers")
    Observable<Response<Void>> createAccountByPhoneNumber(@Path("gcdm_brand") String gcdmBarnd,
                                                   @Path("device_locale") String deviceLocale,
                                                   @Body PhoneAccountPayload body);

    /**
     * Confirms an account with the SMS code sent in the X-c2b-mTAN header. No body parameter is
     * declared, so only headers and the loginId query identify the request.
     */
    @Headers("Content-Type: text/plain")
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/workflows/mobileAdministrations/customers/activation")
    Observable<Void> activateAccount(@Header("X-c2b-mTAN") String token,
                              @Path("gcdm_brand") String gcdmBrand,
                              @Path("device_locale") String deviceLocale,
                              @Query("loginId") String loginId);


    /**
     * Asks the service to send the activation SMS again for the given login ID.
     */
    @Headers({"Accept: application/json"})
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/workflows/mobileAdministrations/customers/resend")
    Observable<Void> resendSMS(@Path("gcdm_brand") String gcdmBrand,
                        @Path("device_locale") String deviceLocale,
                        @Query("loginId") String loginId
    );

    /**
     * Sets a new password after an SMS reset. The code travels in the X-c2b-mTAN header and the
     * password as a caller-built RequestBody under a text/plain Content-Type.
     */
    @Headers({"Content-Type: text/plain"})
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/workflows/passwordResets/customers/confirmation")
    Observable<Response<Void>> resetPasswordBySMS(@Header("X-c2b-mTAN") String token,
                                                @Path("gcdm_brand") String gcdmBrand,
                                                @Path("device_locale") String deviceLocale,
                                                @Query("loginId") String loginId,
                                                @Body RequestBody password);

    /**
     * Mail counterpart of resendSMS that resends the confirmation message for a login ID.
     */
    @Headers({"Accept: application/json"})
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/workflows/mailAdministrations/customers/resend")
    Observable<Void> resendConfirmationEmail(@Path("gcdm_brand") String gcdmBrand,
                                      @Path("device_locale") String deviceLocale,
                                      @Query("loginId") String loginId
    );

    /**
     * OAuth token request sent as a form. The Authorization value is passed through unchanged, so
     * the caller supplies the whole header value along with grant_type, username and password.
     */
    @FormUrlEncoded
    @POST("/gcdm/oauth/token")
    @Headers({"Accept: application/json"})
    Observable<Response<GcdmAuthTokens>> postLogin(@Header("Authorization") String basicKey,
                                            @Field("grant_type") String grantType,
                                            @Field("username") String username,
                                            @Field("password") String password);


    /**
     * Protected endpoint that takes the caller's Authorization value and returns the salutation
     * record.
     */
    @GET("/gcdm/protected/{gcdm_brand}/{device_locale}/customers/salutation")
    Observable<Salutation> retrieveSalutation(@Header("Authorization") String header,
                                       @Path("gcdm_brand") String gcdmBrand,
                                       @Path("device_locale") String deviceLocale);

    /**
     * Starts a password reset for the login ID, with no credentials sent.
     */
    @POST("/gcdm/public/{gcdm_brand}/{device_locale}/customers/userAccount/password/reset")
    @Headers({"Accept: application/json"})
    Observable<Void> resetPassword(@Path("gcdm_brand") String gcdmBrand,
                            @Path("device_locale") String deviceLocale,
                            @Query("loginId") String loginId
    );

    /**
     * Reads the secret-knowledge status, covering activation, lockout and questions, from a
     * protected path.
     */
    @GET("/gcdm/protected/{gcdm_brand}/{device_locale}/customers/userAccount")
    @Headers({"Accept: application/json"})
    Observable<SecretKnowledgeStatus> getUserAccount(@Path("gcdm_brand") String gcdmBrand,
                                              @Path("device_locale") String deviceLocale,
                                              @Header("Authorization") String authToken);

    /**
     * These profile paths carry no brand or locale segment, only the Authorization header.
     */
    @GET("/api/me/profile/v1")
    @Headers({"Accept: application/json"})
    Observable<CustomerResponse> getConnectedDriveProfile(@Header("Authorization")
                                                                     String authorization);

    /**
     * Validation variant of the profile read, decoded into a CustomerContainer instead of a
     * CustomerResponse.
     */
    @GET("/api/me/profile/v1/validation")
    @Headers({"Accept: application/json"})
    Observable<CustomerContainer> getConnectedDriveProfileValidation(@Header("Authorization")
                                                                     String authorization);

}
