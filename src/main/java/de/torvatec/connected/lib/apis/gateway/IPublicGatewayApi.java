/*
 * Retrofit declarations for gateway calls made with a subscription key or with no credentials:
 * email and message sending, terms and privacy pages and the app catalog from the content server,
 * token refresh, service-manager configuration, and the external-login and OAuth-callback
 * requests. Most return Observable<Response<…>>, so status codes reach the caller instead of
 * turning into errors. Paths without a leading slash are appended to the base URL's path, and the
 * others replace it.
 */
package de.torvatec.connected.lib.apis.gateway;

import de.torvatec.connected.lib.apis.gateway.models.apps.AppCatalog;
import de.torvatec.connected.lib.apis.gateway.models.legal.ServiceConfigurations;
import de.torvatec.connected.lib.apis.gateway.models.messaging.model.MeetingMessage;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenResponse;
import de.torvatec.connected.lib.apis.gateway.models.messages.messaging.Message;

import okhttp3.ResponseBody;

import java.util.Map;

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
import retrofit2.http.QueryMap;

import rx.Observable;

public interface IPublicGatewayApi {

    @Headers("Content-Type: application/json")
    @POST("/api/gateway/Email")
    Observable<Response<Void>> sendEmail(@Header("ocp-apim-subscription-key") String ocpApimSubscriptionKey,
                                      @Body MeetingMessage meetingMessage);

    @POST("/api/Messaging/safemessage")
    Observable<Response<Void>> sendMessage(
            @Header("ocp-apim-subscription-key") String ocpApimSubscriptionKey,
            @Body Message message);

    /**
     * The path value is encoded as a single segment, so a '/' inside it becomes %2F; whoever reads
     * the raw ResponseBody must close it.
     */
    @GET("api/gateway/contentserver/{connectedDriveTermsOfUsePath}")
    @Headers("Content-Type: text/html")
    Observable<Response<ResponseBody>> getConnectedDriveTermsOfUseFromContentServer(
            @Header("ocp-apim-subscription-key") String ocpApimSubscriptionKey,
            @Path("connectedDriveTermsOfUsePath") String connectedDriveTermsOfUseUrl,
            @Query("version") String version,
            @Query("platform") String platform);

    @GET("api/gateway/contentserver/{privacyPolicyPath}")
    @Headers("Content-Type: text/html")
    Observable<Response<ResponseBody>> getPrivacyPolicyFromContentServer(
            @Header("ocp-apim-subscription-key") String ocpApimSubscriptionKey,
            @Path("privacyPolicyPath") String privacyPolicyUrl,
            @Query("version") String version,
            @Query("platform") String platform);

    /**
     * The caller supplies the full Basic Authorization value, while grant_type and refresh_token
     * go into the form body; a 400 or 401 reply still arrives as a Response.
     */
    @FormUrlEncoded
    @POST("/token")
    Observable<Response<TokenResponse>> refreshToken(
            @Header("Authorization") String basicAuth,
            @Header("User-Agent") String userAgent,
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken);

    /**
     * Not wrapped in Response; e.g. brand b, region r and locale l fetch
     * app_hub/b/android/r/l/app_hub.json, with android fixed in the path.
     */
    @GET("api/gateway/contentserver/staticcontent/app_hub/{brand}/android/{region}/{locale}/app_hub.json")
    Observable<AppCatalog> getAppHub(@Path("brand") String brand, @Path("region") String region, @Path("locale")
    String locale);

    @GET("api/gateway/contentserver/{termsOfUsePath}")
    @Headers("Content-Type: text/html")
    Observable<Response<ResponseBody>> getTermsOfUseFromContentServer(
            @Header("ocp-apim-subscription-key") String ocpApimSubscriptionKey,
            @Path("termsOfUsePath") String termsOfUseUrl,
            @Query("version") String version,
            @Query("platform") String platform);

    /**
     * A null among the five query values drops only that parameter, so the server may receive a
     * partial set.
     */
    @GET("api/gateway/servicemanager-apiauth/v0/ALL/v2")
    @Headers("Content-Type: application/json")
    Observable<ServiceConfigurations> getServiceManagerConfig(
            @Header("ocp-apim-subscription-key") String ocpApimSubscriptionKey,
            @Query("clientVersion") String clientVersion,
            @Query("region") String region,
            @Query("locale") String locale,
            @Query("platform") String platform,
            @Query("appbrand") String appbrand);

    /**
     * Each map entry becomes one query parameter; Retrofit throws IllegalArgumentException on a
     * null key or value.
     */
    @GET("/api/Account/ExternalLogin")
    Observable<Response<Void>> getExternalLogin(
            @QueryMap Map<String, String> externalLoginParams);

    /**
     * Requested at the host root, outside /api, and returned as Response<Void> so the status and
     * headers can be read without a body.
     */
    @GET("/oauth_callback.html")
    Observable<Response<Void>> getOAuthCallback(
            @QueryMap Map<String, String> oAuthCallbackParams);
}
