package de.torvatec.connected.lib.injection;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import com.google.gson.Gson;
import dagger.internal.DelegateFactory;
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
import de.torvatec.connected.lib.cn_poi_search.data.KeywordFactory;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistory;
import de.torvatec.connected.lib.common.headers.RequestHeaders;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSyncApi;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.eula.acceptance.TermsProvider;
import de.torvatec.connected.lib.providers.AccountManagerProvider;
import de.torvatec.connected.lib.providers.AccountServiceFactory;
import de.torvatec.connected.lib.providers.AlarmManagerFactory;
import de.torvatec.connected.lib.providers.AlarmPendingIntentProvider;
import de.torvatec.connected.lib.providers.AppConfigProvider;
import de.torvatec.connected.lib.providers.AutoNaviPlacesDeserializerProvider;
import de.torvatec.connected.lib.providers.BackgroundSyncProvider;
import de.torvatec.connected.lib.providers.BenderAdapterProvider;
import de.torvatec.connected.lib.providers.BooleanResourceFactory;
import de.torvatec.connected.lib.providers.BrandNameFactory;
import de.torvatec.connected.lib.providers.BrandStringProvider;
import de.torvatec.connected.lib.providers.CalendarAccountProvider;
import de.torvatec.connected.lib.providers.CalendarEventSourceProvider;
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
import de.torvatec.connected.lib.providers.EventFactory;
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
import de.torvatec.connected.lib.providers.ImageLoaderFactory;
import de.torvatec.connected.lib.providers.LabelStringProvider;
import de.torvatec.connected.lib.providers.LibraryFactory;
import de.torvatec.connected.lib.providers.LocaleFactory;
import de.torvatec.connected.lib.providers.LocaleStringFactory;
import de.torvatec.connected.lib.providers.LocaleStringProvider;
import de.torvatec.connected.lib.providers.LocationCacheFactory;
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
import de.torvatec.connected.lib.providers.TokenRefreshProvider;
import de.torvatec.connected.lib.providers.TransformerFactory;
import de.torvatec.connected.lib.providers.TripEstimatorFactory;
import de.torvatec.connected.lib.providers.TripLocationFactory;
import de.torvatec.connected.lib.providers.UserSessionFactory;
import de.torvatec.connected.lib.providers.VehicleModelProvider;
import de.torvatec.connected.lib.providers.VehicleStateFactory;
import de.torvatec.connected.lib.providers.VehicleStateRepositoryFactory;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.push_notifications.token2.TokenProvider;
import de.torvatec.connected.lib.push_notifications.token.TokenStore;
import de.torvatec.connected.lib.login.LoginService;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;
import java.security.cert.X509Certificate;
import java.util.List;
import de.torvatec.connected.lib.providers.AppointmentControllerFactory;
import de.torvatec.connected.lib.service_appointment.presenter.AppointmentDetailsFactory;
import de.torvatec.connected.lib.providers.AppointmentModelFactory;
import de.torvatec.connected.lib.providers.AppointmentPresenterFactory;
import de.torvatec.connected.lib.providers.AppointmentRemoteFactory;
import de.torvatec.connected.lib.service_appointment.model.AppointmentRequestFactory;
import de.torvatec.connected.lib.providers.AppointmentScreenFactory;
import de.torvatec.connected.lib.providers.AppointmentSourceFactory;
import de.torvatec.connected.lib.providers.AppointmentStoreFactory;
import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchActivity;
import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchActivity_MembersInjector;
import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchResultsFragment;
import de.torvatec.connected.lib.cn_poi_search.views.CnPoiSearchResultsFragment_MembersInjector;
import de.torvatec.connected.lib.service_appointment.model.CostEstimateFactory;
import de.torvatec.connected.lib.providers.DestinationPresenterModule;
import de.torvatec.connected.lib.web_view.bridge.JavascriptBridge;
import de.torvatec.connected.lib.service_appointment.views.LatestAppointmentActivity;
import de.torvatec.connected.lib.service_appointment.views.LatestAppointmentActivityMembersInjector;
import de.torvatec.connected.lib.providers.LocationTrackerModule;
import de.torvatec.connected.lib.providers.PlaceholderModule;
import de.torvatec.connected.lib.providers.PoiSearchDataFactory;
import de.torvatec.connected.lib.cn_poi_search.data.PoiSearchManagerFactory;
import de.torvatec.connected.lib.providers.PoiSearchRepositoryFactory2;
import de.torvatec.connected.lib.providers.PoiSearchServiceFactory;
import de.torvatec.connected.lib.cn_poi_search.presenter.PoiSearchView;
import de.torvatec.connected.lib.service_appointment.views.ScheduleServiceFragment;
import de.torvatec.connected.lib.service_appointment.views.ScheduleServiceFragmentMembersInjector;
import de.torvatec.connected.lib.service_appointment.presenter.ScreenFactory;
import de.torvatec.connected.lib.service_appointment.views.SelectCarModelActivity;
import de.torvatec.connected.lib.service_appointment.views.SelectCarModelActivityMembersInjector;
import de.torvatec.connected.lib.service_appointment.views.SelectCarModelFragment;
import de.torvatec.connected.lib.service_appointment.views.SelectCarModelFragmentMembersInjector;
import de.torvatec.connected.lib.service_appointment.views.SelectCarSeriesFragment;
import de.torvatec.connected.lib.service_appointment.views.SelectCarSeriesFragmentMembersInjector;
import de.torvatec.connected.lib.service_appointment.views.SelectMileageActivity;
import de.torvatec.connected.lib.service_appointment.views.SelectMileageActivityMembersInjector;
import de.torvatec.connected.lib.service_appointment.repository.ServiceAppointmentService;
import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentView;
import de.torvatec.connected.lib.service_appointment.presenter.TextStateHolder;
import de.torvatec.connected.lib.cn_poi_search.data.TipFactory;
import de.torvatec.connected.lib.providers.VehicleModule2;
import de.torvatec.connected.lib.web_view.views.WebViewActivity;
import de.torvatec.connected.lib.web_view.views.WebViewActivityMembersInjector;
import de.torvatec.connected.lib.providers.WebViewControllerProvider;
import de.torvatec.connected.lib.providers.A4ANotifyOthersViewModelFactory;
import de.torvatec.connected.lib.settings.views.AboutWebActivityMembersInjector;
import de.torvatec.connected.lib.providers.AccessoryLaunchActivityViewModelProvider;
import de.torvatec.connected.lib.providers.AccountActivationPresenterProvider;
import de.torvatec.connected.lib.providers.AccountActivationServiceProvider;
import de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivityMembersInjector;
import de.torvatec.connected.lib.manage_vehicle.views.AddVehicleActivityMembersInjector;
import de.torvatec.connected.lib.providers.AppHubAvailableFactory;
import de.torvatec.connected.lib.providers.AppHubRenameFlagFactory;
import de.torvatec.connected.lib.providers.AutoNavDetectorProvider;
import de.torvatec.connected.lib.providers.BcoPopupRouteHelperFactory;
import de.torvatec.connected.lib.providers.BenderSubjectFactory;
import de.torvatec.connected.lib.providers.BooleanFlagFactory;
import de.torvatec.connected.lib.providers.BooleanStreamFactory;
import de.torvatec.connected.lib.providers.BooleanSubjectFactory;
import de.torvatec.connected.lib.providers.CalendarManagerFactory;
import de.torvatec.connected.lib.providers.CarAreaDataSourceFactory;
import de.torvatec.connected.lib.providers.CdsDataHubFactory;
import de.torvatec.connected.lib.providers.CdsMetaServiceProvider;
import de.torvatec.connected.lib.providers.CdsNavigationServiceProvider;
import de.torvatec.connected.lib.providers.CdsVerificationHelperFactory;
import de.torvatec.connected.lib.providers.ChargingStationsFactory;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationsFilterActivityInjector;
import de.torvatec.connected.lib.providers.ChargingTimersProvider2;
import de.torvatec.connected.lib.providers.ChineseDiscoverSectionFlagFactory;
import de.torvatec.connected.lib.providers.ClipboardHelperFactory;
import de.torvatec.connected.lib.providers.ClipboardManagerFactory;
import de.torvatec.connected.lib.providers.CompositeFactory;
import de.torvatec.connected.lib.providers.ConfigSettingsFactory;
import de.torvatec.connected.lib.providers.ContactSearchViewModelFactory;
import de.torvatec.connected.lib.providers.ContentRepositoryFactory;
import de.torvatec.connected.lib.providers.ContentResolverFactory;
import de.torvatec.connected.lib.providers.ContextServiceFactory2;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivityMembersInjector;
import de.torvatec.connected.lib.providers.DaysOfWeekViewModelFactory;
import de.torvatec.connected.lib.providers.DebugSettingsFactory;
import de.torvatec.connected.lib.providers.DestinationPresenterFactory;
import de.torvatec.connected.lib.providers.DestinationsPresenterProviderFactory;
import de.torvatec.connected.lib.providers.DeviceInfoFactory;
import de.torvatec.connected.lib.providers.DiscoverConfigProvider;
import de.torvatec.connected.lib.providers.DiscoverProvider;
import de.torvatec.connected.lib.providers.DiscoverRepositoryProvider;
import de.torvatec.connected.lib.providers.DiscoverStorageProvider;
import de.torvatec.connected.lib.providers.DrawerMenuModelFactory;
import de.torvatec.connected.lib.providers.DrawerPresenterFactory;
import de.torvatec.connected.lib.providers.EulaStateFactory;
import de.torvatec.connected.lib.providers.EulaStateFactory2;
import de.torvatec.connected.lib.providers.FMTagListViewModelFactory;
import de.torvatec.connected.lib.providers.FeedbackPresenterFactory;
import de.torvatec.connected.lib.providers.FindMateControllerFactory;
import de.torvatec.connected.lib.providers.FindMateHelperFactory;
import de.torvatec.connected.lib.providers.FindMateInteractorFactory;
import de.torvatec.connected.lib.providers.FindMatePresenterFactory;
import de.torvatec.connected.lib.providers.FindMateProviderFactory;
import de.torvatec.connected.lib.providers.FirstTimeUsePermissionsFactory;
import de.torvatec.connected.lib.providers.FirstTimeUseTutorialFactory;
import de.torvatec.connected.lib.providers.FuelServiceFactory;
import de.torvatec.connected.lib.providers.GatewayApiKeyProvider;
import de.torvatec.connected.lib.providers.GatewayApiProvider2;
import de.torvatec.connected.lib.providers.GatewayRequestModelFactory;
import de.torvatec.connected.lib.providers.GatewaySettingsRepositoryFactory;
import de.torvatec.connected.lib.providers.GeocodingTrackerFactory;
import de.torvatec.connected.lib.providers.GeometryFactory;
import de.torvatec.connected.lib.providers.ImageLoaderFactory2;
import de.torvatec.connected.lib.providers.JourneyRepositoryFactory;
import de.torvatec.connected.lib.settings.views.LearnedDestinationsActivityMembersInjector;
import de.torvatec.connected.lib.providers.LocalDataStoreFactory;
import de.torvatec.connected.lib.providers.LocationFormatterFactory;
import de.torvatec.connected.lib.providers.LocationTrackerFactory;
import de.torvatec.connected.lib.providers.LocationViewModelFactory;
import de.torvatec.connected.lib.providers.ManageVehicleControllerProvider;
import de.torvatec.connected.lib.providers.MapSettingsRepositoryFactory;
import de.torvatec.connected.lib.providers.MessageDataFactoryProvider;
import de.torvatec.connected.lib.providers.NavigationDrawerManagerFactory;
import de.torvatec.connected.lib.providers.ObservableListFactory;
import de.torvatec.connected.lib.providers.ObservableStreamFactory;
import de.torvatec.connected.lib.providers.PinCodeLengthProviderFactory;
import de.torvatec.connected.lib.providers.PinMaxAttemptsProviderFactory;
import de.torvatec.connected.lib.providers.PinPresenterProviderFactory;
import de.torvatec.connected.lib.settings.views.PrivacyAndTermsActivityMembersInjector;
import de.torvatec.connected.lib.providers.Remote360ControllerProvider;
import de.torvatec.connected.lib.providers.Remote360DataFactory;
import de.torvatec.connected.lib.providers.Remote360LogicProviderFactory;
import de.torvatec.connected.lib.providers.Remote360ManagerProvider;
import de.torvatec.connected.lib.providers.Remote360MaxCountProvider;
import de.torvatec.connected.lib.providers.Remote360PresenterProviderFactory;
import de.torvatec.connected.lib.providers.Remote360StateFactory;
import de.torvatec.connected.lib.providers.RemoteApiProvider;
import de.torvatec.connected.lib.providers.RemoteClientProvider;
import de.torvatec.connected.lib.providers.RemoteHistoryProvider2;
import de.torvatec.connected.lib.providers.RemoteHistoryViewModelFactory;
import de.torvatec.connected.lib.providers.RemoteRequestBuilderProvider;
import de.torvatec.connected.lib.providers.RemoteRequestProvider;
import de.torvatec.connected.lib.providers.RemoteServiceProvider;
import de.torvatec.connected.lib.providers.RemoteServiceStatusProvider;
import de.torvatec.connected.lib.providers.RemoteStatusSourceFactory;
import de.torvatec.connected.lib.providers.ResourceHelperFactory;
import de.torvatec.connected.lib.providers.ResourceProviderFactory;
import de.torvatec.connected.lib.providers.RideSelectionFactory;
import de.torvatec.connected.lib.providers.RouteDataFactoryProvider;
import de.torvatec.connected.lib.providers.RouteFactory;
import de.torvatec.connected.lib.providers.RouteManagerFactory;
import de.torvatec.connected.lib.providers.RouteRepositoryFactory;
import de.torvatec.connected.lib.providers.RxSubjectFactory;
import de.torvatec.connected.lib.settings.views.SettingsFragmentMembersInjector;
import de.torvatec.connected.lib.providers.SettingsPresenterFactory;
import de.torvatec.connected.lib.providers.SmartNavServiceProvider;
import de.torvatec.connected.lib.providers.StatsFactory;
import de.torvatec.connected.lib.providers.StorageServiceFactory;
import de.torvatec.connected.lib.providers.StringListFactory2;
import de.torvatec.connected.lib.providers.StringSubjectFactory;
import de.torvatec.connected.lib.providers.SubjectProviderFactory;
import de.torvatec.connected.lib.providers.TelemetryServiceFactory;
import de.torvatec.connected.lib.providers.TimeViewModelFactory;
import de.torvatec.connected.lib.providers.TimerOffsetProvider;
import de.torvatec.connected.lib.providers.TripCacheFactory;
import de.torvatec.connected.lib.providers.TripManagerFactory;
import de.torvatec.connected.lib.providers.TripServiceFactory;
import de.torvatec.connected.lib.providers.TripServiceFactory2;
import de.torvatec.connected.lib.providers.TripServiceFactory3;
import de.torvatec.connected.lib.providers.TripStorageFactory;
import de.torvatec.connected.lib.providers.TripsManagerFactory;
import de.torvatec.connected.lib.providers.TripsSyncFactory;
import de.torvatec.connected.lib.providers.TwilioLabelFlagFactory;
import de.torvatec.connected.lib.settings.views.TypicalArrivalTimesActivityMembersInjector;
import de.torvatec.connected.lib.settings.views.UnitsActivityMembersInjector;
import de.torvatec.connected.lib.providers.VehicleAdapterFactory;
import de.torvatec.connected.lib.providers.VehicleInfoServiceProvider;
import de.torvatec.connected.lib.providers.VehicleListenerServiceFactory;
import de.torvatec.connected.lib.providers.VehicleManagementApiProvider;
import de.torvatec.connected.lib.providers.VehicleManagementStoreProvider;
import de.torvatec.connected.lib.providers.VehicleMapperFactory2;
import de.torvatec.connected.lib.providers.VehicleProviderFactory;
import de.torvatec.connected.lib.providers.VehicleRequestModelBProvider;
import de.torvatec.connected.lib.providers.VehicleRequestModelCProvider;
import de.torvatec.connected.lib.providers.VehicleServiceProvider;
import de.torvatec.connected.lib.providers.VehicleSettingsRepositoryFactory;
import de.torvatec.connected.lib.providers.VehicleStatusFactoryProvider;
import de.torvatec.connected.lib.providers.VersionStringProvider;
import de.torvatec.connected.lib.manage_vehicle.views.VinVerifyFragmentMembersInjector;
import de.torvatec.connected.lib.providers.VoidSubjectFactory;
import de.torvatec.connected.lib.AppMembersInjector;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.trips.services.CurrentTripServiceMembersInjector;
import de.torvatec.connected.lib.trips.services.EndCurrentTripServiceMembersInjector;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerToggle_MembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.presenter.NavigationSource;
import de.torvatec.connected.lib.pin.lock.PinCodeActivityMembersInjector;
import de.torvatec.connected.lib.vehicle.services.VehicleDataRefreshServiceMembersInjector;
import de.torvatec.connected.lib.analytics.ActionParamsFactory2;
import de.torvatec.connected.lib.trips.services.ArrivalListener;
import de.torvatec.connected.lib.calendar.factory.AttendeeFactory;
import de.torvatec.connected.lib.commutecache.CacheUpdaterFactory;
import de.torvatec.connected.lib.calendar.provider.CalendarEventSource;
import de.torvatec.connected.lib.campaign_attribution.referrer.CampaignReferrerListener;
import de.torvatec.connected.lib.clipboard.ClipboardSource;
import de.torvatec.connected.lib.contacts.factory.Contact;
import de.torvatec.connected.lib.contacts.provider.ContactCursorReader;
import de.torvatec.connected.lib.remote360.logic.CryptoLibrary;
import de.torvatec.connected.lib.trips.manager.currenttrip.CurrentTripContract;
import de.torvatec.connected.lib.navigation_drawer.storage.DrawerItemProvider;
import de.torvatec.connected.lib.navigation_drawer.preactivation.DrawerMenuModel;
import de.torvatec.connected.lib.navigation_drawer.presenter.DrawerPresenter;
import de.torvatec.connected.lib.telemetry.events.EventBuffer;
import de.torvatec.connected.lib.common.utils.files.FileStore;
import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;
import com.velmeto.api.services.GeoCoder;
import de.torvatec.connected.lib.remote_history.store.HistoryStore;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.a4a.legacy.destinations.view_models.IA4ADestinationsCarActivityViewModel;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatusFactory;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.cds.models.ILastStartedNavigationDestinationFactory;
import de.torvatec.connected.lib.apis.gateway.IPublicMapGatewayApi;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory;
import de.torvatec.connected.lib.telemetry.location.LastLocationStore;
import de.torvatec.connected.lib.driver_sync.local.LocalDriverSyncApi;
import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.telemetry.tracking.LocationTelemetryTracker;
import de.torvatec.connected.lib.common.e.LoginState;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.apis.gateway.models.messaging.MeetingMessageBuilder;
import de.torvatec.connected.lib.pin.presenter.PinPresenter;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsContract;
import de.torvatec.connected.lib.telemetry.RecordConverter;
import com.torvatec.remote.RemoteVehicleApi;
import com.velmeto.api.services.RouteManager;
import de.torvatec.connected.lib.trips.saved.SavedTripsViewModel;
import de.torvatec.connected.lib.telemetry.events.SequenceIdSource;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.remote_status.util.StatusItemCreator;
import de.torvatec.connected.lib.vehicle.services.StorageCleaner;
import de.torvatec.connected.lib.analytics.TelemetryIdSink;
import de.torvatec.connected.lib.telemetry.tracking.TelemetryTracker;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefreshManager;
import de.torvatec.connected.lib.trips.text.TripTextFormatter;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import de.torvatec.connected.lib.common.b.AppState;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.cararea.cardata.CarDataSource;
import de.torvatec.connected.lib.remote.model.CertificateSource;
import de.torvatec.connected.lib.remote.model.CertificateSourceFactory;
import de.torvatec.connected.lib.settings.menu.deleteall.DeleteAllDataUseCase;
import de.torvatec.connected.lib.destinations.screen.DestinationsContract;
import de.torvatec.connected.lib.feedback.presenter.FeedbackPresenter;
import de.torvatec.connected.lib.settings.menu.destinations.LearnedDestinationsUseCase;
import de.torvatec.connected.lib.location.details.LocationDetailsFactory;
import de.torvatec.connected.lib.apis.gateway.models.messages.messaging.MessageFactory;
import de.torvatec.connected.lib.first_time_use.permissions.PermissionsFlowView;
import de.torvatec.connected.lib.push_notifications.services.ServiceLifecycle;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.find_mate.settings.TagStateListener;
import com.microsoft.applicationinsights.library.TelemetryClient;
import de.torvatec.connected.lib.eula.acceptance.TermsAcceptanceApi;
import de.torvatec.connected.lib.eula.model.impl.TermsAcceptanceFactory;
import de.torvatec.connected.lib.first_time_use.tutorial.TutorialView;
import de.torvatec.connected.lib.settings.view_models.unit_settings.UnitSettingsViewModel;
import de.torvatec.connected.lib.destinations.presenter.DestinationsPresenter;
import de.torvatec.connected.lib.configuration_manager.settings.AlexaSettings;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundScheduler;
import de.torvatec.connected.lib.find_mate.model.FindMateController;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncHandler;
import de.torvatec.connected.lib.permissions.PermissionChecker;
import de.torvatec.connected.lib.providers.RegistryFactory;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListPresenter;
import de.torvatec.connected.lib.common.utils.RemoteServicesNotificationService;
import de.torvatec.connected.lib.common.RemoteStatusViewHelper;
import de.torvatec.connected.lib.location.geocode.RemoteLocationConverter;
import de.torvatec.connected.lib.settings.adapters.SettingsAdapterContract;
import de.torvatec.connected.lib.providers.AlertDialogConfigProvider;
import de.torvatec.connected.lib.settings.view_models.about.AboutViewModelContract;
import de.torvatec.connected.lib.settings.view_models.destinations.ArrivalScheduleItemFactory;
import de.torvatec.connected.lib.bender.presenter.BenderPresenter;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationArrivalsFactory;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationsViewModel;
import de.torvatec.connected.lib.settings.view_models.legal.LegalMenuViewModel;
import de.torvatec.connected.lib.trips.sync.TripCommand;
import de.torvatec.connected.lib.trips.viewmodel.TripViewModel;
import de.torvatec.connected.lib.bender.presenter.VehicleImagePresenter;
import de.torvatec.connected.lib.a4a.common.navigation.NavigationHelper_Factory;
import de.torvatec.connected.lib.find_mate.storage.TagStorage_Factory;
import de.torvatec.connected.lib.gear_watch.model.snapshot.GearResponseFactory;
import de.torvatec.connected.lib.providers.GearResponseFactoryProvider;
import de.torvatec.connected.lib.account_activation.viewmodel.AccountActivationPresenterFactory;
import javax.inject.Provider;
import retrofit2.converter.gson.GsonConverterFactory;
import android.content.ContentResolver;
import android.content.Context;
import dagger.MembersInjector;
import de.torvatec.connected.lib.a4a.BMWOneA4AApplication;
import de.torvatec.connected.lib.a4a.BMWOneA4AApplication_MembersInjector;
import de.torvatec.connected.lib.a4a.BMWOneHMICarApplication_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.managers.models.IBCORouteDataFactory;
import de.torvatec.connected.lib.a4a.bco.services.IBCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.helpers.ICdsVerificationHelper;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.IAutoNavDetector;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageDataFactory;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.A4ANotifyOthersCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp.A4AContactSearchCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4ACustomSuggestionsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.views.A4ASafetyDialogFragment_MembersInjector;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.views.AccessoryLaunchActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.cds.CdsFuelService_MembersInjector;
import de.torvatec.connected.lib.a4a.cds.CdsMetaService_MembersInjector;
import de.torvatec.connected.lib.a4a.cds.CdsNavigationService_MembersInjector;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.destinations.views.A4ADestinationsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailMessageSelectionCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity_MembersInjector;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.GatewayTokenRefreshIntentService_MembersInjector;
import de.torvatec.connected.lib.calendar.database.CalendarEventStore;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeReceiverMembersInjector;
import de.torvatec.connected.lib.campaign_attribution.CampaignAttributionReceiverMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.map.MapBottomSheetFragmentMembersInjector;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.database.migration.steps.OauthTokenMigrationMembersInjector;
import de.torvatec.connected.lib.destinations.views.list.DestinationsListFragmentInjector;
import de.torvatec.connected.lib.destinations.views.recent.RecentDestinationsFragment_MembersInjector;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsListResultsFragment_MembersInjector;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsMapResultsFragment_MembersInjector;
import de.torvatec.connected.lib.discover.views.RoadsideAssistanceMembersInjector;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncServiceMembersInjector;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsServiceMembersInjector;
import de.torvatec.connected.lib.find_mate.settings.TagNotifier2;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.gear_watch.views.SamsungGearDetailsActivity_MembersInjector;
import de.torvatec.connected.lib.providers.A4ADestinationsCarViewModelFactory;
import de.torvatec.connected.lib.providers.A4AEmailComposeViewModelProvider;
import de.torvatec.connected.lib.providers.AppNameFactory;
import de.torvatec.connected.lib.providers.AppVersionFactory;
import de.torvatec.connected.lib.providers.AssetManagerFactory;
import de.torvatec.connected.lib.providers.CalendarEventsFactory;
import de.torvatec.connected.lib.providers.CalendarStorageProvider;
import de.torvatec.connected.lib.providers.CalendarSyncManagerProvider;
import de.torvatec.connected.lib.providers.CampaignAttributionFactory;
import de.torvatec.connected.lib.providers.ChargingDestinationsFactory;
import de.torvatec.connected.lib.providers.ConnectionStateFactory;
import de.torvatec.connected.lib.providers.CryptoServiceFactory;
import de.torvatec.connected.lib.providers.EmailSendViewModelFactory;
import de.torvatec.connected.lib.providers.FileDirFactory;
import de.torvatec.connected.lib.providers.FileStoreFactory;
import de.torvatec.connected.lib.providers.FindMateContextFactory;
import de.torvatec.connected.lib.providers.FindMateDataFactory;
import de.torvatec.connected.lib.providers.FindMateDatabaseFactory;
import de.torvatec.connected.lib.providers.FindMateManagerFactory;
import de.torvatec.connected.lib.providers.FindMateRepositoryFactory;
import de.torvatec.connected.lib.providers.FirstTimeUseFactory;
import de.torvatec.connected.lib.providers.FirstTimeUseManagerFactory;
import de.torvatec.connected.lib.providers.LastStartedDestinationFactoryProvider;
import de.torvatec.connected.lib.providers.LocalizedStringsFactory;
import de.torvatec.connected.lib.providers.LocationCoordinatorFactory;
import de.torvatec.connected.lib.providers.LocationFilterFactory;
import de.torvatec.connected.lib.providers.MapGatewayApiFactory;
import de.torvatec.connected.lib.providers.MinPositionDeltaFactory;
import de.torvatec.connected.lib.providers.ModelFactory;
import de.torvatec.connected.lib.providers.ModuleContextFactory;
import de.torvatec.connected.lib.providers.NavigationDestinationsFactory;
import de.torvatec.connected.lib.providers.NextTripViewModelFactory;
import de.torvatec.connected.lib.providers.ProfileProviderFactory;
import de.torvatec.connected.lib.providers.Remote360ClientFactory;
import de.torvatec.connected.lib.providers.Remote360LoggerFactory;
import de.torvatec.connected.lib.providers.Remote360SenderFactory;
import de.torvatec.connected.lib.providers.RemoteAccessFactory;
import de.torvatec.connected.lib.providers.RemoteHistoryManagerFactory;
import de.torvatec.connected.lib.providers.RemoteHistoryProvider;
import de.torvatec.connected.lib.providers.RemoteServiceFactory;
import de.torvatec.connected.lib.providers.RemoteServicesLimitProvider;
import de.torvatec.connected.lib.providers.RemoteStatusPresenterFactory;
import de.torvatec.connected.lib.providers.RemoteStatusProviderFactory;
import de.torvatec.connected.lib.providers.RemoteStatusStateFactory;
import de.torvatec.connected.lib.providers.ResourceIdFactory;
import de.torvatec.connected.lib.providers.ResourceRegistryFactory;
import de.torvatec.connected.lib.providers.ResourceStringAltFactory;
import de.torvatec.connected.lib.providers.ResourceStringFactory;
import de.torvatec.connected.lib.providers.SourceFactory;
import de.torvatec.connected.lib.providers.StartupProviderFactory;
import de.torvatec.connected.lib.providers.StringListFactory;
import de.torvatec.connected.lib.providers.TagAlarmTimeoutFactory;
import de.torvatec.connected.lib.providers.TagNotifierFactory;
import de.torvatec.connected.lib.providers.TagPresenterFactory;
import de.torvatec.connected.lib.providers.TelemetryCollectorFactory;
import de.torvatec.connected.lib.providers.TelemetryEventFactory;
import de.torvatec.connected.lib.providers.TelemetryReporterFactory;
import de.torvatec.connected.lib.providers.TelemetryStoreFactory;
import de.torvatec.connected.lib.providers.TokenRefreshServiceProvider;
import de.torvatec.connected.lib.providers.TripMetaFactory;
import de.torvatec.connected.lib.providers.TripRepositoryFactory;
import de.torvatec.connected.lib.providers.TripSessionFactory;
import de.torvatec.connected.lib.providers.VehicleDataFactory;
import de.torvatec.connected.lib.providers.VehicleDataModelFactory;
import de.torvatec.connected.lib.providers.VehicleFuelInfoFactoryProvider;
import de.torvatec.connected.lib.providers.VehicleLocationInfoFactoryProvider;
import de.torvatec.connected.lib.providers.VehicleMetaInfoFactoryProvider;
import de.torvatec.connected.lib.providers.VehicleNavigationToDestinationFactoryProvider;
import de.torvatec.connected.lib.providers.VehicleRepositoryFactory;
import de.torvatec.connected.lib.providers.VehicleServiceCompositeFactory;
import de.torvatec.connected.lib.providers.VehicleServiceFactory;
import de.torvatec.connected.lib.providers.VehicleServiceFactory2;
import de.torvatec.connected.lib.providers.VehicleStatusFactory;
import de.torvatec.connected.lib.providers.VehicleStatusServiceFactory;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerWidget_MembersInjector;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentService;
import de.torvatec.connected.lib.remote_services.services.RemoteNotificationActionIntentServiceMembersInjector;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.telemetry.services.TelemetryIntentService_MembersInjector;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.views.TripViewHolderMembersInjector;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity_MembersInjector;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripBottomBarFragment_MembersInjector;
import de.torvatec.connected.lib.trips.views.savedtrips.SavedTripsFragmentMembersInjector;
import de.torvatec.connected.lib.trips.views.scheduledtrips.ScheduledTripsFragment;
import de.torvatec.connected.lib.trips.views.scheduledtrips.ScheduledTripsFragmentMembersInjector;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import android.content.res.Resources;
import com.torvatec.remote.remoteCommunication.b.b.TimeOfDayFactory;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.a4a.BMWOneHMICarApplication;
import de.torvatec.connected.lib.a4a.cds.CdsFuelService;
import de.torvatec.connected.lib.a4a.cds.CdsMetaService;
import de.torvatec.connected.lib.a4a.cds.CdsNavigationService;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.legacy.destinations.views.A4ADestinationsCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailComposeCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailMessageSelectionCarActivity;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views.A4AEmailSendCarActivity;
import de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp.A4AContactSearchCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4ACustomSuggestionsCarActivity;
import de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5.A4AModernContactSearchCarActivity;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.views.A4ASafetyDialogFragment;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.views.AccessoryLaunchActivity;
import de.torvatec.connected.lib.apis.autoNavi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.GatewayTokenRefreshIntentService;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.factory.SearchRequestFactory;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.calendar.sync.CalendarChangeReceiver;
import de.torvatec.connected.lib.campaign_attribution.CampaignAttributionReceiver;
import de.torvatec.connected.lib.cararea.services.RemoteCommandRunner;
import de.torvatec.connected.lib.cararea.services.SecurityStatusSource;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.common.AuthenticatedActivity;
import de.torvatec.connected.lib.common.BaseActivity;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.map.MapBottomSheetFragment;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.database.migration.steps.OauthTokenMigration;
import de.torvatec.connected.lib.destinations.core.AddressFormatter;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationFactory;
import de.torvatec.connected.lib.destinations.core.dealers.DealerFactory;
import de.torvatec.connected.lib.destinations.route.RouteTypeMapper;
import de.torvatec.connected.lib.destinations.search.DestinationSearchView;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.filter.DestinationTypeSource;
import de.torvatec.connected.lib.destinations.settings.DestinationSettings;
import de.torvatec.connected.lib.destinations.views.list.DestinationsListFragment;
import de.torvatec.connected.lib.destinations.views.recent.RecentDestinationsFragment;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsListResultsFragment;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsMapResultsFragment;
import de.torvatec.connected.lib.discover.views.RoadsideAssistanceActivity;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundSyncService;
import de.torvatec.connected.lib.find_mate.services.FindMateEventsService;
import de.torvatec.connected.lib.find_mate.settings.TagImageStorage;
import de.torvatec.connected.lib.gear_watch.views.SamsungGearDetailsActivity;
import de.torvatec.connected.lib.providers.AccountCreationModule;
import de.torvatec.connected.lib.providers.AddressFormatterFactory;
import de.torvatec.connected.lib.providers.AddressSearchHelperFactory;
import de.torvatec.connected.lib.providers.AppointmentServiceFactory;
import de.torvatec.connected.lib.providers.AutoNaviPlacesApiProvider;
import de.torvatec.connected.lib.providers.AutoNaviSearchUrlProvider;
import de.torvatec.connected.lib.providers.BooleanOptionalFactory;
import de.torvatec.connected.lib.providers.CarAreaControllerProvider;
import de.torvatec.connected.lib.providers.CarAreaDetailsProvider;
import de.torvatec.connected.lib.providers.CarAreaFactory;
import de.torvatec.connected.lib.providers.ChargingStationsManagerFactory;
import de.torvatec.connected.lib.providers.ChargingTimersProvider;
import de.torvatec.connected.lib.providers.DealerDestinationsFactory;
import de.torvatec.connected.lib.providers.DestinationManagerFactory;
import de.torvatec.connected.lib.providers.DestinationStoreFactory;
import de.torvatec.connected.lib.providers.DestinationsConfigFactory;
import de.torvatec.connected.lib.providers.EulaModule;
import de.torvatec.connected.lib.providers.EulaModule2;
import de.torvatec.connected.lib.providers.EulaPresenterModule;
import de.torvatec.connected.lib.providers.FindMateServiceFactory;
import de.torvatec.connected.lib.providers.FindMateSettingsFactory;
import de.torvatec.connected.lib.providers.FuelStationSearchKeyFactory;
import de.torvatec.connected.lib.providers.GatewayServiceFactory;
import de.torvatec.connected.lib.providers.GooglePlacesApiProvider;
import de.torvatec.connected.lib.providers.LocalizedAddressFormatterFactory;
import de.torvatec.connected.lib.providers.LocationHelperFactory;
import de.torvatec.connected.lib.providers.LocationManagerFactory;
import de.torvatec.connected.lib.providers.LocationServiceFactory;
import de.torvatec.connected.lib.providers.LogicDispatcherFactory;
import de.torvatec.connected.lib.providers.MapGatewayModelFactory2;
import de.torvatec.connected.lib.providers.MapTypeFlagFactory;
import de.torvatec.connected.lib.providers.MaxRegisteredTagsFactory;
import de.torvatec.connected.lib.providers.PackageStringProvider;
import de.torvatec.connected.lib.providers.ParkingSearchKeyFactory;
import de.torvatec.connected.lib.providers.PlacesNearbyResultsKeyFactory;
import de.torvatec.connected.lib.providers.Remote360MinCountProvider;
import de.torvatec.connected.lib.providers.Remote360ReceiverFactory;
import de.torvatec.connected.lib.providers.RemoteCommunicationProvider;
import de.torvatec.connected.lib.providers.RemoteServicesClientFactory;
import de.torvatec.connected.lib.providers.RemoteServicesServiceFactory;
import de.torvatec.connected.lib.providers.RemoteStatusAccessFactory;
import de.torvatec.connected.lib.providers.RemoteStatusViewModule;
import de.torvatec.connected.lib.providers.ResourceIntFactory;
import de.torvatec.connected.lib.providers.RetrofitProvider;
import de.torvatec.connected.lib.providers.SearchDestinationsFactory;
import de.torvatec.connected.lib.providers.SettingsServiceFactory;
import de.torvatec.connected.lib.providers.StatusServiceModule;
import de.torvatec.connected.lib.providers.TagFileStorageFactory;
import de.torvatec.connected.lib.providers.TrackingServiceFactory;
import de.torvatec.connected.lib.providers.TripCreationServiceProvider;
import de.torvatec.connected.lib.providers.VehicleMappingProviderFactory;
import de.torvatec.connected.lib.providers.VehicleRemoteServiceFactory;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.temperature.TemperatureConverter;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerToggle;
import de.torvatec.connected.lib.pin.lock.PinCodeActivity;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.remote360.logic.Remote360Logic;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimerWidget;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeFactory;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceStatusSource;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentService;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;
import de.torvatec.connected.lib.telemetry.services.TelemetryIntentService;
import de.torvatec.connected.lib.trips.services.CurrentTripService;
import de.torvatec.connected.lib.trips.services.EndCurrentTripService;
import de.torvatec.connected.lib.trips.views.TripViewHolder;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripActivity;
import de.torvatec.connected.lib.trips.views.current_trip.CurrentTripBottomBarFragment;
import de.torvatec.connected.lib.trips.views.savedtrips.SavedTripsFragment;
import de.torvatec.connected.lib.vehicle.services.VehicleDataRefreshService;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import java.io.File;
import org.slf4j.Logger;
import com.samsung.android.sdk.accessory.SA;
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainerFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.IBCOContextWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.services.BCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.bco.services.BCOOnboardOffboardSyncService_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOCallParticipantsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOCallParticipantsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationListCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationListCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODetailTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODetailTripCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCONextTripsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCONextTripsCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity_MembersInjector;
import de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider_MembersInjector;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.trip.TripProviderService;
import de.torvatec.connected.lib.a4a.common.trip.TripProviderService_MembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.app_hub.repository.AppHubDataSource;
import de.torvatec.connected.lib.app_hub.data.AppMapper;
import de.torvatec.connected.lib.app_hub.data.HubDataFactory;
import de.torvatec.connected.lib.app_hub.data.ServiceEntryMapper;
import de.torvatec.connected.lib.app_hub.factory.AppHubFactory;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubView;
import de.torvatec.connected.lib.app_hub.viewmodel.PartnerAppCallback;
import de.torvatec.connected.lib.app_hub.views.A4APartnerAppDetailsActivity;
import de.torvatec.connected.lib.app_hub.views.A4APartnerAppDetailsActivityMembersInjector;
import de.torvatec.connected.lib.app_hub.views.AppHubFragment;
import de.torvatec.connected.lib.app_hub.views.AppHubFragmentMembersInjector;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import de.torvatec.connected.lib.gear_watch.actions.GearActionHandler;
import de.torvatec.connected.lib.gear_watch.actions.GearActionSource;
import de.torvatec.connected.lib.gear_watch.actions.VehicleFinderStateProvider;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchBridge;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchEventBus;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchService;
import de.torvatec.connected.lib.gear_watch.model.snapshot.trip.ChassisSource;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.GearWatchConfigSource;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.VehicleMapper;
import de.torvatec.connected.lib.gear_watch.snapshot.fuel.FuelSource;
import de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding.GearWatchGeocoder;
import de.torvatec.connected.lib.gear_watch.notification.GearNotifier;
import de.torvatec.connected.lib.gear_watch.providers.GearBaseServiceProvider;
import de.torvatec.connected.lib.gear_watch.providers.GearBaseServiceProvider_MembersInjector;
import de.torvatec.connected.lib.providers.A4AHelperProvider;
import de.torvatec.connected.lib.providers.AppHubAdapterFactory;
import de.torvatec.connected.lib.providers.AppHubControllerFactory;
import de.torvatec.connected.lib.providers.AppHubManagerFactory;
import de.torvatec.connected.lib.providers.AppHubModule;
import de.torvatec.connected.lib.providers.AppHubRepositoryFactory;
import de.torvatec.connected.lib.providers.AppHubServiceFactory;
import de.torvatec.connected.lib.providers.AppHubSettingsFactory;
import de.torvatec.connected.lib.providers.AppHubStoreFactory;
import de.torvatec.connected.lib.providers.BCOServiceProvider;
import de.torvatec.connected.lib.providers.BcoServicesModule;
import de.torvatec.connected.lib.providers.BcoSyncServiceFactory;
import de.torvatec.connected.lib.providers.BitmapHelperProvider;
import de.torvatec.connected.lib.providers.CallParticipantsViewModelProvider;
import de.torvatec.connected.lib.providers.ContextWidgetDataFactoryProvider;
import de.torvatec.connected.lib.providers.DestinationsListViewModelProvider;
import de.torvatec.connected.lib.providers.GearWatchBridgeFactory;
import de.torvatec.connected.lib.providers.GearWatchConfigFactory;
import de.torvatec.connected.lib.providers.GearWatchConnectorPresenterFactory;
import de.torvatec.connected.lib.providers.GearWatchControllerFactory;
import de.torvatec.connected.lib.providers.GearWatchDisplayFactory;
import de.torvatec.connected.lib.providers.GearWatchDoorUnlockFactory;
import de.torvatec.connected.lib.providers.GearWatchGeocoderFactory;
import de.torvatec.connected.lib.providers.GearWatchModule;
import de.torvatec.connected.lib.providers.GearWatchPresenterFactory;
import de.torvatec.connected.lib.providers.GearWatchPresenterFactory2;
import de.torvatec.connected.lib.providers.GearWatchRepositoryFactory;
import de.torvatec.connected.lib.providers.GearWatchResourcesFactory;
import de.torvatec.connected.lib.providers.GearWatchServiceFactory;
import de.torvatec.connected.lib.providers.GearWatchSyncFactory;
import de.torvatec.connected.lib.providers.GearWatchViewModelFactory;
import de.torvatec.connected.lib.providers.MultipleTripsSharedViewModelProvider;
import de.torvatec.connected.lib.providers.NavigationHelperProvider;
import de.torvatec.connected.lib.providers.ParticipantsWidgetDataFactoryProvider;
import de.torvatec.connected.lib.providers.SamsungAccessoryFactory;
import de.torvatec.connected.lib.providers.SingleTripSharedViewModelProvider;
import de.torvatec.connected.lib.providers.TrafficInfoFactoryProvider;
import de.torvatec.connected.lib.providers.TrafficRequestFactoryProvider;
import de.torvatec.connected.lib.providers.TrafficWidgetDataFactoryProvider;
import de.torvatec.connected.lib.providers.TripLocationContainerFactoryProvider;
import de.torvatec.connected.lib.providers.TripProviderServiceProvider;
import de.torvatec.connected.lib.providers.VehicleUserLocationProviderProvider;
import de.torvatec.connected.lib.providers.WeatherWidgetDataFactoryProvider;
import de.torvatec.connected.lib.location.trip.LocationsProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.usersession.UserSession;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.findmate.view_models.IFMTagListActivityViewModel;
import de.torvatec.connected.lib.a4a.findmate.views.FMTagListActivity;
import de.torvatec.connected.lib.amazon_alexa_hub_service.gateway.AlexaStateRepository;
import de.torvatec.connected.lib.amazon_alexa_hub_service.state.AlexaBlockPresenter;
import de.torvatec.connected.lib.amazon_alexa_hub_service.views.AmazonAlexaActivity;
import de.torvatec.connected.lib.amazon_alexa_hub_service.views.AmazonAlexaActivity_MembersInjector;
import de.torvatec.connected.lib.apis.gateway.models.customer.requests.RequestFactory;
import de.torvatec.connected.lib.bender.settings.BenderStorage;
import de.torvatec.connected.lib.bender.views.BenderActivity;
import de.torvatec.connected.lib.bender.views.BenderActivity_MembersInjector;
import de.torvatec.connected.lib.bender.views.BenderVehicleImageActivity;
import de.torvatec.connected.lib.bender.views.BenderVehicleImageActivity_MembersInjector;
import de.torvatec.connected.lib.cararea.custom_views.model.CarAreaViewModel;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaMembersInjector;
import de.torvatec.connected.lib.cararea.custom_views.view.CarAreaWidgetBase;
import de.torvatec.connected.lib.cararea.presenter.CarOverviewContract;
import de.torvatec.connected.lib.cararea.view.CarOverviewFragment;
import de.torvatec.connected.lib.cararea.view.CarOverviewFragment_MembersInjector;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.common.widgets.fonts.FontSource;
import de.torvatec.connected.lib.common.widgets.injection.InjectableTextViewC;
import de.torvatec.connected.lib.common.widgets.injection.TextViewCInjector;
import de.torvatec.connected.lib.common.widgets.injection.InjectableTextViewA;
import de.torvatec.connected.lib.common.widgets.injection.TextViewAInjector;
import de.torvatec.connected.lib.configuration_manager.eula.EulaController;
import de.torvatec.connected.lib.configuration_manager.repository.ConfigurationProvider;
import de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment;
import de.torvatec.connected.lib.configuration_manager.views.ConfigurationLoadingFragment_MembersInjector;
import de.torvatec.connected.lib.eula.views.web_view.EulaWebView;
import de.torvatec.connected.lib.eula.views.web_view.EulaWebView_MembersInjector;
import de.torvatec.connected.lib.eula.links.EulaLinkProvider;
import de.torvatec.connected.lib.providers.AlexaHubApiFactory;
import de.torvatec.connected.lib.providers.AlexaHubModule;
import de.torvatec.connected.lib.providers.AlexaHubServiceFactory;
import de.torvatec.connected.lib.providers.BenderHelperProvider;
import de.torvatec.connected.lib.providers.BenderModule;
import de.torvatec.connected.lib.providers.BenderServiceProvider;
import de.torvatec.connected.lib.providers.CarAreaModule;
import de.torvatec.connected.lib.providers.CarAreaViewFactory;
import de.torvatec.connected.lib.providers.CarAreaViewModule;
import de.torvatec.connected.lib.providers.VehicleListViewModelFactory;
import de.torvatec.connected.lib.providers.ConfigurationModule;
import de.torvatec.connected.lib.providers.EulaInteractorFactory;
import de.torvatec.connected.lib.providers.EulaInteractorModule;
import de.torvatec.connected.lib.providers.FMTagListViewModelCreator;
import de.torvatec.connected.lib.providers.VehicleMapperFactory;
import de.torvatec.connected.lib.providers.OAuthVehicleMappingFactory;
import de.torvatec.connected.lib.providers.GatewayModelFactory2;
import de.torvatec.connected.lib.providers.VehicleFinderModule;
import de.torvatec.connected.lib.providers.VehicleFinderPresenterFactory;
import de.torvatec.connected.lib.providers.VehicleFinderServiceFactory;
import de.torvatec.connected.lib.providers.VehicleListItemFactory;
import de.torvatec.connected.lib.providers.VehicleListModule;
import de.torvatec.connected.lib.providers.VehicleListPresenterFactory;
import de.torvatec.connected.lib.providers.VehicleMappingAdapterFactory;
import de.torvatec.connected.lib.providers.VehicleMappingFactory;
import de.torvatec.connected.lib.providers.VehicleMappingHelperFactory;
import de.torvatec.connected.lib.providers.VehicleMappingModule;
import de.torvatec.connected.lib.providers.VehicleMappingModule2;
import de.torvatec.connected.lib.providers.VehicleMappingBuilderFactory;
import de.torvatec.connected.lib.providers.RemoteVehicleMappingFactory;
import de.torvatec.connected.lib.providers.WidgetAdapterProvider;
import de.torvatec.connected.lib.providers.WidgetModule;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderControls;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;
import de.torvatec.connected.lib.vehicle_finder.views.A4AVehicleFinderActivity;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderActivityMembersInjector;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderBaseFragment;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderMapFragment;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderMapFragmentMembersInjector;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModel;
import de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCardInjector;
import de.torvatec.connected.lib.vehicle_list.views.AddNewVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.AddNewVehicleCardInjector;
import de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCardInjector;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivityMembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingStateContract;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingView;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingViewModelContract;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VinEntryViewModelContract;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import de.torvatec.connected.lib.vehicle_mapping.views.CompleteProfileFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.CompleteProfileFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.views.ConfirmCodeFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.ConfirmCodeFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.views.EnterVinFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.EnterVinFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.views.MapVehicleFragment;
import de.torvatec.connected.lib.vehicle_mapping.views.MapVehicleFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivityInjector;
import de.torvatec.connected.lib.a4a.findmate.views.FMTagListActivity_MembersInjector;
import de.torvatec.connected.lib.cararea.services.TimeWindowProvider;
import de.torvatec.connected.lib.charging_stations.presentation.ChargingFiltersView;
import de.torvatec.connected.lib.charging_stations.views.ChargingStationsFilterActivity;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.destinations.views.search.DestinationsSearchFragment;
import de.torvatec.connected.lib.destinations.views.search.DestinationsSearchFragment_MembersInjector;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.find_mate.presenter.FindMateMapContract;
import de.torvatec.connected.lib.find_mate.presenter.FindMateResultView;
import de.torvatec.connected.lib.find_mate.presenter.FindMateSettings;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagStore;
import de.torvatec.connected.lib.find_mate.presenter.FindMateView;
import de.torvatec.connected.lib.find_mate.settings.TagCollection;
import de.torvatec.connected.lib.find_mate.settings.TagEventSource;
import de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateReconnectionActivityMembersInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagDetailsActivityInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagListFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagListFragmentInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagRegisterFragmentInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivity;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsActivityInjector;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragment;
import de.torvatec.connected.lib.find_mate.view.FindMateTagSettingsFragmentInjector;
import de.torvatec.connected.lib.providers.ChargingStationsModule;
import de.torvatec.connected.lib.providers.FindMateObjectCreator;
import de.torvatec.connected.lib.providers.Remote360ControllerModule;
import de.torvatec.connected.lib.providers.Remote360ControllerModule2;
import de.torvatec.connected.lib.providers.Remote360DataModule;
import de.torvatec.connected.lib.providers.Remote360Module;
import de.torvatec.connected.lib.providers.Remote360Module3;
import de.torvatec.connected.lib.providers.RemoteServicesModule;
import de.torvatec.connected.lib.providers.TripDetailsFactory;
import de.torvatec.connected.lib.providers.TripModule;
import de.torvatec.connected.lib.providers.TripSummaryFactory;
import de.torvatec.connected.lib.location.source.LocationProvider;
import de.torvatec.connected.lib.profile.actions.ProfileActions;
import de.torvatec.connected.lib.push_notifications.services.BmwInstanceIdListenerService;
import de.torvatec.connected.lib.push_notifications.services.BmwInstanceIdListenerServiceMembersInjector;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.logic.Remote360BitmapProvider;
import de.torvatec.connected.lib.remote360.view.Remote360Activity;
import de.torvatec.connected.lib.remote360.view.Remote360ActivityMembersInjector;
import de.torvatec.connected.lib.remote360.view.Remote360DetailsActivity;
import de.torvatec.connected.lib.remote360.view.Remote360DetailsMembersInjector;
import de.torvatec.connected.lib.remote360.view.Remote360GalleryActivity;
import de.torvatec.connected.lib.remote360.view.Remote360GalleryMembersInjector;
import de.torvatec.connected.lib.remote360.view.Remote360SinglePictureActivity;
import de.torvatec.connected.lib.remote360.view.Remote360SinglePictureMembersInjector;
import de.torvatec.connected.lib.remote360.view.Remote360TransmissionActivity;
import de.torvatec.connected.lib.remote360.view.Remote360TransmissionMembersInjector;
import de.torvatec.connected.lib.remote360.view3d.ExecutionDetailViewModel;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModel;
import de.torvatec.connected.lib.remote360.view3d.PictureViewModel;
import de.torvatec.connected.lib.remote360.view3d.TransmissionViewModel;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;
import de.torvatec.connected.lib.remote_history.view.RemoteHistoryFragment;
import de.torvatec.connected.lib.remote_history.view.RemoteHistoryFragmentMembersInjector;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimerPresenter2;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity_MembersInjector;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.remote_services.presenter.DoorUnlockViewModel;
import de.torvatec.connected.lib.remote_services.presenter.RemoteServiceState;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.remote_services.view.DoorUnlockSecretKnowledgeActivity;
import de.torvatec.connected.lib.remote_services.view.DoorUnlockSecretKnowledgeActivity_MembersInjector;
import de.torvatec.connected.lib.remote_services.view.RemoteServicesFragment;
import de.torvatec.connected.lib.remote_services.view.RemoteServicesFragment_MembersInjector;
import de.torvatec.connected.lib.trips.views.deletetrip.DeleteTripDialog;
import de.torvatec.connected.lib.trips.views.deletetrip.DeleteTripDialogMembersInjector;
import de.torvatec.connected.lib.trips.views.details.TripDetailsFragment;
import de.torvatec.connected.lib.trips.views.details.TripDetailsFragment_MembersInjector;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import de.torvatec.connected.lib.account_activation.repository.AccountActivationGateway;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;
import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity_MembersInjector;
import de.torvatec.connected.lib.apis.gateway.models.routing.RouteProvider;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VehicleRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VinRequestCreator;
import de.torvatec.connected.lib.calendar.account.AccountProvider;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.NearbyDestinationsSearchResultsActivity_MembersInjector;
import de.torvatec.connected.lib.destinations.views.search_results.dealers.PmaDealersSearchResultsActivity;
import de.torvatec.connected.lib.destinations.views.search_results.dealers.PmaDealersSearchResultsActivity_MembersInjector;
import de.torvatec.connected.lib.discover.cache.ServiceCache;
import de.torvatec.connected.lib.discover.presenter.DiscoverPresenter;
import de.torvatec.connected.lib.discover.repository.ServiceRepository;
import de.torvatec.connected.lib.discover.routing.ActivityResolver;
import de.torvatec.connected.lib.discover.views.DiscoverFragment;
import de.torvatec.connected.lib.discover.views.DiscoverFragment_MembersInjector;
import de.torvatec.connected.lib.feedback.views.FeedbackFragment;
import de.torvatec.connected.lib.feedback.views.FeedbackFragment_MembersInjector;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity;
import de.torvatec.connected.lib.first_time_use.views.permissions.FirstTimeUsePermissionsActivity_MembersInjector;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity;
import de.torvatec.connected.lib.first_time_use.views.tutorial.FirstTimeUseTutorialActivity_MembersInjector;
import de.torvatec.connected.lib.providers.AboutViewModelFactory;
import de.torvatec.connected.lib.providers.AccountActivationModule;
import de.torvatec.connected.lib.providers.DiscoverModule;
import de.torvatec.connected.lib.providers.FeedbackModule;
import de.torvatec.connected.lib.providers.FirstTimeUseModule;
import de.torvatec.connected.lib.providers.NearbyDestinationsModule;
import de.torvatec.connected.lib.providers.ProfilePresenterProviderFactory;
import de.torvatec.connected.lib.providers.ProfileModule;
import de.torvatec.connected.lib.providers.ProfileViewModelFactory;
import de.torvatec.connected.lib.providers.SettingsModule;
import de.torvatec.connected.lib.providers.SettingsViewModelFactory;
import de.torvatec.connected.lib.providers.UnitsViewModelFactory;
import de.torvatec.connected.lib.location.views.DeleteLocationDialogFragment;
import de.torvatec.connected.lib.location.views.DeleteLocationDialogFragment_MembersInjector;
import de.torvatec.connected.lib.location.views.EditLocationNameDialogFragment;
import de.torvatec.connected.lib.location.views.EditLocationNameDialogFragment_MembersInjector;
import de.torvatec.connected.lib.location.views.LocationDetailsFragment;
import de.torvatec.connected.lib.location.views.LocationDetailsFragment_MembersInjector;
import de.torvatec.connected.lib.manage_vehicle.presenter.VinVerifyPresenter;
import de.torvatec.connected.lib.manage_vehicle.usecase.AddVehicleUseCase;
import de.torvatec.connected.lib.manage_vehicle.usecase.VinVerifyUseCase;
import de.torvatec.connected.lib.manage_vehicle.views.AddVehicleActivity;
import de.torvatec.connected.lib.manage_vehicle.views.VinVerifyFragment;
import de.torvatec.connected.lib.profile.views.ProfileFragment;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.settings.menu.SettingsMenu;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import de.torvatec.connected.lib.settings.view_models.deletedata.DeleteAllDataViewModel;
import de.torvatec.connected.lib.settings.views.AboutWebActivity;
import de.torvatec.connected.lib.settings.views.LearnedDestinationsActivity;
import de.torvatec.connected.lib.settings.views.PrivacyAndTermsActivity;
import de.torvatec.connected.lib.settings.views.SettingsFragment;
import de.torvatec.connected.lib.settings.views.TypicalArrivalTimesActivity;
import de.torvatec.connected.lib.settings.views.UnitsActivity;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;
import de.torvatec.connected.lib.trips.services.CurrentTripRepository;
import android.location.LocationManager;
import de.torvatec.connected.lib.a4a.offboard.accessory_launch.view_models.IAccessoryLaunchActivityViewModel;
import de.torvatec.connected.lib.a4a_status.provider.IA4AStatusProvider;
import de.torvatec.connected.lib.a4a_status.view.A4AStatusFragment;
import de.torvatec.connected.lib.a4a_status.view.A4AStatusFragment_MembersInjector;
import de.torvatec.connected.lib.account_creation.gateway.AccountCreationService;
import de.torvatec.connected.lib.account_creation.viewmodel.CreateAccountViewModel;
import de.torvatec.connected.lib.account_creation.viewmodel.VerificationViewModel;
import de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity;
import de.torvatec.connected.lib.apis.gcdm.account.AccountPayloadSource;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppController;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.eula.viewmodel.EulaViewModelContract;
import de.torvatec.connected.lib.eula.viewmodel.steps.ConnectedDriveTermsContract;
import de.torvatec.connected.lib.eula.viewmodel.steps.NavigationContract;
import de.torvatec.connected.lib.eula.views.AcceptEulaActivity;
import de.torvatec.connected.lib.eula.views.AcceptEulaActivity_MembersInjector;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsActivity;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsActivity_MembersInjector;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsFragment;
import de.torvatec.connected.lib.eula.views.connected_drive_terms.ConnectedDriveTermsFragment_MembersInjector;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;
import de.torvatec.connected.lib.providers.AccountCreationRepositoryFactory;
import de.torvatec.connected.lib.providers.AccountCreationServiceFactory;
import de.torvatec.connected.lib.providers.AccountCreationUseCaseFactory;
import de.torvatec.connected.lib.providers.ApiProviderModule;
import de.torvatec.connected.lib.providers.AppModule;
import de.torvatec.connected.lib.providers.AppServiceModule;
import de.torvatec.connected.lib.providers.AppServicesModule;
import de.torvatec.connected.lib.providers.AppointmentModule;
import de.torvatec.connected.lib.providers.CalendarModule;
import de.torvatec.connected.lib.providers.CarModule;
import de.torvatec.connected.lib.providers.ClipboardModule;
import de.torvatec.connected.lib.providers.ContextModule;
import de.torvatec.connected.lib.providers.DataSourceModule;
import de.torvatec.connected.lib.providers.DestinationsModule;
import de.torvatec.connected.lib.providers.DestinationsModule2;
import de.torvatec.connected.lib.providers.DrawerModule;
import de.torvatec.connected.lib.providers.EulaPresenterFactory;
import de.torvatec.connected.lib.providers.EulaPresenterFactory2;
import de.torvatec.connected.lib.providers.FindMateModule;
import de.torvatec.connected.lib.providers.FirstTimeUseEulaFactory;
import de.torvatec.connected.lib.providers.GcdmClientFactory;
import de.torvatec.connected.lib.providers.GcdmConfigFactory;
import de.torvatec.connected.lib.providers.GcdmModule;
import de.torvatec.connected.lib.providers.GcdmRepositoryProvider;
import de.torvatec.connected.lib.providers.GcdmRequestFactoryProvider;
import de.torvatec.connected.lib.providers.GcdmViewModelProvider;
import de.torvatec.connected.lib.providers.LocationModule;
import de.torvatec.connected.lib.providers.LocationProviderModule;
import de.torvatec.connected.lib.providers.LoginControllerFactory;
import de.torvatec.connected.lib.providers.LoginModule;
import de.torvatec.connected.lib.providers.LoginServiceFactory;
import de.torvatec.connected.lib.providers.MapModule;
import de.torvatec.connected.lib.providers.PinModule;
import de.torvatec.connected.lib.providers.PoiSearchModule;
import de.torvatec.connected.lib.providers.PushNotificationModule;
import de.torvatec.connected.lib.providers.Remote360Module2;
import de.torvatec.connected.lib.providers.RemoteStatusModule;
import de.torvatec.connected.lib.providers.RemoteStatusViewFactory;
import de.torvatec.connected.lib.providers.ResetPasswordProvider;
import de.torvatec.connected.lib.providers.ServiceModule;
import de.torvatec.connected.lib.providers.ServiceModule2;
import de.torvatec.connected.lib.providers.ServiceModule3;
import de.torvatec.connected.lib.providers.StartupFactory;
import de.torvatec.connected.lib.providers.StartupModule;
import de.torvatec.connected.lib.providers.StartupSettingsFactory;
import de.torvatec.connected.lib.providers.StatusServiceProvider;
import de.torvatec.connected.lib.providers.SyncModule;
import de.torvatec.connected.lib.providers.TelemetryModule;
import de.torvatec.connected.lib.providers.TripServicesModule;
import de.torvatec.connected.lib.providers.VehicleModule;
import de.torvatec.connected.lib.providers.WebViewModule;
import de.torvatec.connected.lib.login.viewmodel.LoginViewModel;
import de.torvatec.connected.lib.login.views.LoginActivity;
import de.torvatec.connected.lib.login.views.LoginActivityMembersInjector;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import de.torvatec.connected.lib.remote_status.status.RemoteStatusViewModel;
import de.torvatec.connected.lib.remote_status.views.RemoteStatusFragment;
import de.torvatec.connected.lib.remote_status.views.RemoteStatusFragment_MembersInjector;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivity;
import de.torvatec.connected.lib.reset_password_cn.views.ResetPasswordCNActivityMembersInjector;
import de.torvatec.connected.lib.resetpassword.api.RequestBodyFactory;
import de.torvatec.connected.lib.resetpassword.api.ResetPasswordApi;
import de.torvatec.connected.lib.resetpassword.view.ResetPasswordDialogFragment;
import de.torvatec.connected.lib.resetpassword.view.ResetPasswordDialogFragment_MembersInjector;
import de.torvatec.connected.lib.resetpassword.viewmodel.ResetPasswordViewModel;
import de.torvatec.connected.lib.startup.presenter.StartupPresenter;
import de.torvatec.connected.lib.startup.state.StartupState;
import de.torvatec.connected.lib.startup.views.StartupActivity;
import de.torvatec.connected.lib.startup.views.StartupActivityMembersInjector;
import de.torvatec.connected.lib.speed.SpeedFormatter;
import de.torvatec.connected.lib.vehicle.services.ServiceStatusProvider;

/**
 * Builds the library's object graph from generated factories. A Provider field is a recipe, not an
 * instance: nothing is built until get() is called. Whether get() returns one shared object
 * depends on whether initialize wrapped the field in DoubleCheck.
 */
public final class AppComponentImpl implements LibraryComponent {

    /**
     * These Provider fields are passed by value into factories built in the nested initialize
     * methods. Java copies the reference at the call, so each field must be assigned before that
     * initialize runs. A field that is still null at that point stays null inside the factory,
     * even if it is assigned later.
     */
    private Provider<PinLockController> pinManager;

  private Provider<RemoteLocationConverter> locationConverterProvider;

  private Provider<de.torvatec.connected.lib.pin.lock.PinLockManager> pinLockManagerProvider;

  private Provider<String> appName;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> requestInterceptor;

  private Provider<List<String>> hostNames;

  private Provider<List<X509Certificate>> certificates;

  private Provider<okhttp3.CertificatePinner> trustManager;

  private Provider<okhttp3.Dispatcher> connectionPool;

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

  private Provider<ConnectivityMonitor> deviceInfoProvider;

  private Provider<CommuteSource> destinationService;

  private Provider<CalendarSyncHandler> calendarSyncer;

  private Provider<DriverSyncService> driverSyncManager;

  private Provider<PendingIntent> alarmPendingIntent;

  private Provider<AlarmManager> alarmManager;

  private Provider<BackgroundScheduler> backgroundSyncScheduler;

  private Provider<CalendarSyncTrigger> calendarSyncScheduler;

  private Provider<ServiceLifecycle> pushRegistrationService;

  private Provider<ContextSetup> commonService;

  private Provider<BenderStorage> benderAdapter;

  private Provider<String> brandName;

  private Provider<String> baseUrl;

  private Provider<ConfigurationProvider> configurationStore;

  private Provider<AlexaSettings> configurationLoader;

  private Provider<EulaStore> eulaRepository;

  private Provider<String> discoverSubtitle;

  private Provider<TermsProvider> eulaAcceptanceStore;

  private Provider<ConfigurationManager> configurationManager;

  private Provider<Boolean> featureFlag;

  private Provider<DateTimeFormatter> commonRequestProvider;

  private Provider<TermsAcceptanceFactory> eulaStateStore;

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
    private Provider<IGatewayApi> gatewayApiProvider;
    private Provider<IPublicGatewayApi> publicGatewayApiProvider;
    private Provider<DriverSyncService> driverSyncManagerProvider;
    private Provider<BackgroundScheduler> backgroundSyncSchedulerProvider;
    private Provider<String> publicApiKeyProvider;
	private Provider<EulaStore> eulaStoreProvider;
    private Provider<String> eulaUrlProvider;
	private Provider<ConfigurationManager> configurationManagerProvider;
    private Provider<String> eulaLanguageProvider;
    private Provider<TermsAcceptanceApi> eulaServiceProvider;
    private Provider<EulaRepository> eulaManagerProvider;
    private Provider<rx.subjects.Subject<String, String>> stringEventSubjectProvider;
    private Provider<de.torvatec.connected.lib.trips.model.TripRepository> tripRepositoryProvider;
    private Provider<LocationProvider> imageLoaderProvider;
    private Provider<Context> contextProvider;
    private Provider<CurrentTripStorage> tripStorageProvider;
    private Provider<IMessageDataFactory> messageDataFactoryProvider;
    private Provider<MessageFactory> messageRequestBuilderProvider;
    private Provider<SmsSender> messageSenderProvider;
    private Provider<Boolean> notifyOthersFlagProvider;
    private Provider<IA4ANotifyOthersViewModel> notifyOthersViewModelProvider;
    private MembersInjector<A4ANotifyOthersCarActivity> a4ANotifyOthersCarActivityMembersInjector;
    private Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> appEventRelayProvider;
    private Provider<rx.subjects.Subject<Void, Void>> refreshSubjectProvider;
    private Provider<ISmartNavService> smartNavServiceProvider;
    private Provider<IAutoNavDetector> autoNavDetectorProvider;
    private Provider<ICdsDataHub> cdsDataHubProvider;
    private Provider<ICdsNavigationService> cdsNavigationServiceProvider;
    private Provider<ICdsMetaService> cdsMetaServiceProvider;
    private Provider<ICdsFuelService> cdsFuelServiceProvider;
    private Provider<IBCOOnboardOffboardSyncService> bCOOnboardOffboardSyncServiceProvider;
    private Provider<ITripProviderService> tripProviderServiceProvider;
    private Provider<IBCORouteDataFactory> bcoRouteDataFactoryProvider;
    private Provider<IBCOPopupRouteHelper> bcoPopupRouteHelperProvider;
    private Provider<IVehicleUserLocationProvider> vehicleUserLocationProviderProvider;
    private Provider<VehicleCapabilities> unitConverterProvider;
    private Provider<ICdsVerificationHelper> cdsVerificationHelperProvider;
    private Provider<CarDataSource> carAreaServiceProvider;
    private Provider<String> remoteBaseUrlProvider;
    private Provider<CertificateSourceFactory> requestInterceptorProvider;
    private Provider<CertificateSource> httpClientBuilderProvider;
    private Provider<rx.subjects.Subject<AppState, AppState>> connectionStateSubjectProvider;
    private MembersInjector<ConnectedApplication> bMWOneApplicationMembersInjector;
    /**
     * carConnectionSubjectProvider and carAppActiveSubjectProvider have the same type,
     * Provider<rx.h.d_2<Boolean, Boolean>>. If the two are swapped in any create call below, the
     * code still compiles but each consumer receives the other stream.
     */
    private Provider<rx.subjects.Subject<Boolean, Boolean>> carConnectionSubjectProvider;
    private Provider<rx.subjects.Subject<Boolean, Boolean>> carAppActiveSubjectProvider;
    private MembersInjector<BMWOneA4AApplication> bMWOneA4AApplicationMembersInjector;
    private Provider<rx.Observable<LogoutReason>> sessionStateObservableProvider;
    private Provider<ContentResolver> contentResolverProvider;

  private Provider<PinLockController> pinLockControllerProvider;

  private Provider<String> configStringProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<VersionProvider> versionProvider;

  /**
   * This field is read only by the gateway token refresh injector at 306.
   */
  private Provider<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>> tokenRefreshResultRelayProvider;


  private Provider<DriverSyncService> driverSyncServiceProvider;

  private Provider<String> messagingStringProvider;

  private Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private Provider<rx.subjects.Subject<String, String>> destinationsRelayProvider;

  private Provider<String> mapGatewayBaseUrlProvider;

  private Provider<CalendarEventStore> calendarEventStoreProvider;

  private Provider<IntentFactory> intentFactoryProvider;

  private Provider<de.torvatec.connected.lib.trips.manager.TripFactory> tripManagerProvider;

  private Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> sessionPhaseRelayProvider;

  private Provider<AppStatePresenter> appStatePresenterProvider;

  private Provider<rx.Observable<Boolean>> booleanStreamProvider;

  private Provider<SessionWatcher> sessionWatcherProvider;

  private Provider<IA4AHelper> a4aHelperProvider;

  private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> externalClientProvider;


  private Provider<TrafficInfoProvider> trafficInfoProvider;

  private Provider<TimeFormatter> timeFormatterProvider;


  private Provider<VehicleRepository> vehicleRepositoryProvider;

  private Provider<NotificationSender> notificationSenderProvider;

  private Provider<RemoteNotificationCallback> remoteNotificationCallbackProvider;

  private Provider<CurrentTripStorage> currentTripStorageProvider;

  private Provider<ChargingProfileProvider> chargingProfileProvider;

  private Provider<TripController> tripControllerProvider;


  private Provider<ScheduledTripsViewModel> scheduledTripsViewModel;

  private MembersInjector<ScheduledTripsFragment> scheduledTripsFragmentMembersInjector;

  /**
   * This Integer comes from remoteServicesModule and resources at 175. Its only reader here is
   * 178.
   */
  private Provider<Integer> remoteHistoryMaxCountProvider;

  private Provider<ConditionFactory> conditionFactoryProvider;

  private Provider<ValueStore> remoteAccessProvider;


  private Provider<RemoteService> remoteServiceProvider;

  private MembersInjector<RemoteNotificationActionIntentService> remoteNotificationActionIntentServiceMembersInjector;


  private Provider<EventBus> eventBusProvider;

  private Provider<VehicleStore> vehicleStoreProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<String> resourceStringProvider;

  private Provider<FindMateController> findMateContextProvider;

  private Provider<de.torvatec.connected.lib.find_mate.model.TagFactory> findMateDatabaseProvider;

  private Provider<TagImageStorage> findMateRepositoryProvider;

  private Provider<de.torvatec.connected.lib.find_mate.storage.TagRepository> findMateManagerProvider;

  private Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> findMateDataProvider;

  private Provider<TagNotifier2> tagNotifierProvider;

  private Provider<Integer> minPositionDeltaProvider;

  private Provider<TagStateListener> tagPresenterProvider;

  private Provider<BluetoothStatus> bluetoothStatusProvider;

  private Provider<Integer> tagAlarmTimeoutProvider;


  private Provider<com.jakewharton.rxrelay.Relay<String, String>> messageRelayProvider;

  private Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeesRelayProvider;

  private Provider<DriverSyncService> driverSyncProvider;

  private Provider<String> stringProvider2;

  private Provider<Geocoder2> appSettings;

  private Provider<LocationRegionProvider> carInfoRepositoryProvider;

  private Provider<Context> context;

  private Provider<VehicleCapabilities> vehicleDataStore;

  private Provider<VehicleRepository> vehicleServiceProvider;

  private Provider<Integer> notificationIdA;

  private Provider<ValueStore> valueStoreProvider;

  private Provider<RemoteServiceExecutor> remoteServiceExecutorProvider;

  private Provider<RemoteService> remoteService;
  private Provider<UserSession> accountProvider;

  private Provider<VehicleStore> vehicleMapper;

  private Provider<PreferenceStore> preferencesProvider;

  /**
   * Written with its full name because LocationFactory from lib.location.core is already imported
   * under the short name.
   */
  private Provider<de.torvatec.connected.lib.location.trip.LocationFactory> locationServiceProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<File> cacheDirProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ExecutionStore> remote360ApiProvider;

  private Provider<DestinationStore> settingsProvider;

  private Provider<LatestAppointmentService> serviceAppointmentProvider;

  private Provider<String> packageStringProvider;

  private Provider<okhttp3.OkHttpClient> gatewayRetrofitProvider;

  private Provider<IGooglePlacesApi> googlePlacesApiProvider;

  private Provider<String> autoNaviSearchUrlProvider;

  private Provider<IAutoNaviPlacesApi> autoNaviPlacesApiProvider;

  private Provider<AddressFormatter> addressFormatterProvider;

  private Provider<DealerFactory> dealerFactoryProvider;

  private Provider<SearchRequestFactory> searchRequestFactory;

  private Provider<ChargingStationFactory> chargingStationFactory;

  private Provider<LocaleSource> appProvider;

  private Provider<Integer> pageSizeProvider;

  private Provider<ITripCreationService> tripCreationServiceProvider;

  private Provider<SecurityStatusSource> carAreaModel;

  private Provider<VolumeUnitConverter> carAreaPresenter;

  private Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> carAreaFlag;

  private Provider<VehicleLocationProvider> finderService;

  private Provider<ProfileStore> vehicleMappingRepository;

  private Provider<TemperatureConverter> temperatureConverterProvider;

  private Provider<FilterSettings> chargingStationsProvider;

  private Provider<String> placesNearbyResultsKey;

  private Provider<String> parkingSearchKey;

  private Provider<String> apiKey2;

  private Provider<Boolean> mapTypeFlag;

  private Provider<NearbyDestinationsRepository> destinationsProvider;

  private Provider<DestinationSettings> destinationsRepoProvider;

  private Provider<DestinationSearchView> destinationSearchView;

  private Provider<DestinationTypeSource> destinationTypeSource;

  private Provider<RouteTypeMapper> routeTypeMapper;

  private Provider<SecretKnowledgeFactory> secretKnowledgeFactory;

  private Provider<RemoteServiceStatusSource> remoteCommandServiceProvider;

  private Provider<RemoteCommandRunner> carAreaProvider;

  private Provider<TimeOfDayFactory> remoteCommunicationClient;

  private Provider<Remote360Logic> remote360LogicProvider;

    private Provider<CommuteSource> carLocationSync;

    /**
     * Being final, this module is set exactly once per component, and every BCO provider in
     * BCOInjector.initialize is created from this one instance.
     */
    private final BcoServicesModule cdsDataHubStore;

    private Provider<CurrentTripStorage> tripStore;

    private Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> commonMap;


    private Provider<ICdsDataHub> cdsDataHub;

    private Provider<ICdsNavigationService> cdsNavigationService;

    private Provider<ICdsMetaService> cdsMetaService;

    private Provider<ICdsFuelService> cdsFuelService;

    private Provider<ContactSource> contactSource;

    private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> analyticsProvider;

    private Provider<TrafficInfoProvider> locationRepoProvider;

    private Provider<DistanceFormatter> carAreaRepository2;

    private Provider<TripController> tripController;

    private Provider<com.jakewharton.rxrelay.Relay<String, String>> stringPairMap;

    private Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> calendarEventsMap;

    private Provider<LocationsProvider> locationsProvider;

    private Provider<AttendeeSource> attendeeSource;

    private Provider<UserSession> accountProvider2;

    private Provider<PermissionsManager> permissionCheckerProvider;

    private Provider<PinStorage> pinProvider;

    private Provider<AnalyticsTracker> appConfigProvider;
	/**
	 * The inner subcomponents read these outer providers once, inside their own initDependencies.
	 * Each one keeps the reference it saw at that moment. So these fields must be assigned before
	 * any subcomponent is created, and reassigning one later does not reach subcomponents already
	 * built.
	 */
	private Provider<TokenRefresher> tokenRefresherProvider;
	private Provider<ContextSetup> contextSetupProvider;
	private Provider<String> baseUrlProvider;
	private Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> booleanRelayProvider;
	private Provider<rx.Observable<Boolean>> booleanObservableProvider;
	private Provider<ConnectivityMonitor> connectivityMonitorProvider;
	private Provider<VehicleFileProvider> vehicleFileProvider;
	private Provider<EgoModelManager> egoModelManagerProvider;
	private Provider<HistoryHider> historyHiderProvider;
	private Provider<String> clientIdProvider;
	private Provider<String> clientSecretProvider;
	private Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> carAreaRelayProvider;
	private Provider<VehicleLocationProvider> vehicleLocationProvider;
	private Provider<ProfileStore> profileStoreProvider;
	private Provider<String> apiKeyProvider;
	private Provider<TimeOfDayFactory> timeOfDayFactoryProvider;
	private Provider<LocationEnabledCheck> locationEnabledCheckProvider;
	private Provider<UserSession> userSessionProvider;
	private Provider<PermissionsManager> permissionsManagerProvider;
	private Provider<ConnectedApplication> applicationProvider;
	/**
	 * These modules belong to the outer component and are shared by every subcomponent created
	 * from it. Subcomponents that create their own module instead get a separate module per
	 * subcomponent instance.
	 */
	private final CarAreaModule carAreaModule;
	private final ConfigurationModule configurationModule;
	private final BenderModule benderModule;
	private final WebViewModule webViewModule;
	private final AppointmentModule appointmentModule;
	private final PoiSearchModule poiSearchModule;

  /**
   * Provides the AlertDialogConfigFactory. It is read by the login, reset-password CN and account
   * creation wiring.
   */
  private Provider<AlertDialogConfigFactory> commonSchedulerProvider;

  private Provider<ConnectivityMonitor> userLocationStore;


  private Provider<AppStatePresenter> activityInjectorProvider;

  private Provider<rx.Observable<Boolean>> booleanObservable;

  private Provider<SessionWatcher> viewModelFactoryProvider;

  private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> libraryClientProvider;

  private Provider<IntentFactory> gestureHandler;

  private Provider<VehicleStatusService> commonProvider3;

  private Provider<ChargingProfileProvider>
      vehicleDataService;

  private Provider<TagCollection> findMateStoreProvider;

  private Provider<BluetoothStatus> userPreferencesProvider;

  private Provider<TagRepository> findMateApiProvider;

  private Provider<ExecutionStore> remote360CacheProvider;

  private Provider<ExecutionListProvider> vehicleDataServiceProvider;

  private Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;


  private Provider<RemoteCommandRunner> remoteCommandRunnerProvider;

  private Provider<Remote360BitmapProvider> remote360BitmapProvider;

  private Provider<TimeWindowProvider> carAreaCacheProvider;

  private Provider<ChargingTimerFactory>
      chargingTimerRepositoryProvider;

  private Provider<RemoteServiceApi> remoteServiceApiProvider;

  private Provider<AddressProvider> remote360StoreProvider;

  private Provider<RemoteExecutionManager>
      remoteServicesProvider;

  private Provider<TagEventSource> findMateConnectorProvider;

  private Provider<FindMateSettings> findMateProvider;

  /**
   * pageSizeProvider and retryCountProvider have the same type, Provider<Integer>. Only the field
   * named in a create() call tells them apart, so swapping the two in an argument list still
   * compiles.
   */
  private Provider<Integer> retryCountProvider;

  private Provider<LocationEnabledCheck> localeSourceProvider;

  private Provider<LoginService> loginServiceProvider;

  private Provider<PermissionChecker> permissionsProvider;
    /**
     * Every subcomponent below reads these fields while running its own initialize(), and Java
     * copies each field's value at that moment. So they must already be assigned when a
     * subcomponent is constructed. A field still null then is captured as null, and the failure
     * only shows up when a screen is injected.
     */
    private Provider<IGcdmApi> gcdmApiProvider;
    /**
     * The profile and delete-all-data view models both receive this one relay provider, typed on
     * LogoutReason.
     */
    private Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelayProvider;
    private Provider<String> discoverSubtitleProvider;
    private Provider<IMapGatewayApi> mapGatewayApiProvider;
    private Provider<TripFactory> tripFactoryProvider;
    private Provider<AccountProvider> calendarAccountProvider;
    private Provider<RouteProvider> routeProvider;
    /**
     * This Boolean stream goes to every activity injector below, always right after the session
     * watcher provider.
     */
    private Provider<rx.Observable<Boolean>> connectivityProvider;
    private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> clientProvider;
    private Provider<CurrentTripRepository> currentTripRepositoryProvider;
    private Provider<de.torvatec.connected.lib.location.trip.LocationFactory> locationTrackerProvider;
    private Provider<LaunchCounter> launchCounterProvider;
    private Provider<DestinationStore> destinationStoreProvider;
    private Provider<LatestAppointmentService> latestAppointmentServiceProvider;
    private Provider<FilterSettings> filterSettingsProvider;
    private Provider<NearbyDestinationsRepository> nearbyDestinationsRepositoryProvider;
    private Provider<DestinationSettings> destinationSettingsProvider;
    private Provider<PinStorage> pinStorageProvider;
    private Provider<AnalyticsToggle> analyticsToggleProvider;

  private Provider<EulaRepository> eulaNavigator;

  private Provider<AccountProvider> calendarProvider;

  private Provider<RouteProvider> gatewayModelProvider;

  private Provider<IAccessoryLaunchActivityViewModel> accessoryLaunchViewModelProvider;


  private Provider<HockeyAppController> hockeyAppControllerProvider;


  private MembersInjector<CdsMetaService> cdsMetaServiceHolder;

  private Provider<List<String>> listProvider2;

  private Provider<String> clientId;

  private Provider<String> clientSecret;




  private Provider<LocationManager> locationManagerProvider;

  /**
   * Shared by the startup, login and accept-EULA wiring.
   */

  private MembersInjector<A4AContactSearchCarActivity> a4AContactSearchCarActivityMembersInjector;

  private MembersInjector<A4ACustomSuggestionsCarActivity> a4ACustomSuggestionsCarActivityMembersInjector;

  private MembersInjector<A4AModernContactSearchCarActivity> a4AModernContactSearchCarActivityMembersInjector;

  private MembersInjector<A4ASafetyDialogFragment> a4ASafetyDialogFragmentMembersInjector;

  private Provider<IA4AVehicleStatusFactory> a4aConfigurationProvider;

  private MembersInjector<A4ADestinationsCarActivity> a4aDestinationsCarActivityMembersInjector;

  private Provider<IA4ADestinationsCarActivityViewModel> a4aDestinationsCarActivityViewModelProvider;

  private MembersInjector<A4AEmailComposeCarActivity> a4aEmailComposeCarActivityMembersInjector;

  private Provider<IA4AEmailComposeViewModel> a4aEmailComposeViewModelProvider;

  private MembersInjector<A4AEmailMessageSelectionCarActivity> a4aEmailMessageSelectionCarActivityMembersInjector;

  private MembersInjector<A4AEmailSendCarActivity> a4aEmailSendCarActivityMembersInjector;

  private Provider<IA4AEmailSendViewModel> a4aEmailSendViewModelProvider;

  private MembersInjector<de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity> a4aNextTripCarActivityMembersInjector;

  private Provider<IA4AVehicleListenerService> a4aVehicleListenerServiceProvider;

  private MembersInjector<AccessoryLaunchActivity> accessoryLaunchActivityMembersInjector;

  private Provider<IAccessoryLaunchActivityViewModel> accessoryLaunchActivityViewModelProvider;

  private Provider<String> accountActivationStringProvider;

  private Provider<ActionParamsFactory2> actionParamsFactoryProvider;

  private MembersInjector<BCOActiveTripCarActivity> activeTripCarActivityInjector;

  private Provider<String> appNameProvider;

  private Provider<ConnectedApplication> appState;

  private Provider<String> appVersionProvider;

  private Provider<android.content.res.AssetManager> assetManagerProvider;

  private MembersInjector<BMWOneHMICarApplication> bMWOneHMICarApplicationMembersInjector;

  private MembersInjector<BackgroundSyncService> backgroundSyncServiceMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<AppStatePresenter> baseActivityPresenterProvider;

  private MembersInjector<AuthenticatedActivity> baseSessionActivityMembersInjector;

  private Provider<de.torvatec.connected.lib.common.addresses.AddressFormatter> bcoServiceProvider;

  private Provider<rx.Observable<Boolean>> benderStatusObservableProvider;

  private Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> benderStatusRelayProvider;

  private Provider<android.content.ClipboardManager> buildInfoProvider;

  private MembersInjector<CalendarChangeReceiver> calendarChangeReceiverMembersInjector;

  private Provider<CalendarEventStore> calendarEventFactory;

  private Provider<CalendarEventSource> calendarManager;

  private Provider<de.torvatec.connected.lib.calendar.factory.EventFactory> calendarSettings;

  private Provider<AttendeeFactory> calendarStorageProvider;

  private Provider<AttendeeSource> calendarSyncManagerProvider;

  private MembersInjector<CampaignAttributionReceiver> campaignAttributionReceiverMembersInjector;

  private Provider<CampaignReferrerListener> campaignReferrerProvider;

  private Provider<TelemetryTracker> carConnectionHandlerProvider;

  private MembersInjector<CdsFuelService> cdsFuelServiceMembersInjector;

  private MembersInjector<CdsMetaService> cdsMetaServiceMembersInjector;

  private MembersInjector<CdsNavigationService> cdsNavigationServiceMembersInjector;

  private Provider<RecentDestinationsContract> chargingDestinationsProvider;

  private MembersInjector<ChargingTimerWidget> chargingTimerWidgetMembersInjector;

  private Provider<TrafficInfoProvider> connectivityManagerProvider;

  private Provider<ContactCursorReader> contactCursorMapperProvider;

  private Provider<IA4AContactSearchViewModel> contactSearchViewModelProvider;

  private Provider<rx.Observable<List<Contact>>> contactsObservableProvider;

  private Provider<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> contactsRelayProvider;

  private Provider<ContactSource> contactsRepositoryProvider;

  private Provider<de.torvatec.connected.lib.contacts.factory.ContactFactory> contactsUriProvider;

  private Provider<CryptoLibrary> cryptoServiceProvider;

  private MembersInjector<CurrentTripActivity> currentTripActivityMembersInjector;

  private MembersInjector<CurrentTripBottomBarFragment> currentTripBottomBarFragmentMembersInjector;

  private MembersInjector<BCODestinationsCarActivity> destinationCarActivityInjector;

  private MembersInjector<DestinationsListFragment> destinationsListFragmentMembersInjector;

  private MembersInjector<BCODetailTripCarActivity> detailTripCarActivityInjector;

  private Provider<DrawerMenuModel> drawerMenuProvider;

  private Provider<DrawerItemProvider> drawerStateProvider;

  private Provider<LocalDriverSyncApi> driverSyncService;

  private Provider<de.torvatec.connected.lib.email.EmailSender> emailSenderProvider;

  private Provider<File> fileDirProvider;

  private Provider<FileStore> fileStoreProvider;

  private MembersInjector<FindMateEventsService> findMateEventsServiceMembersInjector;

  private Provider<FirstTimeUseStore> firstTimeUseManagerProvider;

  private Provider<FirstTimeUseCheck> firstTimeUseProvider;

  private MembersInjector<GatewayTokenRefreshIntentService> gatewayTokenRefreshIntentServiceMembersInjector;

  private Provider<GeoCoder> geoCoder;

  private Provider<HockeyAppController> greetingFormatterProvider;

  private Provider<Boolean> helpEntryEnabledProvider;

  private Provider<LocationClientFactory> imageCache;

  private Provider<TelemetryClient> imageLoaderSource;

  private Provider<Boolean> isSyncEnabled;

  private Provider<LastLocationStore> lastLocationStoreProvider;

  private Provider<ILastStartedNavigationDestinationFactory> lastStartedNavigationDestinationFactoryProvider;

  private Provider<com.jakewharton.rxrelay.Relay<String, String>> localizedStringsProvider;

  private Provider<LocationsProvider> locationCoordinatorProvider;

  private Provider<de.torvatec.connected.lib.location.trip.LocationFactory> locationFilterProvider;

  private Provider<LocationTelemetryTracker> locationTelemetryTrackerProvider;

  private Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> loginStateSubject;

  private Provider<LoginStatus> loginStatusProvider;

  private MembersInjector<MapBottomSheetFragment> mapBottomSheetFragmentMembersInjector;

  private Provider<MeetingMessageBuilder> meetingMessageBuilderProvider;

  private Provider<IBCOMultipleTripsSharedViewModel> multipleTripsSharedViewModelProvider;

  private Provider<FrequentDestinationsContract> navigationDestinationsProvider;

  private MembersInjector<NavigationDrawerActivity> navigationDrawerActivityMembersInjector;

  private MembersInjector<NavigationDrawerToggle> navigationDrawerFragmentMembersInjector;

  private Provider<DrawerPresenter> navigationDrawerPresenterProvider;

  private Provider<INavigationHelper> navigationHelperProvider;

  private MembersInjector<NearbyDestinationsListResultsFragment> nearbyDestinationsListResultsFragmentMembersInjector;

  private MembersInjector<NearbyDestinationsMapResultsFragment> nearbyDestinationsMapResultsFragmentMembersInjector;

  private Provider<IA4ANextTripViewModel> nextTripViewModelProvider;

  private MembersInjector<BCONextTripsCarActivity> nextTripsCarActivityInjector;

  private Provider<IntentFactory> notificationBuilderProvider;

  private Provider<RouteManager> notificationManagerProvider;

  private MembersInjector<OauthTokenMigration> oauthTokenMigrationMembersInjector;

  private Provider<Integer> pinLengthProvider;

  private MembersInjector<PinCodeActivity> pinLockActivityMembersInjector;

  private Provider<Integer> pinMaxAttemptsProvider;

  private Provider<PinPresenter> pinPresenterProvider;

  private Provider<Integer> pinTimeoutProvider;

  private Provider<IPublicMapGatewayApi> publicMapGatewayApiProvider;

  private MembersInjector<RecentDestinationsFragment> recentDestinationsFragmentMembersInjector;

  private Provider<ExecutionStore> remote360ClientProvider;

  private Provider<Logger> remote360LoggerProvider;

  private Provider<Integer> remote360MinCountProvider;

  private Provider<EgoModelManager> remote360SenderProvider;

  private Provider<RemoteVehicleApi> remoteApiProvider;

  private Provider<RemoteNotificationCallback> remoteCommandBuilderProvider;

  private Provider<HistoryHider> remoteHistoryItemsProvider;

  private Provider<HistoryStore> remoteHistoryManagerProvider;

  private Provider<WarningRules> remoteStatusPresenterProvider;

  private Provider<RemoteServiceApi> remoteStatusServiceProvider;

  private Provider<ValueFormatter> remoteStatusSourceProvider;

  private Provider<StatusItemCreator> remoteStatusStateProvider;

  private Provider<CacheUpdaterFactory> remoteVehicleService;

  private Provider<VehicleFileProvider> remoteVehicleStatusServiceProvider;

  private Provider<de.torvatec.connected.lib.analytics.RequestFactory> requestFactoryProvider;

  private Provider<Integer> resourceIdProvider;

  private Provider<String> resourceStringAltProvider;

  private MembersInjector<RoadsideAssistanceActivity> roadsideAssistanceMembersInjector;

  private Provider<EventBus> rxSchedulersProvider;

  private MembersInjector<SamsungGearDetailsActivity> samsungGearDetailsActivityMembersInjector;

  private MembersInjector<SavedTripsFragment> savedTripsFragmentMembersInjector;

  private Provider<SavedTripsViewModel> savedTripsViewModelProvider;

  private Provider<SessionWatcher> sessionGuardProvider;

  private Provider<Boolean> settingsEntryEnabledProvider;

  private Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> singletonSubject;

  private Provider<LaunchCounter> startupProvider;

  private Provider<List<String>> stringListProvider;

  private Provider<SequenceIdSource> telemetryCollectorProvider;

  private Provider<RecordConverter> telemetryEventFactoryProvider;

  private Provider<TelemetryIdSink> telemetryIdSinkProvider;

  private MembersInjector<TelemetryIntentService> telemetryIntentServiceMembersInjector;

  private Provider<de.torvatec.connected.lib.telemetry.events.EventFactory> telemetryReporterProvider;

  private Provider<EventBuffer> telemetryStoreProvider;

  private Provider<TokenRefreshManager> tokenRefreshManagerProvider;

  private Provider<TripTextFormatter> tripMetaProvider;

  private Provider<DistanceFormatter> tripNameFormatterProvider;

  private Provider<ArrivalListener> tripNotificationCreatorProvider;

  private MembersInjector<CurrentTripService> tripNotificationServiceMembersInjector;

  private MembersInjector<BCOSingleTripPopupCarActivity> tripPopupCarActivityInjector;

  private Provider<TripController> tripRecorderProvider;

  private MembersInjector<EndCurrentTripService> tripRecordingServiceMembersInjector;

  private Provider<CurrentTripContract> tripSessionProvider;

  private Provider<TripManager> tripSyncManagerProvider;

  private Provider<ScheduledTripsViewModel> tripSyncPresenterProvider;

  private MembersInjector<TripViewHolder> tripViewHolderMembersInjector;

  private Provider<Boolean> tripsEntryEnabledProvider;

  private Provider<AnalyticsToggle> unitsProvider;

  private Provider<ClipboardSource> userProfileManagerProvider;

  private Provider<SpeedFormatter> vehicleDataProvider;

  private Provider<java.lang.Boolean> vehicleEntryEnabledProvider;

  private Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider;

  private Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider;

  private Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider;

  private Provider<IVehicleNavigationToDestinationFactory> vehicleNavigationToDestinationFactoryProvider;

  private Provider<VehicleStatusService> vehicleRefreshServiceProvider;

  private Provider<StorageCleaner> vehicleServiceCompositeProvider;

  private Provider<VehicleBuilder> vehicleStatusMapperProvider;

  private Provider<ServiceStatusProvider> vehicleStatusProvider;

  private Provider<VehicleStore> vehicleStorageProvider;

  private MembersInjector<VehicleDataRefreshService> vehicleUpdateServiceMembersInjector;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<LocationTelemetryTracker> appInitializerProvider;

  private Provider<BenderStorage> benderClientProvider;

  private Provider<TimeFormatter> carAreaState;

  private Provider<SecurityStatusSource> carAreaStatusSourceProvider;

  private Provider<VolumeUnitConverter> carFeatureServiceProvider;

  private Provider<CommuteSource> carStateProvider;

  private Provider<TrafficInfoProvider> commuteServiceProvider;

  private Provider<TimeFormatter> commuteTimesProvider;

  private Provider<LoginStatus> databaseProvider;

  private Provider<DateTimeFormatter> dateFormatterProvider;

  private Provider<DestinationSearchView> destinationSearchViewProvider;

  private Provider<DistanceFormatter> distanceFormatterProvider;

  private Provider<TermsAcceptanceFactory> eulaApiProvider;

  private Provider<ConnectedApplication> eulaPreferencesProvider;

  private Provider<LoginStatus> eventHubProvider;

  private Provider<TimeFormatter> featureAvailabilityServiceProvider;

  private Provider<LocaleSource> featureManagerProvider;

  private Provider<FirstTimeUseStore> firstTimeUseStoreProvider;

  private Provider<LocaleSource> formatSettingsProvider;

  private Provider<CommuteSource> locationSourceProvider;

  private Provider<LocaleSource> mobilitySettingsProvider;

  private Provider<LocationRegionProvider> navigationServiceProvider;

  private Provider<AuthInterceptor> oAuthCredentialsProvider;

  private Provider<LocationRegionProvider> regionProvider;

  private Provider<DistanceFormatter> remoteFeatureServiceProvider;

  private Provider<DistanceFormatter> routeServiceProvider;

  private Provider<RouteTypeMapper> routeTypeMapperProvider;

  private Provider<ServiceStatusProvider> serviceStatusProvider;

  private Provider<UserSession> sessionManagerProvider;

  private Provider<LoginService> sessionServiceProvider;

  private Provider<SpeedFormatter> speedFormatterProvider;

  private Provider<LastLocationStore> telemetrySettingsProvider;

  private Provider<TripManager> tripStoreProvider;

  private Provider<PreferenceStore> unitSettingsProvider;

  private Provider<VehicleStatusService> vehicleInfoServiceProvider;

  private Provider<VehicleStatusService> vehicleStatusServiceProvider;

  private Provider<IntentFactory> viewHelperProvider;

  private AppComponentImpl(Builder builder) {
    assert builder != null;
    this.cdsDataHubStore = builder.bcoServicesModule;
    this.carAreaModule = builder.carAreaModule;
    this.configurationModule = builder.configurationModule;
    this.benderModule = builder.benderModule;
    this.webViewModule = builder.webViewModule;
    this.appointmentModule = builder.appointmentModule;
    this.poiSearchModule = builder.poiSearchModule;
    this.gatewayApiProvider = new DelegateFactory<>();
    this.publicGatewayApiProvider = new DelegateFactory<>();
    this.driverSyncManagerProvider = new DelegateFactory<>();
    this.eulaStoreProvider = new DelegateFactory<>();
    this.configurationManagerProvider = new DelegateFactory<>();
    this.contextProvider = new DelegateFactory<>();
    this.gsonConverterFactoryProvider = new DelegateFactory<>();
    this.versionProvider = new DelegateFactory<>();
    this.tokenRefreshResultRelayProvider = new DelegateFactory<>();
    this.driverSyncServiceProvider = new DelegateFactory<>();
    this.dateTimeFormatterProvider = new DelegateFactory<>();
    this.destinationsRelayProvider = new DelegateFactory<>();
    this.calendarEventStoreProvider = new DelegateFactory<>();
    this.intentFactoryProvider = new DelegateFactory<>();
    this.sessionPhaseRelayProvider = new DelegateFactory<>();
    this.appStatePresenterProvider = new DelegateFactory<>();
    this.booleanStreamProvider = new DelegateFactory<>();
    this.sessionWatcherProvider = new DelegateFactory<>();
    this.trafficInfoProvider = new DelegateFactory<>();
    this.remoteNotificationCallbackProvider = new DelegateFactory<>();
    this.tripControllerProvider = new DelegateFactory<>();
    this.scheduledTripsViewModel = new DelegateFactory<>();
    this.eventBusProvider = new DelegateFactory<>();
    this.vehicleStoreProvider = new DelegateFactory<>();
    this.preferenceStoreProvider = new DelegateFactory<>();
    this.driverSyncProvider = new DelegateFactory<>();
    this.vehicleDataStore = new DelegateFactory<>();
    this.vehicleServiceProvider = new DelegateFactory<>();
    this.valueStoreProvider = new DelegateFactory<>();
    this.remoteService = new DelegateFactory<>();
    this.vehicleMapper = new DelegateFactory<>();
    this.cacheDirProvider = new DelegateFactory<>();
    this.loggerProvider = new DelegateFactory<>();
    this.remote360ApiProvider = new DelegateFactory<>();
    this.carLocationSync = new DelegateFactory<>();
    this.tripStore = new DelegateFactory<>();
    this.commonMap = new DelegateFactory<>();
    this.cdsDataHub = new DelegateFactory<>();
    this.cdsNavigationService = new DelegateFactory<>();
    this.cdsMetaService = new DelegateFactory<>();
    this.cdsFuelService = new DelegateFactory<>();
    this.contactSource = new DelegateFactory<>();
    this.locationRepoProvider = new DelegateFactory<>();
    this.carAreaRepository2 = new DelegateFactory<>();
    this.tripController = new DelegateFactory<>();
    this.calendarEventsMap = new DelegateFactory<>();
    this.locationsProvider = new DelegateFactory<>();
    this.attendeeSource = new DelegateFactory<>();
    this.accountProvider2 = new DelegateFactory<>();
    this.tokenRefresherProvider = new DelegateFactory<>();
    this.contextSetupProvider = new DelegateFactory<>();
    this.baseUrlProvider = new DelegateFactory<>();
    this.booleanObservableProvider = new DelegateFactory<>();
    this.connectivityMonitorProvider = new DelegateFactory<>();
    this.vehicleFileProvider = new DelegateFactory<>();
    this.egoModelManagerProvider = new DelegateFactory<>();
    this.historyHiderProvider = new DelegateFactory<>();
    this.clientIdProvider = new DelegateFactory<>();
    this.clientSecretProvider = new DelegateFactory<>();
    this.vehicleLocationProvider = new DelegateFactory<>();
    this.profileStoreProvider = new DelegateFactory<>();
    this.locationEnabledCheckProvider = new DelegateFactory<>();
    this.userSessionProvider = new DelegateFactory<>();
    this.permissionsManagerProvider = new DelegateFactory<>();
    this.applicationProvider = new DelegateFactory<>();
    this.userLocationStore = new DelegateFactory<>();
    this.activityInjectorProvider = new DelegateFactory<>();
    this.booleanObservable = new DelegateFactory<>();
    this.viewModelFactoryProvider = new DelegateFactory<>();
    this.gestureHandler = new DelegateFactory<>();
    this.commonProvider3 = new DelegateFactory<>();
    this.vehicleDataService = new DelegateFactory<>();
    this.userPreferencesProvider = new DelegateFactory<>();
    this.remoteCommandRunnerProvider = new DelegateFactory<>();
    this.remoteServiceApiProvider = new DelegateFactory<>();
    this.gcdmApiProvider = new DelegateFactory<>();
    this.logoutRelayProvider = new DelegateFactory<>();
    this.discoverSubtitleProvider = new DelegateFactory<>();
    this.mapGatewayApiProvider = new DelegateFactory<>();
    this.connectivityProvider = new DelegateFactory<>();
    this.launchCounterProvider = new DelegateFactory<>();
    this.destinationStoreProvider = new DelegateFactory<>();
    this.latestAppointmentServiceProvider = new DelegateFactory<>();
    this.filterSettingsProvider = new DelegateFactory<>();
    this.nearbyDestinationsRepositoryProvider = new DelegateFactory<>();
    this.destinationSettingsProvider = new DelegateFactory<>();
    this.analyticsToggleProvider = new DelegateFactory<>();
    this.eulaNavigator = new DelegateFactory<>();
    this.hockeyAppControllerProvider = new DelegateFactory<>();
    this.clientId = new DelegateFactory<>();
    this.clientSecret = new DelegateFactory<>();
    this.analyticsTrackerProvider = new DelegateFactory<>();
    this.appInitializerProvider = new DelegateFactory<>();
    this.benderClientProvider = new DelegateFactory<>();
    this.carAreaState = new DelegateFactory<>();
    this.carAreaStatusSourceProvider = new DelegateFactory<>();
    this.carFeatureServiceProvider = new DelegateFactory<>();
    this.carStateProvider = new DelegateFactory<>();
    this.commuteServiceProvider = new DelegateFactory<>();
    this.commuteTimesProvider = new DelegateFactory<>();
    this.databaseProvider = new DelegateFactory<>();
    this.dateFormatterProvider = new DelegateFactory<>();
    this.destinationSearchViewProvider = new DelegateFactory<>();
    this.distanceFormatterProvider = new DelegateFactory<>();
    this.eulaApiProvider = new DelegateFactory<>();
    this.eulaPreferencesProvider = new DelegateFactory<>();
    this.eventHubProvider = new DelegateFactory<>();
    this.featureAvailabilityServiceProvider = new DelegateFactory<>();
    this.featureManagerProvider = new DelegateFactory<>();
    this.firstTimeUseStoreProvider = new DelegateFactory<>();
    this.formatSettingsProvider = new DelegateFactory<>();
    this.locationSourceProvider = new DelegateFactory<>();
    this.mobilitySettingsProvider = new DelegateFactory<>();
    this.navigationServiceProvider = new DelegateFactory<>();
    this.oAuthCredentialsProvider = new DelegateFactory<>();
    this.regionProvider = new DelegateFactory<>();
    this.remoteFeatureServiceProvider = new DelegateFactory<>();
    this.routeServiceProvider = new DelegateFactory<>();
    this.routeTypeMapperProvider = new DelegateFactory<>();
    this.serviceStatusProvider = new DelegateFactory<>();
    this.sessionManagerProvider = new DelegateFactory<>();
    this.sessionServiceProvider = new DelegateFactory<>();
    this.speedFormatterProvider = new DelegateFactory<>();
    this.telemetrySettingsProvider = new DelegateFactory<>();
    this.tripStoreProvider = new DelegateFactory<>();
    this.unitSettingsProvider = new DelegateFactory<>();
    this.vehicleInfoServiceProvider = new DelegateFactory<>();
    this.vehicleStatusServiceProvider = new DelegateFactory<>();
    this.viewHelperProvider = new DelegateFactory<>();
    this.commonSchedulerProvider = new DelegateFactory<>();
    this.stringProvider2 = new DelegateFactory<>();
    this.accountActivationStringProvider = new DelegateFactory<>();
    this.notificationIdA = new DelegateFactory<>();
    this.isSyncEnabled = new DelegateFactory<>();
    this.eulaUrlProvider = new DelegateFactory<>();
    this.eulaLanguageProvider = new DelegateFactory<>();
    this.mapGatewayBaseUrlProvider = new DelegateFactory<>();
    this.stringPairMap = new DelegateFactory<>();
    this.booleanRelayProvider = new DelegateFactory<>();
    this.carAreaRelayProvider = new DelegateFactory<>();
    this.listProvider2 = new DelegateFactory<>();
    this.locationTrackerProvider = new DelegateFactory<>();
    this.backgroundSyncSchedulerProvider = new DelegateFactory<>();
    this.externalClientProvider = new DelegateFactory<>();
    this.libraryClientProvider = new DelegateFactory<>();
    this.tripRepositoryProvider = new DelegateFactory<>();
    this.locationServiceProvider = new DelegateFactory<>();
    this.findMateApiProvider = new DelegateFactory<>();
    initialize(builder);
    initializeFeatureProviders(builder);
    wireModules(builder);
    initialize2(builder);
    ((DelegateFactory<String>) stringProvider2).setDelegatedProvider(localeStringProvider);
    ((DelegateFactory<String>) accountActivationStringProvider).setDelegatedProvider(oauthClientId);
    ((DelegateFactory<Integer>) notificationIdA).setDelegatedProvider(remoteHistoryMaxCountProvider);
    ((DelegateFactory<Boolean>) isSyncEnabled).setDelegatedProvider(featureFlag);
    ((DelegateFactory<String>) eulaUrlProvider).setDelegatedProvider(localeStringProvider);
    ((DelegateFactory<String>) eulaLanguageProvider).setDelegatedProvider(brandName);
    ((DelegateFactory<String>) mapGatewayBaseUrlProvider).setDelegatedProvider(authTokenProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<String, String>>) stringPairMap).setDelegatedProvider(messageRelayProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>>) booleanRelayProvider).setDelegatedProvider(benderStatusRelayProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>>) carAreaRelayProvider).setDelegatedProvider(carAreaFlag);
    ((DelegateFactory<List<String>>) listProvider2).setDelegatedProvider(stringListProvider);
    ((DelegateFactory<de.torvatec.connected.lib.location.trip.LocationFactory>) locationTrackerProvider).setDelegatedProvider(locationFilterProvider);
    ((DelegateFactory<BackgroundScheduler>) backgroundSyncSchedulerProvider).setDelegatedProvider(backgroundSyncScheduler);
    ((DelegateFactory<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys>) externalClientProvider).setDelegatedProvider(analyticsProvider);
    ((DelegateFactory<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys>) libraryClientProvider).setDelegatedProvider(analyticsProvider);
    ((DelegateFactory<de.torvatec.connected.lib.trips.model.TripRepository>) tripRepositoryProvider).setDelegatedProvider(tripsRepository);
    ((DelegateFactory<de.torvatec.connected.lib.location.trip.LocationFactory>) locationServiceProvider).setDelegatedProvider(locationFilterProvider);
    ((DelegateFactory<TagRepository>) findMateApiProvider).setDelegatedProvider(findMateDataProvider);
    ((DelegateFactory<AlertDialogConfigFactory>) commonSchedulerProvider).setDelegatedProvider(alertDialogConfigFactoryProvider);
    ((DelegateFactory<AnalyticsTracker>) analyticsTrackerProvider).setDelegatedProvider(appConfigProvider);
    ((DelegateFactory<LocationTelemetryTracker>) appInitializerProvider).setDelegatedProvider(locationTelemetryTrackerProvider);
    ((DelegateFactory<BenderStorage>) benderClientProvider).setDelegatedProvider(benderAdapter);
    ((DelegateFactory<TimeFormatter>) carAreaState).setDelegatedProvider(timeFormatterProvider);
    ((DelegateFactory<SecurityStatusSource>) carAreaStatusSourceProvider).setDelegatedProvider(carAreaModel);
    ((DelegateFactory<VolumeUnitConverter>) carFeatureServiceProvider).setDelegatedProvider(carAreaPresenter);
    ((DelegateFactory<CommuteSource>) carStateProvider).setDelegatedProvider(destinationService);
    ((DelegateFactory<TrafficInfoProvider>) commuteServiceProvider).setDelegatedProvider(connectivityManagerProvider);
    ((DelegateFactory<TimeFormatter>) commuteTimesProvider).setDelegatedProvider(timeFormatterProvider);
    ((DelegateFactory<LoginStatus>) databaseProvider).setDelegatedProvider(loginStatusProvider);
    ((DelegateFactory<DateTimeFormatter>) dateFormatterProvider).setDelegatedProvider(commonRequestProvider);
    ((DelegateFactory<DestinationSearchView>) destinationSearchViewProvider).setDelegatedProvider(destinationSearchView);
    ((DelegateFactory<DistanceFormatter>) distanceFormatterProvider).setDelegatedProvider(tripNameFormatterProvider);
    ((DelegateFactory<TermsAcceptanceFactory>) eulaApiProvider).setDelegatedProvider(eulaStateStore);
    ((DelegateFactory<ConnectedApplication>) eulaPreferencesProvider).setDelegatedProvider(appState);
    ((DelegateFactory<LoginStatus>) eventHubProvider).setDelegatedProvider(loginStatusProvider);
    ((DelegateFactory<TimeFormatter>) featureAvailabilityServiceProvider).setDelegatedProvider(timeFormatterProvider);
    ((DelegateFactory<LocaleSource>) featureManagerProvider).setDelegatedProvider(appProvider);
    ((DelegateFactory<FirstTimeUseStore>) firstTimeUseStoreProvider).setDelegatedProvider(firstTimeUseManagerProvider);
    ((DelegateFactory<LocaleSource>) formatSettingsProvider).setDelegatedProvider(appProvider);
    ((DelegateFactory<CommuteSource>) locationSourceProvider).setDelegatedProvider(destinationService);
    ((DelegateFactory<LocaleSource>) mobilitySettingsProvider).setDelegatedProvider(appProvider);
    ((DelegateFactory<LocationRegionProvider>) navigationServiceProvider).setDelegatedProvider(carInfoRepositoryProvider);
    ((DelegateFactory<AuthInterceptor>) oAuthCredentialsProvider).setDelegatedProvider(oauthApi);
    ((DelegateFactory<LocationRegionProvider>) regionProvider).setDelegatedProvider(carInfoRepositoryProvider);
    ((DelegateFactory<DistanceFormatter>) remoteFeatureServiceProvider).setDelegatedProvider(tripNameFormatterProvider);
    ((DelegateFactory<DistanceFormatter>) routeServiceProvider).setDelegatedProvider(tripNameFormatterProvider);
    ((DelegateFactory<RouteTypeMapper>) routeTypeMapperProvider).setDelegatedProvider(routeTypeMapper);
    ((DelegateFactory<ServiceStatusProvider>) serviceStatusProvider).setDelegatedProvider(vehicleStatusProvider);
    ((DelegateFactory<UserSession>) sessionManagerProvider).setDelegatedProvider(accountProvider);
    ((DelegateFactory<LoginService>) sessionServiceProvider).setDelegatedProvider(sessionStoreProvider);
    ((DelegateFactory<SpeedFormatter>) speedFormatterProvider).setDelegatedProvider(vehicleDataProvider);
    ((DelegateFactory<LastLocationStore>) telemetrySettingsProvider).setDelegatedProvider(lastLocationStoreProvider);
    ((DelegateFactory<TripManager>) tripStoreProvider).setDelegatedProvider(tripSyncManagerProvider);
    ((DelegateFactory<PreferenceStore>) unitSettingsProvider).setDelegatedProvider(preferencesProvider);
    ((DelegateFactory<VehicleStatusService>) vehicleInfoServiceProvider).setDelegatedProvider(vehicleRefreshServiceProvider);
    ((DelegateFactory<VehicleStatusService>) vehicleStatusServiceProvider).setDelegatedProvider(vehicleRefreshServiceProvider);
    ((DelegateFactory<IntentFactory>) viewHelperProvider).setDelegatedProvider(notificationBuilderProvider);
    ((DelegateFactory<IGatewayApi>) gatewayApiProvider).setDelegatedProvider(gatewayApi);
    ((DelegateFactory<IPublicGatewayApi>) publicGatewayApiProvider).setDelegatedProvider(publicGatewayApi);
    ((DelegateFactory<DriverSyncService>) driverSyncManagerProvider).setDelegatedProvider(driverSyncManager);
    ((DelegateFactory<EulaStore>) eulaStoreProvider).setDelegatedProvider(eulaRepository);
    ((DelegateFactory<ConfigurationManager>) configurationManagerProvider).setDelegatedProvider(configurationManager);
    ((DelegateFactory<Context>) contextProvider).setDelegatedProvider(context);
    ((DelegateFactory<GsonConverterFactory>) gsonConverterFactoryProvider).setDelegatedProvider(gsonConverterFactory);
    ((DelegateFactory<VersionProvider>) versionProvider).setDelegatedProvider(commonProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>>) tokenRefreshResultRelayProvider).setDelegatedProvider(tokenRefreshProvider);
    ((DelegateFactory<DriverSyncService>) driverSyncServiceProvider).setDelegatedProvider(driverSyncManager);
    ((DelegateFactory<DateTimeFormatter>) dateTimeFormatterProvider).setDelegatedProvider(commonRequestProvider);
    ((DelegateFactory<rx.subjects.Subject<String,String>>) destinationsRelayProvider).setDelegatedProvider(stringEventSubjectProvider);
    ((DelegateFactory<CalendarEventStore>) calendarEventStoreProvider).setDelegatedProvider(calendarEventFactory);
    ((DelegateFactory<IntentFactory>) intentFactoryProvider).setDelegatedProvider(notificationBuilderProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<SessionPhase,SessionPhase>>) sessionPhaseRelayProvider).setDelegatedProvider(appEventRelayProvider);
    ((DelegateFactory<AppStatePresenter>) appStatePresenterProvider).setDelegatedProvider(baseActivityPresenterProvider);
    ((DelegateFactory<rx.Observable<Boolean>>) booleanStreamProvider).setDelegatedProvider(benderStatusObservableProvider);
    ((DelegateFactory<SessionWatcher>) sessionWatcherProvider).setDelegatedProvider(sessionGuardProvider);
    ((DelegateFactory<TrafficInfoProvider>) trafficInfoProvider).setDelegatedProvider(connectivityManagerProvider);
    ((DelegateFactory<RemoteNotificationCallback>) remoteNotificationCallbackProvider).setDelegatedProvider(remoteCommandBuilderProvider);
    ((DelegateFactory<TripController>) tripControllerProvider).setDelegatedProvider(tripRecorderProvider);
    ((DelegateFactory<ScheduledTripsViewModel>) scheduledTripsViewModel).setDelegatedProvider(tripSyncPresenterProvider);
    ((DelegateFactory<EventBus>) eventBusProvider).setDelegatedProvider(rxSchedulersProvider);
    ((DelegateFactory<VehicleStore>) vehicleStoreProvider).setDelegatedProvider(vehicleStorageProvider);
    ((DelegateFactory<PreferenceStore>) preferenceStoreProvider).setDelegatedProvider(preferencesProvider);
    ((DelegateFactory<DriverSyncService>) driverSyncProvider).setDelegatedProvider(driverSyncManager);
    ((DelegateFactory<VehicleCapabilities>) vehicleDataStore).setDelegatedProvider(unitConverterProvider);
    ((DelegateFactory<VehicleRepository>) vehicleServiceProvider).setDelegatedProvider(vehicleRepositoryProvider);
    ((DelegateFactory<ValueStore>) valueStoreProvider).setDelegatedProvider(remoteAccessProvider);
    ((DelegateFactory<RemoteService>) remoteService).setDelegatedProvider(remoteServiceProvider);
    ((DelegateFactory<VehicleStore>) vehicleMapper).setDelegatedProvider(vehicleStorageProvider);
    ((DelegateFactory<File>) cacheDirProvider).setDelegatedProvider(fileDirProvider);
    ((DelegateFactory<Logger>) loggerProvider).setDelegatedProvider(remote360LoggerProvider);
    ((DelegateFactory<ExecutionStore>) remote360ApiProvider).setDelegatedProvider(remote360ClientProvider);
    ((DelegateFactory<CommuteSource>) carLocationSync).setDelegatedProvider(destinationService);
    ((DelegateFactory<CurrentTripStorage>) tripStore).setDelegatedProvider(tripStorageProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<SessionPhase,SessionPhase>>) commonMap).setDelegatedProvider(appEventRelayProvider);
    ((DelegateFactory<ICdsDataHub>) cdsDataHub).setDelegatedProvider(cdsDataHubProvider);
    ((DelegateFactory<ICdsNavigationService>) cdsNavigationService).setDelegatedProvider(cdsNavigationServiceProvider);
    ((DelegateFactory<ICdsMetaService>) cdsMetaService).setDelegatedProvider(cdsMetaServiceProvider);
    ((DelegateFactory<ICdsFuelService>) cdsFuelService).setDelegatedProvider(cdsFuelServiceProvider);
    ((DelegateFactory<ContactSource>) contactSource).setDelegatedProvider(contactsRepositoryProvider);
    ((DelegateFactory<TrafficInfoProvider>) locationRepoProvider).setDelegatedProvider(connectivityManagerProvider);
    ((DelegateFactory<DistanceFormatter>) carAreaRepository2).setDelegatedProvider(tripNameFormatterProvider);
    ((DelegateFactory<TripController>) tripController).setDelegatedProvider(tripRecorderProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>,List<AttendeeInfo>>>) calendarEventsMap).setDelegatedProvider(attendeesRelayProvider);
    ((DelegateFactory<LocationsProvider>) locationsProvider).setDelegatedProvider(locationCoordinatorProvider);
    ((DelegateFactory<AttendeeSource>) attendeeSource).setDelegatedProvider(calendarSyncManagerProvider);
    ((DelegateFactory<UserSession>) accountProvider2).setDelegatedProvider(accountProvider);
    ((DelegateFactory<TokenRefresher>) tokenRefresherProvider).setDelegatedProvider(tokenRefresher);
    ((DelegateFactory<ContextSetup>) contextSetupProvider).setDelegatedProvider(commonService);
    ((DelegateFactory<String>) baseUrlProvider).setDelegatedProvider(baseUrl);
    ((DelegateFactory<rx.Observable<Boolean>>) booleanObservableProvider).setDelegatedProvider(benderStatusObservableProvider);
    ((DelegateFactory<ConnectivityMonitor>) connectivityMonitorProvider).setDelegatedProvider(deviceInfoProvider);
    ((DelegateFactory<VehicleFileProvider>) vehicleFileProvider).setDelegatedProvider(remoteVehicleStatusServiceProvider);
    ((DelegateFactory<EgoModelManager>) egoModelManagerProvider).setDelegatedProvider(remote360SenderProvider);
    ((DelegateFactory<HistoryHider>) historyHiderProvider).setDelegatedProvider(remoteHistoryItemsProvider);
    ((DelegateFactory<String>) clientIdProvider).setDelegatedProvider(oauthClientId);
    ((DelegateFactory<String>) clientSecretProvider).setDelegatedProvider(oauthClientSecret);
    ((DelegateFactory<VehicleLocationProvider>) vehicleLocationProvider).setDelegatedProvider(finderService);
    ((DelegateFactory<ProfileStore>) profileStoreProvider).setDelegatedProvider(vehicleMappingRepository);
    ((DelegateFactory<LocationEnabledCheck>) locationEnabledCheckProvider).setDelegatedProvider(localeSourceProvider);
    ((DelegateFactory<UserSession>) userSessionProvider).setDelegatedProvider(accountProvider);
    ((DelegateFactory<PermissionsManager>) permissionsManagerProvider).setDelegatedProvider(permissionCheckerProvider);
    ((DelegateFactory<ConnectedApplication>) applicationProvider).setDelegatedProvider(appState);
    ((DelegateFactory<ConnectivityMonitor>) userLocationStore).setDelegatedProvider(deviceInfoProvider);
    ((DelegateFactory<AppStatePresenter>) activityInjectorProvider).setDelegatedProvider(baseActivityPresenterProvider);
    ((DelegateFactory<rx.Observable<Boolean>>) booleanObservable).setDelegatedProvider(benderStatusObservableProvider);
    ((DelegateFactory<SessionWatcher>) viewModelFactoryProvider).setDelegatedProvider(sessionGuardProvider);
    ((DelegateFactory<IntentFactory>) gestureHandler).setDelegatedProvider(notificationBuilderProvider);
    ((DelegateFactory<VehicleStatusService>) commonProvider3).setDelegatedProvider(vehicleRefreshServiceProvider);
    ((DelegateFactory<ChargingProfileProvider>) vehicleDataService).setDelegatedProvider(chargingProfileProvider);
    ((DelegateFactory<BluetoothStatus>) userPreferencesProvider).setDelegatedProvider(bluetoothStatusProvider);
    ((DelegateFactory<RemoteCommandRunner>) remoteCommandRunnerProvider).setDelegatedProvider(carAreaProvider);
    ((DelegateFactory<RemoteServiceApi>) remoteServiceApiProvider).setDelegatedProvider(remoteStatusServiceProvider);
    ((DelegateFactory<IGcdmApi>) gcdmApiProvider).setDelegatedProvider(gcdmApi);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<LogoutReason,LogoutReason>>) logoutRelayProvider).setDelegatedProvider(connectionMapProvider);
    ((DelegateFactory<String>) discoverSubtitleProvider).setDelegatedProvider(discoverSubtitle);
    ((DelegateFactory<IMapGatewayApi>) mapGatewayApiProvider).setDelegatedProvider(mapGatewayApi);
    ((DelegateFactory<rx.Observable<Boolean>>) connectivityProvider).setDelegatedProvider(benderStatusObservableProvider);
    ((DelegateFactory<LaunchCounter>) launchCounterProvider).setDelegatedProvider(startupProvider);
    ((DelegateFactory<DestinationStore>) destinationStoreProvider).setDelegatedProvider(settingsProvider);
    ((DelegateFactory<LatestAppointmentService>) latestAppointmentServiceProvider).setDelegatedProvider(serviceAppointmentProvider);
    ((DelegateFactory<FilterSettings>) filterSettingsProvider).setDelegatedProvider(chargingStationsProvider);
    ((DelegateFactory<NearbyDestinationsRepository>) nearbyDestinationsRepositoryProvider).setDelegatedProvider(destinationsProvider);
    ((DelegateFactory<DestinationSettings>) destinationSettingsProvider).setDelegatedProvider(destinationsRepoProvider);
    ((DelegateFactory<AnalyticsToggle>) analyticsToggleProvider).setDelegatedProvider(unitsProvider);
    ((DelegateFactory<EulaRepository>) eulaNavigator).setDelegatedProvider(eulaManagerProvider);
    ((DelegateFactory<HockeyAppController>) hockeyAppControllerProvider).setDelegatedProvider(greetingFormatterProvider);
    ((DelegateFactory<String>) clientId).setDelegatedProvider(oauthClientId);
    ((DelegateFactory<String>) clientSecret).setDelegatedProvider(oauthClientSecret);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the providers and links them with their dependencies; the wrapped ones build
   * their instance only once.
   */
  private void initialize(final Builder builder) {
    // Statement order matters. Each factory receives the field's value at the moment it is called,
    // so a provider must be assigned above every line that passes it on. If a line moves below its
    // first use, that factory is handed null, and the failure only appears on the first get(), not
    // here.
    this.context = ContextFactory.create(builder.contextModule);
    this.analyticsProvider = SecureKeyFactory.create(context);
    // preferencesProvider is wrapped in DoubleCheck, so the pin manager, telemetry, search
    // history, push tokens, configuration and eula consumers all share one instance. It needs
    // analyticsProvider, so it must stay below that line.
    this.preferencesProvider = DoubleCheck.provider(ImageLoaderFactory2.create(context, analyticsProvider));
    this.resourcesProvider = ResourcesFactory.create(builder.contextModule, context);
    this.appProvider = LocaleFactory.create(resourcesProvider);
    // accountProvider is read by telemetry, login status, car data, oauthApi, enrollment and
    // driver sync. Because it is wrapped, they all get the first instance instead of each get()
    // going back to the factory.
    this.accountProvider = DoubleCheck.provider(VehicleStateRepositoryFactory.create(preferencesProvider, DefaultVehicleStateServiceFactory.create(), appProvider));
    this.imageCache = LocationSourceFactory.create(builder.locationModule, context);
    this.permissionsProvider = PermissionsFactory.create(context);
    this.permissionCheckerProvider = DoubleCheck.provider(PermissionCheckerFactory.create(permissionsProvider));
    this.imageLoaderProvider = DoubleCheck.provider(PermissionTrackerFactory.create(builder.locationModule, imageCache, permissionCheckerProvider));
    this.lastLocationStoreProvider = DataCollectorFactory.create(builder.telemetryModule, preferencesProvider);
    this.locationTelemetryTrackerProvider = DoubleCheck.provider(TelemetryUploaderFactory.create(builder.telemetryModule, accountProvider, imageLoaderProvider, lastLocationStoreProvider, context));
    // singletonSubject and loginStateSubject are wrapped, so EventFactory here and
    // AccountServiceFactory for sessionStoreProvider receive the same loginStateSubject instance.
    this.singletonSubject = DoubleCheck.provider(RelayFactory.create());
    this.loginStateSubject = DoubleCheck.provider(SettingsObservableFactory.create());
    this.loginStatusProvider = DoubleCheck.provider(EventFactory.create(singletonSubject, loginStateSubject, accountProvider));
    this.pinProvider = DoubleCheck.provider(PinManagerFactory.create(builder.appServicesModule, preferencesProvider, loginStatusProvider));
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
    this.hostNames = StringListFactory2.create(appState);
    this.certificates = CertificatesProvider.createProvider(appState);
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
    this.gson = GsonProvider.create(VehicleMapperFactory2.create(), AutoNaviPlacesDeserializerProvider.create(), DateFormatPatternProvider.create());
    this.gsonConverterFactory = GsonConverterFactoryProvider.create(gson);
    this.gcdmApi = DoubleCheck.provider(GcdmApiProvider.create(appName, httpClientProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.gcdmBaseUrl = ErrorStringProvider.create(resourcesProvider);
    this.migrationGcdmApi = DoubleCheck.provider(MigrationGcdmApiProvider.create(gcdmBaseUrl, httpClientProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.gatewayBaseUrl = LocaleStringProvider.create(resourcesProvider);
    this.commonProvider = StringProviderFactory.create(builder.contextModule);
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
    this.gatewayApi = DoubleCheck.provider(GatewayApiProvider2.createProvider(gatewayBaseUrl, publicOkHttpClient, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.publicGatewayApi = DoubleCheck.provider(GatewayApiFactory.create(gatewayBaseUrl, httpClientProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.poiSearchService = DoubleCheck.provider(PoiSearchConfigFactory.create(builder.poiSearchModule));
    this.poiSearchRepository = DoubleCheck.provider(PoiSearchRepositoryFactory.create(builder.poiSearchModule, preferencesProvider, poiSearchService));
    this.authTokenProvider = LabelStringProvider.create(resourcesProvider);
    // This takes authTokenProvider in the position where gatewayApi takes gatewayBaseUrl, and it
    // uses publicOkHttpClient.
    this.mapGatewayApi = DoubleCheck.provider(MapGatewayApiProvider.create(authTokenProvider, publicOkHttpClient, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.locationProvider = DoubleCheck.provider(LocationCacheFactory.create(builder.locationProviderModule, ResourceTrackerFactory.create()));
    this.locationRepository = DoubleCheck.provider(LocationRepositoryFactory.create(builder.locationProviderModule, appConfigProvider, locationProvider, ResourceTrackerFactory.create(), RxBusFactory.create()));
    this.tripsProvider = DoubleCheck.provider(TripLocationFactory.create(builder.tripServicesModule, locationRepository));
    this.tripsRepository = DoubleCheck.provider(TripEstimatorFactory.create(builder.tripServicesModule, tripsProvider, locationRepository, appConfigProvider, ResourceTrackerFactory.create(), RxBusFactory.create()));
    this.pushNotificationRegistry = DoubleCheck.provider(PushNotificationsManagerFactory.create(preferencesProvider));
    this.pushNotificationHandler = PushNotificationsFactory.create(pushNotificationRegistry, resourcesProvider);
    this.remoteNotificationProcessor = GatewayApiProvider.createFactory(locationRepository, GatewayRequestModelProvider.create(), tripsRepository, GatewayModelFactory.create(), pushNotificationHandler, resourcesProvider);
    this.driverSyncRepository = DoubleCheck.provider(DriverSyncApiProvider.createFactory(mapGatewayApi, accountProvider, locationRepository, tripsRepository, UserSessionFactory.create(), remoteNotificationProcessor, appConfigProvider));
    this.feedbackProvider = DoubleCheck.provider(VehicleModelProvider.create(builder.webViewModule, gatewayApi, accountProvider, UserSessionFactory.create()));
    this.localeStringProvider = LocaleStringFactory.create(appProvider);
    // sessionStoreProvider is not wrapped, so each get() goes back to AccountServiceFactory. The
    // wrapped dependencies it receives stay shared. It needs almost every API and repository
    // above, so it cannot move higher in the method.
    this.sessionStoreProvider = AccountServiceFactory.create(gcdmApi, migrationGcdmApi, gatewayApi, publicGatewayApi, accountProvider, poiSearchRepository, driverSyncRepository, feedbackProvider, resourcesProvider, appConfigProvider, localeStringProvider, loginStateSubject);
    this.driverSyncService = DoubleCheck.provider(DriverSyncManagerFactory.create(locationRepository, tripsRepository));
    this.accountManager = AccountManagerProvider.create(builder.calendarModule, context);
    this.calendarProvider = CalendarAccountProvider.create(builder.calendarModule, permissionCheckerProvider, accountManager);
    this.calendarSettings = CalendarEventSourceProvider.create(builder.calendarModule);
    this.geoCoder = GeoCoderFactory.create(builder.contextModule, context);
    this.appSettings = GeoCoderWrapperFactory.create(geoCoder);
    this.calendarManager = CalendarServiceProvider.create(builder.calendarModule, context, permissionCheckerProvider, calendarProvider, RegistryFactory.create(), calendarSettings, appSettings, UserSessionFactory.create());
    this.calendarEventFactory = DoubleCheck.provider(CalendarManagerFactory.create(CalendarEventTableFactoryProvider.create(), DatabaseProviderFactory.create()));
    this.gatewayModelProvider = MapGatewayModelFactory.create(builder.mapModule, locationRepository);
    this.carInfoRepositoryProvider = DoubleCheck.provider(GeocodingTrackerFactory.create(builder.locationModule, imageCache, permissionCheckerProvider, geoCoder));
    this.remoteVehicleService = DoubleCheck.provider(MapClientFactory.create(builder.mapModule));
    this.deviceInfoProvider = ContextServiceFactory.create(context);
    this.destinationService = DoubleCheck.provider(MapServiceFactory.create(builder.mapModule, mapGatewayApi, gatewayModelProvider, carInfoRepositoryProvider, UserSessionFactory.create(), remoteVehicleService, deviceInfoProvider));
    // calendarSyncer is not cached here. driverSyncManager, which is cached, receives this
    // provider.
    this.calendarSyncer = CalendarSyncProvider.createFactory(calendarManager, calendarEventFactory, destinationService, locationProvider, tripsProvider, locationRepository, tripsRepository, appConfigProvider);
    // driverSyncManager must come after calendarSyncer, driverSyncRepository and
    // driverSyncService, because it takes all three.
    this.driverSyncManager = DoubleCheck.provider(DriverSyncProvider.createFactory(locationRepository, locationProvider, tripsRepository, tripsProvider, driverSyncRepository, driverSyncService, calendarSyncer, appConfigProvider, loginStatusProvider));
    this.alarmPendingIntent = AlarmPendingIntentProvider.createFactory(context);
    this.alarmManager = AlarmManagerFactory.create(builder.contextModule);
    // backgroundSyncScheduler is unwrapped. Each get() goes back to the factory with the shared
    // loginStatusProvider and the same alarmPendingIntent provider.
    this.backgroundSyncScheduler = BackgroundSyncProvider.createFactory(alarmPendingIntent, alarmManager, RegistryFactory.create(), loginStatusProvider);
    this.calendarSyncScheduler = DoubleCheck.provider(CalendarSyncerProvider.create(builder.calendarModule, permissionCheckerProvider, driverSyncManager));
    this.pushRegistrationService = PushNotificationServiceFactory.create(builder.pushNotificationModule, context, loginStatusProvider);
    this.commonService = DoubleCheck.provider(CommonServiceFactory.create());
    this.benderAdapter = BenderAdapterProvider.create(builder.benderModule, preferencesProvider);
    this.brandName = BrandNameFactory.create(builder.configurationModule, resourcesProvider);
    this.baseUrl = VersionStringProvider.create(resourcesProvider);
    // configurationStore and eulaAcceptanceStore use publicGatewayApi, which runs over
    // httpClientProvider, so neither of them takes oauthApi or tokenRefresher.
    this.configurationStore = DoubleCheck.provider(ConfigCoreFactory.create(appState, ConfigStoreFactory.create(), ConfigDefaultsFactory.create(), publicGatewayApi, UserSessionFactory.create(), brandName, baseUrl));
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
    this.eulaStateStore = DoubleCheck.provider(EulaStorageFactory.create(builder.appModule));
    this.deviceLocale = ResourcesStringFactory.create(resourcesProvider);
    this.alertDialogConfigFactoryProvider = AlertDialogConfigProvider.create();
  }

    // Wires the EULA, application, A4A, contacts, vehicle, navigation drawer and trip providers.
    private void initializeFeatureProviders(Builder builder) {
        // Each create call copies the field values as they are at that moment. Any provider passed
        // in must therefore already be assigned. A field assigned further down would be captured
        // as null, and nothing would reassign it. gatewayApiProvider, eulaStoreProvider,
        // eulaApiProvider, sessionManagerProvider and the other inputs that are not set in this
        // method must be set before it runs. eulaUrlProvider and eulaLanguageProvider are both
        // Provider<String>, so the compiler cannot catch them being swapped.
        eulaServiceProvider = DoubleCheck.provider(EulaStateFactory2.create(builder.appModule,
                gatewayApiProvider, eulaStoreProvider, eulaApiProvider, eulaPreferencesProvider, sessionManagerProvider,
                eulaUrlProvider, eulaLanguageProvider));
        // This line reads eulaServiceProvider, so it has to stay below 193.
        eulaManagerProvider = DoubleCheck.provider(EulaStateFactory.create(builder.appModule,
                eventHubProvider, configurationManagerProvider, dateFormatterProvider, eulaServiceProvider,
                UserSessionFactory.create(), eulaStoreProvider));
        // DoubleCheck caches the first get() result and hands that one instance to every caller,
        // thread-safely. That is how both application injectors and the car application injector
        // at 321 end up on one subject. Without the wrapper, every get() would call the factory
        // again.
        stringEventSubjectProvider = DoubleCheck.provider(StringSubjectFactory.create());
        connectionStateSubjectProvider = DoubleCheck.provider(RxSubjectFactory.create());
        bMWOneApplicationMembersInjector = AppMembersInjector.create(
                locationTelemetryTrackerProvider, pinManager, sessionStoreProvider, driverSyncManagerProvider,
                loginStatusProvider, backgroundSyncSchedulerProvider, calendarSyncScheduler,
                pushRegistrationService, UserSessionFactory.create(), commonService,
                benderClientProvider, eulaManagerProvider, stringEventSubjectProvider, connectionStateSubjectProvider);
        // Three consumers share this subject: the A4A application injector, the base activity
        // presenter at 217 and the safety dialog at 231. It must be assigned before any of them.
        carConnectionSubjectProvider = DoubleCheck.provider(
                BooleanSubjectFactory.create(builder.appServiceModule));
        // The trip manager at 379 and the A4A application injector share this scoped subject.
        carAppActiveSubjectProvider = DoubleCheck.provider(
                SubjectProviderFactory.createSubjectProvider(builder.appServiceModule));
        bMWOneA4AApplicationMembersInjector = BMWOneA4AApplication_MembersInjector.create(appInitializerProvider,
                pinManager, sessionStoreProvider, driverSyncManagerProvider, loginStatusProvider,
                backgroundSyncSchedulerProvider, calendarSyncScheduler, pushRegistrationService,
                UserSessionFactory.create(), commonService, benderAdapter, eulaManagerProvider,
                stringEventSubjectProvider, connectionStateSubjectProvider, carConnectionSubjectProvider,
                carAppActiveSubjectProvider, analyticsTrackerProvider);
        // Built over sessionStateRelayProvider, which must already be set. Scoping means every
        // session-state consumer observes one observable over that one relay.
        sessionStateObservableProvider = DoubleCheck.provider(ObservableStreamFactory.create(connectionMapProvider));
        // The presenter is unscoped. Every activity injector that takes it (base, session, pin
        // lock, navigation drawer) gets a separate presenter per injection.
        baseActivityPresenterProvider = CompositeFactory.create(builder.appModule,
                carConnectionSubjectProvider, gatewayResponseSubject, singletonSubject,
                sessionStateObservableProvider, sessionServiceProvider, analyticsTrackerProvider,
                RxBusFactory.create());
        // The relay is scoped, so only one exists for the component. The observable at 222 is
        // unscoped: each injection builds a new observable, but all of them sit on that one relay.
        benderStatusRelayProvider = DoubleCheck.provider(BenderSubjectFactory.create(benderAdapter));
        benderStatusObservableProvider = BooleanStreamFactory.create(benderStatusRelayProvider);
        baseActivityMembersInjector = BaseActivityMembersInjector.create(
                baseActivityPresenterProvider, benderStatusObservableProvider, RxBusFactory.create());
        // Unscoped, so each session activity injection gets its own guard. All the guards draw on
        // the same session manager provider.
        sessionGuardProvider = StorageServiceFactory.create(builder.appModule, accountProvider);
        baseSessionActivityMembersInjector = AuthenticatedActivityMembersInjector.create(baseActivityPresenterProvider,
                benderStatusObservableProvider, RxBusFactory.create(), sessionGuardProvider);
        accessoryLaunchActivityViewModelProvider = AccessoryLaunchActivityViewModelProvider.create(loginStatusProvider);
        accessoryLaunchActivityMembersInjector = AccessoryLaunchActivity_MembersInjector.create(
                accessoryLaunchActivityViewModelProvider);
        a4ASafetyDialogFragmentMembersInjector = A4ASafetyDialogFragment_MembersInjector.create(
                carConnectionSubjectProvider, analyticsTrackerProvider);
        contactCursorMapperProvider = ResourceProviderFactory.create(builder.dataSourceModule,
                resourcesProvider);
        contentResolverProvider = ContentResolverFactory.create(builder.dataSourceModule);
        contactsUriProvider = LocalDataStoreFactory.create(builder.dataSourceModule);
        // The repository is scoped. Its mapper, content resolver and URI factories are called
        // once, when the repository is first built, and never again for it.
        contactsRepositoryProvider = DoubleCheck.provider(ContentRepositoryFactory.create(
                builder.dataSourceModule, contactCursorMapperProvider, contentResolverProvider, contactsUriProvider));
        // One relay instance backs both the search view model at 240 and the observable at 243.
        // Both must take it from this scoped field and not build their own.
        contactsRelayProvider = DoubleCheck.provider(RideSelectionFactory.create(builder.appServiceModule));
        // This provider is scoped, so A4AContactSearchCarActivity and
        // A4AModernContactSearchCarActivity receive the same view model instance, with whatever
        // state it holds, on every injection.
        contactSearchViewModelProvider = DoubleCheck.provider(ContactSearchViewModelFactory.create(
                builder.appServiceModule, contactsRepositoryProvider, contactsRelayProvider, RxBusFactory.create(),
                appConfigProvider));
        contactsObservableProvider = DoubleCheck.provider(ObservableListFactory.create(
                builder.appServiceModule, contactsRelayProvider));
        a4aHelperProvider = A4AHelperProvider.create(builder.bcoServicesModule);
        a4AContactSearchCarActivityMembersInjector = A4AContactSearchCarActivity_MembersInjector.create(
                contactSearchViewModelProvider, contactsObservableProvider, RxBusFactory.create(),
                a4aHelperProvider);
        a4AModernContactSearchCarActivityMembersInjector = A4AModernContactSearchCarActivity_MembersInjector.create(
                contactSearchViewModelProvider);
        a4ACustomSuggestionsCarActivityMembersInjector = A4ACustomSuggestionsCarActivity_MembersInjector.create(
                contactsObservableProvider, RxBusFactory.create(), a4aHelperProvider);
        // Trip storage is shared by several consumers: the notify-others view model, the event
        // relay at 270, the popup route helper at 288, the car application injector and the trip
        // recorder. It must stay ahead of all of them.
        tripStorageProvider = DoubleCheck.provider(TripsManagerFactory.create(builder.appServicesModule,
                preferenceStoreProvider, eventHubProvider));
        messageDataFactoryProvider = MessageDataFactoryProvider.create(builder.appServiceModule,
                sessionManagerProvider);
        messageRequestBuilderProvider = GatewayRequestModelFactory.createGatewayRequestModelFactory(
                builder.serviceModule2);
        // The message sender is unscoped and built each time the notify-others view model is
        // built. publicApiKeyProvider is a String provider, so only its position keeps it apart
        // from the other strings.
        messageSenderProvider = RouteRepositoryFactory.createRouteRepositoryFactory(builder.serviceModule2,
                publicGatewayApiProvider, UserSessionFactory.create(), messageRequestBuilderProvider,
                GatewayApiKeyProvider.createProvider(resourcesProvider));
        notifyOthersFlagProvider = TwilioLabelFlagFactory.create(resourcesProvider);
        // This provider is unscoped, unlike the contact search view model. Each
        // A4ANotifyOthersCarActivity injection calls get() and receives a newly built view model.
        notifyOthersViewModelProvider = A4ANotifyOthersViewModelFactory.create(builder.appServiceModule,
                contextProvider, ResourceRegistryFactory.create(), ConnectionStateFactory.create(),
                tripRepositoryProvider, tripStorageProvider, locationSourceProvider, dateFormatterProvider,
                messageDataFactoryProvider, messageSenderProvider, RxBusFactory.create(),
                notifyOthersFlagProvider);
        a4ANotifyOthersCarActivityMembersInjector = A4ANotifyOthersCarActivity_MembersInjector.create(
                notifyOthersViewModelProvider, a4aHelperProvider, RxBusFactory.create());
        // Depends on tripStorageProvider (253) and driverSyncManagerProvider. The drawer
        // presenter, the trip manager, the trip recorder and the car application injector all use
        // this single relay.
        appEventRelayProvider = DoubleCheck.provider(TripsSyncFactory.create(tripStorageProvider,
                driverSyncManagerProvider));
        // The car application injector and the trip recorder at 397 share this subject. Scoping
        // keeps both on one instance.
        refreshSubjectProvider = DoubleCheck.provider(VoidSubjectFactory.create());
        smartNavServiceProvider = SmartNavServiceProvider.create(builder.appServiceModule,
                destinationService, ResourceTrackerFactory.create());
        autoNavDetectorProvider = AutoNavDetectorProvider.create(builder.appServiceModule,
                driverSyncManagerProvider, smartNavServiceProvider, analyticsTrackerProvider);
        // The CDS hub and the navigation, meta and fuel services below are scoped. The popup route
        // helper, the car area service and the car application injector therefore all read from
        // the same instances.
        cdsDataHubProvider = DoubleCheck.provider(CdsDataHubFactory.create(builder.appServiceModule));
        cdsNavigationServiceProvider = DoubleCheck.provider(
                CdsNavigationServiceProvider.create(builder.appServiceModule));
        cdsMetaServiceProvider = DoubleCheck.provider(CdsMetaServiceProvider.createProvider(builder.appServiceModule));
        cdsFuelServiceProvider = DoubleCheck.provider(FuelServiceFactory.create(builder.appServiceModule));
        bCOOnboardOffboardSyncServiceProvider = DoubleCheck.provider(
                BcoSyncServiceFactory.create(builder.bcoServicesModule));
        tripProviderServiceProvider = DoubleCheck.provider(
                TripProviderServiceProvider.createTripProviderService(builder.bcoServicesModule));
        // The route data factory and the popup route helper at 288 are unscoped. Each get() builds
        // a new helper around the same scoped CDS services and trip storage.
        bcoRouteDataFactoryProvider = RouteDataFactoryProvider.create(
                builder.bcoServicesModule);
        bcoPopupRouteHelperProvider = BcoPopupRouteHelperFactory.create(
                builder.bcoServicesModule, tripProviderServiceProvider, cdsDataHubProvider,
                cdsNavigationServiceProvider, bcoRouteDataFactoryProvider, smartNavServiceProvider,
                UserSessionFactory.create(), tripStorageProvider);
        vehicleUserLocationProviderProvider = DoubleCheck.provider(
                VehicleUserLocationProviderProvider.createVehicleUserLocationProvider(builder.bcoServicesModule));
        // The unit converter is unscoped. The vehicle status mapper, the trip manager and the car
        // application injector each get their own instance.
        unitConverterProvider = DebugSettingsFactory.create(builder.carAreaModule);
        cdsVerificationHelperProvider = CdsVerificationHelperFactory.create(builder.carAreaModule);
        // The car area service is unscoped. The scoped vehicle listener at 313 captures the
        // instance it receives on its first get() and keeps it.
        carAreaServiceProvider = CarAreaDataSourceFactory.create(builder.carAreaModule,
                cdsDataHubProvider, cdsVerificationHelperProvider);
        // The base URL is read through resourcesProvider, which must already be set.
        remoteBaseUrlProvider = VersionStringProvider.create(resourcesProvider);
        requestInterceptorProvider = DoubleCheck.provider(
                RemoteRequestBuilderProvider.create(builder.serviceModule3));
        httpClientBuilderProvider = DoubleCheck.provider(RemoteRequestProvider.create(
                builder.serviceModule3, requestInterceptorProvider));
        // The remote API is unscoped. In this method it is reached only through the scoped remote
        // service at 305, so it is built once along with that service.
        remoteApiProvider = RemoteClientProvider.create(builder.serviceModule3, remoteBaseUrlProvider,
                oAuthCredentialsProvider, httpClientBuilderProvider);
        remoteServiceProvider = DoubleCheck.provider(RemoteApiProvider.create(
                builder.serviceModule3, remoteApiProvider));
        rxSchedulersProvider = DoubleCheck.provider(StatsFactory.create());
        vehicleStorageProvider = DoubleCheck.provider(VehicleProviderFactory.createVehicleProvider(
                builder.appServicesModule, contextProvider, loginStatusProvider));
        a4aConfigurationProvider = VehicleStatusFactoryProvider.createVehicleStatusFactory(builder.appServiceModule);
        vehicleStatusMapperProvider = VehicleAdapterFactory.create(builder.vehicleModule,
                unitConverterProvider);
        // The vehicle listener reads the car area service, remote service, schedulers, vehicle
        // storage, A4A configuration and status mapper. Every one of those is assigned above it
        // and must stay above it.
        a4aVehicleListenerServiceProvider = DoubleCheck.provider(
                VehicleListenerServiceFactory.create(builder.appServiceModule, carAreaServiceProvider,
                        remoteServiceProvider, rxSchedulersProvider, vehicleStorageProvider, a4aConfigurationProvider,
                        UserSessionFactory.create(), vehicleStatusMapperProvider, appConfigProvider,
                        gatewayApiProvider));
        // The connection handler needs a4aVehicleListenerServiceProvider, so it has to follow 313.
        carConnectionHandlerProvider = DoubleCheck.provider(TelemetryServiceFactory.create(
                builder.telemetryModule, accountProvider, a4aVehicleListenerServiceProvider,
                contextProvider, RxBusFactory.create()));
        // The car application injector is assigned last among the A4A bindings. It reads twenty
        // providers, every one of which has to be assigned by this point.
        bMWOneHMICarApplicationMembersInjector = BMWOneHMICarApplication_MembersInjector.create(
                gatewayResponseSubject, appEventRelayProvider, stringEventSubjectProvider,
                refreshSubjectProvider, tripStorageProvider, analyticsTrackerProvider, autoNavDetectorProvider,
                driverSyncManagerProvider, UserSessionFactory.create(), cdsDataHubProvider,
                cdsNavigationServiceProvider, cdsMetaServiceProvider,
                cdsFuelServiceProvider, bCOOnboardOffboardSyncServiceProvider, bcoPopupRouteHelperProvider,
                vehicleUserLocationProviderProvider, unitConverterProvider, a4aVehicleListenerServiceProvider,
                carConnectionHandlerProvider, RxBusFactory.create());
        // The pin lock activity and the pin presenter both read these two values. Their order in
        // the calls at 331 and 335 is all that keeps them apart.
        pinLengthProvider = PinCodeLengthProviderFactory.createPinCodeLengthProvider(resourcesProvider);
        pinMaxAttemptsProvider = PinMaxAttemptsProviderFactory.createPinMaxAttemptsProvider(resourcesProvider);
        pinPresenterProvider = PinPresenterProviderFactory.createPinPresenterProvider(pinManager, connectionMapProvider,
                appConfigProvider, pinLengthProvider, pinMaxAttemptsProvider, RxBusFactory.create());
        pinLockActivityMembersInjector = PinCodeActivityMembersInjector.create(
                baseActivityPresenterProvider, benderStatusObservableProvider, RxBusFactory.create(),
                sessionGuardProvider, pinLengthProvider, pinManager, pinPresenterProvider);
        // The drawer menu and the drawer presenter at 343 are scoped. Every drawer activity
        // therefore shares one presenter and the state it holds.
        drawerMenuProvider = DoubleCheck.provider(DrawerMenuModelFactory.createDrawerMenuModelFactory(
                builder.drawerModule, accountProvider));
        drawerStateProvider = DoubleCheck.provider(NavigationDrawerManagerFactory.create(preferenceStoreProvider));
        // The four entry flags are read from resources. They are passed to 343 in the order trips,
        // vehicle, settings, help. Keep that order.
        tripsEntryEnabledProvider = BooleanFlagFactory.create(resourcesProvider);
        vehicleEntryEnabledProvider = AppHubAvailableFactory.create(resourcesProvider);
        settingsEntryEnabledProvider = ChineseDiscoverSectionFlagFactory.create(resourcesProvider);
        helpEntryEnabledProvider = AppHubRenameFlagFactory.create(resourcesProvider);
        navigationDrawerPresenterProvider = DoubleCheck.provider(
                DrawerPresenterFactory.createDrawerPresenterFactory(builder.drawerModule,
                        resourcesProvider, drawerMenuProvider, drawerStateProvider, sessionManagerProvider,
                        analyticsTrackerProvider, appEventRelayProvider, tripsEntryEnabledProvider,
                        vehicleEntryEnabledProvider, settingsEntryEnabledProvider, helpEntryEnabledProvider));
        greetingFormatterProvider = GeometryFactory.create(DeviceInfoFactory.create(), resourcesProvider);
        buildInfoProvider = ClipboardManagerFactory.create(builder.contextModule, contextProvider);
        // The user profile manager is scoped. The navigation drawer activity injector at 353
        // always gets the same manager.
        userProfileManagerProvider = DoubleCheck.provider(ClipboardHelperFactory.create(
                builder.clipboardModule, driverSyncManagerProvider, appSettings, buildInfoProvider,
                UserSessionFactory.create()));
        navigationDrawerActivityMembersInjector =
                de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity_MembersInjector.create(
                        baseActivityPresenterProvider, benderStatusObservableProvider, RxBusFactory.create(),
                        sessionGuardProvider, navigationDrawerPresenterProvider, greetingFormatterProvider,
                        NavigationHelper_Factory.create());
        navigationDrawerFragmentMembersInjector =
                NavigationDrawerToggle_MembersInjector.create(
                        appConfigProvider);
        notificationManagerProvider = RouteManagerFactory.create(contextProvider);
        notificationBuilderProvider = RouteFactory.create(contextProvider, notificationManagerProvider);
        connectivityManagerProvider = ContextServiceFactory2.create(contextProvider);
        tripNameFormatterProvider = JourneyRepositoryFactory.create(contextProvider, appProvider,
                preferenceStoreProvider);
        timeFormatterProvider = de.torvatec.connected.lib.providers.LocationFactory.create(contextProvider);
        // The vehicle status service is scoped. The remote command service at 376, the trip
        // manager at 379 and the vehicle update service injector at 390 all share one instance.
        vehicleRepositoryProvider = DoubleCheck.provider(VehicleServiceProvider.create(
                builder.vehicleModule, vehicleStatusMapperProvider, vehicleStorageProvider, remoteServiceProvider,
                UserSessionFactory.create(), rxSchedulersProvider, resourcesProvider));
        notificationSenderProvider = ResourceHelperFactory.create(builder.appModule, contextProvider,
                resourcesProvider);
        remoteCommandBuilderProvider = RemoteStatusSourceFactory.create(builder.serviceModule3,
                contextProvider, resourcesProvider, notificationSenderProvider);
        locationConverterProvider = DoubleCheck.provider(LocationFormatterFactory.create(
                builder.locationProviderModule, resourcesProvider, appSettings));
        currentTripRepositoryProvider = DoubleCheck.provider(TripServiceFactory3.create(
                builder.vehicleModule, remoteServiceProvider, vehicleRepositoryProvider,
                remoteCommandBuilderProvider, locationConverterProvider, UserSessionFactory.create()));
        // The trip manager reads the vehicle status service (367) and the remote command service
        // (376), so it must come after both.
        tripManagerProvider = DoubleCheck.provider(TripManagerFactory.create(builder.tripServicesModule,
                driverSyncManagerProvider, locationSourceProvider, connectivityManagerProvider,
                tripNameFormatterProvider, commonRequestProvider, timeFormatterProvider, appConfigProvider,
                appEventRelayProvider, carAppActiveSubjectProvider, vehicleRepositoryProvider,
                currentTripRepositoryProvider, unitConverterProvider));
        tripNotificationServiceMembersInjector =
                CurrentTripServiceMembersInjector.create(
                        RxBusFactory.create(), notificationBuilderProvider, tripManagerProvider);
        vehicleRefreshServiceProvider = DoubleCheck.provider(VehicleInfoServiceProvider.create(
                builder.vehicleModule, vehicleStorageProvider, remoteServiceProvider,
                UserSessionFactory.create(), rxSchedulersProvider));
        vehicleUpdateServiceMembersInjector =
                VehicleDataRefreshServiceMembersInjector.create(
                        vehicleRepositoryProvider, vehicleStatusServiceProvider, navigationServiceProvider,
                        RxBusFactory.create(), loginStatusProvider, connectionStateSubjectProvider);
        tripNotificationCreatorProvider = TripServiceFactory.create(builder.tripServicesModule,
                contextProvider, notificationBuilderProvider);
        navigationHelperProvider = NavigationHelperProvider.create(builder.bcoServicesModule);
        // The trip recorder is scoped. The recording service injector at 402 always receives the
        // same recorder, so repeated injections do not start a second one.
        tripRecorderProvider = DoubleCheck.provider(TripServiceFactory2.create(builder.tripServicesModule,
                contextProvider, tripStorageProvider, driverSyncManagerProvider, eventHubProvider,
                tripNotificationCreatorProvider, rxSchedulersProvider, navigationHelperProvider,
                appEventRelayProvider, refreshSubjectProvider, UserSessionFactory.create(),
                RxBusFactory.create()));
        tripRecordingServiceMembersInjector =
                EndCurrentTripServiceMembersInjector.create(tripRecorderProvider);
        // The trip sync manager and the trip sync presenter are unscoped. Each get() builds a new
        // one around the single scoped trip manager.
        tripSyncManagerProvider = TripCacheFactory.create(builder.tripServicesModule,
                driverSyncManagerProvider, tripManagerProvider, RxBusFactory.create());
        tripSyncPresenterProvider = TripStorageFactory.create(builder.tripServicesModule,
                tripSyncManagerProvider, appConfigProvider, RxBusFactory.create());
    }
  /**
   * Creates the providers and members injectors for trips, destinations, telemetry, find-mate,
   * A4A, remote status, remote 360 and remote history.
   */
  private void wireModules(final Builder builder) {
    // scheduledTripsViewModel and carAreaState are read here before anything in this method
    // assigns them, so both have to be set beforehand. The same scheduledTripsViewModel object is
    // passed again at 313, and carAreaState again at 457 and 568.
    scheduledTripsFragmentMembersInjector =
        ScheduledTripsFragmentMembersInjector.create(
            scheduledTripsViewModel, carAreaState, RxBusFactory.create());

    // This has to come first, because RemoteServicesLimitProvider.create reads this field at
    // that call. If the two were swapped, conditionFactoryProvider would be built on the field's
    // earlier value, which is null if it was never assigned.
    remoteHistoryMaxCountProvider =
        Remote360MaxCountProvider.create(builder.serviceModule3, resourcesProvider);

    conditionFactoryProvider =
        RemoteServicesLimitProvider.create(builder.serviceModule3, remoteHistoryMaxCountProvider);

    // remoteAccessProvider and vehicleStatusServiceProvider are both inputs to
    // RemoteServiceFactory at 192, so both assignments must stay above it.
    remoteAccessProvider = d.a.a_2.a(RemoteAccessFactory.create(builder.serviceModule3));

    // This is built from vehicleServicesModule with the same four inputs as
    // remoteVehicleStatusServiceProvider at 585 and vehicleStatusProvider at 554. The three fields
    // hold three separate provider objects. RemoteService gets this one and the composite at 618
    // gets the one from 585, so the two do not draw from a single shared provider.
    chargingProfileProvider =
        d.a.a_2.a(
            VehicleServiceFactory2.create(
                builder.vehicleModule,
                vehicleStoreProvider,
                remoteServiceProvider,
                UserSessionFactory.create(),
                eventBusProvider));

    // remoteNotificationCallbackProvider is given to this service and also to the injector at 205.
    // That injector receives this same remoteServiceProvider object, so this step must run first.
    remoteServiceExecutorProvider =
        d.a.a_2.a(
            RemoteServiceFactory.create(
                builder.serviceModule3,
                remoteServiceProvider,
                conditionFactoryProvider,
                appConfigProvider,
                UserSessionFactory.create(),
                remoteNotificationCallbackProvider,
                eventBusProvider,
                remoteAccessProvider,
                chargingProfileProvider));

    remoteNotificationActionIntentServiceMembersInjector =
        RemoteNotificationActionIntentServiceMembersInjector.create(
            remoteNotificationCallbackProvider,
            remoteServiceExecutorProvider,
            vehicleRepositoryProvider,
            vehicleRefreshServiceProvider,
            UserSessionFactory.create());

    // This feeds both the saved-trips fragment at 217 and the A4A destinations view model at 313.
    // Both receive the same provider object.
    savedTripsViewModelProvider =
        TripRepositoryFactory.create(
            builder.tripServicesModule, tripSyncManagerProvider, appConfigProvider, RxBusFactory.create());

    savedTripsFragmentMembersInjector =
        SavedTripsFragmentMembersInjector.create(savedTripsViewModelProvider, RxBusFactory.create());

    // The chain runs from the location filter, to the coordinator at 222, to both destination
    // factories at 227 and 239. Moving a step below a consumer would hand that consumer null.
    locationFilterProvider = LocationFilterFactory.create(builder.locationProviderModule, appProvider);

    // Wrapped once. The one wrapped object goes to both NavigationDestinationsFactory and
    // ChargingDestinationsFactory, so the two draw from the same provider.
    locationCoordinatorProvider =
        d.a.a_2.a(
            LocationCoordinatorFactory.create(
                builder.locationProviderModule, driverSyncServiceProvider, locationFilterProvider));

    // The arguments are the same six as at 239, in the same order; only the factory differs.
    // create arguments are positional, so swapping two that share a type still compiles but swaps
    // the dependencies.
    navigationDestinationsProvider =
        NavigationDestinationsFactory.create(
            builder.destinationsModule,
            locationCoordinatorProvider,
            tripStoreProvider,
            ResourceTrackerFactory.create(),
            appConfigProvider,
            RxBusFactory.create());

    destinationsListFragmentMembersInjector =
        DestinationsListFragmentInjector.create(navigationDestinationsProvider, RxBusFactory.create());

    // Kept above 313 along with 213 and 227, because the A4A destinations view model reads all
    // three fields.
    chargingDestinationsProvider =
        ChargingDestinationsFactory.create(
            builder.destinationsModule,
            locationCoordinatorProvider,
            tripStoreProvider,
            ResourceTrackerFactory.create(),
            appConfigProvider,
            RxBusFactory.create());

    recentDestinationsFragmentMembersInjector =
        RecentDestinationsFragment_MembersInjector.create(
            chargingDestinationsProvider, RxBusFactory.create());

    // sessionPhaseRelayProvider is shared with the next-trip view model at 412, so both receive
    // one provider object.
    tripSessionProvider =
        TripSessionFactory.create(
            builder.tripServicesModule,
            driverSyncServiceProvider,
            tripStorageProvider,
            trafficInfoProvider,
            distanceFormatterProvider,
            dateTimeFormatterProvider,
            destinationService,
            UserSessionFactory.create(),
            sessionPhaseRelayProvider,
            RxBusFactory.create());

    currentTripBottomBarFragmentMembersInjector =
        CurrentTripBottomBarFragment_MembersInjector.create(
            tripSessionProvider, RxBusFactory.create(), viewHelperProvider, tripControllerProvider);

    // mapGatewayBaseUrlProvider has the same type, Provider<String>, as configStringProvider and
    // messagingStringProvider. Passing the wrong one here would still compile. The wrapped result
    // is read by the telemetry injector at 293.
    publicMapGatewayApiProvider =
        d.a.a_2.a(
            MapGatewayApiFactory.create(
                mapGatewayBaseUrlProvider,
                httpClientProvider,
                RxJavaAdapterFactoryFactory.create(),
                gsonConverterFactoryProvider));

    // The collector must come before the reporter at 280. The two strings at 283 and 285 must come
    // before the event factory at 287. All of the telemetry providers must be assigned before the
    // injector at 293 reads them.
    telemetryCollectorProvider =
        d.a.a_2.a(TelemetryCollectorFactory.create(builder.telemetryModule, preferenceStoreProvider));

    telemetryReporterProvider =
        TelemetryReporterFactory.create(builder.telemetryModule, contextProvider, telemetryCollectorProvider);

    // This and the provider at 285 are built from the same telemetryModule and resourcesProvider.
    // TelemetryEventFactory takes them in this order, plain first and Alt second.
    resourceStringProvider = ResourceStringFactory.create(builder.telemetryModule, resourcesProvider);

    resourceStringAltProvider = ResourceStringAltFactory.create(builder.telemetryModule, resourcesProvider);

    telemetryEventFactoryProvider =
        TelemetryEventFactory.create(
            builder.telemetryModule, resourceStringProvider, resourceStringAltProvider);

    telemetryStoreProvider = d.a.a_2.a(TelemetryStoreFactory.create(builder.telemetryModule));

    telemetryIntentServiceMembersInjector =
        TelemetryIntentService_MembersInjector.create(
            publicMapGatewayApiProvider,
            accountProvider,
            telemetryReporterProvider,
            telemetryEventFactoryProvider,
            telemetryStoreProvider,
            telemetrySettingsProvider);

    // Three injectors read this field: 306, 442 and 446. It must stay above all three, and they
    // all receive the same provider object.
    tokenRefreshManagerProvider =
        TokenRefreshServiceProvider.createProvider(
            preferenceStoreProvider, appConfigProvider, databaseProvider);

    gatewayTokenRefreshIntentServiceMembersInjector =
        GatewayTokenRefreshIntentService_MembersInjector.create(
            tokenRefreshResultRelayProvider,
            accountProvider,
            publicGatewayApiProvider,
            tokenRefreshManagerProvider);

    // This step reads providers built at 213, 227 and 239. Moving it above any of them would pass
    // null for that input.
    a4aDestinationsCarActivityViewModelProvider =
        d.a.a_2.a(
            A4ADestinationsCarViewModelFactory.create(
                builder.appServiceModule,
                navigationDestinationsProvider,
                chargingDestinationsProvider,
                savedTripsViewModelProvider,
                scheduledTripsViewModel,
                ResourceTrackerFactory.create(),
                driverSyncServiceProvider,
                ResourceRegistryFactory.create(),
                ConnectionStateFactory.create(),
                appConfigProvider,
                destinationsRelayProvider));

    a4aDestinationsCarActivityMembersInjector =
        A4ADestinationsCarActivity_MembersInjector.create(
            a4aDestinationsCarActivityViewModelProvider, a4aHelperProvider, RxBusFactory.create());

    currentTripActivityMembersInjector =
        CurrentTripActivity_MembersInjector.create(
            appStatePresenterProvider,
            booleanStreamProvider,
            RxBusFactory.create(),
            sessionWatcherProvider,
            viewHelperProvider,
            tripControllerProvider,
            tripManagerProvider,
            tripStorageProvider);

    // cdsMetaServiceProvider is also given to the next-trip car activity at 428. tripMetaProvider
    // itself is read at 412, so this step must stay above that line.
    tripMetaProvider =
        TripMetaFactory.create(
            builder.tripServicesModule,
            contextProvider,
            trafficInfoProvider,
            distanceFormatterProvider,
            dateTimeFormatterProvider,
            cdsMetaServiceProvider);

    // Storage must be built before the sync manager at 354, which in turn must be built before the
    // next-trip view model at 412.
    calendarStorageProvider = CalendarStorageProvider.create(builder.calendarModule);

    calendarSyncManagerProvider =
        CalendarSyncManagerProvider.create(
            builder.calendarModule,
            contextProvider,
            permissionCheckerProvider,
            calendarEventStoreProvider,
            calendarStorageProvider);

    // The nine providers built from here to 391 are all gathered into FindMateData at 393, so each
    // must be assigned above it. findMateContextProvider is read again at 495.
    findMateContextProvider =
        d.a.a_2.a(
            FindMateContextFactory.create(builder.findMateModule, contextProvider));

    // The database feeds the repository at 368. The wrapped repository goes to both the tag
    // presenter at 381 and FindMateData at 393, and both receive one object.
    findMateDatabaseProvider = FindMateDatabaseFactory.create(builder.findMateModule);

    findMateStoreProvider =
        d.a.a_2.a(
            FindMateRepositoryFactory.create(
                builder.findMateModule, findMateDatabaseProvider));

    findMateManagerProvider = d.a.a_2.a(FindMateManagerFactory.create(contextProvider));

    tagNotifierProvider =
        TagNotifierFactory.create(
            builder.findMateModule, contextProvider, resourcesProvider, notificationSenderProvider);

    minPositionDeltaProvider = MinPositionDeltaFactory.create(builder.findMateModule, resourcesProvider);

    tagPresenterProvider =
        TagPresenterFactory.create(
            builder.findMateModule,
            carInfoRepositoryProvider,
            findMateStoreProvider,
            minPositionDeltaProvider);

    bluetoothStatusProvider =
        d.a.a_2.a(ModuleContextFactory.create(builder.appModule, contextProvider));

    tagAlarmTimeoutProvider = TagAlarmTimeoutFactory.create(builder.findMateModule, resourcesProvider);

    // One wrapped object is shared by the next-trip view model at 412 and the find-mate events
    // injector at 495.
    findMateDataProvider =
        d.a.a_2.a(
            FindMateDataFactory.create(
                builder.findMateModule,
                contextProvider,
                findMateContextProvider,
                findMateStoreProvider,
                TagStorage_Factory.create(findMateManagerProvider),
                tagNotifierProvider,
                tagPresenterProvider,
                bluetoothStatusProvider,
                UserSessionFactory.create(),
                tagAlarmTimeoutProvider,
                appConfigProvider));

    // The two relays from 408 and 410 are each wrapped once. Next trip at 412, email compose at
    // 508 and email send at 532 receive the same relay providers, so those screens share one
    // message relay provider and one attendees relay provider.
    messageRelayProvider = d.a.a_2.a(SourceFactory.create(builder.appServiceModule));

    attendeesRelayProvider = d.a.a_2.a(CalendarEventsFactory.create(builder.appServiceModule));

    // This step has thirteen inputs and depends on 343, 354, 393, 408 and 410 having run. Keep it
    // below all of them.
    nextTripViewModelProvider =
        NextTripViewModelFactory.create(
            builder.appServiceModule,
            resourcesProvider,
            tripStorageProvider,
            driverSyncServiceProvider,
            destinationService,
            tripMetaProvider,
            calendarSyncManagerProvider,
            RxBusFactory.create(),
            appConfigProvider,
            findMateDataProvider,
            sessionPhaseRelayProvider,
            messageRelayProvider,
            attendeesRelayProvider);

    a4aNextTripCarActivityMembersInjector =
        A4ANextTripCarActivity_MembersInjector.create(
            cdsMetaServiceProvider, nextTripViewModelProvider, RxBusFactory.create(), a4aHelperProvider);

    roadsideAssistanceMembersInjector = RoadsideAssistanceMembersInjector.create(viewHelperProvider);

    nearbyDestinationsListResultsFragmentMembersInjector =
        NearbyDestinationsListResultsFragment_MembersInjector.create(RxBusFactory.create());

    nearbyDestinationsMapResultsFragmentMembersInjector =
        NearbyDestinationsMapResultsFragment_MembersInjector.create(
            RxBusFactory.create(),
            carInfoRepositoryProvider);

    backgroundSyncServiceMembersInjector =
        BackgroundSyncServiceMembersInjector.create(
            driverSyncServiceProvider, tokenRefreshManagerProvider, appConfigProvider);

    calendarChangeReceiverMembersInjector =
        CalendarChangeReceiverMembersInjector.create(
            driverSyncServiceProvider, tokenRefreshManagerProvider, accountProvider, appConfigProvider);

    tripViewHolderMembersInjector = TripViewHolderMembersInjector.create(tripNameFormatterProvider);

    campaignReferrerProvider = CampaignAttributionFactory.create(appConfigProvider);

    campaignAttributionReceiverMembersInjector =
        CampaignAttributionReceiverMembersInjector.create(campaignReferrerProvider);

    chargingTimerWidgetMembersInjector = ChargingTimerWidget_MembersInjector.create(carAreaState);

    samsungGearDetailsActivityMembersInjector =
        SamsungGearDetailsActivity_MembersInjector.create(
            appStatePresenterProvider,
            booleanStreamProvider,
            RxBusFactory.create(),
            sessionWatcherProvider,
            viewHelperProvider);

    vehicleNavigationToDestinationFactoryProvider =
        VehicleNavigationToDestinationFactoryProvider.create(builder.appServiceModule);

    vehicleLocationInfoFactoryProvider = VehicleLocationInfoFactoryProvider.create(builder.appServiceModule);

    lastStartedNavigationDestinationFactoryProvider =
        LastStartedDestinationFactoryProvider.create(builder.appServiceModule);

    cdsNavigationServiceMembersInjector =
        CdsNavigationService_MembersInjector.create(
            cdsDataHubProvider,
            RxBusFactory.create(),
            vehicleNavigationToDestinationFactoryProvider,
            vehicleLocationInfoFactoryProvider,
            lastStartedNavigationDestinationFactoryProvider);

    vehicleMetaInfoFactoryProvider = VehicleMetaInfoFactoryProvider.create(builder.appServiceModule);

    cdsMetaServiceMembersInjector =
        CdsMetaService_MembersInjector.create(
            cdsDataHubProvider, RxBusFactory.create(), vehicleMetaInfoFactoryProvider);

    vehicleFuelInfoFactoryProvider = VehicleFuelInfoFactoryProvider.create(builder.appServiceModule);

    cdsFuelServiceMembersInjector =
        CdsFuelService_MembersInjector.create(
            cdsDataHubProvider, RxBusFactory.create(), vehicleFuelInfoFactoryProvider);

    findMateEventsServiceMembersInjector =
        FindMateEventsServiceMembersInjector.create(findMateContextProvider, findMateDataProvider);

    mapBottomSheetFragmentMembersInjector =
        MapBottomSheetFragmentMembersInjector.create(RxBusFactory.create());

    // Wrapped once and shared by 504, 508 and 532, so it must stay above all three.
    localizedStringsProvider =
        d.a.a_2.a(LocalizedStringsFactory.create(builder.appServiceModule, resourcesProvider));

    a4aEmailMessageSelectionCarActivityMembersInjector =
        A4AEmailMessageSelectionCarActivity_MembersInjector.create(
            resourcesProvider, localizedStringsProvider);

    a4aEmailComposeViewModelProvider =
        A4AEmailComposeViewModelProvider.create(
            builder.appServiceModule,
            resourcesProvider,
            appConfigProvider,
            localizedStringsProvider,
            messageRelayProvider);

    a4aEmailComposeCarActivityMembersInjector =
        A4AEmailComposeCarActivity_MembersInjector.create(
            a4aEmailComposeViewModelProvider, a4aHelperProvider, RxBusFactory.create());

    // The order of this chain matters: the message builder, then the email sender at 523, then the
    // send view model at 532, then the injector at 540. Each step reads the field assigned by the
    // one before it.
    meetingMessageBuilderProvider =
        VehicleDataModelFactory.createVehicleDataModelFactory(builder.serviceModule2, accountProvider);

    emailSenderProvider =
        VehicleRepositoryFactory.createVehicleRepositoryFactory(
            builder.serviceModule2,
            publicGatewayApiProvider,
            appConfigProvider,
            meetingMessageBuilderProvider,
            UserSessionFactory.create(),
            GatewayApiKeyProvider.createProvider(resourcesProvider));

    a4aEmailSendViewModelProvider =
        EmailSendViewModelFactory.create(
            builder.appServiceModule,
            emailSenderProvider,
            localizedStringsProvider,
            messageRelayProvider,
            attendeesRelayProvider);

    a4aEmailSendCarActivityMembersInjector =
        A4AEmailSendCarActivity_MembersInjector.create(
            a4aEmailSendViewModelProvider, a4aHelperProvider, RxBusFactory.create());

    oauthTokenMigrationMembersInjector = OauthTokenMigrationMembersInjector.create(preferenceStoreProvider);

    fileStoreProvider = d.a.a_2.a(FileStoreFactory.create());

    stringListProvider = StringListFactory.create(resourcesProvider);

    appNameProvider = AppNameFactory.create(resourcesProvider);

    appVersionProvider = AppVersionFactory.create(resourcesProvider);

    // This is built on cdsModule, with inputs that match 183 and 585. It is not wrapped like those
    // two, and it is a provider separate from both.
    vehicleStatusProvider =
        VehicleStatusFactory.create(
            builder.remoteStatusModule,
            vehicleStoreProvider,
            remoteServiceProvider,
            UserSessionFactory.create(),
            eventBusProvider);

    // The state must be built before the presenter at 564, which reads it.
    remoteStatusStateProvider = RemoteStatusStateFactory.create(builder.remoteStatusModule);

    remoteStatusPresenterProvider =
        RemoteStatusPresenterFactory.create(
            builder.remoteStatusModule, resourcesProvider, remoteStatusStateProvider);

    remoteStatusSourceProvider =
        RemoteStatusProviderFactory.create(
            resourcesProvider,
            distanceFormatterProvider,
            timeFormatterProvider,
            ProfileProviderFactory.create(),
            ModelFactory.create(),
            appProvider,
            preferenceStoreProvider);

    vehicleDataProvider =
        VehicleDataFactory.create(contextProvider, formatSettingsProvider, preferenceStoreProvider);

    // Wrapped once. firstTimeUseProvider at 583 builds on it. versionProvider is read at 583 and
    // must already be set.
    firstTimeUseManagerProvider = d.a.a_2.a(FirstTimeUseManagerFactory.create(preferenceStoreProvider));

    firstTimeUseProvider = FirstTimeUseFactory.create(firstTimeUseManagerProvider, versionProvider);

    // This is the second status service on vehicleServicesModule. It is read only by the composite
    // at 618.
    remoteVehicleStatusServiceProvider =
        d.a.a_2.a(
            VehicleStatusServiceFactory.create(
                builder.vehicleModule,
                vehicleStoreProvider,
                remoteServiceProvider,
                UserSessionFactory.create(),
                eventBusProvider));

    // The Remote 360 chain runs in order: crypto, file dir, logger and asset manager, then the
    // client at 602, then the sender at 613, then the composite at 618. The wrapped logger is
    // passed to both the client and the sender.
    cryptoServiceProvider = CryptoServiceFactory.create(builder.remote360Module2);

    fileDirProvider = FileDirFactory.create(contextProvider);

    remote360LoggerProvider = d.a.a_2.a(Remote360LoggerFactory.create(builder.remote360Module2));

    assetManagerProvider = AssetManagerFactory.create(contextProvider);

    remote360ClientProvider =
        d.a.a_2.a(
            Remote360ClientFactory.create(
                builder.remote360Module2,
                cryptoServiceProvider,
                fileDirProvider,
                remote360LoggerProvider,
                assetManagerProvider,
                preferenceStoreProvider,
                formatSettingsProvider));

    remote360SenderProvider =
        d.a.a_2.a(
            Remote360SenderFactory.create(
                builder.remote360Module2, remoteServiceProvider, remote360ClientProvider, remote360LoggerProvider));

    vehicleServiceCompositeProvider =
        VehicleServiceCompositeFactory.create(
            builder.vehicleModule,
            vehicleRepositoryProvider,
            remoteVehicleStatusServiceProvider,
            vehicleRefreshServiceProvider,
            appConfigProvider,
            remote360SenderProvider,
            UserSessionFactory.create());

    startupProvider = d.a.a_2.a(StartupProviderFactory.createStartupProvider(preferenceStoreProvider));

    // Only this step uses remoteHistoryModule. The manager and resourceIdProvider at 633 must both
    // exist before vehicleServiceProvider at 635, which in turn feeds 644.
    remoteHistoryManagerProvider =
        d.a.a_2.a(RemoteHistoryManagerFactory.create(builder.appServicesModule, loginStatusProvider));

    resourceIdProvider = ResourceIdFactory.create(builder.serviceModule3, resourcesProvider);

    vehicleDataServiceProvider =
        d.a.a_2.a(
            VehicleServiceFactory.create(
                builder.serviceModule3,
                remoteHistoryManagerProvider,
                remoteServiceProvider,
                UserSessionFactory.create(),
                resourceIdProvider));

    // This is the last step. Nothing later in this method reads it.
    remoteHistoryItemsProvider =
        RemoteHistoryProvider.create(
            builder.serviceModule3,
            vehicleRepositoryProvider,
            vehicleDataServiceProvider,
            UserSessionFactory.create());
  }

  // Creates the destination, remote service, find-mate, trip and vehicle providers.
  private void initialize2(final Builder builder) {
    // Expects every provider field this method reads but does not assign (gatewayApi,
    // vehicleServiceProvider, resourcesProvider, preferencesProvider, context, appProvider and the
    // rest) to be set already. Java hands over a field's current value when each factory call
    // runs, so a field still null at that moment reaches the factory as null, and assigning it
    // later does not reach that factory.
    this.settingsProvider = d.a.a_2.a(SettingsServiceFactory.create());
    // Needs builder.sessionModule, gatewayApi and vehicleServiceProvider to be set before this
    // call.
    this.serviceAppointmentProvider =
        d.a.a_2.a(
            AppointmentServiceFactory.create(
                builder.appointmentModule,
                gatewayApi,
                UserSessionFactory.create(),
                vehicleServiceProvider));
    // Must stay above googlePlacesApiProvider, which takes it as its first argument. Moving it
    // below would pass null.
    this.packageStringProvider = PackageStringProvider.create(resourcesProvider);
    // Both places APIs below take this provider, so it has to be built before either of them. It
    // reads requestInterceptor, which must already be assigned.
    this.gatewayRetrofitProvider =
        d.a.a_2.a(RetrofitProvider.create(requestInterceptor, CookieJarProvider.create()));
    this.googlePlacesApiProvider =
        d.a.a_2.a(
            GooglePlacesApiProvider.create(
                packageStringProvider,
                gatewayRetrofitProvider,
                RxJavaAdapterFactoryFactory.create(),
                gsonConverterFactory));
    // Must precede autoNaviPlacesApiProvider, which takes this URL provider as its first argument.
    this.autoNaviSearchUrlProvider = AutoNaviSearchUrlProvider.createProvider(resourcesProvider);
    this.autoNaviPlacesApiProvider =
        d.a.a_2.a(
            AutoNaviPlacesApiProvider.createProvider(
                autoNaviSearchUrlProvider,
                gatewayRetrofitProvider,
                RxJavaAdapterFactoryFactory.create(),
                gsonConverterFactory));
    // Feeds dealerFactoryProvider and chargingStationFactory, so it stays above both.
    this.addressFormatterProvider =
        d.a.a_2.a(AddressFormatterFactory.createAddressFormatterFactory(resourcesProvider));
    this.dealerFactoryProvider =
        d.a.a_2.a(
            LocalizedAddressFormatterFactory.createLocalizedAddressFormatterFactory(
                ResourceTrackerFactory.create(), addressFormatterProvider));
    this.searchRequestFactory = d.a.a_2.a(MapGatewayModelFactory2.create());
    this.chargingStationFactory =
        d.a.a_2.a(
            AddressSearchHelperFactory.createAddressSearchHelperFactory(
                addressFormatterProvider, ResourceTrackerFactory.create()));
    this.chargingStationsProvider =
        d.a.a_2.a(ChargingStationsManagerFactory.create(preferencesProvider));
    // This and the next three values (three strings and one boolean) come from resources. They are
    // the last four arguments of destinationsProvider, so they must be assigned before it.
    this.placesNearbyResultsKey =
        PlacesNearbyResultsKeyFactory.createPlacesNearbyResultsKeyFactory(resourcesProvider);
    this.parkingSearchKey =
        ParkingSearchKeyFactory.createParkingSearchKeyFactory(resourcesProvider);
    this.apiKey2 =
        FuelStationSearchKeyFactory.createFuelStationSearchKeyFactory(resourcesProvider);
    this.mapTypeFlag = MapTypeFlagFactory.createMapTypeFlagFactory(resourcesProvider);
    // Sixteen arguments, in the parameter order of newDestinationManagerProvider.
    // placesNearbyResultsKey, parkingSearchKey and apiKey2 are all Provider<String>, so swapping
    // any two still compiles but hands the manager the wrong key. Every field listed here must
    // already be assigned above this call.
    this.destinationsProvider =
        d.a.a_2.a(
            DestinationManagerFactory.newDestinationManagerProvider(
                builder.destinationsModule2,
                googlePlacesApiProvider,
                autoNaviPlacesApiProvider,
                mapGatewayApi,
                appProvider,
                carInfoRepositoryProvider,
                locationProvider,
                dealerFactoryProvider,
                searchRequestFactory,
                chargingStationFactory,
                chargingStationsProvider,
                UserSessionFactory.create(),
                placesNearbyResultsKey,
                parkingSearchKey,
                apiKey2,
                mapTypeFlag));
    // Built from preferencesProvider alone, like chargingStationsProvider above.
    this.destinationsRepoProvider =
        d.a.a_2.a(DestinationStoreFactory.createDestinationStoreFactory(preferencesProvider));
    this.destinationSearchView =
        SearchDestinationsFactory.create(
            builder.destinationsModule,
            resourcesProvider,
            RxBusFactory.create(),
            carInfoRepositoryProvider,
            driverSyncProvider,
            appConfigProvider);
    // Must precede routeTypeMapper, which takes destinationTypeSource as its second argument.
    this.destinationTypeSource =
        DestinationsConfigFactory.create(builder.destinationsModule, resourcesProvider);
    this.routeTypeMapper =
        DealerDestinationsFactory.create(
            builder.destinationsModule, destinationTypeSource, appConfigProvider, resourcesProvider);
    // Built first so remoteCommandServiceProvider can take it as its last argument.
    this.secretKnowledgeFactory =
        d.a.a_2.a(RemoteStatusAccessFactory.create(builder.serviceModule3));
    this.remoteCommandServiceProvider =
        d.a.a_2.a(
            GatewayServiceFactory.create(
                builder.serviceModule3,
                stringProvider2,
                gatewayApi,
                accountProvider2,
                secretKnowledgeFactory));
    // Reads remoteServiceExecutorProvider, vehicleServiceProvider and vehicleDataStore, all
    // expected to be set on entry.
    this.carAreaProvider =
        CarAreaFactory.create(
            builder.serviceModule3,
            remoteServiceExecutorProvider,
            vehicleServiceProvider,
            vehicleDataStore);
    this.remoteCommunicationClient =
        RemoteCommunicationProvider.create(builder.serviceModule3);
    // Comes from builder.pinModule, not from remoteServicesModule like its neighbours.
    this.remote360LogicProvider = LogicDispatcherFactory.create(builder.remote360Module2);
    this.carAreaCacheProvider = CarAreaControllerProvider.create(builder.serviceModule3);
    this.chargingTimerRepositoryProvider =
        ChargingTimersProvider.create(builder.serviceModule3);
    // Must be assigned before remoteStatusServiceProvider, which takes it as its second-to-last
    // argument.
    this.remote360MinCountProvider =
        Remote360MinCountProvider.create(builder.serviceModule3, resourcesProvider);
    // builder.pinModule followed by ten providers, in the factory's parameter order.
    // remote360MinCountProvider is the only one among them that this method assigns, so it has to
    // come first.
    this.remoteStatusServiceProvider =
        d.a.a_2.a(
            RemoteServicesServiceFactory.create(
                builder.remote360Module2,
                remoteService,
                conditionFactoryProvider,
                appConfigProvider,
                UserSessionFactory.create(),
                valueStoreProvider,
                remote360ApiProvider,
                rxSchedulersProvider,
                loggerProvider,
                remote360MinCountProvider,
                notificationIdA));
    // Must exist before remoteServicesProvider, which takes it together with
    // remoteStatusServiceProvider.
    this.remote360StoreProvider =
        d.a.a_2.a(
            Remote360ReceiverFactory.create(
                builder.remote360Module2, remote360ApiProvider, appSettings, loggerProvider));
    // Last link of the remote-services chain. It reads remoteStatusServiceProvider and
    // remote360StoreProvider, so it has to stay after both.
    this.remoteServicesProvider =
        d.a.a_2.a(
            RemoteServicesClientFactory.create(
                builder.remote360Module2,
                remoteStatusServiceProvider,
                loginStatusProvider,
                rxSchedulersProvider,
                UserSessionFactory.create(),
                loggerProvider,
                appProvider,
                remote360ApiProvider,
                remote360StoreProvider,
                appConfigProvider));
    // The find-mate providers below all take builder.findMateModule. They assume context and, for
    // tag storage, cacheDirProvider are set.
    this.findMateConnectorProvider =
        d.a.a_2.a(
            FindMateServiceFactory.create(builder.findMateModule, context, appConfigProvider));
    this.findMateProvider = FindMateSettingsFactory.create(builder.findMateModule);
    this.retryCountProvider =
        MaxRegisteredTagsFactory.create(builder.findMateModule, resourcesProvider);
    // Must precede localeSourceProvider, which is built from it on the next line.
    this.locationManagerProvider = LocationManagerFactory.create(builder.locationProviderModule, context);
    this.localeSourceProvider =
        LocationServiceFactory.create(builder.appModule, locationManagerProvider);
    // Built from findMateModule and a resource integer, not from destination settings.
    this.pageSizeProvider = ResourceIntFactory.create(builder.findMateModule, resourcesProvider);
    this.findMateRepositoryProvider =
        TagFileStorageFactory.create(builder.findMateModule, context, cacheDirProvider);
    // locationProvider is the lib.location.core LocationFactory and locationServiceProvider the
    // lib.location.trip one. Their types differ, so swapping them fails to compile.
    // tripManagerProvider, locationRepository, appSettings and driverSyncProvider must be set on
    // entry.
    this.tripCreationServiceProvider =
        TripCreationServiceProvider.create(
            builder.bcoServicesModule,
            tripStoreProvider,
            locationProvider,
            locationServiceProvider,
            locationRepository,
            appSettings,
            driverSyncProvider,
            context,
            UserSessionFactory.create());
    this.carAreaModel = CarAreaDetailsProvider.create(builder.serviceModule3);
    // Built from the same three inputs as temperatureConverterProvider at the end of this method:
    // context, appProvider and preferencesProvider.
    this.carAreaPresenter = LocationHelperFactory.create(context, appProvider, preferencesProvider);
    this.carAreaFlag = d.a.a_2.a(BooleanOptionalFactory.create());
    // Shares remoteService, accountProvider, valueStoreProvider and conditionFactoryProvider with
    // remoteStatusServiceProvider. vehicleMapper must be set on entry.
    this.finderService =
        d.a.a_2.a(
            VehicleRemoteServiceFactory.create(
                builder.vehicleModule,
                vehicleMapper,
                remoteService,
                UserSessionFactory.create(),
                rxSchedulersProvider,
                valueStoreProvider,
                conditionFactoryProvider,
                appConfigProvider));
    // Reads loginStatusProvider as well as preferencesProvider. Both must be set before this call.
    this.vehicleMappingRepository =
        d.a.a_2.a(
            VehicleMappingProviderFactory.createVehicleMappingProvider(
                builder.appServicesModule, preferencesProvider, loginStatusProvider));
    this.temperatureConverterProvider = TrackingServiceFactory.create(context, appProvider, preferencesProvider);
  }

  /**
   * Each inject overload only forwards to one members injector. Java picks the overload by the
   * argument's compile-time type, so an object held through a supertype reference gets the
   * injector of that supertype's overload.
   */
  @Override
  public void inject(ConnectedApplication application) {
    bMWOneApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(BMWOneA4AApplication application) {
    bMWOneA4AApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(BaseActivity activity) {
    baseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthenticatedActivity activity) {
    baseSessionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccessoryLaunchActivity activity) {
    accessoryLaunchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4ASafetyDialogFragment fragment) {
    a4ASafetyDialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(A4AContactSearchCarActivity activity) {
    a4AContactSearchCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4AModernContactSearchCarActivity activity) {
    a4AModernContactSearchCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4ACustomSuggestionsCarActivity activity) {
    a4ACustomSuggestionsCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4ANotifyOthersCarActivity activity) {
    a4ANotifyOthersCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BMWOneHMICarApplication application) {
    bMWOneHMICarApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(PinCodeActivity activity) {
    pinLockActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NavigationDrawerActivity activity) {
    navigationDrawerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NavigationDrawerToggle toggle) {
    navigationDrawerFragmentMembersInjector.injectMembers(toggle);
  }

  @Override
  public void injectCurrentTripService(CurrentTripService service) {
    tripNotificationServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(VehicleDataRefreshService service) {
    vehicleUpdateServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void injectEndCurrentTripService(EndCurrentTripService service) {
    tripRecordingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(ScheduledTripsFragment fragment) {
    scheduledTripsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RemoteNotificationActionIntentService service) {
    remoteNotificationActionIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SavedTripsFragment fragment) {
    savedTripsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DestinationsListFragment fragment) {
    destinationsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RecentDestinationsFragment fragment) {
    recentDestinationsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CurrentTripBottomBarFragment fragment) {
    currentTripBottomBarFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TelemetryIntentService service) {
    telemetryIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GatewayTokenRefreshIntentService service) {
    gatewayTokenRefreshIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(A4ADestinationsCarActivity activity) {
    a4aDestinationsCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CurrentTripActivity activity) {
    currentTripActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4ANextTripCarActivity activity) {
    a4aNextTripCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RoadsideAssistanceActivity activity) {
    roadsideAssistanceMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NearbyDestinationsListResultsFragment fragment) {
    nearbyDestinationsListResultsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NearbyDestinationsMapResultsFragment fragment) {
    nearbyDestinationsMapResultsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BackgroundSyncService service) {
    backgroundSyncServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(CalendarChangeReceiver receiver) {
    calendarChangeReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(TripViewHolder viewHolder) {
    tripViewHolderMembersInjector.injectMembers(viewHolder);
  }

  @Override
  public void inject(CampaignAttributionReceiver receiver) {
    campaignAttributionReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(ChargingTimerWidget widget) {
    chargingTimerWidgetMembersInjector.injectMembers(widget);
  }

  @Override
  public void inject(SamsungGearDetailsActivity activity) {
    samsungGearDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CdsNavigationService service) {
    cdsNavigationServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(CdsMetaService service) {
    cdsMetaServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(CdsFuelService service) {
    cdsFuelServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(FindMateEventsService service) {
    findMateEventsServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(MapBottomSheetFragment fragment) {
    mapBottomSheetFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(A4AEmailMessageSelectionCarActivity activity) {
    a4aEmailMessageSelectionCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4AEmailComposeCarActivity activity) {
    a4aEmailComposeCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(A4AEmailSendCarActivity activity) {
    a4aEmailSendCarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RemoteStatusViewHelper remoteStatusViewHelper) {
    MembersInjectors.<RemoteStatusViewHelper>noOp().injectMembers(remoteStatusViewHelper);
  }

  @Override
  public void inject(RemoteServicesNotificationService remoteServicesNotificationService) {
    MembersInjectors.<RemoteServicesNotificationService>noOp()
        .injectMembers(remoteServicesNotificationService);
  }

  @Override
  public void inject(OauthTokenMigration migration) {
    oauthTokenMigrationMembersInjector.injectMembers(migration);
  }

  /**
   * Every createSubcomponent call builds a new subcomponent from the given module. Nothing here
   * keeps or reuses an earlier one.
   */
  @Override
  public AccountCreationInjector createSubcomponent(
      AccountCreationModule accountCreationModule) {
    return new AccountCreationSubcomponent(accountCreationModule);
  }

  @Override
  public RemoteStatusFragmentInjector createSubcomponent(
      RemoteStatusViewModule remoteStatusViewModule) {
    return new RemoteStatusSubcomponent(remoteStatusViewModule);
  }

  @Override
  public A4AStatusFragmentInjector createSubcomponent(StatusServiceModule statusServiceModule) {
    return new A4AStatusSubcomponent(statusServiceModule);
  }

  /**
   * The three Eula overloads differ only by module type. EulaModule2 yields AcceptEulaComponent,
   * EulaPresenterModule the terms activity component, and EulaModule the terms fragment component,
   * so the module class passed decides which component comes back.
   */
  @Override
  public AcceptEulaComponent createSubcomponent(EulaModule2 eulaModule) {
    return new AcceptEulaSubcomponent(eulaModule);
  }

  @Override
  public ConnectedDriveTermsActivityComponent createSubcomponent(EulaPresenterModule eulaModule) {
    return new ConnectedDriveTermsActivitySubcomponent(eulaModule);
  }

  @Override
  public ConnectedDriveTermsFragmentComponent createSubcomponent(EulaModule eulaModule) {
    return new ConnectedDriveTermsFragmentSubcomponent(eulaModule);
  }

  @Override
  public ActivateAccountActivityInjector createSubcomponent(AccountActivationModule module) {
    return new ActivateAccountSubcomponent(module);
  }

  @Override
  public LocationInjector createSubcomponent(LocationTrackerModule module) {
    return new LocationDetailsSubcomponent(module);
  }

  @Override
  public LoginActivityInjector createSubcomponent(LoginModule module) {
    return new LoginSubcomponent(module);
  }

  @Override
  public EmptyInjector createSubcomponent(PlaceholderModule module) {
    return new AddVehicleSubcomponent(module);
  }

  @Override
  public NearbyDestinationsSearchResultsActivityInjector createSubcomponent(
      DestinationPresenterModule module) {
    return new NearbyDestinationsSubcomponent(module);
  }

  @Override
  public PmaDealersSearchResultsActivityInjector createSubcomponent(DestinationsModule2 module) {
    return new PmaDealersSearchResultsSubcomponent(module);
  }

  @Override
  public ProfileFragmentInjector createSubcomponent(ProfileModule module) {
    return new ProfileFragmentSubcomponent(module);
  }

  @Override
  public ResetPasswordInjector createSubcomponent(GcdmModule module) {
    return new ResetPasswordCNSubcomponent(module);
  }

  @Override
  public SettingsInjector createSubcomponent(SettingsModule module) {
    return new SettingsSubcomponent(module);
  }

  @Override
  public StartupActivityInjector createSubcomponent(StartupModule module) {
    return new StartupSubcomponent(module);
  }

  @Override
  public TripDetailsInjector createSubcomponent(TripModule module) {
    return new TripDetailsSubcomponent(module);
  }

  @Override
  public VinVerifyFragmentInjector createSubcomponent(VehicleModule2 module) {
    return new VinVerifyFragmentSubcomponent(module);
  }

  @Override
  public ChargingStationsFilterComponent createSubcomponent(ChargingStationsModule module) {
    return new ChargingStationsFilterSubcomponent(module);
  }

  @Override
  public DestinationsSearchComponent createSubcomponent() {
    return new DestinationsSearchSubcomponent();
  }

  @Override
  public DiscoverComponent createSubcomponent(DiscoverModule module) {
    return new DiscoverSubcomponent(module);
  }

  @Override
  public FeedbackComponent createSubcomponent(FeedbackModule module) {
    return new FeedbackSubcomponent(module);
  }

  @Override
  public FirstTimeUseComponent createSubcomponent(FirstTimeUseModule module) {
    return new FirstTimeUseSubcomponent(module);
  }

  @Override
  public RemoteServicesInjector createRemoteViewComponent() {
    return new RemoteServicesSubcomponent();
  }

  @Override
  public BmwInstanceIdComponent createFirebaseMessagingComponent() {
    return new BmwInstanceIdSubcomponent();
  }

  @Override
  public Remote360ActivityInjector createRemote360ViewComponent() {
    return new Remote360Subcomponent();
  }

  @Override
  public Remote360GalleryActivityInjector createRemote360GalleryViewComponent() {
    return new Remote360GallerySubcomponent();
  }

  @Override
  public Remote360TransmissionActivityInjector createRemote360TransmissionViewComponent() {
    return new Remote360TransmissionSubcomponent();
  }

  @Override
  public Remote360DetailsActivityInjector createRemote360DetailsViewComponent() {
    return new Remote360DetailsSubcomponent();
  }

  @Override
  public Remote360SinglePictureActivityInjector createRemote360SinglePictureViewComponent() {
    return new Remote360PictureSubcomponent();
  }

  @Override
  public FindMateComponent createFindMateViewComponent() {
    return new FindMateSubcomponent();
  }

  @Override
  public FmTagListComponent createFindMateOnboardViewComponent() {
    return new FMTagListInjector();
  }

  @Override
  public CarOverviewComponent createCarOverviewComponent() {
    return new CarOverviewInjector();
  }

  @Override
  public CarAreaViewComponent createCarAreaViewComponent() {
    return new CarAreaViewInjector();
  }

  @Override
  public ConfigurationComponent createConfigurationComponent() {
    return new ConfigurationLoadingInjector();
  }

  @Override
  public ComponentMarker createBmwTypefaceComponent() {
    return new WidgetInjector();
  }

  @Override
  public de.torvatec.connected.lib.injection.VehicleFinderInjector createVehicleMapComponent() {
    return new VehicleFinderInjector();
  }

  @Override
  public de.torvatec.connected.lib.injection.VehicleMappingInjector createVehicleMappingComponent() {
    return new VehicleMappingInjector();
  }

  @Override
  public de.torvatec.connected.lib.injection.VehicleListInjector createVehicleListComponent() {
    return new VehicleListInjector();
  }

  @Override
  public AmazonAlexaActivityInjector createAmazonAlexaComponent() {
    return new AmazonAlexaInjector();
  }

  @Override
  public EulaWebViewComponent createEulaWebViewComponent() {
    return new EulaWebViewInjector();
  }

  @Override
  public BenderComponent createBenderComponent() {
    return new BenderActivityInjector();
  }

  @Override
  public GearBaseServiceProviderInjector createGearComponent() {
    return new GearWatchComponent();
  }

  @Override
  public AppHubComponent createAppHubComponent() {
    return new AppHubInjector();
  }

  @Override
  public BcoComponent createBcoComponent() {
    return new BCOInjector();
  }

  @Override
  public WebViewActivityInjector createWebComponent() {
    return new WebViewActivitySubcomponent();
  }

  @Override
  public ServiceAppointmentInjector createServiceAppointmentComponent() {
    return new ServiceAppointmentSubcomponent();
  }

  @Override
  public CnPoiSearchComponent createCnPoiSearchComponent() {
    return new CnPoiSearchSubcomponent();
  }


    /**
     * Non-static inner class: it reads the enclosing component's fields directly, so it
     * only works against a fully populated AppComponentImpl.
     */
    private final class BCOInjector implements BcoComponent {

        private Provider<ITripProviderService> tripProviderService;

        private Provider<IA4AHelper> a4aHelperProvider;

        private Provider<INavigationHelper> navigationHelperProvider;

        private Provider<ITripCreationService> tripCreationServiceProvider;

        private MembersInjector<BCOOnboardOffboardSyncService> onboardOffboardSyncInjector;

        private Provider<ITripLocationContainerFactory> tripLocationContainerFactory;

        private Provider<IVehicleUserLocationProvider> userLocationProvider;

        private MembersInjector<TripProviderService> tripProviderInjector;

        private Provider<IBCOWeatherWidgetDataFactory> weatherWidgetDataFactory;

        private Provider<IBCOTrafficWidgetDataFactory> trafficWidgetDataFactory;

        private Provider<IBCOParticipantsWidgetDataFactory> participantsWidgetDataFactory;

        private Provider<IBCOContextWidgetDataFactory> contextWidgetDataFactory;

        private Provider<IBCOTrafficInfoFactory> trafficInfoFactory;

        private Provider<IBCOTrafficRequestFactory> trafficRequestFactory;

        private Provider<IBCOBitmapHelper> bitmapHelper;

        private MembersInjector<BCOContextWidgetManager> contextWidgetManagerInjector;

        private Provider<IBCOOnboardOffboardSyncService> onboardOffboardSyncProvider;

        private Provider<IBCOSingleTripSharedViewModel> singleTripSharedViewModelProvider;

        private Provider<IBCODestinationsListViewModel> destinationsListViewModel;

        private MembersInjector<BCODestinationListCarActivity> destinationListActivityInjector;

        private Provider<IBCOCallParticipantsViewModel> callParticipantsViewModel;

        private MembersInjector<BCOCallParticipantsCarActivity> callParticipantsActivityInjector;

        private MembersInjector<VehicleUserLocationProvider> userLocationProviderInjector;

        private Provider<de.torvatec.connected.lib.common.addresses.AddressFormatter> bcoServiceProvider;

        private MembersInjector<BCOActiveTripCarActivity> activeTripCarActivityInjector;

        private MembersInjector<BCODetailTripCarActivity> detailTripCarActivityInjector;

        private MembersInjector<BCOSingleTripPopupCarActivity> tripPopupCarActivityInjector;

        private Provider<IBCOMultipleTripsSharedViewModel> multipleTripsSharedViewModelProvider;

        private MembersInjector<BCONextTripsCarActivity> nextTripsCarActivityInjector;

        private MembersInjector<BCODestinationsCarActivity> destinationCarActivityInjector;

        private BCOInjector() {
            initialize();
        }

        /**
         * Order matters here. Each provider or injector is created from providers assigned on
         * earlier lines, and the current value is captured at the call. Moving a line above one of
         * its inputs would hand the factory a null provider.
         */
        private void initialize() {
            // Later steps receive this wrapped result of d.a.a_2.a, not the bare factory result,
            // so every consumer of tripProviderService goes through the same wrapper.
            tripProviderService = d.a.a_2.a(TripProviderServiceProvider.createTripProviderService(cdsDataHubStore));
            a4aHelperProvider = A4AHelperProvider.create(cdsDataHubStore);
            navigationHelperProvider = NavigationHelperProvider.create(cdsDataHubStore);
            // Besides the module, this reads nine outer-component providers; all of them must be
            // set before this method runs.
            tripCreationServiceProvider = TripCreationServiceProvider
                    .create(cdsDataHubStore, tripSyncManagerProvider, locationProvider, locationServiceProvider,
                            locationRepository, appSettings, driverSyncProvider, context, UserSessionFactory.create());

            // Depends on tripProviderService, a4aHelperProvider, navigationHelperProvider and
            // tripCreationServiceProvider from the lines above, so it must stay after them.
            onboardOffboardSyncInjector =
                    BCOOnboardOffboardSyncService_MembersInjector
                            .create(RxBusFactory.create(), cdsNavigationService, tripStore, UserSessionFactory.create(),
                                    tripProviderService, a4aHelperProvider,
                                    navigationHelperProvider, appSettings, tripCreationServiceProvider, tripController,
                                    commonMap);

            tripLocationContainerFactory = TripLocationContainerFactoryProvider
                    .createTripLocationContainerFactory(cdsDataHubStore);

            // Wrapped like tripProviderService. It has to precede tripProviderInjector,
            // contextWidgetManagerInjector, destinationsListViewModel and nothing earlier uses it.
            userLocationProvider = d.a.a_2
                    .a(VehicleUserLocationProviderProvider.createVehicleUserLocationProvider(cdsDataHubStore));

            // Needs tripLocationContainerFactory and userLocationProvider, both assigned just
            // above.
            tripProviderInjector = TripProviderService_MembersInjector.create(locationsProvider, driverSyncProvider, destinationsProvider, tripsRepository, locationRepository, tripLocationContainerFactory, userLocationProvider, UserSessionFactory.create(), tripsProvider, navigationHelperProvider);

            // These seven providers depend only on the module, but all of them feed
            // contextWidgetManagerInjector below and must be assigned first.
            weatherWidgetDataFactory = WeatherWidgetDataFactoryProvider.create(cdsDataHubStore);
            trafficWidgetDataFactory = TrafficWidgetDataFactoryProvider.create(cdsDataHubStore);
            participantsWidgetDataFactory = ParticipantsWidgetDataFactoryProvider.create(cdsDataHubStore);
            contextWidgetDataFactory = ContextWidgetDataFactoryProvider.create(cdsDataHubStore);
            trafficInfoFactory = TrafficInfoFactoryProvider.create(cdsDataHubStore);
            trafficRequestFactory = TrafficRequestFactoryProvider.create(cdsDataHubStore);
            bitmapHelper = BitmapHelperProvider.create(cdsDataHubStore);

            // The last consumer of bitmapHelper and the weather, participants and context widget
            // factories; trafficRequestFactory is reused later by destinationsListViewModel.
            contextWidgetManagerInjector =
                    BCOContextWidgetManager_MembersInjector
                            .create(RxBusFactory.create(), mapGatewayApi,
                                    userLocationProvider, weatherWidgetDataFactory, trafficWidgetDataFactory,
                                    participantsWidgetDataFactory, contextWidgetDataFactory, trafficInfoFactory,
                                    trafficRequestFactory, temperatureConverterProvider, commonRequestProvider,
                                    UserSessionFactory.create(), carAreaRepository2, carInfoRepositoryProvider,
                                    bitmapHelper, cdsMetaService);

            // Wrapped like tripProviderService, and must exist before
            // singleTripSharedViewModelProvider, which takes it as an input.
            onboardOffboardSyncProvider =
                    d.a.a_2.a(BcoSyncServiceFactory.create(cdsDataHubStore));

            // Built once and passed to the active trip, detail trip and popup activity injectors,
            // so all three receive the same provider object.
            singleTripSharedViewModelProvider =
                    SingleTripSharedViewModelProvider.create(cdsDataHubStore, context, tripProviderService,
                            tripCreationServiceProvider, RxBusFactory.create(), cdsMetaService, carLocationSync,
                            commonRequestProvider, locationRepoProvider, accountProvider2, navigationHelperProvider,
                            cdsNavigationService, cdsFuelService, onboardOffboardSyncProvider,
                            UserSessionFactory.create(), attendeeSource,
                            appConfigProvider, stringPairMap, calendarEventsMap);

            // bcoServiceProvider is a BCOInjector field, as are the activity injectors and
            // multipleTripsSharedViewModelProvider below, so each BCOInjector keeps its own and
            // the outer component's fields are left untouched.
            bcoServiceProvider = BCOServiceProvider.create(cdsDataHubStore);

            // Needs both singleTripSharedViewModelProvider and bcoServiceProvider from the lines
            // above.
            activeTripCarActivityInjector = BCOActiveTripCarActivity_MembersInjector.create(singleTripSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider, bcoServiceProvider);

            detailTripCarActivityInjector =
                    BCODetailTripCarActivity_MembersInjector.create(singleTripSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider, locationProvider, tripsProvider, tripLocationContainerFactory, bcoServiceProvider, cdsNavigationService);

            tripPopupCarActivityInjector =
                    BCOSingleTripPopupCarActivity_MembersInjector.create(singleTripSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider, bcoServiceProvider, cdsNavigationService);

            // BCOInjector field as well; it must be set before nextTripsCarActivityInjector
            // captures it.
            multipleTripsSharedViewModelProvider = MultipleTripsSharedViewModelProvider.create(cdsDataHubStore, tripProviderService, RxBusFactory.create(), carLocationSync, commonRequestProvider, locationRepoProvider, cdsDataHub, UserSessionFactory.create(), attendeeSource);

            nextTripsCarActivityInjector =
                    BCONextTripsCarActivity_MembersInjector.create(multipleTripsSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider);

            destinationCarActivityInjector =
                    BCODestinationsCarActivity_MembersInjector.create(a4aHelperProvider);

            // Reuses trafficRequestFactory and userLocationProvider from above, and must precede
            // destinationListActivityInjector.
            destinationsListViewModel = DestinationsListViewModelProvider.create(cdsDataHubStore, tripProviderService, RxBusFactory.create(), mapGatewayApi, cdsMetaService, trafficRequestFactory, userLocationProvider, carAreaRepository2, UserSessionFactory.create());

            destinationListActivityInjector = BCODestinationListCarActivity_MembersInjector.create(a4aHelperProvider, destinationsListViewModel, RxBusFactory.create(), bcoServiceProvider, appConfigProvider);

            // Must precede callParticipantsActivityInjector, which captures it.
            callParticipantsViewModel = CallParticipantsViewModelProvider.create(cdsDataHubStore, contactSource, permissionCheckerProvider, UserSessionFactory.create());

            callParticipantsActivityInjector = BCOCallParticipantsCarActivity_MembersInjector.create(a4aHelperProvider, callParticipantsViewModel, RxBusFactory.create());

            // Reads outer providers only, so it may sit anywhere after the component's own fields
            // are set.
            userLocationProviderInjector = VehicleUserLocationProvider_MembersInjector.create(cdsNavigationService, carInfoRepositoryProvider, UserSessionFactory.create(), RxBusFactory.create(), cdsDataHub);

        }

        /**
         * Every inject method below delegates to an injector assigned in initialize. If initialize
         * has not run, that field is null and injectMembers throws NullPointerException.
         */
        @Override
        public void inject(BCOOnboardOffboardSyncService bcoOnboardOffboardSyncService) {
            onboardOffboardSyncInjector.injectMembers(bcoOnboardOffboardSyncService);
        }


        @Override
        public void inject(TripProviderService tripProviderService) {
            tripProviderInjector.injectMembers(tripProviderService);
        }

        @Override
        public void inject(BCOContextWidgetManager bcoContextWidgetManager) {
            contextWidgetManagerInjector.injectMembers(bcoContextWidgetManager);
        }

        @Override
        public void inject(BCOActiveTripCarActivity bcoActiveTripCarActivity) {
            activeTripCarActivityInjector.injectMembers(bcoActiveTripCarActivity);
        }

        @Override
        public void inject(BCODetailTripCarActivity bcoDetailTripCarActivity) {
            detailTripCarActivityInjector.injectMembers(bcoDetailTripCarActivity);
        }

        @Override
        public void inject(BCOSingleTripPopupCarActivity bcoSingleTripPopupCarActivity) {
            tripPopupCarActivityInjector.injectMembers(bcoSingleTripPopupCarActivity);
        }

        @Override
        public void inject(BCONextTripsCarActivity bcoNextTripsCarActivity) {
            nextTripsCarActivityInjector.injectMembers(bcoNextTripsCarActivity);
        }

        @Override
        public void inject(BCODestinationsCarActivity bcoDestinationsCarActivity) {
            destinationCarActivityInjector.injectMembers(bcoDestinationsCarActivity);
        }

        @Override
        public void inject(BCODestinationListCarActivity bcoDestinationListCarActivity) {
            destinationListActivityInjector.injectMembers(bcoDestinationListCarActivity);
        }

        @Override
        public void inject(BCOCallParticipantsCarActivity bcoCallParticipantsCarActivity) {
            callParticipantsActivityInjector.injectMembers(bcoCallParticipantsCarActivity);
        }

        @Override
        public void inject(VehicleUserLocationProvider vehicleUserLocationProvider) {
            userLocationProviderInjector.injectMembers(vehicleUserLocationProvider);
        }
    }

    /**
     * Reads the outer component's providers through AppComponentImpl.this during initialize, so
     * those fields must be set before this injector is constructed.
     */
    private final class AppHubInjector implements AppHubComponent {

        private Provider<ServiceEntryMapper> appHubProvider;

        private Provider<AppMapper> appHubGroupProvider;

        private Provider<HubDataFactory> appHubFactoryProvider;

        private Provider<AppHubDataSource> appHubPresenterProvider;

        private Provider<AppHubView> appHubViewModelProvider;

        private Provider<PartnerAppCallback> appHubModelProvider;

        private Provider<AppHubFactory> appHubDetailsProvider;

        private MembersInjector<AppHubFragment> appHubFragmentInjector;

        private MembersInjector<A4APartnerAppDetailsActivity> partnerAppDetailsInjector;

        /**
         * Instance field initializers run before the constructor body, so appHubModule is already
         * non-null when the constructor calls initialize. Assigning it inside or after initialize
         * would pass null to every factory below.
         */
        private final AppHubModule appHubModule = new AppHubModule();

        private void initialize() {
            appHubGroupProvider = AppHubStoreFactory.create(appHubModule, AppComponentImpl.this.context);

            appHubProvider = AppHubServiceFactory.create(appHubModule, AppComponentImpl.this.context);

            appHubFactoryProvider = AppHubManagerFactory.create(appHubModule, appHubGroupProvider, appHubProvider);

            appHubPresenterProvider = AppHubRepositoryFactory.create(appHubModule, AppComponentImpl.this.publicGatewayApi, AppComponentImpl.this.appProvider, UserSessionFactory.create(), appHubFactoryProvider, AppComponentImpl.this.resourcesProvider);

            // Must precede the controller, which takes this adapter provider as an argument.
            appHubDetailsProvider = AppHubAdapterFactory.create(appHubModule, AppComponentImpl.this.appConfigProvider);

            appHubViewModelProvider = AppHubControllerFactory.create(appHubModule, appHubPresenterProvider, AppComponentImpl.this.permissionCheckerProvider, appHubDetailsProvider, AppComponentImpl.this.appConfigProvider, RxBusFactory.create(), AppComponentImpl.this.isSyncEnabled);

            appHubFragmentInjector =
                    AppHubFragmentMembersInjector.create(appHubViewModelProvider, AppComponentImpl.this.gestureHandler, RxBusFactory.create());

            // Must precede partnerAppDetailsInjector, the only consumer of appHubModelProvider in
            // this class.
            appHubModelProvider = AppHubSettingsFactory.create(appHubModule, AppComponentImpl.this.appConfigProvider, AppComponentImpl.this.isSyncEnabled);

            partnerAppDetailsInjector = A4APartnerAppDetailsActivityMembersInjector.create(AppComponentImpl.this.activityInjectorProvider, AppComponentImpl.this.booleanObservable, RxBusFactory.create(), AppComponentImpl.this.viewModelFactoryProvider, AppComponentImpl.this.gestureHandler, appHubModelProvider);
        }

        @Override
        public void inject(AppHubFragment appHubFragment) {
            appHubFragmentInjector.injectMembers(appHubFragment);
        }

        @Override
        public void inject(A4APartnerAppDetailsActivity a4APartnerAppDetailsActivity) {
            partnerAppDetailsInjector.injectMembers(a4APartnerAppDetailsActivity);
        }

        /**
         * Calling initialize in the constructor guarantees both inject methods see assigned
         * injectors for every instance.
         */
        private AppHubInjector() {
            initialize();
        }
    }

    /**
     * Same pattern as AppHubInjector: the constructor runs initialize, and initialize reads
     * outer-component providers, which must already be assigned.
     */
    private final class GearWatchComponent implements GearBaseServiceProviderInjector {

        private Provider<GearWatchBridge> gearWatchProviderA;

        private Provider<SA> sapProvider;

        private Provider<GearWatchEventBus> gearWatchProviderB;

        private Provider<VehicleMapper> vehicleMapperProvider;

        private Provider<GearWatchConfigSource> configSourceProvider;

        private Provider<ChassisSource> chassisSourceProvider;

        private Provider<GearWatchGeocoder> geocoderProvider;

        private Provider<FuelSource> fuelSourceProvider;

        private Provider<GearWatchService> gearWatchServiceProvider;

        private Provider<GearWatchRepository> gearWatchRepositoryProvider;

        private Provider<GearResponseFactory> gearResponseFactoryProvider;

        private Provider<VehicleFinderStateProvider> vehicleFinderStateProvider;

        private Provider<GearActionHandler> actionHandlerProvider;

        private Provider<GearNotifier> gearNotifierProvider;

        private Provider<GearConnection> connectionProvider;

        private Provider<GearActionSource> actionSourceProvider;

        private MembersInjector<GearBaseServiceProvider> gearBaseServiceProviderInjector;

        /**
         * Initialized before the constructor body runs, so it is non-null for every factory call
         * in initialize.
         */
        private final GearWatchModule gearWatchModule = new GearWatchModule();



        private void initialize() {
            // sapProvider depends only on the module, and is used only by the final members
            // injector.
            sapProvider = SamsungAccessoryFactory.create(gearWatchModule);

            gearWatchProviderA = GearWatchBridgeFactory.create(gearWatchModule);

            // The event bus provider is built from the bridge provider, so the bridge is created
            // first.
            gearWatchProviderB = GearWatchConnectorPresenterFactory.create(gearWatchModule, gearWatchProviderA);

            vehicleMapperProvider = GearWatchResourcesFactory.create(gearWatchModule, AppComponentImpl.this.resourcesProvider);

            configSourceProvider = GearWatchDoorUnlockFactory.create(gearWatchModule, AppComponentImpl.this.vehicleServiceProvider, vehicleMapperProvider);

            chassisSourceProvider = GearWatchSyncFactory.create(gearWatchModule, AppComponentImpl.this.driverSyncService, AppComponentImpl.this.tripsRepository, AppComponentImpl.this.locationRepository, AppComponentImpl.this.carAreaState);

            geocoderProvider = GearWatchGeocoderFactory.create(gearWatchModule, AppComponentImpl.this.vehicleMapper, AppComponentImpl.this.carAreaState, AppComponentImpl.this.geoCoder);

            fuelSourceProvider = GearWatchPresenterFactory.create(gearWatchModule, AppComponentImpl.this.vehicleMapper, AppComponentImpl.this.carAreaState, AppComponentImpl.this.carAreaRepository2, AppComponentImpl.this.carAreaPresenter);

            gearWatchServiceProvider = GearWatchServiceFactory.create(gearWatchModule, configSourceProvider, chassisSourceProvider, geocoderProvider, fuelSourceProvider);

            // The repository is built on the service, and is then shared by the finder state,
            // action source, action handler and connection providers.
            gearWatchRepositoryProvider = GearWatchRepositoryFactory.create(gearWatchModule, gearWatchServiceProvider);

            gearResponseFactoryProvider = GearResponseFactoryProvider.create(gearWatchModule, gearWatchServiceProvider);

            vehicleFinderStateProvider = GearWatchViewModelFactory.create(gearWatchModule, AppComponentImpl.this.loginStatusProvider, AppComponentImpl.this.tripsRepository, AppComponentImpl.this.rxSchedulersProvider, gearWatchRepositoryProvider);

            // Must precede both actionSourceProvider and actionHandlerProvider, which receive it.
            gearNotifierProvider = GearWatchConfigFactory.create(gearWatchModule, AppComponentImpl.this.context, AppComponentImpl.this.resourcesProvider);

            actionSourceProvider = GearWatchDisplayFactory.create(gearWatchModule, AppComponentImpl.this.remoteServiceExecutorProvider, gearWatchRepositoryProvider, gearNotifierProvider, AppComponentImpl.this.appConfigProvider, UserSessionFactory.create(), AppComponentImpl.this.carAreaFlag);

            actionHandlerProvider = GearWatchControllerFactory.create(gearWatchModule, AppComponentImpl.this.vehicleRefreshServiceProvider, AppComponentImpl.this.finderService, AppComponentImpl.this.currentTripRepositoryProvider, AppComponentImpl.this.carInfoRepositoryProvider, gearResponseFactoryProvider, gearNotifierProvider, AppComponentImpl.this.appConfigProvider, UserSessionFactory.create());

            // Gathers the event bus, repository, finder state, action source and action handler
            // providers, so it comes after all of them.
            connectionProvider = GearWatchPresenterFactory2.create(gearWatchModule, gearWatchProviderB, AppComponentImpl.this.accountProvider2, gearWatchRepositoryProvider, vehicleFinderStateProvider, actionSourceProvider, actionHandlerProvider, RxBusFactory.create());

            // Built last because it needs connectionProvider, the final provider in the chain.
            gearBaseServiceProviderInjector = GearBaseServiceProvider_MembersInjector.create(sapProvider, connectionProvider, AppComponentImpl.this.appConfigProvider);
        }

        @Override
        public void inject(GearBaseServiceProvider gearBaseServiceProvider) {
            gearBaseServiceProviderInjector.injectMembers(gearBaseServiceProvider);
        }

        /**
         * Runs initialize at construction, so inject never meets an unassigned
         * gearBaseServiceProviderInjector.
         */
        private GearWatchComponent() {
            initialize();
        }
    }

	private final class BenderActivityInjector
		implements BenderComponent {
		private Provider<BenderStorage> benderRepository;
		private Provider<BenderPresenter> benderController;
		private MembersInjector<BenderActivity> benderActivityInjector;
		private Provider<VehicleImagePresenter> benderPresenter;
		private MembersInjector<BenderVehicleImageActivity> benderImageInjector;

		/**
		 * All providers are built once, here. Each inject call afterwards only reuses them, so
		 * creating the subcomponent is the costly step.
		 */
		private BenderActivityInjector( ) {
			initDependencies();
		}

		private void initDependencies() {
			// benderRepository must be assigned before benderController captures it in the next
			// statement. Otherwise BenderServiceProvider receives null.
			this.benderRepository = BenderAdapterProvider.create(benderModule,
			preferenceStoreProvider);
			// This takes userSessionProvider and booleanRelayProvider from the outer component.
			// The activity injector below instead gets booleanObservableProvider.
			this.benderController = BenderServiceProvider.create(benderModule,
			userSessionProvider, benderRepository, contextSetupProvider, applicationProvider, RxBusFactory.create(),
			booleanRelayProvider);
			// Activity injectors in this file all start with the same four arguments in the same
			// order: app state presenter, boolean observable, bus, session watcher. The
			// screen-specific providers follow after those four.
			this.benderActivityInjector =
			    BenderActivity_MembersInjector
			        .create(appStatePresenterProvider, booleanObservableProvider,
			            RxBusFactory.create(), sessionWatcherProvider,
			            benderController, notificationBuilderProvider);
			// benderPresenter is assigned after benderActivityInjector because only the image
			// activity injector below uses it. Its position is free as long as it stays before
			// benderImageInjector.
			this.benderPresenter =
			    BenderHelperProvider.create(benderModule,
			        remoteServiceProvider, vehicleFileProvider, UserSessionFactory.create(),
			            RxBusFactory.create());
			this.benderImageInjector =
			    BenderVehicleImageActivity_MembersInjector
            .create(appStatePresenterProvider, booleanObservableProvider,
                RxBusFactory.create(), sessionWatcherProvider,
                benderPresenter);
		}

		@Override
		public void inject(BenderActivity activity) {
			benderActivityInjector.injectMembers(activity);
		}

		@Override
		public void inject(BenderVehicleImageActivity activity) {
			benderImageInjector.injectMembers(activity);
		}
	}

	private final class EulaWebViewInjector
			implements EulaWebViewComponent {
		private Provider<EulaLinkProvider> eulaViewModel;
		private MembersInjector<EulaWebView> eulaWebViewInjector;
		private final EulaInteractorModule eulaModule;

		private EulaWebViewInjector() {
			// The module must be assigned before initDependencies. The final field would still be
			// null inside that call otherwise. Each EulaWebViewInjector gets its own module
			// instance.
			this.eulaModule = new EulaInteractorModule();
			initDependencies();
		}

		private void initDependencies() {
			this.eulaViewModel = EulaInteractorFactory.create(eulaModule, eulaStoreProvider);
			this.eulaWebViewInjector = EulaWebView_MembersInjector
          .create(eulaViewModel, RxBusFactory.create());
		}

		@Override
		public void inject(EulaWebView view) {
			eulaWebViewInjector.injectMembers(view);
		}
	}

	private final class AmazonAlexaInjector implements AmazonAlexaActivityInjector {
    private Provider<AlexaStateRepository> alexaService;
    private Provider<AlexaBlockPresenter> alexaHubClient;
    private MembersInjector<AmazonAlexaActivity> alexaActivityInjector;
    private final AlexaHubModule alexaModule;

    private AmazonAlexaInjector() {
      // Same ordering rule as the other subcomponents: assign the module first, then build the
      // providers that read it.
      this.alexaModule = new AlexaHubModule();

      initDependencies();
    }

    private void initDependencies() {
      // This factory receives both the outer userSessionProvider and a separate UserSessionFactory
      // provider, by position. Keep that order when changing the factory's parameters.
      this.alexaService = AlexaHubApiFactory.create(alexaModule, gatewayApiProvider, userSessionProvider,
          UserSessionFactory.create());

      // alexaService must already be assigned here, since the service factory captures it.
      this.alexaHubClient = AlexaHubServiceFactory.create(alexaModule, alexaService, RxBusFactory.create());
      this.alexaActivityInjector = AmazonAlexaActivity_MembersInjector
          .create(appStatePresenterProvider, booleanObservableProvider, RxBusFactory.create(), sessionWatcherProvider,
              alexaHubClient);
    }

    @Override
    public void inject(AmazonAlexaActivity activity) {
      alexaActivityInjector.injectMembers(activity);
    }
  }

	private final class VehicleListInjector
			implements de.torvatec.connected.lib.injection.VehicleListInjector {
		private Provider<VehicleListPresenter> vehicleListViewModel;
		private MembersInjector<VehicleListActivity> vehicleListInjector;
		private Provider<VehicleListViewModel> vehicleListRepository;
		private MembersInjector<MappedVehicleCard> mappedCardInjector;
		private MembersInjector<AddNewVehicleCard> addVehicleCardInjector;
		private MembersInjector<A4AConnectedVehicleCard> connectedCardInjector;
		/**
		 * Field initializers run before the constructor body, so the module is set by the time
		 * initDependencies reads it.
		 */
		private final VehicleListModule vehicleListModule = new VehicleListModule();

		private VehicleListInjector() {
			initDependencies();
      	}

		private void initDependencies() {
			this.vehicleListViewModel = VehicleListPresenterFactory.create(vehicleListModule, vehicleRepositoryProvider, UserSessionFactory.create(),
			appConfigProvider);
			this.vehicleListInjector =
				VehicleListActivityMembersInjector.create(appStatePresenterProvider,
			booleanObservableProvider, RxBusFactory.create(), sessionWatcherProvider,
			vehicleListViewModel);
			// One provider feeds both the mapped and the connected card injectors below. It is
			// assigned before either of them so both capture the same reference.
			this.vehicleListRepository = VehicleListItemFactory.create(vehicleListModule, vehicleFileProvider,
			UserSessionFactory.create());
			this.mappedCardInjector =
				MappedVehicleCardInjector.create(RxBusFactory.create(), vehicleListRepository);
			this.addVehicleCardInjector =
				AddNewVehicleCardInjector.create(RxBusFactory.create());
			this.connectedCardInjector =
				A4AConnectedVehicleCardInjector.create(RxBusFactory.create(), vehicleListRepository);
			}

		@Override
		public void inject(VehicleListActivity activity) {
			vehicleListInjector.injectMembers(activity);
		}

		@Override
		public void inject(MappedVehicleCard card) {
			mappedCardInjector.injectMembers(card);
		}

		@Override
		public void inject(A4AConnectedVehicleCard card) {
			connectedCardInjector.injectMembers(card);
		}
  }

	private final class VehicleMappingInjector
			implements de.torvatec.connected.lib.injection.VehicleMappingInjector {
		private Provider<NavigationSource> vehicleMappingViewModel;
		private MembersInjector<VehicleMappingActivity> vehicleMappingInjector;
		private Provider<RequestFactory> gatewayMapper;
		private Provider<VehicleGatewayApi> vehicleMappingService;
		private Provider<ErrorMapper> vehicleMappingMapper;
		private Provider<VinEntryViewModelContract> vehicleMappingUseCase;
		private MembersInjector<EnterVinFragment> vehicleMappingViewInjector;
		private Provider<VehicleMappingStateContract> profileUseCase;
		private MembersInjector<CompleteProfileFragment> completeProfileInjector;
		private Provider<VehicleMappingViewModelContract> confirmCodeUseCase;
		private MembersInjector<ConfirmCodeFragment> confirmCodeInjector;
		/**
		 * Initialized before the constructor body runs, so every create call in initDependencies
		 * sees a non-null module.
		 */
		private final VehicleMappingModule2 vehicleMappingServiceModule = new VehicleMappingModule2();

		private VehicleMappingInjector() {
			initDependencies();
      	}

		private void initDependencies() {
			this.vehicleMappingViewModel = VehicleMappingHelperFactory.create(vehicleMappingServiceModule,
	        configurationManagerProvider);
			this.vehicleMappingInjector = VehicleMappingActivityInjector.create(
	        appStatePresenterProvider,
	        booleanObservableProvider,
	        RxBusFactory.create(),
	        sessionWatcherProvider, vehicleMappingViewModel,
	        appConfigProvider);
			// Assigned before vehicleMappingService, which captures the reference on the next
			// statement. Reordering would hand the factory a null provider.
			this.gatewayMapper =
				GatewayModelFactory2.create(vehicleMappingServiceModule);
			// vehicleMappingService and vehicleMappingMapper are reused by all three use-case
			// providers below and by MapVehicleInjector. They must be assigned before any of those
			// create calls.
			this.vehicleMappingService =
				VehicleMappingBuilderFactory.create(vehicleMappingServiceModule, gatewayApiProvider,
			gatewayMapper, userSessionProvider, UserSessionFactory.create());
			this.vehicleMappingMapper =
				VehicleMappingAdapterFactory.create(vehicleMappingServiceModule,
			resourcesProvider);
			// The use case receives the service and mapper providers built just above. Those two
			// assignments must stay ahead of this one.
			this.vehicleMappingUseCase =
				VehicleMappingFactory.create(vehicleMappingServiceModule,
			vehicleMappingService, profileStoreProvider,
			vehicleMappingMapper, analyticsTrackerProvider, RxBusFactory.create());
				this.vehicleMappingViewInjector =
				EnterVinFragment_MembersInjector.create(vehicleMappingUseCase, RxBusFactory.create());
			// clientIdProvider and clientSecretProvider are both Provider<String> and are passed
			// by position. Swapping them compiles silently, so argument order here must match the
			// factory's parameter order.
			this.profileUseCase = OAuthVehicleMappingFactory.create(vehicleMappingServiceModule,
			vehicleMappingService, profileStoreProvider, clientIdProvider, clientSecretProvider,
			tokenRefresherProvider, vehicleMappingMapper, analyticsTrackerProvider,
			UserSessionFactory.create(), resourcesProvider, RxBusFactory.create());
				this.completeProfileInjector =
				CompleteProfileFragment_MembersInjector
			.create(RxBusFactory.create(), profileUseCase);
			// This use case draws from the outer vehicle, profile and file providers as well as
			// the local service and mapper. The shared ones are the same references used by the
			// other mapping fragments.
			this.confirmCodeUseCase = RemoteVehicleMappingFactory.create(vehicleMappingServiceModule,
			vehicleRepositoryProvider, vehicleMappingService, vehicleStoreProvider,
			profileStoreProvider, vehicleFileProvider, UserSessionFactory.create(),
			vehicleMappingMapper, analyticsTrackerProvider, egoModelManagerProvider, RxBusFactory.create());
				this.confirmCodeInjector =
				ConfirmCodeFragment_MembersInjector.create(RxBusFactory.create(),
			confirmCodeUseCase);
  		}

		@Override
		public void inject(VehicleMappingActivity activity) {
			vehicleMappingInjector.injectMembers(activity);
		}

		@Override
		public void inject(EnterVinFragment fragment) {
			vehicleMappingViewInjector.injectMembers(fragment);
		}

		@Override
		public void inject(CompleteProfileFragment fragment) {
			completeProfileInjector.injectMembers(fragment);
		}

		@Override
		public void inject(ConfirmCodeFragment fragment) {
			confirmCodeInjector.injectMembers(fragment);
		}

		@Override
		public MapVehicleFragmentInjector addModule(VehicleMappingModule module) {
			// Each call builds a fresh MapVehicleInjector with its own view model provider and
			// injector. Nothing is cached between calls, so two calls with different modules stay
			// independent.
			return new MapVehicleInjector(module);
		}

		private final class MapVehicleInjector
				implements MapVehicleFragmentInjector {
			private Provider<VehicleMappingView>
			mapVehicleViewModel;
			private MembersInjector<MapVehicleFragment> mapVehicleInjector;
			private final VehicleMappingModule mapVehicleModule;

			private MapVehicleInjector(VehicleMappingModule mapVehicleModule) {
			// A null module is rejected here with a NullPointerException, before initDependencies
			// runs. MapVehicleViewModelFactory therefore never receives a null module.
			this.mapVehicleModule = Preconditions.checkNotNull(mapVehicleModule);
			initDependencies();
    }

		private void initDependencies() {
			// vehicleMappingService and vehicleMappingMapper are the enclosing
			// VehicleMappingInjector's providers, not new ones. Every fragment injected through a
			// MapVehicleInjector shares them with the other mapping fragments of that enclosing
			// instance. The enclosing initDependencies has to have run first, which its
			// constructor guarantees.
			this.mapVehicleViewModel = VehicleMapperFactory.create(mapVehicleModule,
			profileStoreProvider, vehicleMappingService, vehicleFileProvider, historyHiderProvider,
			tokenRefresherProvider, UserSessionFactory.create(), vehicleMappingMapper,
			featureManagerProvider, configurationManagerProvider, resourcesProvider, analyticsTrackerProvider,
			RxBusFactory.create());
				this.mapVehicleInjector =
				MapVehicleFragment_MembersInjector.create(mapVehicleViewModel, RxBusFactory.create());
			}

		@Override
		public void inject(MapVehicleFragment fragment) {
				mapVehicleInjector.injectMembers(fragment);
			}
    	}
  	}

  	private final class VehicleFinderInjector
			implements de.torvatec.connected.lib.injection.VehicleFinderInjector {
		private Provider<VehicleFinderControls> vehicleFinderViewModel;
		private MembersInjector<VehicleFinderMapFragment> vehicleFinderMapInjector;
		private Provider<VehicleFinderView> vehicleFinderRepository;
		private MembersInjector<A4AVehicleFinderActivity> vehicleFinderActivityInjector;
		/**
		 * Initialized as a field so it is already set when the constructor calls initDependencies.
		 */
		private final VehicleFinderModule vehicleFinderModule = new VehicleFinderModule();

		private VehicleFinderInjector() {
			initDependencies();
      	}

		private void initDependencies() {
			// The view model provider is assigned before the map fragment injector that captures
			// it. The presenter provider likewise comes before the activity injector.
			this.vehicleFinderViewModel = VehicleFinderServiceFactory.create(vehicleFinderModule, eventBusProvider,
			vehicleRepositoryProvider, vehicleStatusServiceProvider,
			vehicleLocationProvider, navigationServiceProvider, RxBusFactory.create(), UserSessionFactory.create(),
			featureAvailabilityServiceProvider, locationEnabledCheckProvider);
			this.vehicleFinderMapInjector =
				VehicleFinderMapFragmentMembersInjector.create(vehicleFinderViewModel,
			notificationBuilderProvider, RxBusFactory.create());
			this.vehicleFinderRepository = VehicleFinderPresenterFactory.create(vehicleFinderModule,
			vehicleRepositoryProvider, vehicleStatusServiceProvider, navigationServiceProvider,
			permissionsManagerProvider, featureAvailabilityServiceProvider,
			UserSessionFactory.create(), RxBusFactory.create());
				this.vehicleFinderActivityInjector =
				VehicleFinderActivityMembersInjector
			.create(appStatePresenterProvider, booleanObservableProvider, RxBusFactory.create(),
			sessionWatcherProvider,
			vehicleFinderRepository, notificationBuilderProvider);
			}

		@Override
		public void inject(VehicleFinderBaseFragment fragment) {
			// VehicleFinderBaseFragment is handed to a no-op injector, so this call leaves the
			// fragment unchanged. Its subclasses are injected through their own overloads.
			MembersInjectors.noOp().injectMembers(fragment);
		}

		@Override
		public void inject(VehicleFinderMapFragment fragment) {
			vehicleFinderMapInjector.injectMembers(fragment);
		}

		@Override
		public void inject(A4AVehicleFinderActivity activity) {
			vehicleFinderActivityInjector.injectMembers(activity);
		}
  	}

	private final class WidgetInjector implements ComponentMarker {
		private Provider<FontSource>
		widgetViewModel;
		private MembersInjector<InjectableTextViewA>
		widgetInjector;
		private MembersInjector<InjectableTextViewC>
		widgetDialogInjector;
		/**
		 * Field initializer, so the module exists before initDependencies builds the provider from
		 * it.
		 */
		private final WidgetModule widgetModule = new WidgetModule();

		private WidgetInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// DoubleCheck turns this into a lazily created, single FontSource for this
			// WidgetInjector. InjectableTextViewA and InjectableTextViewC injectors both receive that one
			// provider, so they share the instance.
			this.widgetViewModel = DoubleCheck.provider(WidgetAdapterProvider
		.create(widgetModule, contextProvider));
			this.widgetInjector =
				TextViewAInjector.create(widgetViewModel);
			this.widgetDialogInjector =
				TextViewCInjector.create(widgetViewModel);
		}
	}

	private final class ConfigurationLoadingInjector
			implements ConfigurationComponent {
		private Provider<String> configurationUrl;
		private Provider<ConfigurationProvider> configurationRepository;
		private Provider<String> configurationBaseUrl;
		private Provider<TermsProvider> eulaConfigurationRepository;
		private Provider<ConfigurationManager> configurationLoader;
		private Provider<EulaController> configurationMapper;
		private MembersInjector<ConfigurationLoadingFragment> configurationLoadingInjector;

		private ConfigurationLoadingInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// BrandNameFactory and PlatformNameFactory both read from resourcesProvider and yield
			// plain strings. The field names do not indicate which factory fills them.
			this.configurationUrl = BrandNameFactory.create(configurationModule, resourcesProvider);
			// configurationUrl, configurationBaseUrl and baseUrlProvider are all Provider<String>.
			// The factories take them by position, so swapping two of them still compiles and only
			// shows up at runtime. DoubleCheck makes this repository a single lazily created
			// instance per ConfigurationLoadingInjector.
			this.configurationRepository = DoubleCheck.provider(ConfigCoreFactory.create(applicationProvider,
		ConfigStoreFactory.create(), ConfigDefaultsFactory.create(), publicGatewayApiProvider,
		UserSessionFactory.create(), configurationUrl, baseUrlProvider));
			this.configurationBaseUrl = PlatformNameFactory.create(configurationModule, resourcesProvider);
			// Cached with DoubleCheck so the configuration manager below and any later lookup in
			// this subcomponent see one TermsProvider instance.
			this.eulaConfigurationRepository =
				DoubleCheck.provider(EulaServiceFactory.create(configurationModule, publicGatewayApiProvider,
		UserSessionFactory.create(), configurationBaseUrl, baseUrlProvider));
			// This ConfigurationManager is built here from the cached repository providers above,
			// not taken from the outer configurationManagerProvider. Wrapping it in DoubleCheck
			// keeps one instance for this subcomponent. EulaControllerFactory then receives that
			// same instance rather than a new one per request.
			this.configurationLoader = DoubleCheck.provider(ConfigManagerFactory.create(configurationModule,
		configurationRepository, AppComponentImpl.this.configurationLoader, eulaStoreProvider,
		eulaConfigurationRepository, ConfigDefaultsFactory.create(),
		featureManagerProvider, resourcesProvider));
			// Takes the DoubleCheck-wrapped configurationLoader, so the controller works against
			// this subcomponent's cached manager.
			this.configurationMapper = ConfigSettingsFactory.create(configurationModule,
		configurationLoader, analyticsTrackerProvider);
			this.configurationLoadingInjector = ConfigurationLoadingFragment_MembersInjector
		.create(configurationMapper, RxBusFactory.create());
		}

		@Override
		public void inject(ConfigurationLoadingFragment fragment) {
			configurationLoadingInjector.injectMembers(fragment);
		}
	}

	private final class CarAreaViewInjector
			implements CarAreaViewComponent {
		private Provider<CarAreaViewModel> carAreaViewModel;
		private MembersInjector<CarAreaWidgetBase> carAreaViewInjector;
		/**
		 * Set before the constructor body, so CarAreaViewFactory never receives a null module.
		 */
		private final CarAreaViewModule carAreaViewModule = new CarAreaViewModule();

		private CarAreaViewInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// The view model and the widget injector both receive carAreaRelayProvider, not the
			// outer booleanRelayProvider of the same type. A widget and its view model therefore
			// draw from the same relay provider.
			this.carAreaViewModel = CarAreaViewFactory.create(carAreaViewModule, vehicleRepositoryProvider,
			vehicleFileProvider, vehicleStatusServiceProvider, eventBusProvider, carAreaStatusSourceProvider,
			chargingProfileProvider, userSessionProvider,
			RxBusFactory.create(), UserSessionFactory.create(), featureAvailabilityServiceProvider,
			remoteFeatureServiceProvider, carFeatureServiceProvider,
			ResourceTrackerFactory.create(), carAreaRelayProvider);
			this.carAreaViewInjector = CarAreaMembersInjector.create(carAreaViewModel, RxBusFactory.create(),
			ResourceRegistryFactory.create(), UserSessionFactory.create(), carAreaRelayProvider);
		}

		@Override
		public void inject(CarAreaWidgetBase widget) {
			carAreaViewInjector.injectMembers(widget);
		}
	}

	private final class CarOverviewInjector
			implements CarOverviewComponent {
		private Provider<CarOverviewContract> carOverviewUseCase;

		private MembersInjector<CarOverviewFragment> carOverviewInjector;

		private CarOverviewInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// This uses the outer carAreaModule, so every CarOverviewInjector shares that one
			// module instance.
			this.carOverviewUseCase = VehicleListViewModelFactory.create(carAreaModule, vehicleRepositoryProvider,
			userSessionProvider, permissionsManagerProvider, analyticsTrackerProvider, RxBusFactory.create(),
			eventBusProvider, UserSessionFactory.create(), resourcesProvider);
			// The fragment gets analyticsTrackerProvider and the bus directly, in addition to the
			// presenter that also received them.
			this.carOverviewInjector =
				CarOverviewFragment_MembersInjector
			.create(carOverviewUseCase, analyticsTrackerProvider, RxBusFactory.create(),
			viewHelperProvider);
		}

		@Override
		public void inject(CarOverviewFragment fragment) {
			carOverviewInjector.injectMembers(fragment);
		}
	}

  /**
   * Injector for FMTagListActivity. Each instance gets its own FMTagListViewModelCreator; the
   * FindMate data sources come from the outer component.
   */
  private final class FMTagListInjector implements FmTagListComponent {
    private Provider<IFMTagListActivityViewModel> fmTagListViewModel;

    private MembersInjector<FMTagListActivity> fmTagListInjector;

		private final FMTagListViewModelCreator fmTagListModule;

		private FMTagListInjector () {
			this.fmTagListModule = new FMTagListViewModelCreator();

			initialize();
		}

    /**
     * fmTagListViewModel must be assigned before the members injector is built, because create()
     * receives the field's value at the moment of the call. With the two statements reversed, the
     * injector would get null.
     */
    private void initialize() {
      this.fmTagListViewModel =
          FMTagListViewModelFactory.create(fmTagListModule, findMateApiProvider,
              findMateConnectorProvider,
              RxBusFactory.create(),
              UserSessionFactory.create(),
              tripCreationServiceProvider,
              cdsMetaService);
      this.fmTagListInjector =
          FMTagListActivity_MembersInjector.create(RxBusFactory.create(), a4aHelperProvider, fmTagListViewModel,
              cdsMetaService);
    }

    @Override
    public void inject(FMTagListActivity instance) {
      fmTagListInjector.injectMembers(instance);
    }
  }

  /**
   * Find Mate screens: five view-model providers and six members injectors, all built once in the
   * constructor from one module instance.
   */
  private final class FindMateSubcomponent implements FindMateComponent {
    private Provider<FindMateTagStore> tagListViewModelProvider;

    private MembersInjector<FindMateTagListFragment> tagListInjector;

    private Provider<FindMateMapContract> tagDetailsViewModelProvider;

    private MembersInjector<FindMateTagDetailsActivity> tagDetailsInjector;

    private Provider<FindMateResultView> tagSettingsViewModelProvider;

    private MembersInjector<FindMateTagRegisterFragment> tagWidgetInjector;

    private MembersInjector<FindMateTagSettingsActivity> tagSettingsInjector;

    private Provider<FindMateView> settingsFragmentViewModelProvider;

    private MembersInjector<FindMateTagSettingsFragment> settingsFragmentInjector;

    private Provider<FindMateTagPresenter> reconnectionViewModelProvider;

    private MembersInjector<FindMateReconnectionActivity> reconnectionInjector;

    /**
     * Field initializers run before the constructor body, so module is non-null when initialize()
     * hands it to the factories. All five view-model factories of this subcomponent share this one
     * module object.
     */
    private final FindMateObjectCreator module = new FindMateObjectCreator();

    private FindMateSubcomponent() {

      initialize();
    }

    /**
     * Each view-model provider is assigned directly above the injector that consumes it. Statement
     * order matters because every create() reads the field's current value.
     */
    private void initialize() {
      this.tagListViewModelProvider =
          FindMatePresenterFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateConnectorProvider,
              findMateProvider,
              findMateApiProvider,
              userPreferencesProvider,
              retryCountProvider,
              localeSourceProvider,
              permissionCheckerProvider,
              commonProvider,
              appConfigProvider);
      this.tagListInjector =
          FindMateTagListFragmentInjector.create(tagListViewModelProvider, RxBusFactory.create(),
              alertDialogConfigFactoryProvider);
      this.tagDetailsViewModelProvider =
          FindMateProviderFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateApiProvider,
              findMateConnectorProvider,
              findMateProvider,
              carInfoRepositoryProvider,
              localeSourceProvider,
              appConfigProvider);
      this.tagDetailsInjector =
          FindMateTagDetailsActivityInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider,
              tagDetailsViewModelProvider,
              permissionCheckerProvider,
              gestureHandler,
              alertDialogConfigFactoryProvider,
              carAreaState);
      // This is the only shown use of pageSizeProvider.
      this.tagSettingsViewModelProvider =
          FindMateHelperFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateConnectorProvider,
              userPreferencesProvider,
              pageSizeProvider);
      this.tagWidgetInjector =
          FindMateTagRegisterFragmentInjector.create(tagSettingsViewModelProvider, RxBusFactory.create());
      // Unlike the other Find Mate injectors, this one takes no view-model provider, only the
      // dependencies common to activities.
      this.tagSettingsInjector =
          FindMateTagSettingsActivityInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider);
      this.settingsFragmentViewModelProvider =
          FindMateControllerFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateConnectorProvider,
              findMateApiProvider,
              findMateProvider,
              findMateRepositoryProvider,
              appConfigProvider,
              permissionCheckerProvider);
      this.settingsFragmentInjector =
          FindMateTagSettingsFragmentInjector.create(settingsFragmentViewModelProvider, RxBusFactory.create(),
              alertDialogConfigFactoryProvider);
      // This is the only view model here built from findMateStoreProvider.
      this.reconnectionViewModelProvider =
          FindMateInteractorFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              findMateConnectorProvider,
              findMateStoreProvider,
              userPreferencesProvider);
      this.reconnectionInjector =
          FindMateReconnectionActivityMembersInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider,
              reconnectionViewModelProvider,
              alertDialogConfigFactoryProvider);
    }

    @Override
    public void inject(FindMateTagListFragment instance) {
      tagListInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateTagDetailsActivity instance) {
      tagDetailsInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateTagRegisterFragment instance) {
      tagWidgetInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateTagSettingsActivity instance) {
      tagSettingsInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateTagSettingsFragment instance) {
      settingsFragmentInjector.injectMembers(instance);
    }

    @Override
    public void inject(FindMateReconnectionActivity instance) {
      reconnectionInjector.injectMembers(instance);
    }
  }

  /**
   * Single-picture screen. Its view model is built only from the module and the user session.
   */
  private final class Remote360PictureSubcomponent implements Remote360SinglePictureActivityInjector {
    private Provider<MessageViewModel> pictureViewModelProvider;

    private MembersInjector<Remote360SinglePictureActivity> pictureInjector;

    private final Remote360DataModule module = new Remote360DataModule();

    private Remote360PictureSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.pictureViewModelProvider =
          Remote360DataFactory.create(module, UserSessionFactory.create());
      this.pictureInjector =
          Remote360SinglePictureMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, pictureViewModelProvider);
    }

    @Override
    public void inject(Remote360SinglePictureActivity instance) {
      pictureInjector.injectMembers(instance);
    }
  }

  /**
   * Details screen. The view model needs a Remote360Logic provider, which is created first from
   * the same module instance.
   */
  private final class Remote360DetailsSubcomponent implements Remote360DetailsActivityInjector {
    private Provider<Remote360BitmapProvider> remote360LogicProvider;

    private Provider<PictureViewModel> detailsViewModelProvider;

    private MembersInjector<Remote360DetailsActivity> detailsInjector;

    private final Remote360Module module = new Remote360Module();

    private Remote360DetailsSubcomponent() {

      initialize();
    }

    private void initialize() {
      // This must run before Remote360PresenterProviderFactory.createRemote360PresenterProvider() below, which takes remote360LogicProvider as an
      // argument.
      this.remote360LogicProvider =
          Remote360LogicProviderFactory.createRemote360LogicProvider(module);
      this.detailsViewModelProvider =
          Remote360PresenterProviderFactory.createRemote360PresenterProvider(module, remote360ApiProvider, remote360LogicProvider,
              UserSessionFactory.create(),
              loggerProvider);
      this.detailsInjector =
          Remote360DetailsMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, detailsViewModelProvider, UserSessionFactory.create());
    }

    @Override
    public void inject(Remote360DetailsActivity instance) {
      detailsInjector.injectMembers(instance);
    }
  }

  /**
   * Transmission screen. A fresh Remote360ControllerModule2 is used per subcomponent instance.
   */
  private final class Remote360TransmissionSubcomponent implements Remote360TransmissionActivityInjector {
    private Provider<TransmissionViewModel> transmissionViewModelProvider;

    private MembersInjector<Remote360TransmissionActivity> transmissionInjector;

    private final Remote360ControllerModule2 module = new Remote360ControllerModule2();

    private Remote360TransmissionSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.transmissionViewModelProvider =
          Remote360ManagerProvider.create(module, remoteServicesProvider, vehicleServiceProvider, userLocationStore,
              RxBusFactory.create(),
              commonProvider3,
              loggerProvider,
              UserSessionFactory.create(),
              appConfigProvider);
      this.transmissionInjector =
          Remote360TransmissionMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, transmissionViewModelProvider, carAreaState);
    }

    @Override
    public void inject(Remote360TransmissionActivity instance) {
      transmissionInjector.injectMembers(instance);
    }
  }

  /**
   * Gallery screen. A fresh Remote360ControllerModule is used per subcomponent instance.
   */
  private final class Remote360GallerySubcomponent implements Remote360GalleryActivityInjector {
    private Provider<ExecutionListViewModel> galleryViewModelProvider;

    private MembersInjector<Remote360GalleryActivity> galleryInjector;

    private final Remote360ControllerModule module = new Remote360ControllerModule();

    private Remote360GallerySubcomponent() {

      initialize();
    }

    private void initialize() {
      this.galleryViewModelProvider =
          Remote360StateFactory.create(module, RxBusFactory.create(), vehicleServiceProvider,
              remote360ApiProvider,
              remoteServicesProvider,
              appProvider,
              remote360StoreProvider, loggerProvider);
      this.galleryInjector =
          Remote360GalleryMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, galleryViewModelProvider, carAreaState);
    }

    @Override
    public void inject(Remote360GalleryActivity instance) {
      galleryInjector.injectMembers(instance);
    }
  }

  /**
   * Main 360 screen. Its view model has the widest dependency set in this file, including
   * cacheDirProvider and remote360CacheProvider.
   */
  private final class Remote360Subcomponent implements Remote360ActivityInjector {
    private Provider<ExecutionDetailViewModel> remote360ViewModelProvider;

    private MembersInjector<Remote360Activity> remote360Injector;

    private final Remote360Module3 module = new Remote360Module3();

    private Remote360Subcomponent() {

      initialize();
    }

    private void initialize() {
      // Arguments are positional and must follow Remote360ControllerProvider.create()'s parameter order. A
      // swap between two arguments of the same type would not be caught by the compiler.
      this.remote360ViewModelProvider =
          Remote360ControllerProvider.create(module, vehicleServiceProvider, commonProvider3, userLocationStore,
              RxBusFactory.create(),
              UserSessionFactory.create(),
              remoteServiceApiProvider,
              remoteServicesProvider,
              loggerProvider,
              cacheDirProvider,
              timeFormatterProvider,
              remote360SenderProvider,
              remote360ApiProvider,
              remote360StoreProvider,
              appProvider, appConfigProvider);
      this.remote360Injector =
          Remote360ActivityMembersInjector.create(activityInjectorProvider, booleanObservable, RxBusFactory.create(),
              viewModelFactoryProvider, remote360ViewModelProvider);
    }

    @Override
    public void inject(Remote360Activity instance) {
      remote360Injector.injectMembers(instance);
    }
  }

  /**
   * Injector for the instance-id listener service.
   */
  private final class BmwInstanceIdSubcomponent implements BmwInstanceIdComponent {
    private Provider<TokenStore> instanceIdRepositoryProvider;

    private MembersInjector<BmwInstanceIdListenerService> instanceIdInjector;

    private BmwInstanceIdSubcomponent() {
      this.initialize();
    }

    private void initialize() {
      // DoubleCheck.provider caches the first value: the first get() builds the TokenStore from
      // preferencesProvider, and every later get() returns that same object, even across threads.
      // The cache belongs to this subcomponent object, so two BmwInstanceIdSubcomponent instances
      // each hold their own TokenStore.
      this.instanceIdRepositoryProvider = DoubleCheck.provider(PushNotificationsManagerFactory.create(preferencesProvider));
      this.instanceIdInjector =
          BmwInstanceIdListenerServiceMembersInjector.create(instanceIdRepositoryProvider);
    }

    @Override
    public void inject(BmwInstanceIdListenerService instance) {
      instanceIdInjector.injectMembers(instance);
    }
  }

  /**
   * Remote services: door unlock, the command fragment, remote history and charging timers share
   * one RemoteServicesModule instance.
   */
  private final class RemoteServicesSubcomponent implements RemoteServicesInjector {
    private Provider<DoorUnlockViewModel> remoteServicesViewModelProvider;

    private MembersInjector<DoorUnlockSecretKnowledgeActivity> doorUnlockInjector;

    private Provider<Long> timestampProvider;

    private Provider<RemoteServiceState> remoteCommandViewModelProvider;

    private MembersInjector<RemoteServicesFragment> remoteServicesInjector;

    private Provider<RemoteHistoryRepository> remoteHistoryProvider;

    private MembersInjector<RemoteHistoryFragment> remoteHistoryInjector;

    private Provider<ChargingTimerPresenter2> chargingTimersViewModelProvider;

    private MembersInjector<ChargingTimersActivity> chargingTimersInjector;

    private final RemoteServicesModule module = new RemoteServicesModule();

    private RemoteServicesSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.remoteServicesViewModelProvider =
          RemoteServiceStatusProvider.create(module, remoteCommandServiceProvider, remoteServiceExecutorProvider,
              vehicleServiceProvider,
              UserSessionFactory.create(),
              RxBusFactory.create());
      this.doorUnlockInjector =
          DoorUnlockSecretKnowledgeActivity_MembersInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider,
              remoteServicesViewModelProvider);
      // timestampProvider is local to this subcomponent and derived from resourcesProvider. It
      // must exist before RemoteServiceProvider.create() below, which takes it as an argument.
      this.timestampProvider =
          TimerOffsetProvider.create(module, resourcesProvider);
      // The remote command view model draws on both remoteCommandRunnerProvider and
      // remoteCommunicationClient as well as the executor. All three must already be set on the
      // outer component.
      this.remoteCommandViewModelProvider =
          RemoteServiceProvider.create(module, remoteServiceExecutorProvider,
              vehicleServiceProvider,
              UserSessionFactory.create(),
              remoteCommandRunnerProvider,
              remoteCommunicationClient,
              userLocationStore,
              commonProvider3,
              RxBusFactory.create(),
              appConfigProvider,
              timestampProvider,
              eventBusProvider, remote360LogicProvider);
      // This injector takes no activity-level providers, only the view model and the bus.
      this.remoteServicesInjector =
          RemoteServicesFragment_MembersInjector.create(remoteCommandViewModelProvider, RxBusFactory.create());
      // remoteHistoryProvider must be assigned before the history injector, which receives it.
      this.remoteHistoryProvider =
          RemoteHistoryProvider2.create(module, vehicleDataServiceProvider,
              vehicleServiceProvider,
              UserSessionFactory.create());
      this.remoteHistoryInjector =
          RemoteHistoryFragmentMembersInjector.create(RxBusFactory.create(), remoteHistoryProvider,
              UserSessionFactory.create(),
              carAreaState);
      // This call takes vehicleDataService, the ChargingProfileProvider field, not the similarly
      // named vehicleDataServiceProvider, which holds an ExecutionListProvider. Their types
      // differ, so swapping them fails to compile.
      this.chargingTimersViewModelProvider =
          ChargingTimersProvider2.create(module, vehicleDataService, vehicleServiceProvider,
              remoteServiceExecutorProvider,
              UserSessionFactory.create(),
              RxBusFactory.create(),
              carAreaCacheProvider,
              chargingTimerRepositoryProvider,
              appConfigProvider, commonProvider3);
      // chargingTimersViewModelProvider must be set above this line; the injector receives its
      // value at the call.
      this.chargingTimersInjector =
          ChargingTimersActivity_MembersInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider, chargingTimersViewModelProvider, carAreaState);
    }

    @Override
    public void inject(DoorUnlockSecretKnowledgeActivity instance) {
      doorUnlockInjector.injectMembers(instance);
    }

    @Override
    public void inject(RemoteServicesFragment instance) {
      remoteServicesInjector.injectMembers(instance);
    }

    @Override
    public void inject(RemoteHistoryFragment instance) {
      remoteHistoryInjector.injectMembers(instance);
    }

    @Override
    public void inject(ChargingTimersActivity instance) {
      chargingTimersInjector.injectMembers(instance);
    }
  }

  /**
   * Charging station filter screen. Unlike most subcomponents here, its module is supplied by the
   * caller rather than created inside.
   */
  private final class ChargingStationsFilterSubcomponent implements ChargingStationsFilterComponent {
    private Provider<ChargingFiltersView> chargingStationsViewModelProvider;

    private MembersInjector<ChargingStationsFilterActivity> chargingStationsInjector;

    private final ChargingStationsModule module;

    private ChargingStationsFilterSubcomponent(ChargingStationsModule module) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a missing
      // module fails at construction. The assignment comes before initialize(), so module is set
      // by the time initialize() runs.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      this.chargingStationsViewModelProvider =
          ChargingStationsFactory.create(chargingStationsProvider, appConfigProvider,
              RxBusFactory.create());
      this.chargingStationsInjector =
          ChargingStationsFilterActivityInjector.create(activityInjectorProvider, booleanObservable,
              RxBusFactory.create(),
              viewModelFactoryProvider,
              chargingStationsViewModelProvider);
    }

    @Override
    public void inject(ChargingStationsFilterActivity instance) {
      chargingStationsInjector.injectMembers(instance);
    }
  }

  /**
   * Trip details and delete-trip dialog. The caller supplies the TripModule.
   */
  private final class TripDetailsSubcomponent implements TripDetailsInjector {
    private Provider<TripViewModel> tripDetailsViewModelProvider;

    private MembersInjector<TripDetailsFragment> tripDetailsInjector;

    private Provider<TripCommand> tripSummaryProvider;

    private MembersInjector<DeleteTripDialog> tripSummaryInjector;

    private final TripModule module;

    private TripDetailsSubcomponent(TripModule module) {
      // A null module fails here with NullPointerException, before any provider is built.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      this.tripDetailsViewModelProvider =
          TripSummaryFactory.create(module, tripManagerProvider);
      this.tripDetailsInjector =
          TripDetailsFragment_MembersInjector.create(RxBusFactory.create(), gestureHandler, tripDetailsViewModelProvider);
      this.tripSummaryProvider = TripDetailsFactory.create(module, tripManagerProvider);
      // DeleteTripDialog is injected with the TripSummaryViewModel provider built on the line
      // above, so that provider must be assigned first.
      this.tripSummaryInjector = DeleteTripDialogMembersInjector.create(tripSummaryProvider);
    }

    @Override
    public void inject(TripDetailsFragment instance) {
      tripDetailsInjector.injectMembers(instance);
    }

    @Override
    public void inject(DeleteTripDialog instance) {
      tripSummaryInjector.injectMembers(instance);
    }
  }

  /**
   * Destination search has no module. Its single injector is built from outer-component providers
   * and the bus.
   */
  private final class DestinationsSearchSubcomponent implements DestinationsSearchComponent {
    private MembersInjector<DestinationsSearchFragment> destinationsInjector;

    private DestinationsSearchSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.destinationsInjector =
          DestinationsSearchFragment_MembersInjector.create(destinationSearchViewProvider,
              routeTypeMapperProvider,
              RxBusFactory.create());
    }

    @Override
    public void inject(DestinationsSearchFragment instance) {
      destinationsInjector.injectMembers(instance);
    }
  }

    /**
     * Wires ProfileFragment. The view model provider is not wrapped in DoubleCheck, so nothing
     * here caches the instance; each injection asks the factory again.
     */
    private final class ProfileFragmentSubcomponent implements ProfileFragmentInjector {
        private Provider<ProfileActions> profileViewModelProvider;
        private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
        private final ProfileModule profileModule;

        /**
         * Preconditions.checkNotNull throws NullPointerException for a null module here, before
         * any factory can capture it. Every subcomponent constructor below follows the same
         * pattern.
         */
        private ProfileFragmentSubcomponent(ProfileModule module) {
            profileModule = Preconditions.checkNotNull(module);
            // initialize() must come after the module field is assigned, because the module-backed
            // factories take the field's current value.
            initialize();
        }

        private void initialize() {
            profileViewModelProvider = ProfilePresenterProviderFactory.createProfilePresenterProvider(AppComponentImpl.this.userSessionProvider,
                    AppComponentImpl.this.logoutRelayProvider, AppComponentImpl.this.analyticsTrackerProvider,
                    AppComponentImpl.this.resourcesProvider);
            // profileViewModelProvider must be assigned before this line. Swapping the two
            // statements would pass null to the injector, and that null would only fail at inject
            // time.
            profileFragmentMembersInjector = de.torvatec.connected.lib.profile.views.ProfileFragmentInjector.create(profileViewModelProvider,
                    RxBusFactory.create(), AppComponentImpl.this.intentFactoryProvider);
        }

        /**
         * Fills the fragment's injected fields. It has to run before the fragment touches any of
         * them.
         */
        @Override
        public void inject(ProfileFragment fragment) {
            profileFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * One subcomponent serves both first-time-use activities. Both view models read the same
     * FirstTimeUseStore and analytics tracker providers.
     */
    private final class FirstTimeUseSubcomponent implements FirstTimeUseComponent {
        private Provider<TutorialView> tutorialViewModelProvider;
        private MembersInjector<FirstTimeUseTutorialActivity> tutorialActivityMembersInjector;
        private Provider<PermissionsFlowView> permissionsViewModelProvider;
        private MembersInjector<FirstTimeUsePermissionsActivity> permissionsActivityMembersInjector;
        private final FirstTimeUseModule firstTimeUseModule;

        private FirstTimeUseSubcomponent(FirstTimeUseModule module) {
            firstTimeUseModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            tutorialViewModelProvider = FirstTimeUseTutorialFactory.create(firstTimeUseModule,
                    AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.firstTimeUseStoreProvider,
                    AppComponentImpl.this.appConfigProvider);
            // The tutorial activity gets no AppStatePresenter, unlike the permissions activity
            // below. Arguments are positional and must match the order the injector's create()
            // expects.
            tutorialActivityMembersInjector = FirstTimeUseTutorialActivity_MembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), tutorialViewModelProvider);
            permissionsViewModelProvider = FirstTimeUsePermissionsFactory.create(firstTimeUseModule,
                    AppComponentImpl.this.firstTimeUseManagerProvider, AppComponentImpl.this.permissionsProvider,
                    AppComponentImpl.this.permissionsManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
            // The view model provider is passed last, after the presenter provider. It was
            // assigned just above, so it is not null here.
            permissionsActivityMembersInjector = FirstTimeUsePermissionsActivity_MembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                    permissionsViewModelProvider);
        }

        @Override
        public void inject(FirstTimeUseTutorialActivity activity) {
            tutorialActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(FirstTimeUsePermissionsActivity activity) {
            permissionsActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class NearbyDestinationsSubcomponent implements NearbyDestinationsSearchResultsActivityInjector {
        private Provider<DestinationsContract> nearbyDestinationsViewModelProvider;
        private MembersInjector<NearbyDestinationsSearchResultsActivity>
                nearbyDestinationsSearchResultsActivityMembersInjector;
        private final DestinationPresenterModule nearbyDestinationsModule;

        private NearbyDestinationsSubcomponent(DestinationPresenterModule module) {
            nearbyDestinationsModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The view model gets driver sync, location, repository, the two settings providers
            // and analytics in this order. None of them come from the module.
            nearbyDestinationsViewModelProvider = DestinationPresenterFactory.newDestinationPresenterProvider(
                    AppComponentImpl.this.driverSyncServiceProvider, AppComponentImpl.this.locationServiceProvider,
                    AppComponentImpl.this.nearbyDestinationsRepositoryProvider,
                    AppComponentImpl.this.destinationSettingsProvider, AppComponentImpl.this.filterSettingsProvider,
                    AppComponentImpl.this.appConfigProvider);
            // The assignment depends on nearbyDestinationsViewModelProvider from the statement
            // above, so the two statements cannot be reordered.
            nearbyDestinationsSearchResultsActivityMembersInjector =
                    NearbyDestinationsSearchResultsActivity_MembersInjector.create(
                            AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                            RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                            nearbyDestinationsViewModelProvider);
        }

        @Override
        public void inject(NearbyDestinationsSearchResultsActivity activity) {
            nearbyDestinationsSearchResultsActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * The PmaDealers view model takes its own RxBusFactory provider, separate from the one handed
     * to the activity injector below.
     */
    private final class PmaDealersSearchResultsSubcomponent implements PmaDealersSearchResultsActivityInjector {
        private Provider<DestinationsPresenter> pmaDealersViewModelProvider;
        private MembersInjector<PmaDealersSearchResultsActivity> pmaDealersSearchResultsActivityMembersInjector;
        private final DestinationsModule2 pmaDealersModule;
        private final NearbyDestinationsModule nearbyDestinationsModule = new NearbyDestinationsModule();

        private PmaDealersSearchResultsSubcomponent(DestinationsModule2 module) {
            pmaDealersModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The module is the first argument, followed by the app-level providers. The location
            // tracker comes after the repository here, unlike the nearby-destinations factory.
            pmaDealersViewModelProvider = DestinationsPresenterProviderFactory.createDestinationsPresenterProvider(nearbyDestinationsModule,
                    AppComponentImpl.this.driverSyncServiceProvider,
                    AppComponentImpl.this.nearbyDestinationsRepositoryProvider,
                    AppComponentImpl.this.locationServiceProvider, RxBusFactory.create(),
                    AppComponentImpl.this.appConfigProvider);
            pmaDealersSearchResultsActivityMembersInjector = PmaDealersSearchResultsActivity_MembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                    pmaDealersViewModelProvider);
        }

        @Override
        public void inject(PmaDealersSearchResultsActivity activity) {
            pmaDealersSearchResultsActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * One view model provider feeds the details fragment and both dialogs. It is not wrapped in
     * DoubleCheck, so this subcomponent does not keep a single instance for the three. Any sharing
     * must come from the factory or the module.
     */
    private final class LocationDetailsSubcomponent implements LocationInjector {
        private Provider<LocationDetailsFactory> locationDetailsViewModelProvider;
        private MembersInjector<LocationDetailsFragment> locationDetailsFragmentMembersInjector;
        private MembersInjector<DeleteLocationDialogFragment> deleteLocationDialogMembersInjector;
        private MembersInjector<EditLocationNameDialogFragment> editLocationNameDialogMembersInjector;
        private final LocationTrackerModule locationDetailsModule;

        private LocationDetailsSubcomponent(LocationTrackerModule module) {
            locationDetailsModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The clock comes from ClockFactory rather than from an app-level field. The date-time
            // formatter is passed right before it.
            locationDetailsViewModelProvider = LocationTrackerFactory.create(locationDetailsModule,
                    AppComponentImpl.this.driverSyncServiceProvider, AppComponentImpl.this.carStateProvider,
                    AppComponentImpl.this.currentTripRepositoryProvider,
                    AppComponentImpl.this.latestAppointmentServiceProvider,
                    AppComponentImpl.this.commuteServiceProvider, AppComponentImpl.this.routeServiceProvider,
                    AppComponentImpl.this.dateTimeFormatterProvider, ResourceTrackerFactory.create(),
                    AppComponentImpl.this.appConfigProvider);
            // Every injector below takes locationDetailsViewModelProvider, so it has to be
            // assigned first.
            locationDetailsFragmentMembersInjector = LocationDetailsFragment_MembersInjector.create(
                    RxBusFactory.create(), locationDetailsViewModelProvider,
                    AppComponentImpl.this.intentFactoryProvider);
            deleteLocationDialogMembersInjector =
                    DeleteLocationDialogFragment_MembersInjector.create(locationDetailsViewModelProvider);
            // The edit dialog gets a bus provider and the delete dialog does not. The argument
            // order differs from the fragment injector.
            editLocationNameDialogMembersInjector = EditLocationNameDialogFragment_MembersInjector.create(
                    locationDetailsViewModelProvider, RxBusFactory.create());
        }

        @Override
        public void inject(LocationDetailsFragment fragment) {
            locationDetailsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(DeleteLocationDialogFragment dialogFragment) {
            deleteLocationDialogMembersInjector.injectMembers(dialogFragment);
        }

        @Override
        public void inject(EditLocationNameDialogFragment dialogFragment) {
            editLocationNameDialogMembersInjector.injectMembers(dialogFragment);
        }
    }

    /**
     * Feedback work is given the IO scheduler from IoSchedulerFactory. The launch counter also
     * reaches the view model.
     */
    private final class FeedbackSubcomponent implements FeedbackComponent {
        private Provider<FeedbackPresenter> feedbackViewModelProvider;
        private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;
        private final FeedbackModule feedbackModule;

        private FeedbackSubcomponent(FeedbackModule module) {
            feedbackModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            feedbackViewModelProvider = FeedbackPresenterFactory.create(feedbackModule,
                    AppComponentImpl.this.feedbackProvider, UserSessionFactory.create(),
                    AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.launchCounterProvider,
                    AppComponentImpl.this.appConfigProvider);
            feedbackFragmentMembersInjector =
                    FeedbackFragment_MembersInjector.create(feedbackViewModelProvider, RxBusFactory.create());
        }

        @Override
        public void inject(FeedbackFragment fragment) {
            feedbackFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * The build order matters. Each request creator comes before the use case that takes it, both
     * use cases come before the presenter, and the presenter comes before the fragment injector.
     * Any earlier use would capture a null field.
     */
    private final class VinVerifyFragmentSubcomponent implements VinVerifyFragmentInjector {
        private Provider<VinRequestCreator> vinRequestCreatorProvider;
        private Provider<VinVerifyUseCase> vinVerifyUseCaseProvider;
        private Provider<VehicleRequestCreator> vehicleRequestCreatorProvider;
        private Provider<AddVehicleUseCase> addVehicleUseCaseProvider;
        private Provider<VinVerifyPresenter> vinVerifyPresenterProvider;
        private MembersInjector<VinVerifyFragment> vinVerifyFragmentMembersInjector;
        private final VehicleModule2 vinVerifyModule;

        private VinVerifyFragmentSubcomponent(VehicleModule2 module) {
            vinVerifyModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            vinRequestCreatorProvider = VehicleRequestModelCProvider.create(vinVerifyModule);
            // The VIN check uses the same gateway API and user session providers as the
            // add-vehicle use case below.
            vinVerifyUseCaseProvider = VehicleManagementApiProvider.create(vinVerifyModule,
                    AppComponentImpl.this.gatewayApiProvider, AppComponentImpl.this.userSessionProvider,
                    vinRequestCreatorProvider, UserSessionFactory.create());
            vehicleRequestCreatorProvider = VehicleRequestModelBProvider.create(vinVerifyModule);
            addVehicleUseCaseProvider = VehicleManagementStoreProvider.create(vinVerifyModule,
                    AppComponentImpl.this.gatewayApiProvider, AppComponentImpl.this.userSessionProvider,
                    vehicleRequestCreatorProvider, UserSessionFactory.create());
            // The presenter needs both use cases plus the dialog config factory, a bus and the
            // application Context provider.
            vinVerifyPresenterProvider = ManageVehicleControllerProvider.create(vinVerifyModule, vinVerifyUseCaseProvider,
                    addVehicleUseCaseProvider, AppComponentImpl.this.alertDialogConfigFactoryProvider,
                    RxBusFactory.create(), AppComponentImpl.this.contextProvider);
            vinVerifyFragmentMembersInjector =
                    VinVerifyFragmentMembersInjector.create(vinVerifyPresenterProvider, RxBusFactory.create());
        }

        @Override
        public void inject(VinVerifyFragment fragment) {
            vinVerifyFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Only the activity injector is built here. It is wired entirely from app-level providers plus
     * a bus, with no screen-specific view model.
     */
    private final class AddVehicleSubcomponent implements EmptyInjector {
        private MembersInjector<AddVehicleActivity> addVehicleActivityMembersInjector;
        private final PlaceholderModule addVehicleModule;

        private AddVehicleSubcomponent(PlaceholderModule module) {
            addVehicleModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            addVehicleActivityMembersInjector = AddVehicleActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider);
        }
    }

    /**
     * One subcomponent covers six settings screens. Only the learned-destinations view model is
     * memoized, so every LearnedDestinationsActivity injected through the same subcomponent
     * instance gets that one object.
     */
    private final class SettingsSubcomponent implements SettingsInjector {
        private Provider<AboutViewModelContract> aboutViewModelProvider;
        private MembersInjector<AboutWebActivity> aboutWebActivityMembersInjector;
        private Provider<SettingsMenu> settingsInteractorProvider;
        private Provider<SettingsViewModel> settingsViewModelProvider;
        private Provider<SettingsAdapterContract> settingsMenuProvider;
        private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
        private Provider<UnitSettingsViewModel> unitsViewModelProvider;
        private MembersInjector<UnitsActivity> unitsActivityMembersInjector;
        private Provider<LegalMenuViewModel> privacyViewModelProvider;
        private Provider<DeleteAllDataUseCase> deleteAllDataInteractorProvider;
        private Provider<DeleteAllDataViewModel> deleteAllDataViewModelProvider;
        private MembersInjector<PrivacyAndTermsActivity> privacyAndTermsActivityMembersInjector;
        private Provider<LearnedDestinationsUseCase> learnedDestinationsInteractorProvider;
        private Provider<DestinationsViewModel> learnedDestinationsViewModelProvider;
        private MembersInjector<LearnedDestinationsActivity> learnedDestinationsActivityMembersInjector;
        private Provider<ArrivalScheduleItemFactory> arrivalTimesFormatterProvider;
        private Provider<DestinationArrivalsFactory> typicalArrivalTimesViewModelProvider;
        private MembersInjector<TypicalArrivalTimesActivity> typicalArrivalTimesActivityMembersInjector;
        private final SettingsModule settingsModule;

        private SettingsSubcomponent(SettingsModule module) {
            settingsModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            aboutViewModelProvider = AboutViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.mobilitySettingsProvider, AppComponentImpl.this.resourcesProvider);
            aboutWebActivityMembersInjector = AboutWebActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider, aboutViewModelProvider,
                    AppComponentImpl.this.intentFactoryProvider);
            // The interactor must exist before the settings view model, which is the next
            // statement to use it.
            settingsInteractorProvider = VehicleSettingsRepositoryFactory.create(settingsModule,
                    AppComponentImpl.this.versionProvider, AppComponentImpl.this.resourcesProvider,
                    AppComponentImpl.this.vehicleStoreProvider);
            settingsViewModelProvider = SettingsViewModelFactory.create(settingsModule, settingsInteractorProvider,
                    AppComponentImpl.this.permissionsManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
            // The menu and the fragment injector both take settingsViewModelProvider. That
            // provider is not cached, so each get() on it goes to the factory separately.
            settingsMenuProvider = SettingsPresenterFactory.create(settingsModule, settingsViewModelProvider);
            settingsFragmentMembersInjector = SettingsFragmentMembersInjector.create(settingsMenuProvider,
                    AppComponentImpl.this.intentFactoryProvider, settingsViewModelProvider, RxBusFactory.create());
            unitsViewModelProvider = ProfileViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.unitSettingsProvider, AppComponentImpl.this.mobilitySettingsProvider);
            unitsActivityMembersInjector = UnitsActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider, unitsViewModelProvider);
            privacyViewModelProvider = UnitsViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.analyticsToggleProvider,
                    AppComponentImpl.this.resourcesProvider);
            // The delete interactor is built before its view model, which also takes the history
            // hider and the logout relay.
            deleteAllDataInteractorProvider = GatewaySettingsRepositoryFactory.create(settingsModule,
                    AppComponentImpl.this.gatewayApiProvider, AppComponentImpl.this.userSessionProvider,
                    UserSessionFactory.create());
            deleteAllDataViewModelProvider = RemoteHistoryViewModelFactory.create(settingsModule,
                    deleteAllDataInteractorProvider, AppComponentImpl.this.historyHiderProvider,
                    AppComponentImpl.this.logoutRelayProvider, AppComponentImpl.this.analyticsTrackerProvider,
                    AppComponentImpl.this.resourcesProvider);
            // The privacy screen receives two view models: privacy first, then delete-all-data.
            // Both providers are assigned above.
            privacyAndTermsActivityMembersInjector = PrivacyAndTermsActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider, privacyViewModelProvider,
                    deleteAllDataViewModelProvider);
            // The learned-destinations interactor combines the map gateway, user session, IO
            // scheduler and both location and destination stores.
            learnedDestinationsInteractorProvider = MapSettingsRepositoryFactory.create(settingsModule,
                    AppComponentImpl.this.mapGatewayApiProvider, AppComponentImpl.this.userSessionProvider,
                    UserSessionFactory.create(), AppComponentImpl.this.locationProvider,
                    AppComponentImpl.this.destinationStoreProvider);
            // DoubleCheck.provider keeps the first instance returned by get() for the life of this
            // subcomponent and hands the same one to later callers, including callers on other
            // threads.
            learnedDestinationsViewModelProvider = DoubleCheck.provider(LocationViewModelFactory.create(
                    settingsModule, learnedDestinationsInteractorProvider,
                    AppComponentImpl.this.locationTrackerProvider));
            learnedDestinationsActivityMembersInjector = LearnedDestinationsActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                    learnedDestinationsViewModelProvider, AppComponentImpl.this.analyticsTrackerProvider);
            // The formatter must be assigned before the typical-arrival view model, which takes it
            // as its last argument.
            arrivalTimesFormatterProvider = DaysOfWeekViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.commuteTimesProvider, AppComponentImpl.this.resourcesProvider);
            typicalArrivalTimesViewModelProvider = TimeViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.destinationStoreProvider, arrivalTimesFormatterProvider);
            typicalArrivalTimesActivityMembersInjector = TypicalArrivalTimesActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                    typicalArrivalTimesViewModelProvider);
        }

        @Override
        public void inject(AboutWebActivity activity) {
            aboutWebActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(SettingsFragment fragment) {
            settingsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(UnitsActivity activity) {
            unitsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(PrivacyAndTermsActivity activity) {
            privacyAndTermsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(LearnedDestinationsActivity activity) {
            learnedDestinationsActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public void inject(TypicalArrivalTimesActivity activity) {
            typicalArrivalTimesActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * The repository, cache and activity resolver are memoized per subcomponent, but the presenter
     * is not. Every presenter made here shares one repository and one cache.
     */
    private final class DiscoverSubcomponent implements DiscoverComponent {
        private Provider<ServiceRepository> serviceRepositoryProvider;
        private Provider<ServiceCache> serviceCacheProvider;
        private Provider<DiscoverPresenter> discoverPresenterProvider;
        private Provider<ActivityResolver> activityResolverProvider;
        private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;
        private final DiscoverModule discoverModule;

        private DiscoverSubcomponent(DiscoverModule module) {
            discoverModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The base URL and the subtitle are both Provider<String>. Swapping them would still
            // compile, so their positions must be checked against the factory's parameter order by
            // hand.
            serviceRepositoryProvider = DoubleCheck.provider(DiscoverProvider.createFactory(discoverModule,
                    AppComponentImpl.this.applicationProvider, AppComponentImpl.this.gatewayApiProvider,
                    AppComponentImpl.this.appProvider, UserSessionFactory.create(),
                    AppComponentImpl.this.regionProvider, AppComponentImpl.this.baseUrlProvider,
                    AppComponentImpl.this.discoverSubtitleProvider));
            serviceCacheProvider = DoubleCheck.provider(
                    DiscoverStorageProvider.createFactory(discoverModule, AppComponentImpl.this.contextProvider));
            // Both memoized providers are assigned above, so the presenter factory never captures
            // a null field.
            discoverPresenterProvider = DiscoverRepositoryProvider.createFactory(discoverModule, serviceRepositoryProvider,
                    serviceCacheProvider, RxBusFactory.create());
            // The resolver depends only on the module and is cached like the repository.
            activityResolverProvider = DoubleCheck.provider(DiscoverConfigProvider.createFactory(discoverModule));
            discoverFragmentMembersInjector = DiscoverFragment_MembersInjector.create(discoverPresenterProvider,
                    RxBusFactory.create(), AppComponentImpl.this.intentFactoryProvider, activityResolverProvider,
                    AppComponentImpl.this.alertDialogConfigFactoryProvider);
        }

        @Override
        public void inject(DiscoverFragment fragment) {
            discoverFragmentMembersInjector.injectMembers(fragment);
        }
    }

    private final class ActivateAccountSubcomponent implements ActivateAccountActivityInjector {
        private Provider<AccountActivationGateway> accountActivationGatewayProvider;
        private Provider<AccountActivationPresenterFactory> accountActivationViewModelProvider;
        private MembersInjector<ActivateAccountActivity> activateAccountActivityMembersInjector;
        private final AccountActivationModule accountActivationModule;

        private ActivateAccountSubcomponent(AccountActivationModule module) {
            accountActivationModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            // The gateway is not wrapped in DoubleCheck. It reaches the cached view model below as
            // a provider.
            accountActivationGatewayProvider = AccountActivationServiceProvider.create(accountActivationModule,
                    AppComponentImpl.this.gcdmApiProvider, UserSessionFactory.create(),
                    AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.accountActivationStringProvider);
            // The view model is cached, so every ActivateAccountActivity injected through the same
            // subcomponent instance receives the same view model.
            accountActivationViewModelProvider = DoubleCheck.provider(AccountActivationPresenterProvider.create(
                    accountActivationModule, accountActivationGatewayProvider,
                    AppComponentImpl.this.analyticsTrackerProvider, RxBusFactory.create(),
                    AppComponentImpl.this.alertDialogConfigFactoryProvider, AppComponentImpl.this.resourcesProvider));
            // This injector takes no AppStatePresenter, like the tutorial activity. Its four
            // arguments are positional.
            activateAccountActivityMembersInjector = ActivateAccountActivity_MembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.connectivityProvider,
                    RxBusFactory.create(), accountActivationViewModelProvider);
        }

        @Override
        public void inject(ActivateAccountActivity activity) {
            activateAccountActivityMembersInjector.injectMembers(activity);
        }
    }

  /**
   * An inner class, not static. initialize() reads the parent's provider fields through
   * AppComponentImpl.this and stores the references it finds at that moment. Those parent fields
   * must already be assigned when this subcomponent is created, or nulls are captured. Any caching
   * inside the parent providers is shared with every subcomponent.
   */
  private final class ResetPasswordCNSubcomponent implements ResetPasswordInjector {
    private final GcdmModule module;

    private Provider<RequestBodyFactory> requestBodyFactoryProvider;

    private Provider<ResetPasswordApi> resetPasswordApiProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private MembersInjector<ResetPasswordDialogFragment> resetPasswordDialogFragmentInjector;

    private Provider<de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModel> resetPasswordCNViewModelProvider;

    private MembersInjector<ResetPasswordCNActivity> resetPasswordCNActivityInjector;

    /**
     * A null module throws NullPointerException here, before initialize() builds any provider. The
     * same rule applies to every subcomponent constructor in this class.
     */
    private ResetPasswordCNSubcomponent(GcdmModule gcdmModule) {
      this.module = Preconditions.checkNotNull(gcdmModule);
      initialize();
    }

    /**
     * Order matters here. Each assignment reads fields set above it, and a field read before it is
     * assigned passes null into the factory. requestBodyFactoryProvider feeds the API provider,
     * which feeds both view models, which feed the two injectors.
     */
    private void initialize() {

      this.requestBodyFactoryProvider =
          GcdmRequestFactoryProvider.create(
              this.module);

      // stringProvider2 is one of several Provider<String> fields. Only its position tells the
      // factory which string it is, so it has to stay in this slot.
      this.resetPasswordApiProvider =
          GcdmRepositoryProvider.create(
              this.module,
              AppComponentImpl.this.gcdmApi,
              UserSessionFactory.create(),
              AppComponentImpl.this.stringProvider2,
              GcdmClientFactory.create(),
              requestBodyFactoryProvider,
              AppComponentImpl.this.resourcesProvider);

      // The same resetPasswordApiProvider feeds this view model and the CN view model below.
      // Neither is wrapped in DoubleCheck, so this class adds no caching between the two
      // consumers.
      this.resetPasswordViewModelProvider =
          GcdmViewModelProvider.create(this.module, resetPasswordApiProvider, AppComponentImpl.this.appConfigProvider, AppComponentImpl.this.resourcesProvider);

      this.resetPasswordDialogFragmentInjector =
          ResetPasswordDialogFragment_MembersInjector
              .create(resetPasswordViewModelProvider, RxBusFactory.create());

      this.resetPasswordCNViewModelProvider =
          ResetPasswordProvider.create(
              this.module, resetPasswordApiProvider, AppComponentImpl.this.appConfigProvider, RxBusFactory.create(), AppComponentImpl.this.commonSchedulerProvider, AppComponentImpl.this.resourcesProvider);

      // Every activity injector in this class takes the same three leading arguments in this
      // order: the AppStatePresenter provider, the Boolean observable provider and an RxBusFactory
      // instance. The screen-specific view model comes after them.
      this.resetPasswordCNActivityInjector =
          ResetPasswordCNActivityMembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              resetPasswordCNViewModelProvider);
    }

    /**
     * Sets the fragment's injected members on an instance that already exists. Until this runs,
     * those members keep their default values, so it has to run before the fragment uses them.
     */
    @Override
    public void inject(ResetPasswordDialogFragment resetPasswordDialog) {
      resetPasswordDialogFragmentInjector.injectMembers(resetPasswordDialog);
    }

    @Override
    public void inject(ResetPasswordCNActivity resetPasswordCNActivity) {
      resetPasswordCNActivityInjector.injectMembers(resetPasswordCNActivity);
    }
  }

  private final class StartupSubcomponent implements StartupActivityInjector {
    private final StartupModule module;

    private Provider<StartupState> startupPresenterProvider;

    private Provider<StartupPresenter> startupStateProvider;

    private MembersInjector<StartupActivity> startupActivityInjector;

    private StartupSubcomponent(StartupModule startupModule) {
      this.module = Preconditions.checkNotNull(startupModule);
      initialize();
    }

    private void initialize() {

      // The presenter draws on the session manager, launch counter, PIN storage and first-time-use
      // check. startupStateProvider below wraps it, so it must be assigned first.
      this.startupPresenterProvider =
          StartupFactory.create(
              AppComponentImpl.this.accountProvider, AppComponentImpl.this.launchCounterProvider, AppComponentImpl.this.pinProvider, AppComponentImpl.this.firstTimeUseManagerProvider);

      this.startupStateProvider =
          StartupSettingsFactory.create(
              startupPresenterProvider, AppComponentImpl.this.commonProvider, AppComponentImpl.this.appConfigProvider, AppComponentImpl.this.resourcesProvider, RxBusFactory.create());

      // hockeyAppControllerProvider comes last, after the state provider. No other injector in
      // this class takes it.
      this.startupActivityInjector =
          StartupActivityMembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              startupStateProvider, AppComponentImpl.this.hockeyAppControllerProvider);
    }

    @Override
    public void inject(StartupActivity startupActivity) {
      startupActivityInjector.injectMembers(startupActivity);
    }
  }

  private final class LoginSubcomponent implements LoginActivityInjector {
    private final LoginModule module;

    private Provider<de.torvatec.connected.lib.login.service.LoginService> loginServiceProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private MembersInjector<LoginActivity> loginActivityInjector;

    private LoginSubcomponent(LoginModule loginModule) {
      this.module = Preconditions.checkNotNull(loginModule);
      initialize();
    }

    private void initialize() {

      // The login service is built from the session store and vehicle repository. The view model
      // below takes it, so it is assigned first.
      this.loginServiceProvider =
          LoginServiceFactory.create(
              this.module, (Provider) AppComponentImpl.this.sessionStoreProvider, AppComponentImpl.this.vehicleServiceCompositeProvider);

      // sessionManagerProvider and sessionStoreProvider are different types and are used at
      // different levels: the store goes into the service above, the manager into this view model.
      this.loginViewModelProvider =
          LoginControllerFactory.create(
              this.module, loginServiceProvider,
              AppComponentImpl.this.firstTimeUseProvider,
              AppComponentImpl.this.configurationManager,
              AppComponentImpl.this.sessionManagerProvider,
              UserSessionFactory.create(),
              AppComponentImpl.this.resourcesProvider,
              AppComponentImpl.this.appConfigProvider);

      this.loginActivityInjector =
          LoginActivityMembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              loginViewModelProvider,
              AppComponentImpl.this.commonSchedulerProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      loginActivityInjector.injectMembers(loginActivity);
    }
  }

  private final class ConnectedDriveTermsFragmentSubcomponent
      implements ConnectedDriveTermsFragmentComponent {
    private final EulaModule module;

    private Provider<ConnectedDriveTermsContract> interactorProvider;

    private MembersInjector<ConnectedDriveTermsFragment> connectedDriveTermsFragmentInjector;

    private ConnectedDriveTermsFragmentSubcomponent(EulaModule eulaModule) {
      this.module = Preconditions.checkNotNull(eulaModule);
      initialize();
    }

    private void initialize() {

      // Built only from parent-level providers (configuration manager and AnalyticsTracker) plus
      // an RxBusFactory instance.
      this.interactorProvider =
          EulaPresenterFactory.create(
              AppComponentImpl.this.configurationManager, AppComponentImpl.this.appConfigProvider, RxBusFactory.create());

      this.connectedDriveTermsFragmentInjector =
          ConnectedDriveTermsFragment_MembersInjector.create(
              interactorProvider, RxBusFactory.create());
    }

    @Override
    public void inject(ConnectedDriveTermsFragment connectedDriveTermsFragment) {
      connectedDriveTermsFragmentInjector.injectMembers(connectedDriveTermsFragment);
    }
  }

  private final class ConnectedDriveTermsActivitySubcomponent
      implements ConnectedDriveTermsActivityComponent {
    private final EulaPresenterModule module;

    private Provider<NavigationContract> interactorProvider;

    private MembersInjector<ConnectedDriveTermsActivity> connectedDriveTermsActivityInjector;

    private ConnectedDriveTermsActivitySubcomponent(EulaPresenterModule eulaPresenterModule) {
      this.module = Preconditions.checkNotNull(eulaPresenterModule);
      initialize();
    }

    private void initialize() {

      // The navigation contract is built from the first-time-use store alone. The same store
      // provider feeds the login view model.
      this.interactorProvider =
          FirstTimeUseEulaFactory.create(AppComponentImpl.this.firstTimeUseProvider);

      this.connectedDriveTermsActivityInjector =
          ConnectedDriveTermsActivity_MembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              interactorProvider);
    }

    @Override
    public void inject(ConnectedDriveTermsActivity connectedDriveTermsActivity) {
      connectedDriveTermsActivityInjector.injectMembers(connectedDriveTermsActivity);
    }
  }

  private final class AcceptEulaSubcomponent implements AcceptEulaComponent {
    private final EulaModule2 module;

    private Provider<EulaViewModelContract> interactorProvider;

    private MembersInjector<AcceptEulaActivity> acceptEulaActivityInjector;

    private AcceptEulaSubcomponent(EulaModule2 eulaModule2) {
      this.module = Preconditions.checkNotNull(eulaModule2);
      initialize();
    }

    private void initialize() {

      // eulaNavigator provides the EulaRepository. Among the subcomponents, only this one reads
      // it.
      this.interactorProvider =
          EulaPresenterFactory2.create(
              this.module, AppComponentImpl.this.eulaNavigator, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.appConfigProvider, RxBusFactory.create());

      this.acceptEulaActivityInjector =
          AcceptEulaActivity_MembersInjector.create(
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              interactorProvider);
    }

    @Override
    public void inject(AcceptEulaActivity acceptEulaActivity) {
      acceptEulaActivityInjector.injectMembers(acceptEulaActivity);
    }
  }

  private final class A4AStatusSubcomponent implements A4AStatusFragmentInjector {
    private final StatusServiceModule module;

    private Provider<IA4AStatusProvider> viewModelProvider;

    private MembersInjector<A4AStatusFragment> a4AStatusFragmentInjector;

    private A4AStatusSubcomponent(StatusServiceModule statusServiceModule) {
      this.module = Preconditions.checkNotNull(statusServiceModule);
      initialize();
    }

    private void initialize() {

      // Ten arguments in a fixed order set by StatusServiceProvider.create. remoteStatusSourceProvider
      // and the two formatter providers are the same parent fields the remote status screen uses.
      this.viewModelProvider =
          StatusServiceProvider.create(
              this.module, AppComponentImpl.this.eventBusProvider, AppComponentImpl.this.vehicleServiceProvider, AppComponentImpl.this.vehicleInfoServiceProvider, UserSessionFactory.create(), AppComponentImpl.this.distanceFormatterProvider, AppComponentImpl.this.speedFormatterProvider,
              AppComponentImpl.this.remoteStatusSourceProvider, AppComponentImpl.this.appConfigProvider, RxBusFactory.create());

      this.a4AStatusFragmentInjector =
          A4AStatusFragment_MembersInjector.create(
              viewModelProvider, RxBusFactory.create());
    }

    @Override
    public void inject(A4AStatusFragment a4AStatusFragment) {
      a4AStatusFragmentInjector.injectMembers(a4AStatusFragment);
    }
  }

  private final class RemoteStatusSubcomponent implements RemoteStatusFragmentInjector {
    private final RemoteStatusViewModule module;

    private Provider<RemoteStatusViewModel> viewModelProvider;

    private MembersInjector<RemoteStatusFragment> remoteStatusFragmentInjector;

    private RemoteStatusSubcomponent(RemoteStatusViewModule remoteStatusViewModule) {
      this.module = Preconditions.checkNotNull(remoteStatusViewModule);
      initialize();
    }

    private void initialize() {

      // The distance and value formatters have different types, but the other arguments still have
      // to follow RemoteStatusViewFactory's parameter order exactly.
      this.viewModelProvider =
          RemoteStatusViewFactory.create(
              this.module, AppComponentImpl.this.vehicleServiceProvider,
              AppComponentImpl.this.serviceStatusProvider,
              UserSessionFactory.create(),
              AppComponentImpl.this.vehicleInfoServiceProvider,
              AppComponentImpl.this.distanceFormatterProvider,
              AppComponentImpl.this.remoteStatusPresenterProvider,
              AppComponentImpl.this.resourcesProvider);

      // The fragment receives the warning rules, value formatter and distance formatter directly,
      // besides getting formatters through its view model. Both routes read the same parent
      // providers.
      this.remoteStatusFragmentInjector =
          RemoteStatusFragment_MembersInjector.create(
              viewModelProvider, RxBusFactory.create(), AppComponentImpl.this.remoteStatusSourceProvider, AppComponentImpl.this.remoteStatusPresenterProvider, AppComponentImpl.this.tripNameFormatterProvider);
    }

    @Override
    public void inject(RemoteStatusFragment remoteStatusFragment) {
      remoteStatusFragmentInjector.injectMembers(remoteStatusFragment);
    }
  }

  /**
   * Serves two screens, confirmation and creation. Their view models differ but both draw on the
   * single cached AccountCreationService built in initialize().
   */
  private final class AccountCreationSubcomponent implements AccountCreationInjector {
    private final AccountCreationModule module;

    private Provider<AccountPayloadSource> gcdmProvider;

    private Provider<AccountCreationService> accountCreationServiceProvider;

    private Provider<VerificationViewModel> accountInteractorProvider;

    private MembersInjector<AccountConfirmationActivity> accountConfirmationActivityInjector;

    private Provider<CreateAccountViewModel> createAccountProvider;

    private MembersInjector<CreateAccountActivity> createAccountActivityInjector;

    private AccountCreationSubcomponent(AccountCreationModule accountCreationModule) {
      this.module = Preconditions.checkNotNull(accountCreationModule);
      initialize();
    }

    private void initialize() {

      // Cached with DoubleCheck for the same reason: within one AccountCreationSubcomponent, the
      // repository factory always sees a single config object. A second subcomponent instance
      // builds and caches its own.
      this.gcdmProvider =
          DoubleCheck.provider(GcdmConfigFactory.create(this.module));

      // DoubleCheck caches the first value the factory returns. Both accountInteractorProvider and
      // createAccountProvider below therefore share one AccountCreationService per subcomponent
      // instance. Without the wrapper, each view model could hold a separate service, depending on
      // what AccountCreationRepositoryFactory returns on each call.
      this.accountCreationServiceProvider =
          DoubleCheck.provider(
              AccountCreationRepositoryFactory.create(
                          this.module,
                          AppComponentImpl.this.gcdmApi,
                gcdmProvider,
                          AppComponentImpl.this.stringProvider2,
                          GcdmClientFactory.create(),
                          AppComponentImpl.this.resourcesProvider));

      // Not wrapped in DoubleCheck, so this class caches nothing for the confirmation view model.
      // Whether each get() yields a new instance is up to AccountCreationServiceFactory.
      this.accountInteractorProvider =
          AccountCreationServiceFactory.create(
              this.module,
                accountCreationServiceProvider,
                UserSessionFactory.create());

      this.accountConfirmationActivityInjector =
          AccountConfirmationActivityMembersInjector.create(
                  AppComponentImpl.this.activityInjectorProvider,
                  AppComponentImpl.this.booleanObservable,
                  RxBusFactory.create(),
                  accountInteractorProvider);

      // clientId and clientSecret are both Provider<String>, as is stringProvider2. Swapping them,
      // or any same-typed neighbours, still compiles but hands the wrong value to the view model.
      // Keep this order matched to the factory's parameter list.
      this.createAccountProvider =
          AccountCreationUseCaseFactory.create(
              this.module,
                accountCreationServiceProvider,
                UserSessionFactory.create(),
                RxBusFactory.create(),
                AppComponentImpl.this.appConfigProvider,
                AppComponentImpl.this.commonSchedulerProvider,
                AppComponentImpl.this.resourcesProvider,
                AppComponentImpl.this.listProvider2,
              AppComponentImpl.this.clientId,
              AppComponentImpl.this.clientSecret);

      this.createAccountActivityInjector =
          CreateAccountActivityMembersInjector.create(
                  AppComponentImpl.this.activityInjectorProvider,
                  AppComponentImpl.this.booleanObservable,
                  RxBusFactory.create(),
                  createAccountProvider);
    }

    @Override
    public void inject(AccountConfirmationActivity accountConfirmationActivity) {
      accountConfirmationActivityInjector.injectMembers(accountConfirmationActivity);
    }

    @Override
    public void inject(CreateAccountActivity createAccountActivity) {
      createAccountActivityInjector.injectMembers(createAccountActivity);
    }
  }

  private final class WebViewActivitySubcomponent implements WebViewActivityInjector {
    private Provider<JavascriptBridge> javascriptBridgeProvider;

    private MembersInjector<WebViewActivity> webViewActivityInjector;

    private WebViewActivitySubcomponent() {
      initialize();
    }

    private void initialize() {

      this.javascriptBridgeProvider =
          WebViewControllerProvider.create(
              AppComponentImpl.this.webViewModule,
              AppComponentImpl.this.context,
              AppComponentImpl.this.intentFactoryProvider,
              UserSessionFactory.create(),
              RxBusFactory.create(),
              AppComponentImpl.this.sessionManagerProvider,
              AppComponentImpl.this.tokenRefresher);

      this.webViewActivityInjector =
          WebViewActivityMembersInjector.create(
              AppComponentImpl.this.appStatePresenterProvider,
              AppComponentImpl.this.booleanObservableProvider,
              RxBusFactory.create(),
              AppComponentImpl.this.sessionWatcherProvider,
              AppComponentImpl.this.intentFactoryProvider,
              javascriptBridgeProvider);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      webViewActivityInjector.injectMembers(webViewActivity);
    }
  }

  private final class ServiceAppointmentSubcomponent implements ServiceAppointmentInjector {
    private Provider<ServiceAppointmentService> serviceAppointmentServiceProvider;

    private Provider<AppointmentRequestFactory> appointmentRequestFactoryProvider;

    private Provider<CostEstimateFactory> costEstimateFactoryProvider;

    private Provider<ScreenFactory> screenFactoryProvider;

    private MembersInjector<ScheduleServiceFragment> scheduleServiceFragmentInjector;

    private MembersInjector<SelectCarModelFragment> selectCarModelFragmentInjector;

    private MembersInjector<SelectCarSeriesFragment> selectCarSeriesFragmentInjector;

    private Provider<TextStateHolder> textStateHolderProvider;

    private MembersInjector<SelectMileageActivity> selectMileageActivityInjector;

    private Provider<ServiceAppointmentView> serviceAppointmentViewProvider;

    private MembersInjector<SelectCarModelActivity> selectCarModelActivityInjector;

    private Provider<AppointmentDetailsFactory> appointmentDetailsFactoryProvider;

    private MembersInjector<LatestAppointmentActivity> latestAppointmentActivityInjector;

    private ServiceAppointmentSubcomponent() {
      initialize();
    }

    private void initialize() {

      this.serviceAppointmentServiceProvider =
          AppointmentRemoteFactory.create(
              AppComponentImpl.this.appointmentModule,
              AppComponentImpl.this.gatewayApi,
              UserSessionFactory.create());

      this.appointmentRequestFactoryProvider =
          AppointmentSourceFactory.create(AppComponentImpl.this.appointmentModule);

      this.costEstimateFactoryProvider =
          AppointmentStoreFactory.create(AppComponentImpl.this.appointmentModule);

      this.screenFactoryProvider =
          AppointmentScreenFactory.create(
              AppComponentImpl.this.appointmentModule,
              AppComponentImpl.this.context,
              AppComponentImpl.this.sessionManagerProvider,
              serviceAppointmentServiceProvider,
              AppComponentImpl.this.vehicleServiceProvider,
              AppComponentImpl.this.driverSyncProvider,
              ResourceTrackerFactory.create(),
              AppComponentImpl.this.commonRequestProvider,
              appointmentRequestFactoryProvider,
              costEstimateFactoryProvider);

      this.scheduleServiceFragmentInjector =
          ScheduleServiceFragmentMembersInjector.create(
              RxBusFactory.create(),
              AppComponentImpl.this.commonSchedulerProvider,
              screenFactoryProvider,
              AppComponentImpl.this.intentFactoryProvider,
              AppComponentImpl.this.vehicleServiceProvider);

      this.selectCarModelFragmentInjector =
          SelectCarModelFragmentMembersInjector.create(AppComponentImpl.this.accountProvider);

      this.selectCarSeriesFragmentInjector =
          SelectCarSeriesFragmentMembersInjector.create(
              RxBusFactory.create(), AppComponentImpl.this.commonSchedulerProvider);

      this.textStateHolderProvider =
          AppointmentModelFactory.create(AppComponentImpl.this.appointmentModule);

      this.selectMileageActivityInjector =
          SelectMileageActivityMembersInjector.create(
              AppComponentImpl.this.appStatePresenterProvider,
              AppComponentImpl.this.booleanObservableProvider,
              RxBusFactory.create(),
              AppComponentImpl.this.sessionWatcherProvider,
              textStateHolderProvider);

      this.serviceAppointmentViewProvider =
          AppointmentControllerFactory.create(
              AppComponentImpl.this.appointmentModule, serviceAppointmentServiceProvider);

      this.selectCarModelActivityInjector =
          SelectCarModelActivityMembersInjector.create(
              AppComponentImpl.this.appStatePresenterProvider,
              AppComponentImpl.this.booleanObservableProvider,
              RxBusFactory.create(),
              AppComponentImpl.this.sessionWatcherProvider,
              serviceAppointmentViewProvider);

      this.appointmentDetailsFactoryProvider =
          AppointmentPresenterFactory.create(
              AppComponentImpl.this.appointmentModule,
              AppComponentImpl.this.resourcesProvider,
              AppComponentImpl.this.commonRequestProvider,
              AppComponentImpl.this.timeFormatterProvider,
              costEstimateFactoryProvider);

      this.latestAppointmentActivityInjector =
          LatestAppointmentActivityMembersInjector.create(
              AppComponentImpl.this.appStatePresenterProvider,
              AppComponentImpl.this.booleanObservableProvider,
              RxBusFactory.create(),
              AppComponentImpl.this.sessionWatcherProvider,
              appointmentDetailsFactoryProvider);
    }

    @Override
    public void inject(ScheduleServiceFragment scheduleServiceFragment) {
      scheduleServiceFragmentInjector.injectMembers(scheduleServiceFragment);
    }

    @Override
    public void inject(SelectCarModelFragment selectCarModelFragment) {
      selectCarModelFragmentInjector.injectMembers(selectCarModelFragment);
    }

    @Override
    public void inject(SelectCarSeriesFragment selectCarSeriesFragment) {
      selectCarSeriesFragmentInjector.injectMembers(selectCarSeriesFragment);
    }

    @Override
    public void inject(SelectMileageActivity selectMileageActivity) {
      selectMileageActivityInjector.injectMembers(selectMileageActivity);
    }

    @Override
    public void inject(SelectCarModelActivity selectCarModelActivity) {
      selectCarModelActivityInjector.injectMembers(selectCarModelActivity);
    }

    @Override
    public void inject(LatestAppointmentActivity latestAppointmentActivity) {
      latestAppointmentActivityInjector.injectMembers(latestAppointmentActivity);
    }
  }

  private final class CnPoiSearchSubcomponent implements CnPoiSearchComponent {
    private Provider<PoiSearchManagerFactory> poiSearchManagerFactoryProvider;

    private Provider<TipFactory> tipFactoryProvider;

    private Provider<PoiSearchView> poiSearchViewProvider;

    private MembersInjector<CnPoiSearchActivity> cnPoiSearchActivityInjector;

    private MembersInjector<CnPoiSearchResultsFragment> cnPoiSearchResultsFragmentInjector;

    private CnPoiSearchSubcomponent() {
      initialize();
    }

    private void initialize() {

      this.poiSearchManagerFactoryProvider =
          PoiSearchRepositoryFactory2.create(AppComponentImpl.this.poiSearchModule);

      this.tipFactoryProvider = PoiSearchDataFactory.create(AppComponentImpl.this.poiSearchModule);

      this.poiSearchViewProvider =
          PoiSearchServiceFactory.create(
              AppComponentImpl.this.poiSearchModule,
              AppComponentImpl.this.context,
              AppComponentImpl.this.carInfoRepositoryProvider,
              AppComponentImpl.this.poiSearchRepository,
              poiSearchManagerFactoryProvider,
              AppComponentImpl.this.locationProvider,
              tipFactoryProvider,
              AppComponentImpl.this.poiSearchService,
              AppComponentImpl.this.driverSyncProvider,
              RxBusFactory.create(),
              UserSessionFactory.create());

      this.cnPoiSearchActivityInjector =
          CnPoiSearchActivity_MembersInjector.create(
              AppComponentImpl.this.appStatePresenterProvider,
              AppComponentImpl.this.booleanObservableProvider,
              RxBusFactory.create(),
              AppComponentImpl.this.sessionWatcherProvider,
              poiSearchViewProvider,
              UserSessionFactory.create());

      this.cnPoiSearchResultsFragmentInjector =
          CnPoiSearchResultsFragment_MembersInjector.create(RxBusFactory.create(), poiSearchViewProvider);
    }

    @Override
    public void inject(CnPoiSearchActivity cnPoiSearchActivity) {
      cnPoiSearchActivityInjector.injectMembers(cnPoiSearchActivity);
    }

    @Override
    public void inject(CnPoiSearchResultsFragment cnPoiSearchResultsFragment) {
      cnPoiSearchResultsFragmentInjector.injectMembers(cnPoiSearchResultsFragment);
    }
  }

  /**
   * Collects the modules used to create AppComponentImpl. Every setter rejects null with
   * NullPointerException, so null cannot be used to request a default module. To get the default,
   * leave the setter uncalled.
   */
  public static final class Builder {
    private RemoteStatusModule remoteStatusModule;

    private Remote360Module2 remote360Module2;

    private AppointmentModule appointmentModule;

    private DestinationsModule2 destinationsModule2;

    private ContextModule contextModule;

    private LocationModule locationModule;

    private TelemetryModule telemetryModule;

    private AppServicesModule appServicesModule;

    private CarModule carModule;

    private PoiSearchModule poiSearchModule;

    private LocationProviderModule locationProviderModule;

    private TripServicesModule tripServicesModule;

    private WebViewModule webViewModule;

    private CalendarModule calendarModule;

    private MapModule mapModule;

    private PushNotificationModule pushNotificationModule;

    private BenderModule benderModule;

    private ConfigurationModule configurationModule;

    private AppModule appModule;

    private AppServiceModule appServiceModule;

    private DataSourceModule dataSourceModule;

    private BcoServicesModule bcoServicesModule;

    private ServiceModule2 serviceModule2;

    private CarAreaModule carAreaModule;

    private ServiceModule3 serviceModule3;

    private VehicleModule vehicleModule;

    private DrawerModule drawerModule;

    private ClipboardModule clipboardModule;

    private DestinationsModule destinationsModule;

    private FindMateModule findMateModule;

    /**
     * Private, so only code inside AppComponentImpl can create a builder.
     */
    private Builder() {}

    // Only the context module is required; every other module falls back to a default instance.
    public LibraryComponent build() {
      // Checked before any default is created, so a missing context module fails without side
      // effects. The message names the module's canonical class name.
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (telemetryModule == null) {
        this.telemetryModule = new TelemetryModule();
      }
      if (appServicesModule == null) {
        this.appServicesModule = new AppServicesModule();
      }
      if (carModule == null) {
        this.carModule = new CarModule();
      }
      if (poiSearchModule == null) {
        this.poiSearchModule = new PoiSearchModule();
      }
      if (locationProviderModule == null) {
        this.locationProviderModule = new LocationProviderModule();
      }
      if (tripServicesModule == null) {
        this.tripServicesModule = new TripServicesModule();
      }
      if (webViewModule == null) {
        this.webViewModule = new WebViewModule();
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (mapModule == null) {
        this.mapModule = new MapModule();
      }
      if (pushNotificationModule == null) {
        this.pushNotificationModule = new PushNotificationModule();
      }
      if (benderModule == null) {
        this.benderModule = new BenderModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (appServiceModule == null) {
        this.appServiceModule = new AppServiceModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (bcoServicesModule == null) {
        this.bcoServicesModule = new BcoServicesModule();
      }
      if (serviceModule2 == null) {
        this.serviceModule2 = new ServiceModule2();
      }
      if (carAreaModule == null) {
        this.carAreaModule = new CarAreaModule();
      }
      if (serviceModule3 == null) {
        this.serviceModule3 = new ServiceModule3();
      }
      if (vehicleModule == null) {
        this.vehicleModule = new VehicleModule();
      }
      if (drawerModule == null) {
        this.drawerModule = new DrawerModule();
      }
      if (clipboardModule == null) {
        this.clipboardModule = new ClipboardModule();
      }
      if (destinationsModule == null) {
        this.destinationsModule = new DestinationsModule();
      }
      if (findMateModule == null) {
        this.findMateModule = new FindMateModule();
      }
      if (remoteStatusModule == null) {
        this.remoteStatusModule = new RemoteStatusModule();
      }
      if (remote360Module2 == null) {
        this.remote360Module2 = new Remote360Module2();
      }
      if (appointmentModule == null) {
        this.appointmentModule = new AppointmentModule();
      }
      if (destinationsModule2 == null) {
        this.destinationsModule2 = new DestinationsModule2();
      }
      // At this point contextModule is known to be set and every other module field has been
      // filled, either by its setter or by a default above.
      return new AppComponentImpl(this);
    }

    public Builder appServiceModule(AppServiceModule appServiceModule) {
      this.appServiceModule = Preconditions.checkNotNull(appServiceModule);
      return this;
    }

    public Builder carModule(CarModule carModule) {
      this.carModule = Preconditions.checkNotNull(carModule);
      return this;
    }

    /**
     * This is the only module build() insists on; leaving it unset makes build() throw
     * IllegalStateException.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder mapModule(MapModule mapModule) {
      this.mapModule = Preconditions.checkNotNull(mapModule);
      return this;
    }

    public Builder destinationsModule(DestinationsModule destinationsModule) {
      this.destinationsModule = Preconditions.checkNotNull(destinationsModule);
      return this;
    }

    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder webViewModule(WebViewModule webViewModule) {
      this.webViewModule = Preconditions.checkNotNull(webViewModule);
      return this;
    }

    public Builder findMateModule(FindMateModule findMateModule) {
      this.findMateModule = Preconditions.checkNotNull(findMateModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder locationProviderModule(LocationProviderModule locationProviderModule) {
      this.locationProviderModule = Preconditions.checkNotNull(locationProviderModule);
      return this;
    }

    public Builder appointmentModule(AppointmentModule appointmentModule) {
      this.appointmentModule = Preconditions.checkNotNull(appointmentModule);
      return this;
    }

    public Builder serviceModule2(ServiceModule2 serviceModule2) {
      this.serviceModule2 = Preconditions.checkNotNull(serviceModule2);
      return this;
    }

    public Builder drawerModule(DrawerModule drawerModule) {
      this.drawerModule = Preconditions.checkNotNull(drawerModule);
      return this;
    }

    public Builder appServicesModule(AppServicesModule appServicesModule) {
      this.appServicesModule = Preconditions.checkNotNull(appServicesModule);
      return this;
    }

    @Deprecated
    public Builder pinModule(PinModule pinModule) {
      Preconditions.checkNotNull(pinModule);
      return this;
    }

    public Builder serviceModule3(ServiceModule3 serviceModule3) {
      this.serviceModule3 = Preconditions.checkNotNull(serviceModule3);
      return this;
    }

    public Builder remoteStatusModule(RemoteStatusModule remoteStatusModule) {
      this.remoteStatusModule = Preconditions.checkNotNull(remoteStatusModule);
      return this;
    }

    public Builder remote360Module2(Remote360Module2 remote360Module2) {
      this.remote360Module2 = Preconditions.checkNotNull(remote360Module2);
      return this;
    }

    @Deprecated
    public Builder apiProviderModule(ApiProviderModule apiProviderModule) {
      Preconditions.checkNotNull(apiProviderModule);
      return this;
    }

    public Builder telemetryModule(TelemetryModule telemetryModule) {
      this.telemetryModule = Preconditions.checkNotNull(telemetryModule);
      return this;
    }

    public Builder tripServicesModule(TripServicesModule tripServicesModule) {
      this.tripServicesModule = Preconditions.checkNotNull(tripServicesModule);
      return this;
    }

    @Deprecated
    public Builder syncModule(SyncModule syncModule) {
      Preconditions.checkNotNull(syncModule);
      return this;
    }
  }
}
