/*
 * Static factory methods that build the networking stack: resource strings for keys and base URLs,
 * certificate pins, cookie storage, OkHttp clients, Gson with custom adapters, Retrofit interfaces
 * and the OAuth token refresh parts. The parts are assembled bottom-up. createGson feeds
 * createGsonConverterFactory. The pinner, cookie jar, logging interceptor and dispatcher feed the
 * createHttpClient variants. createTokenRefreshClient and createOAuthClient produce the
 * AuthInterceptor that createHttpClientWithAuth adds. Each create…Api method then wraps one
 * client, call adapter and converter in a Retrofit instance. The class holds no fields, so whether
 * an object is shared is decided entirely by the callers.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.autoNavi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.autoNavi_places.models.AutoNaviPlacesLocation;
import de.torvatec.connected.lib.apis.autoNavi_places.models.AutoNaviPlacesLocationDeserializer;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeJsonParser;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeParser;
import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;
import de.torvatec.connected.lib.apis.gateway.models.oauth.BasicAuthEncoder;
import de.torvatec.connected.lib.apis.gateway.models.oauth.ClientCredentials;
import de.torvatec.connected.lib.apis.gateway.models.oauth.TokenAuthInterceptor;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshHandler;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshManager;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshStatusTracker;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.headers.DefaultRequestHeaders;
import de.torvatec.connected.lib.common.headers.RequestHeaders;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRoleSerializer;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.CertificatePinner;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("WeakerAccess")
public class GatewayProviders {

  /**
   * Returns the application's list as is; the pinner built from it covers exactly these
   * certificates.
   */
  public static List<X509Certificate> getCertificates(ConnectedApplication app) {
    return app.getCertificates();
  }

  /**
   * Arrays.asList wraps the array in a fixed-size list backed by it, so add or remove on the
   * result throws UnsupportedOperationException.
   */
  public static List<String> getSslUrls(ConnectedApplication app) {
    return Arrays.asList(app.getSslUrls());
  }

  public static String getGatewayApiKey(Resources resources) {
    return resources.getString(R.string.GATEWAY_API_KEY);
  }

  /**
   * The app id and secret are read from string resources like the key; each getter throws
   * Resources.NotFoundException if its resource is missing.
   */
  public static String getGatewayAppId(Resources resources) {
    return resources.getString(R.string.GATEWAY_APP_ID);
  }

  public static String getGatewayAppSecret(Resources resources) {
    return resources.getString(R.string.GATEWAY_APP_SECRET);
  }

  public static String getGatewayApiBaseUrl(Resources resources) {
    return resources.getString(R.string.GATEWAY_API_BASE_URL);
  }

  /**
   * Plain concatenation with no separator handling. A base URL ending in a slash plus a path
   * starting with one gives a double slash, so the two resources must agree on where the slash
   * sits.
   */
  public static String getRemoteServicesUrl(Resources resources) {
    return resources.getString(R.string.GATEWAY_API_BASE_URL)
        + resources.getString(R.string.REMOTE_SERVICES_PATH);
  }

  public static String getGcdmApiBaseUrl(Resources resources) {
    return resources.getString(R.string.GCDM_API_BASE_URL);
  }

  public static String getGcdmMigrationBaseUrl(Resources resources) {
    return resources.getString(R.string.GCDM_API_MIGRATION_BASE_URL);
  }

  public static String getGooglePlacesSearchUrl(Resources resources) {
    return resources.getString(R.string.GOOGLE_PLACES_SEARCH_URL);
  }

  public static String getAutoNaviPlacesSearchUrl(Resources resources) {
    return resources.getString(R.string.AUTONAVI_PLACES_SEARCH_URL);
  }

  /**
   * A BehaviorSubject replays its latest ForcedUpgradeInfo to each new subscriber, so a subscriber
   * that arrives after a value was emitted still receives it.
   */
  public static rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo> createRxSubject() {
    return rx.subjects.BehaviorSubject.create();
  }

  public static String getMapGatewayApiBaseUrl(Resources resources) {
    return resources.getString(R.string.MAP_GATEWAY_API_BASE_URL);
  }

  /**
   * Each Retrofit-based factory below follows the same sequence: baseUrl, client, one call
   * adapter, one converter, then create for its interface. The call adapter lets interface methods
   * return RxJava types, and the Gson converter maps request and response bodies. Every call
   * builds a new Retrofit and a new proxy.
   */
  public static IGatewayApi createGatewayApi(String apiUrl,
      OkHttpClient client,
      RxJavaCallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    return new Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(IGatewayApi.class);
  }

  public static IMapGatewayApi createMapGatewayApi(String apiUrl,
      OkHttpClient client,
      RxJavaCallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    return new Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(IMapGatewayApi.class);
  }

  public static IPublicGatewayApi createPublicGatewayApi(String apiUrl,
      OkHttpClient client,
      RxJavaCallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    return new Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(IPublicGatewayApi.class);
  }

  public static IPublicMapGatewayApi createPublicMapGatewayApi(String apiUrl,
      OkHttpClient client,
      RxJavaCallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    return new Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(IPublicMapGatewayApi.class);
  }

  public static IGcdmApi createGcdmApi(String apiUrl,
      OkHttpClient client,
      RxJavaCallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    return new Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(IGcdmApi.class);
  }

  public static IMigrationGcdmApi createMigrationGcdmApi(String apiUrl,
      OkHttpClient client,
      RxJavaCallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    return new Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(IMigrationGcdmApi.class);
  }


  public static IGooglePlacesApi createGooglePlacesApi(String apiUrl,
      OkHttpClient client,
      RxJavaCallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    return new Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(IGooglePlacesApi.class);
  }

  public static IAutoNaviPlacesApi createAutoNaviPlacesApi(String apiUrl,
      OkHttpClient client,
      RxJavaCallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory) {
    return new Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
            .create(IAutoNaviPlacesApi.class);
  }

  /**
   * The concrete types returned here and by createOAuthModel are hidden behind their interfaces,
   * so callers depend only on ForcedUpgradeParser and ClientCredentials.
   */
  public static ForcedUpgradeParser createGatewayModel() {
    return new ForcedUpgradeJsonParser();
  }

  public static ClientCredentials createOAuthModel() {
    return new BasicAuthEncoder();
  }

  /**
   * Combines the application, client credentials, version and locale into one RequestHeaders
   * object. Both the token refresh client and the OAuth interceptor take a RequestHeaders as
   * input.
   */
  public static RequestHeaders createAuthManager(
      ConnectedApplication application,
      ClientCredentials credentials,
      VersionProvider versionProvider,
      LocaleSource localeSource) {
    return new DefaultRequestHeaders(application, credentials, versionProvider, localeSource);
  }

  public static HttpLoggingInterceptor createHttpLoggingInterceptor(ConnectedApplication application) {
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    // Starts at NONE so non-debug builds log nothing. Only when application.isDebug() is true is
    // the level raised to BODY, which logs headers and full bodies.
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    if (application.isDebug()) {
      logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    }
    return logging;
  }

  public static CookieJar createCookieJar() {
    // In-memory cookie store; the cookies of each response replace those stored under the same key.
    return new CookieJar() {
      private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

      @Override
      public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The key is whatever url.host() returns. A response carrying an empty list still overwrites
        // what was stored under that key.
        cookieStore.put(url.host(), cookies);
      }

      @Override
      public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url.host());
        return cookies != null ? cookies : new ArrayList<Cookie>();
      }
    };
  }

  /**
   * Every host pattern receives every certificate's pin, a cross product: 2 URLs and 3
   * certificates give 6 add calls, and a host passes if the server chain matches any one of its 3
   * pins. An empty list on either side leaves the pinner empty, so no host is pinned.
   */
  public static CertificatePinner createCertificatePinner(List<String> sslUrls, List<X509Certificate> certificates) {
    CertificatePinner.Builder builder = new CertificatePinner.Builder();

    for (String sslUrl : sslUrls) {
      for (X509Certificate certificate : certificates) {
        builder.add(sslUrl, CertificatePinner.pin(certificate));
      }
    }

    return builder.build();
  }

  /**
   * Redirects are not followed, so a 3xx reaches the caller as a normal response. The 30 second
   * connect timeout bounds connection setup, while a read timeout of 0 means reads never time out.
   * The logging interceptor sits at network level, so it sees the request as actually sent, after
   * any application interceptors have run.
   */
  public static OkHttpClient createHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, CookieJar cookieJar) {
    return new OkHttpClient.Builder()
        .followRedirects(false)
        .cookieJar(cookieJar)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .build();
  }

  /**
   * Same settings as createHttpClient, plus certificate pinning and a caller-supplied Dispatcher
   * that limits how many asynchronous calls run at once. Clients given the same Dispatcher share
   * those limits.
   */
  public static OkHttpClient createHttpClientWithPinning(HttpLoggingInterceptor httpLoggingInterceptor,
      CookieJar cookieJar,
      CertificatePinner certificatePinner,
      okhttp3.Dispatcher dispatcher) {
    return new OkHttpClient.Builder()
        .followRedirects(false)
        .cookieJar(cookieJar)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .certificatePinner(certificatePinner)
        .dispatcher(dispatcher)
        .build();
  }

  /**
   * The auth interceptor is added as an application interceptor and so runs before the
   * network-level logging interceptor. Logged requests therefore already carry whatever headers it
   * adds.
   */
  public static OkHttpClient createHttpClientWithAuth(HttpLoggingInterceptor httpLoggingInterceptor,
      AuthInterceptor oAuth2Interceptor,
      CookieJar cookieJar,
      CertificatePinner certificatePinner,
      okhttp3.Dispatcher dispatcher) {
    return new OkHttpClient.Builder()
        .followRedirects(false)
        .cookieJar(cookieJar)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .addNetworkInterceptor(httpLoggingInterceptor)
        .addInterceptor(oAuth2Interceptor)
        .certificatePinner(certificatePinner)
        .dispatcher(dispatcher)
        .build();
  }

  /**
   * Package-private, so only classes in this package, such as TokenRefreshServiceProvider, can
   * build a TokenRefreshManager through it.
   */
  static TokenRefreshManager createTokenRefreshService(PreferenceStore preferenceStore,
      AnalyticsTracker tracker, LoginStatus loginStatus) {
    return new TokenRefreshStatusTracker(preferenceStore, tracker, loginStatus);
  }

  /**
   * Returns a PublishRelay, which delivers each TokenRefreshResult only to subscribers present at
   * that moment. Being a relay, it never terminates with an error or completion.
   */
  public static com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult> createBehaviorSubject(){
      return  com.jakewharton.rxrelay.PublishRelay.create();
  }

  /**
   * clientId and clientSecret are passed as plain strings, and the lock has the type
   * createRefreshLock returns. The relay parameter has the type createBehaviorSubject returns.
   */
  public static TokenRefresher createTokenRefreshClient(
      Context context,
      RequestHeaders requestHeaders,
      com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult> tokenRefreshResultRelay,
      String clientId,
      String clientSecret,
      ReentrantLock refreshTokenLock) {
    return new TokenRefreshHandler(context, requestHeaders, tokenRefreshResultRelay, clientId, clientSecret, refreshTokenLock);
  }

  /**
   * Wires the refresh client, headers, dispatcher, forced-upgrade parser and session into the
   * interceptor, together with two streams. errorSubject has the type createRxSubject returns, and
   * eventSubject carries LogoutReason values.
   */
  public static AuthInterceptor createOAuthClient(TokenRefresher refreshTokenClient,
      RequestHeaders requestHeaders,
      okhttp3.Dispatcher dispatcher,
      ForcedUpgradeParser forcedUpgradeParser,
      UserSession userSession,
      rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo> errorSubject,
      com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason> eventSubject) {
    return new TokenAuthInterceptor(
        refreshTokenClient,
        requestHeaders,
        dispatcher,
        forcedUpgradeParser,
        userSession,
        errorSubject,
        eventSubject);
  }

  /**
   * Each call returns a distinct lock, so refreshes are serialized only among holders of the same
   * instance.
   */
  public static ReentrantLock createRefreshLock() {
    return new ReentrantLock();
  }

  /**
   * Returns a new okhttp3.Dispatcher with OkHttp's default concurrency limits. The pinning and
   * auth clients and createOAuthClient all accept this type.
   */
  public static okhttp3.Dispatcher createConnectionPool() {
    return new okhttp3.Dispatcher();
  }

  public static RxJavaCallAdapterFactory createCallAdapterFactory() {
    return RxJavaCallAdapterFactory.create();
  }

  /**
   * The converter uses the given Gson, so the type adapters and date format from createGson apply
   * to every request and response body it handles.
   */
  public static GsonConverterFactory createGsonConverterFactory(Gson gson) {
    return GsonConverterFactory.create(gson);
  }

  /**
   * UserRole values go through the given serializer and AutoNaviPlacesLocation values through the
   * given deserializer. Every java.util.Date field is formatted and parsed with datePattern, and a
   * date string that does not match makes Gson throw JsonSyntaxException.
   */
  public static Gson createGson(UserRoleSerializer userRoleSerializer, AutoNaviPlacesLocationDeserializer locationDeserializer, String datePattern) {
    return new GsonBuilder()
        .registerTypeAdapter(UserRole.class, userRoleSerializer)
        .registerTypeAdapter(AutoNaviPlacesLocation.class, locationDeserializer)
        .setDateFormat(datePattern)
        .create();
  }

  public static UserRoleSerializer createVehicleMappingAdapter() {
    return new UserRoleSerializer();
  }

  public static AutoNaviPlacesLocationDeserializer createAutoNaviPlacesDeserializer() {
    return new AutoNaviPlacesLocationDeserializer();
  }

  public static String getDateFormatPattern() {
    // A SimpleDateFormat pattern: four-digit year, month and day, a literal T, hours, minutes and
    // seconds, then a zone offset.
    return "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
  }
}
