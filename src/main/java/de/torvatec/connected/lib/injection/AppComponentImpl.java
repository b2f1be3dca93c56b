package de.torvatec.connected.lib.injection;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshResult;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.apis.gateway.models.sync.device.DeviceSyncRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import de.torvatec.connected.lib.bender.adapter.BenderAdapter;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncScheduler;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncer;
import de.torvatec.connected.lib.cn_poi_search.data.KeywordFactory;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistory;
import de.torvatec.connected.lib.common.headers.RequestHeaders;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.common.service.CommonService;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.configuration_manager.loader.ConfigurationLoader;
import de.torvatec.connected.lib.configuration_manager.store.ConfigurationStore;
import de.torvatec.connected.lib.destinations.DestinationService;
import de.torvatec.connected.lib.device.DeviceInfo;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncScheduler;
import de.torvatec.connected.lib.driver_sync.manager.DriverSyncManager;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSyncApi;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.eula.acceptance.storage.EulaStateStore;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.eula.acceptance.TermsProvider;
import de.torvatec.connected.lib.providers.AccountManagerProvider;
import de.torvatec.connected.lib.providers.AccountServiceFactory;
import de.torvatec.connected.lib.providers.AlarmManagerFactory;
import de.torvatec.connected.lib.providers.AlarmPendingIntentProvider;
import de.torvatec.connected.lib.providers.AppConfigProvider;
import de.torvatec.connected.lib.providers.AutoNaviPlacesDeserializerProvider;
import de.torvatec.connected.lib.providers.BackgroundSyncProvider;
import de.torvatec.connected.lib.injection.modules.BaseUrlProvider;
import de.torvatec.connected.lib.providers.BenderAdapterProvider;
import de.torvatec.connected.lib.providers.BooleanResourceFactory;
import de.torvatec.connected.lib.providers.BrandNameFactory;
import de.torvatec.connected.lib.providers.BrandStringProvider;
import de.torvatec.connected.lib.providers.CalendarAccountProvider;
import de.torvatec.connected.lib.providers.CalendarEventSourceProvider;
import de.torvatec.connected.lib.injection.modules.CalendarEventStoreFactory;
import de.torvatec.connected.lib.providers.CalendarEventTableFactoryProvider;
import de.torvatec.connected.lib.providers.CalendarServiceProvider;
import de.torvatec.connected.lib.providers.CalendarSyncProvider;
import de.torvatec.connected.lib.providers.CalendarSyncerProvider;
import de.torvatec.connected.lib.providers.CarBrandConfigFactory;
import de.torvatec.connected.lib.providers.CarDataStoreFactory;
import de.torvatec.connected.lib.providers.CarPreferencesFactory;
import de.torvatec.connected.lib.providers.CarSourceFactory;
import de.torvatec.connected.lib.providers.CertificatePinnerProvider;
import de.torvatec.connected.lib.providers.CertificatesProvider;
import de.torvatec.connected.lib.providers.CommonServiceFactory;
import de.torvatec.connected.lib.providers.ConfigCoreFactory;
import de.torvatec.connected.lib.providers.ConfigDefaultsFactory;
import de.torvatec.connected.lib.providers.ConfigManagerFactory;
import de.torvatec.connected.lib.providers.ConfigStoreFactory;
import de.torvatec.connected.lib.providers.ConfigurationManagerFactory;
import de.torvatec.connected.lib.providers.ConnectionPoolProvider;
import de.torvatec.connected.lib.providers.ContextFactory;
import de.torvatec.connected.lib.providers.ContextServiceFactory;
import de.torvatec.connected.lib.providers.CookieJarProvider;
import de.torvatec.connected.lib.providers.DataCollectorFactory;
import de.torvatec.connected.lib.providers.DatabaseProviderFactory;
import de.torvatec.connected.lib.providers.DateFormatPatternProvider;
import de.torvatec.connected.lib.providers.DefaultVehicleStateServiceFactory;
import de.torvatec.connected.lib.providers.DisplayStringProvider;
import de.torvatec.connected.lib.providers.DriverSyncApiProvider;
import de.torvatec.connected.lib.providers.DriverSyncManagerFactory;
import de.torvatec.connected.lib.providers.DriverSyncProvider;
import de.torvatec.connected.lib.providers.EmptyCacheProvider;
import de.torvatec.connected.lib.providers.ErrorStringProvider;
import de.torvatec.connected.lib.providers.EulaManagerFactory;
import de.torvatec.connected.lib.providers.EulaServiceFactory;
import de.torvatec.connected.lib.providers.EulaStorageFactory;
import de.torvatec.connected.lib.injection.modules.EventFactory;
import de.torvatec.connected.lib.injection.modules.GatewayApiClientProvider;
import de.torvatec.connected.lib.providers.GatewayApiFactory;
import de.torvatec.connected.lib.providers.GatewayApiProvider;
import de.torvatec.connected.lib.providers.GatewayModelFactory;
import de.torvatec.connected.lib.providers.GatewayModelProvider;
import de.torvatec.connected.lib.providers.GatewayRequestModelProvider;
import de.torvatec.connected.lib.providers.GcdmApiProvider;
import de.torvatec.connected.lib.providers.GeoCoderFactory;
import de.torvatec.connected.lib.providers.GeoCoderWrapperFactory;
import de.torvatec.connected.lib.providers.GsonConverterFactoryProvider;
import de.torvatec.connected.lib.providers.GsonProvider;
import de.torvatec.connected.lib.injection.modules.HostNamesProvider;
import de.torvatec.connected.lib.providers.ImageLoaderFactory;
import de.torvatec.connected.lib.providers.LabelStringProvider;
import de.torvatec.connected.lib.providers.LibraryFactory;
import de.torvatec.connected.lib.providers.LocaleFactory;
import de.torvatec.connected.lib.providers.LocaleStringFactory;
import de.torvatec.connected.lib.providers.LocaleStringProvider;
import de.torvatec.connected.lib.providers.LocationCacheFactory;
import de.torvatec.connected.lib.injection.modules.LocationRegionFactory;
import de.torvatec.connected.lib.providers.LocationRepositoryFactory;
import de.torvatec.connected.lib.providers.LocationSourceFactory;
import de.torvatec.connected.lib.providers.MapClientFactory;
import de.torvatec.connected.lib.providers.MapGatewayApiProvider;
import de.torvatec.connected.lib.providers.MapGatewayModelFactory;
import de.torvatec.connected.lib.providers.MapServiceFactory;
import de.torvatec.connected.lib.providers.MigrationGcdmApiProvider;
import de.torvatec.connected.lib.providers.OAuthModelProvider;
import de.torvatec.connected.lib.providers.OAuthSessionFactory;
import de.torvatec.connected.lib.providers.OAuthTokenProvider;
import de.torvatec.connected.lib.providers.PermissionCheckerFactory;
import de.torvatec.connected.lib.providers.PermissionTrackerFactory;
import de.torvatec.connected.lib.providers.PermissionsFactory;
import de.torvatec.connected.lib.providers.PinControllerProviderFactory;
import de.torvatec.connected.lib.providers.PinManagerFactory;
import de.torvatec.connected.lib.providers.PinModelProviderFactory;
import de.torvatec.connected.lib.providers.PinTimeoutProviderFactory;
import de.torvatec.connected.lib.providers.PlatformNameFactory;
import de.torvatec.connected.lib.providers.PoiSearchConfigFactory;
import de.torvatec.connected.lib.providers.PoiSearchRepositoryFactory;
import de.torvatec.connected.lib.injection.modules.PreferenceStoreFactory;
import de.torvatec.connected.lib.providers.PushNotificationServiceFactory;
import de.torvatec.connected.lib.providers.PushNotificationsFactory;
import de.torvatec.connected.lib.providers.PushNotificationsManagerFactory;
import de.torvatec.connected.lib.providers.ReentrantLockFactory;
import de.torvatec.connected.lib.providers.RelayFactory;
import de.torvatec.connected.lib.providers.ResourceStringProvider;
import de.torvatec.connected.lib.providers.ResourceTrackerFactory;
import de.torvatec.connected.lib.providers.ResourcesFactory;
import de.torvatec.connected.lib.providers.ResourcesStringFactory;
import de.torvatec.connected.lib.providers.RxBusFactory;
import de.torvatec.connected.lib.providers.RxJavaAdapterFactoryFactory;
import de.torvatec.connected.lib.providers.RxSubjectProvider;
import de.torvatec.connected.lib.providers.SecureKeyFactory;
import de.torvatec.connected.lib.providers.SessionFactory;
import de.torvatec.connected.lib.providers.SessionProvider;
import de.torvatec.connected.lib.providers.SettingsObservableFactory;
import de.torvatec.connected.lib.providers.SettingsProviderFactory;
import de.torvatec.connected.lib.providers.StringProviderFactory;
import de.torvatec.connected.lib.providers.TelemetryUploaderFactory;
import de.torvatec.connected.lib.injection.modules.TimeProviderFactory;
import de.torvatec.connected.lib.providers.TokenRefreshProvider;
import de.torvatec.connected.lib.providers.TransformerFactory;
import de.torvatec.connected.lib.providers.TripEstimatorFactory;
import de.torvatec.connected.lib.providers.TripLocationFactory;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.injection.modules.VehicleMapperFactory;
import de.torvatec.connected.lib.providers.VehicleModelProvider;
import de.torvatec.connected.lib.providers.VehicleStateFactory;
import de.torvatec.connected.lib.providers.VehicleStateRepositoryFactory;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.pin.manager.PinManager;
import de.torvatec.connected.lib.push_notifications.token2.TokenProvider;
import de.torvatec.connected.lib.push_notifications.services.PushRegistrationService;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;
import de.torvatec.connected.lib.login.LoginService;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;
import java.security.cert.X509Certificate;
import java.util.List;
import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the library's object graph from generated factories. A Provider field is a recipe, not an
 * instance: nothing is built until get() is called. Whether get() returns one shared object
 * depends on whether initialize wrapped the field in DoubleCheck.
 */
public final class AppComponentImpl implements LibraryComponent {
  private Provider<PinManager> pinManager;

  private Provider<String> appName;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> requestInterceptor;

  private Provider<List<String>> hostNames;

  private Provider<List<X509Certificate>> certificates;

  private Provider<okhttp3.CertificatePinner> trustManager;

  private Provider<okhttp3.ConnectionPool> connectionPool;

  private Provider<okhttp3.OkHttpClient> httpClientProvider;

  private Provider<Gson> gson;

  private Provider<GsonConverterFactory> gsonConverterFactory;

  private Provider<IGcdmApi> gcdmApi;

  private Provider<String> gcdmBaseUrl;

  private Provider<IMigrationGcdmApi> migrationGcdmApi;

  private Provider<String> gatewayBaseUrl;

  private Provider<VersionProvider> commonProvider;

  private Provider<RequestHeaders> keyStore;

  private Provider<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>> tokenRefreshProvider;

  private Provider<String> oauthClientId;

  private Provider<String> oauthClientSecret;

  private Provider<TokenRefresher> tokenRefresher;

  private Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> gatewayResponseSubject;

  private Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> connectionMapProvider;

  private Provider<AuthInterceptor> oauthApi;

  private Provider<okhttp3.OkHttpClient> publicOkHttpClient;

  private Provider<IGatewayApi> gatewayApi;

  private Provider<IPublicGatewayApi> publicGatewayApi;

  private Provider<DeviceInfo> deviceInfoProvider;

  private Provider<DestinationService> destinationService;

  private Provider<CalendarSyncer> calendarSyncer;

  private Provider<DriverSyncManager> driverSyncManager;

  private Provider<PendingIntent> alarmPendingIntent;

  private Provider<AlarmManager> alarmManager;

  private Provider<BackgroundSyncScheduler> backgroundSyncScheduler;

  private Provider<CalendarSyncScheduler> calendarSyncScheduler;

  private Provider<PushRegistrationService> pushRegistrationService;

  private Provider<CommonService> commonService;

  private Provider<BenderAdapter> benderAdapter;

  private Provider<String> brandName;

  private Provider<String> baseUrl;

  private Provider<ConfigurationStore> configurationStore;

  private Provider<ConfigurationLoader> configurationLoader;

  private Provider<EulaStore> eulaRepository;

  private Provider<String> discoverSubtitle;

  private Provider<TermsProvider> eulaAcceptanceStore;

  private Provider<ConfigurationManager> configurationManager;

  private Provider<Boolean> featureFlag;

  private Provider<DateTimeFormatter> commonRequestProvider;

  private Provider<EulaStateStore> eulaStateStore;

  private Provider<String> deviceLocale;

  private Provider<KeywordFactory> poiSearchService;

  private Provider<SearchHistory> poiSearchRepository;

  private Provider<String> authTokenProvider;

  private Provider<IMapGatewayApi> mapGatewayApi;

  private Provider<LocationFactory> locationProvider;

  private Provider<LocationRepository> locationRepository;

  private Provider<TripFactory> tripsProvider;

  private Provider<TripRepository> tripsRepository;

  private Provider<TokenStore> pushNotificationRegistry;

  private Provider<TokenProvider> pushNotificationHandler;

  private Provider<DeviceSyncRequestFactory> remoteNotificationProcessor;

  private Provider<RemoteDriverSyncApi> driverSyncRepository;

  private Provider<EnrollmentService> feedbackProvider;

  private Provider<String> localeStringProvider;

  private Provider<LoginService> sessionStoreProvider;

  private Provider<AccountManager> accountManager;

  /**
   * Creates the providers and links them with their dependencies; the wrapped ones build
   * their instance only once.
   */
  private void initialize(final Builder builder) {
    // Statement order matters. Each factory receives the field's value at the moment it is called,
    // so a provider must be assigned above every line that passes it on. If a line moves below its
    // first use, that factory is handed null, and the failure only appears on the first get(), not
    // here.
    this.context = ContextFactory.create(builder.appModule);
    this.analyticsProvider = SecureKeyFactory.create(context);
    // preferencesProvider is wrapped in DoubleCheck, so the pin manager, telemetry, search
    // history, push tokens, configuration and eula consumers all share one instance. It needs
    // analyticsProvider, so it must stay below that line.
    this.preferencesProvider = DoubleCheck.provider(PreferenceStoreFactory.create(context, analyticsProvider));
    this.resourcesProvider = ResourcesFactory.create(builder.appModule, context);
    this.appProvider = LocaleFactory.create(resourcesProvider);
    // accountProvider is read by telemetry, login status, car data, oauthApi, enrollment and
    // driver sync. Because it is wrapped, they all get the first instance instead of each get()
    // going back to the factory.
    this.accountProvider = DoubleCheck.provider(VehicleStateRepositoryFactory.create(preferencesProvider, DefaultVehicleStateServiceFactory.create(), appProvider));
    this.imageCache = LocationSourceFactory.create(builder.deviceLocationModule, context);
    this.permissionsProvider = PermissionsFactory.create(context);
    this.permissionCheckerProvider = DoubleCheck.provider(PermissionCheckerFactory.create(permissionsProvider));
    this.imageLoaderProvider = DoubleCheck.provider(PermissionTrackerFactory.create(builder.deviceLocationModule, imageCache, permissionCheckerProvider));
    this.lastLocationStoreProvider = DataCollectorFactory.create(builder.telemetryModule, preferencesProvider);
    this.locationTelemetryTrackerProvider = DoubleCheck.provider(TelemetryUploaderFactory.create(builder.telemetryModule, accountProvider, imageLoaderProvider, lastLocationStoreProvider, context));
    // singletonSubject and loginStateSubject are wrapped, so EventFactory here and
    // AccountServiceFactory for sessionStoreProvider receive the same loginStateSubject instance.
    this.singletonSubject = DoubleCheck.provider(RelayFactory.create());
    this.loginStateSubject = DoubleCheck.provider(SettingsObservableFactory.create());
    this.loginStatusProvider = DoubleCheck.provider(EventFactory.create(singletonSubject, loginStateSubject, accountProvider));
    this.pinProvider = DoubleCheck.provider(PinManagerFactory.create(builder.pinModule, preferencesProvider, loginStatusProvider));
    this.appState = DoubleCheck.provider(LibraryFactory.create());
    this.requestFactoryProvider = CarBrandConfigFactory.create(builder.carModule, appState);
    this.telemetryIdSinkProvider = CarSourceFactory.create(builder.carModule);
    this.actionParamsFactoryProvider = CarPreferencesFactory.create(builder.carModule);
    this.unitsProvider = DoubleCheck.provider(SettingsProviderFactory.createSettingsProvider(preferencesProvider));
    this.imageLoaderSource = ImageLoaderFactory.create(builder.carModule);
    this.appConfigProvider = DoubleCheck.provider(CarDataStoreFactory.create(builder.carModule, requestFactoryProvider, telemetryIdSinkProvider, actionParamsFactoryProvider, unitsProvider, imageLoaderSource, accountProvider));
    this.pinTimeoutProvider = PinTimeoutProviderFactory.createPinTimeoutProvider(resourcesProvider);
    this.pinLockManagerProvider = DoubleCheck.provider(PinModelProviderFactory.createPinModelProvider(pinProvider, appConfigProvider, pinTimeoutProvider));
    this.pinManager = DoubleCheck.provider(PinControllerProviderFactory.createPinControllerProvider(pinLockManagerProvider));
    this.appName = BrandStringProvider.create(resourcesProvider);
    this.requestInterceptor = AppConfigProvider.create(appState);
    this.hostNames = HostNamesProvider.create(appState);
    this.certificates = CertificatesProvider.create(appState);
    // trustManager is derived from hostNames and certificates, both read from appState. It is
    // passed to both HTTP clients below, so the two clients share the same host and certificate
    // lists.
    this.trustManager = CertificatePinnerProvider.createProvider(hostNames, certificates);
    // One pool is shared by httpClientProvider, publicOkHttpClient and oauthApi. That sharing only
    // holds while this stays wrapped.
    this.connectionPool = DoubleCheck.provider(ConnectionPoolProvider.create());
    // This client has no oauthApi. gcdmApi, migrationGcdmApi and publicGatewayApi use it, so it
    // must be assigned before them.
    this.httpClientProvider = DoubleCheck.provider(SessionFactory.create(requestInterceptor, CookieJarProvider.create(), trustManager, connectionPool));
    // gson and gsonConverterFactory are not wrapped, so each get() goes back to its factory.
    // gsonConverterFactory is passed to every API built below.
    this.gson = GsonProvider.create(VehicleMapperFactory.create(), AutoNaviPlacesDeserializerProvider.create(), DateFormatPatternProvider.create());
    this.gsonConverterFactory = GsonConverterFactoryProvider.create(gson);
    this.gcdmApi = DoubleCheck.provider(GcdmApiProvider.create(appName, httpClientProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.gcdmBaseUrl = ErrorStringProvider.create(resourcesProvider);
    this.migrationGcdmApi = DoubleCheck.provider(MigrationGcdmApiProvider.create(gcdmBaseUrl, httpClientProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.gatewayBaseUrl = LocaleStringProvider.create(resourcesProvider);
    this.commonProvider = StringProviderFactory.create(builder.appModule);
    this.keyStore = SessionProvider.create(appState, OAuthModelProvider.create(), commonProvider, appProvider);
    // Wrapped, so every get() returns the instance that tokenRefresher receives.
    this.tokenRefreshProvider = DoubleCheck.provider(EmptyCacheProvider.create());
    this.oauthClientId = ResourceStringProvider.create(resourcesProvider);
    this.oauthClientSecret = DisplayStringProvider.create(resourcesProvider);
    // tokenRefresher is a single instance, and every request that passes through oauthApi reaches
    // it. It receives its own lock from ReentrantLockFactory.
    this.tokenRefresher = DoubleCheck.provider(TokenRefreshProvider.create(context, keyStore, tokenRefreshProvider, oauthClientId, oauthClientSecret, ReentrantLockFactory.create()));
    this.gatewayResponseSubject = DoubleCheck.provider(RxSubjectProvider.create());
    this.connectionMapProvider = DoubleCheck.provider(TransformerFactory.create());
    // oauthApi must be assigned before publicOkHttpClient, the only client that takes it.
    this.oauthApi = DoubleCheck.provider(OAuthTokenProvider.create(tokenRefresher, keyStore, connectionPool, GatewayModelProvider.create(), accountProvider, gatewayResponseSubject, connectionMapProvider));
    // This client has the same interceptor, trust manager and pool as httpClientProvider, plus
    // oauthApi. CookieJarProvider.create() is called separately for each client.
    this.publicOkHttpClient = DoubleCheck.provider(OAuthSessionFactory.create(requestInterceptor, oauthApi, CookieJarProvider.create(), trustManager, connectionPool));
    // gatewayApi, and mapGatewayApi further down, go through publicOkHttpClient, so their requests
    // pass through oauthApi. publicGatewayApi on the next line uses httpClientProvider and does
    // not. Both gatewayApi and publicGatewayApi take gatewayBaseUrl.
    this.gatewayApi = DoubleCheck.provider(GatewayApiClientProvider.createProvider(gatewayBaseUrl, publicOkHttpClient, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.publicGatewayApi = DoubleCheck.provider(GatewayApiFactory.create(gatewayBaseUrl, httpClientProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.poiSearchService = DoubleCheck.provider(PoiSearchConfigFactory.create(builder.poiSearchModule));
    this.poiSearchRepository = DoubleCheck.provider(PoiSearchRepositoryFactory.create(builder.poiSearchModule, preferencesProvider, poiSearchService));
    this.authTokenProvider = LabelStringProvider.create(resourcesProvider);
    // This takes authTokenProvider in the position where gatewayApi takes gatewayBaseUrl, and it
    // uses publicOkHttpClient.
    this.mapGatewayApi = DoubleCheck.provider(MapGatewayApiProvider.create(authTokenProvider, publicOkHttpClient, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.locationProvider = DoubleCheck.provider(LocationCacheFactory.create(builder.locationModule, ResourceTrackerFactory.create()));
    this.locationRepository = DoubleCheck.provider(LocationRepositoryFactory.create(builder.locationModule, appConfigProvider, locationProvider, ResourceTrackerFactory.create(), RxBusFactory.create()));
    this.tripsProvider = DoubleCheck.provider(TripLocationFactory.create(builder.tripsModule, locationRepository));
    this.tripsRepository = DoubleCheck.provider(TripEstimatorFactory.create(builder.tripsModule, tripsProvider, locationRepository, appConfigProvider, ResourceTrackerFactory.create(), RxBusFactory.create()));
    this.pushNotificationRegistry = DoubleCheck.provider(PushNotificationsManagerFactory.create(preferencesProvider));
    this.pushNotificationHandler = PushNotificationsFactory.create(pushNotificationRegistry, resourcesProvider);
    this.remoteNotificationProcessor = GatewayApiProvider.createFactory(locationRepository, GatewayRequestModelProvider.create(), tripsRepository, GatewayModelFactory.create(), pushNotificationHandler, resourcesProvider);
    this.driverSyncRepository = DoubleCheck.provider(DriverSyncApiProvider.createFactory(mapGatewayApi, accountProvider, locationRepository, tripsRepository, UserSessionFactory.create(), remoteNotificationProcessor, appConfigProvider));
    this.feedbackProvider = DoubleCheck.provider(VehicleModelProvider.create(builder.enrollmentModule, gatewayApi, accountProvider, UserSessionFactory.create()));
    this.localeStringProvider = LocaleStringFactory.create(appProvider);
    // sessionStoreProvider is not wrapped, so each get() goes back to AccountServiceFactory. The
    // wrapped dependencies it receives stay shared. It needs almost every API and repository
    // above, so it cannot move higher in the method.
    this.sessionStoreProvider = AccountServiceFactory.create(gcdmApi, migrationGcdmApi, gatewayApi, publicGatewayApi, accountProvider, poiSearchRepository, driverSyncRepository, feedbackProvider, resourcesProvider, appConfigProvider, localeStringProvider, loginStateSubject);
    this.driverSyncService = DoubleCheck.provider(DriverSyncManagerFactory.create(locationRepository, tripsRepository));
    this.accountManager = AccountManagerProvider.create(builder.calendarModule, context);
    this.calendarProvider = CalendarAccountProvider.create(builder.calendarModule, permissionCheckerProvider, accountManager);
    this.calendarSettings = CalendarEventSourceProvider.create(builder.calendarModule);
    this.geoCoder = GeoCoderFactory.create(builder.appModule, context);
    this.appSettings = GeoCoderWrapperFactory.create(geoCoder);
    this.calendarManager = CalendarServiceProvider.create(builder.calendarModule, context, permissionCheckerProvider, calendarProvider, TimeProviderFactory.create(), calendarSettings, appSettings, UserSessionFactory.create());
    this.calendarEventFactory = DoubleCheck.provider(CalendarEventStoreFactory.create(CalendarEventTableFactoryProvider.create(), DatabaseProviderFactory.create()));
    this.gatewayModelProvider = MapGatewayModelFactory.create(builder.mapModule, locationRepository);
    this.carInfoRepositoryProvider = DoubleCheck.provider(LocationRegionFactory.create(builder.deviceLocationModule, imageCache, permissionCheckerProvider, geoCoder));
    this.remoteVehicleService = DoubleCheck.provider(MapClientFactory.create(builder.mapModule));
    this.deviceInfoProvider = ContextServiceFactory.create(context);
    this.destinationService = DoubleCheck.provider(MapServiceFactory.create(builder.mapModule, mapGatewayApi, gatewayModelProvider, carInfoRepositoryProvider, UserSessionFactory.create(), remoteVehicleService, deviceInfoProvider));
    // calendarSyncer is not cached here. driverSyncManager, which is cached, receives this
    // provider.
    this.calendarSyncer = CalendarSyncerProvider.create(calendarManager, calendarEventFactory, destinationService, locationProvider, tripsProvider, locationRepository, tripsRepository, appConfigProvider);
    // driverSyncManager must come after calendarSyncer, driverSyncRepository and
    // driverSyncService, because it takes all three.
    this.driverSyncManager = DoubleCheck.provider(DriverSyncProvider.create(locationRepository, locationProvider, tripsRepository, tripsProvider, driverSyncRepository, driverSyncService, calendarSyncer, appConfigProvider, loginStatusProvider));
    this.alarmPendingIntent = AlarmPendingIntentProvider.create(context);
    this.alarmManager = AlarmManagerFactory.create(builder.appModule);
    // backgroundSyncScheduler is unwrapped. Each get() goes back to the factory with the shared
    // loginStatusProvider and the same alarmPendingIntent provider.
    this.backgroundSyncScheduler = BackgroundSyncProvider.create(alarmPendingIntent, alarmManager, TimeProviderFactory.create(), loginStatusProvider);
    this.calendarSyncScheduler = DoubleCheck.provider(CalendarSyncProvider.create(builder.calendarModule, permissionCheckerProvider, driverSyncManager));
    this.pushRegistrationService = PushNotificationServiceFactory.create(builder.pushNotificationsModule, context, loginStatusProvider);
    this.commonService = DoubleCheck.provider(CommonServiceFactory.create());
    this.benderAdapter = BenderAdapterProvider.create(builder.benderModule, preferencesProvider);
    this.brandName = BrandNameFactory.create(builder.configurationModule, resourcesProvider);
    this.baseUrl = BaseUrlProvider.create(resourcesProvider);
    // configurationStore and eulaAcceptanceStore use publicGatewayApi, which runs over
    // httpClientProvider, so neither of them takes oauthApi or tokenRefresher.
    this.configurationStore = DoubleCheck.provider(ConfigStoreFactory.create(appState, ConfigCoreFactory.create(), ConfigDefaultsFactory.create(), publicGatewayApi, UserSessionFactory.create(), brandName, baseUrl));
    this.configurationLoader = ConfigurationManagerFactory.create(preferencesProvider);
    this.eulaRepository = DoubleCheck.provider(EulaManagerFactory.create(preferencesProvider));
    this.discoverSubtitle = PlatformNameFactory.create(builder.configurationModule, resourcesProvider);
    this.eulaAcceptanceStore = DoubleCheck.provider(EulaServiceFactory.create(builder.configurationModule, publicGatewayApi, UserSessionFactory.create(), discoverSubtitle, baseUrl));
    // configurationManager must come after configurationStore, configurationLoader, eulaRepository
    // and eulaAcceptanceStore. ConfigDefaultsFactory.create() is called again here rather than
    // reusing the value passed to configurationStore.
    this.configurationManager = DoubleCheck.provider(ConfigManagerFactory.create(builder.configurationModule, configurationStore, configurationLoader, eulaRepository, eulaAcceptanceStore, ConfigDefaultsFactory.create(), appProvider, resourcesProvider));
    this.featureFlag = BooleanResourceFactory.create(resourcesProvider);
    this.commonRequestProvider = VehicleStateFactory.create(appProvider, ResourceTrackerFactory.create(), context, featureFlag);
    // eulaStateStore depends only on builder.eulaModule, so its position among these lines does
    // not matter.
    this.eulaStateStore = DoubleCheck.provider(EulaStorageFactory.create(builder.eulaModule));
    this.deviceLocale = ResourcesStringFactory.create(resourcesProvider);
  }
}
