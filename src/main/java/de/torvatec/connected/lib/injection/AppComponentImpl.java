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
    private Provider<PinLockController> pinLockController;

  private Provider<RemoteLocationConverter> locationConverterProvider;

  private Provider<de.torvatec.connected.lib.pin.lock.PinLockManager> pinLockManagerProvider;

  private Provider<String> gcdmApiBaseUrlProvider;

  private Provider<okhttp3.logging.HttpLoggingInterceptor> requestInterceptor;

  private Provider<List<String>> hostNames;

  private Provider<List<X509Certificate>> certificates;

  private Provider<okhttp3.CertificatePinner> certificatePinnerProvider;

  private Provider<okhttp3.Dispatcher> dispatcherProvider;

  private Provider<okhttp3.OkHttpClient> httpClientProvider;

  private Provider<Gson> gson;

  private Provider<GsonConverterFactory> gsonConverterFactory;

  private Provider<IGcdmApi> gcdmApi;

  private Provider<String> gcdmMigrationBaseUrlProvider;

  private Provider<IMigrationGcdmApi> migrationGcdmApi;

  private Provider<String> gatewayBaseUrl;

  private Provider<VersionProvider> versionProviderProvider;

  private Provider<RequestHeaders> requestHeadersProvider;

  private Provider<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>> tokenRefreshResultRelay;

  private Provider<String> oauthClientId;

  private Provider<String> oauthClientSecret;

  private Provider<TokenRefresher> tokenRefresher;

  private Provider<rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> gatewayResponseSubject;

  private Provider<com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason>> logoutRelay;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<okhttp3.OkHttpClient> httpClientWithAuthProvider;

  private Provider<IGatewayApi> gatewayApi;

  private Provider<IPublicGatewayApi> publicGatewayApi;

  private Provider<ConnectivityMonitor> connectivityMonitor;

  private Provider<CommuteSource> commuteSourceProvider;

  private Provider<CalendarSyncHandler> calendarSyncHandlerProvider;

  private Provider<DriverSyncService> driverSyncManager;

  private Provider<PendingIntent> alarmPendingIntent;

  private Provider<AlarmManager> alarmManager;

  private Provider<BackgroundScheduler> backgroundSyncScheduler;

  private Provider<CalendarSyncTrigger> calendarSyncTriggerProvider;

  private Provider<ServiceLifecycle> pushRegistrationService;

  private Provider<ContextSetup> contextSetup;

  private Provider<BenderStorage> benderStorageProvider;

  private Provider<String> brandName;

  private Provider<String> baseUrl;

  private Provider<ConfigurationProvider> configurationStore;

  private Provider<AlexaSettings> alexaSettingsProvider;

  private Provider<EulaStore> eulaStore;

  private Provider<String> platformNameProvider;

  private Provider<TermsProvider> termsProviderProvider;

  private Provider<ConfigurationManager> configurationManager;

  private Provider<Boolean> featureFlag;

  private Provider<DateTimeFormatter> dateTimeFormatter;

  private Provider<TermsAcceptanceFactory> termsAcceptanceFactoryProvider;

  private Provider<String> deviceLocale;

  private Provider<KeywordFactory> keywordFactoryProvider;

  private Provider<SearchHistory> searchHistoryProvider;

  private Provider<String> mapGatewayApiBaseUrlProvider;

  private Provider<IMapGatewayApi> mapGatewayApi;

  private Provider<LocationFactory> locationFactoryProvider;

  private Provider<LocationRepository> locationRepository;

  private Provider<TripFactory> tripFactory;

  private Provider<TripRepository> tripsRepository;

  private Provider<TokenStore> tokenStoreProvider;

  private Provider<TokenProvider> tokenProviderProvider;

  private Provider<DeviceSyncRequestFactory> deviceSyncRequestFactoryProvider;

  private Provider<RemoteDriverSyncApi> remoteDriverSyncApiProvider;

  private Provider<EnrollmentService> enrollmentServiceProvider;

  private Provider<String> localeStringProvider;

  private Provider<LoginService> loginService;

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
    private Provider<EulaRepository> eulaRepositoryProvider;
    private Provider<rx.subjects.Subject<String, String>> stringEventSubjectProvider;
    private Provider<de.torvatec.connected.lib.trips.model.TripRepository> tripRepositoryProvider;
    private Provider<LocationProvider> locationProviderProvider;
    private Provider<Context> contextProvider;
    private Provider<CurrentTripStorage> tripStorageProvider;
    private Provider<IMessageDataFactory> messageDataFactoryProvider;
    private Provider<MessageFactory> messageFactoryProvider;
    private Provider<SmsSender> messageSenderProvider;
    private Provider<Boolean> notifyOthersFlagProvider;
    private Provider<IA4ANotifyOthersViewModel> notifyOthersViewModelProvider;
    private MembersInjector<A4ANotifyOthersCarActivity> a4ANotifyOthersCarActivityMembersInjector;
    private Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> sessionPhaseRelay;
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
    private Provider<VehicleCapabilities> vehicleCapabilitiesProvider;
    private Provider<ICdsVerificationHelper> cdsVerificationHelperProvider;
    private Provider<CarDataSource> carDataSourceProvider;
    private Provider<String> remoteBaseUrlProvider;
    private Provider<CertificateSourceFactory> certificateSourceFactoryProvider;
    private Provider<CertificateSource> certificateSourceProvider;
    private Provider<rx.subjects.Subject<AppState, AppState>> connectionStateSubjectProvider;
    private MembersInjector<ConnectedApplication> connectedApplicationMembersInjector;
    /**
     * carConnectionSubjectProvider and carAppActiveSubjectProvider have the same type,
     * Provider<rx.subjects.Subject<Boolean, Boolean>>. If the two are swapped in any create call
     * below, the code still compiles but each consumer receives the other stream.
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
   * This field is read only by the gateway token refresh injector.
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

  private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> secretKeys;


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
   * This Integer comes from remoteServicesModule and resources. Its only reader here is
   * conditionFactoryProvider.
   */
  private Provider<Integer> remote360MaxCamerasCountProvider;

  private Provider<ConditionFactory> conditionFactoryProvider;

  private Provider<ValueStore> valueStore;


  private Provider<RemoteService> remoteServiceProvider;

  private MembersInjector<RemoteNotificationActionIntentService> remoteNotificationActionIntentServiceMembersInjector;


  private Provider<EventBus> eventBusProvider;

  private Provider<VehicleStore> vehicleStoreProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<String> titleStringProvider;

  private Provider<FindMateController> findMateControllerProvider;

  private Provider<de.torvatec.connected.lib.find_mate.model.TagFactory> tagFactoryProvider;

  private Provider<TagImageStorage> tagImageStorageProvider;

  private Provider<de.torvatec.connected.lib.find_mate.storage.TagRepository> findMateManagerProvider;

  private Provider<de.torvatec.connected.lib.find_mate.model.TagRepository> tagRepositoryProvider;

  private Provider<TagNotifier2> tagNotifierProvider;

  private Provider<Integer> minPositionDeltaProvider;

  private Provider<TagStateListener> tagPresenterProvider;

  private Provider<BluetoothStatus> bluetoothStatusProvider;

  private Provider<Integer> tagAlarmTimeoutProvider;


  private Provider<com.jakewharton.rxrelay.Relay<String, String>> messageRelayProvider;

  private Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeesRelayProvider;

  private Provider<DriverSyncService> driverSyncProvider;

  private Provider<String> localeStringProvider2;

  private Provider<Geocoder2> geocoder2Provider;

  private Provider<LocationRegionProvider> locationRegionProviderProvider;

  private Provider<Context> context;

  private Provider<VehicleCapabilities> vehicleCapabilities;

  private Provider<VehicleRepository> vehicleRepository;

  private Provider<Integer> remote360MaxCamerasCount;

  private Provider<ValueStore> valueStoreProvider;

  private Provider<RemoteServiceExecutor> remoteServiceExecutorProvider;

  private Provider<RemoteService> remoteService;
  private Provider<UserSession> userSession;

  private Provider<VehicleStore> vehicleStore;

  private Provider<PreferenceStore> preferencesProvider;

  /**
   * Written with its full name because LocationFactory from lib.location.core is already imported
   * under the short name.
   */
  private Provider<de.torvatec.connected.lib.location.trip.LocationFactory> locationFilter;

  private Provider<Resources> resourcesProvider;

  private Provider<File> cacheDirProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ExecutionStore> executionStore;

  private Provider<DestinationStore> destinationStore;

  private Provider<LatestAppointmentService> latestAppointmentService;

  private Provider<String> googlePlacesSearchUrlProvider;

  private Provider<okhttp3.OkHttpClient> placesHttpClientProvider;

  private Provider<IGooglePlacesApi> googlePlacesApiProvider;

  private Provider<String> autoNaviSearchUrlProvider;

  private Provider<IAutoNaviPlacesApi> autoNaviPlacesApiProvider;

  private Provider<AddressFormatter> addressFormatterProvider;

  private Provider<DealerFactory> dealerFactoryProvider;

  private Provider<SearchRequestFactory> searchRequestFactory;

  private Provider<ChargingStationFactory> chargingStationFactory;

  private Provider<LocaleSource> localeSourceProvider;

  private Provider<Integer> tagRegistrationTimeoutProvider;

  private Provider<ITripCreationService> tripCreationServiceProvider;

  private Provider<SecurityStatusSource> securityStatusSourceProvider;

  private Provider<VolumeUnitConverter> volumeUnitConverterProvider;

  private Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> carAreaFlag;

  private Provider<VehicleLocationProvider> vehicleLocationProviderProvider;

  private Provider<ProfileStore> profileStore;

  private Provider<TemperatureConverter> temperatureConverterProvider;

  private Provider<FilterSettings> filterSettings;

  private Provider<String> placesNearbyResultsKey;

  private Provider<String> parkingSearchKey;

  private Provider<String> fuelStationSearchKey;

  private Provider<Boolean> mapTypeFlag;

  private Provider<NearbyDestinationsRepository> nearbyDestinationsRepository;

  private Provider<DestinationSettings> destinationSettings;

  private Provider<DestinationSearchView> destinationSearchView;

  private Provider<DestinationTypeSource> destinationTypeSource;

  private Provider<RouteTypeMapper> routeTypeMapper;

  private Provider<SecretKnowledgeFactory> secretKnowledgeFactory;

  private Provider<RemoteServiceStatusSource> remoteServiceStatusSourceProvider;

  private Provider<RemoteCommandRunner> remoteCommandRunner;

  private Provider<TimeOfDayFactory> timeOfDayFactory;

  private Provider<Remote360Logic> remote360LogicProvider;

    private Provider<CommuteSource> commuteSource;

    /**
     * Being final, this module is set exactly once per component, and every BCO provider in
     * BCOInjector.initialize is created from this one instance.
     */
    private final BcoServicesModule cdsDataHubStore;

    private Provider<CurrentTripStorage> tripStore;

    private Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> sessionPhaseRelayProvider2;


    private Provider<ICdsDataHub> cdsDataHub;

    private Provider<ICdsNavigationService> cdsNavigationService;

    private Provider<ICdsMetaService> cdsMetaService;

    private Provider<ICdsFuelService> cdsFuelService;

    private Provider<ContactSource> contactSource;

    private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> secretKeysProvider;

    private Provider<TrafficInfoProvider> trafficInfoProvider2;

    private Provider<DistanceFormatter> distanceFormatterProvider2;

    private Provider<TripController> tripController;

    private Provider<com.jakewharton.rxrelay.Relay<String, String>> messageRelay;

    private Provider<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>>> attendeesRelay;

    private Provider<LocationsProvider> locationsProvider;

    private Provider<AttendeeSource> attendeeSource;

    private Provider<UserSession> userSessionProvider2;

    private Provider<PermissionsManager> permissionsManager;

    private Provider<PinStorage> pinStorage;

    private Provider<AnalyticsTracker> analyticsTracker;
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
  private Provider<AlertDialogConfigFactory> alertDialogConfigFactory;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider2;


  private Provider<AppStatePresenter> appStatePresenter;

  private Provider<rx.Observable<Boolean>> booleanObservable;

  private Provider<SessionWatcher> sessionWatcher;

  private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> secretKeysProvider2;

  private Provider<IntentFactory> intentFactory;

  private Provider<VehicleStatusService> vehicleStatusService;

  private Provider<ChargingProfileProvider>
      chargingProfileProviderProvider;

  private Provider<TagCollection> tagCollectionProvider;

  private Provider<BluetoothStatus> bluetoothStatus;

  private Provider<TagRepository> tagRepository;

  private Provider<ExecutionStore> remote360CacheProvider;

  private Provider<ExecutionListProvider> executionListProviderProvider;

  private Provider<AlertDialogConfigFactory> alertDialogConfigFactoryProvider;


  private Provider<RemoteCommandRunner> remoteCommandRunnerProvider;

  private Provider<Remote360BitmapProvider> remote360BitmapProvider;

  private Provider<TimeWindowProvider> timeWindowProviderProvider;

  private Provider<ChargingTimerFactory>
      chargingTimerFactoryProvider;

  private Provider<RemoteServiceApi> remoteServiceApiProvider;

  private Provider<AddressProvider> addressProviderProvider;

  private Provider<RemoteExecutionManager>
      remoteExecutionManagerProvider;

  private Provider<TagEventSource> tagEventSourceProvider;

  private Provider<FindMateSettings> findMateSettingsProvider;

  /**
   * tagRegistrationTimeoutProvider and maxRegisteredTagsProvider have the same type,
   * Provider<Integer>. Only the field named in a create() call tells them apart, so swapping the
   * two in an argument list still compiles.
   */
  private Provider<Integer> maxRegisteredTagsProvider;

  private Provider<LocationEnabledCheck> locationEnabledCheck;

  private Provider<LoginService> loginServiceProvider;

  private Provider<PermissionChecker> permissionCheckerProvider;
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
    private Provider<String> platformNameProvider2;
    private Provider<IMapGatewayApi> mapGatewayApiProvider;
    private Provider<TripFactory> tripFactoryProvider;
    private Provider<AccountProvider> calendarAccountProvider;
    private Provider<RouteProvider> routeProvider;
    /**
     * This Boolean stream goes to every activity injector below, always right after the session
     * watcher provider.
     */
    private Provider<rx.Observable<Boolean>> benderStatusObservable;
    private Provider<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys> clientProvider;
    private Provider<CurrentTripRepository> currentTripRepositoryProvider;
    private Provider<de.torvatec.connected.lib.location.trip.LocationFactory> locationFilterProvider2;
    private Provider<LaunchCounter> launchCounterProvider;
    private Provider<DestinationStore> destinationStoreProvider;
    private Provider<LatestAppointmentService> latestAppointmentServiceProvider;
    private Provider<FilterSettings> filterSettingsProvider;
    private Provider<NearbyDestinationsRepository> nearbyDestinationsRepositoryProvider;
    private Provider<DestinationSettings> destinationSettingsProvider;
    private Provider<PinStorage> pinStorageProvider;
    private Provider<AnalyticsToggle> analyticsToggleProvider;

  private Provider<EulaRepository> eulaRepository;

  private Provider<AccountProvider> calendarProvider;

  private Provider<RouteProvider> routeProviderProvider;

  private Provider<IAccessoryLaunchActivityViewModel> accessoryLaunchViewModelProvider;


  private Provider<HockeyAppController> hockeyAppControllerProvider;


  private MembersInjector<CdsMetaService> cdsMetaServiceHolder;

  private Provider<List<String>> titleOptionsProvider2;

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

  private Provider<IA4AVehicleStatusFactory> a4aVehicleStatusFactoryProvider;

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

  private Provider<String> mrTitleProvider;

  private Provider<ConnectedApplication> connectedApplicationProvider;

  private Provider<String> mrsMissTitleProvider;

  private Provider<android.content.res.AssetManager> assetManagerProvider;

  private MembersInjector<BMWOneHMICarApplication> bMWOneHMICarApplicationMembersInjector;

  private MembersInjector<BackgroundSyncService> backgroundSyncServiceMembersInjector;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<AppStatePresenter> baseActivityPresenterProvider;

  private MembersInjector<AuthenticatedActivity> authenticatedActivityMembersInjector;

  private Provider<de.torvatec.connected.lib.common.addresses.AddressFormatter> bcoServiceProvider;

  private Provider<rx.Observable<Boolean>> benderStatusObservableProvider;

  private Provider<com.jakewharton.rxrelay.BehaviorRelay<Boolean>> benderStatusRelayProvider;

  private Provider<android.content.ClipboardManager> clipboardManagerProvider;

  private MembersInjector<CalendarChangeReceiver> calendarChangeReceiverMembersInjector;

  private Provider<CalendarEventStore> calendarEventStore;

  private Provider<CalendarEventSource> calendarEventSourceProvider;

  private Provider<de.torvatec.connected.lib.calendar.factory.EventFactory> calendarEventFactoryProvider;

  private Provider<AttendeeFactory> attendeeFactoryProvider;

  private Provider<AttendeeSource> attendeeSourceProvider;

  private MembersInjector<CampaignAttributionReceiver> campaignAttributionReceiverMembersInjector;

  private Provider<CampaignReferrerListener> campaignReferrerProvider;

  private Provider<TelemetryTracker> telemetryTrackerProvider;

  private MembersInjector<CdsFuelService> cdsFuelServiceMembersInjector;

  private MembersInjector<CdsMetaService> cdsMetaServiceMembersInjector;

  private MembersInjector<CdsNavigationService> cdsNavigationServiceMembersInjector;

  private Provider<RecentDestinationsContract> recentDestinationsContractProvider;

  private MembersInjector<ChargingTimerWidget> chargingTimerWidgetMembersInjector;

  private Provider<TrafficInfoProvider> trafficInfoProviderProvider;

  private Provider<ContactCursorReader> contactCursorReaderProvider;

  private Provider<IA4AContactSearchViewModel> contactSearchViewModelProvider;

  private Provider<rx.Observable<List<Contact>>> contactsObservableProvider;

  private Provider<com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>>> contactsRelayProvider;

  private Provider<ContactSource> contactsRepositoryProvider;

  private Provider<de.torvatec.connected.lib.contacts.factory.ContactFactory> contactFactoryProvider;

  private Provider<CryptoLibrary> cryptoLibraryProvider;

  private MembersInjector<CurrentTripActivity> currentTripActivityMembersInjector;

  private MembersInjector<CurrentTripBottomBarFragment> currentTripBottomBarFragmentMembersInjector;

  private MembersInjector<BCODestinationsCarActivity> destinationCarActivityInjector;

  private MembersInjector<DestinationsListFragment> destinationsListFragmentMembersInjector;

  private MembersInjector<BCODetailTripCarActivity> detailTripCarActivityInjector;

  private Provider<DrawerMenuModel> drawerMenuProvider;

  private Provider<DrawerItemProvider> drawerItemProviderProvider;

  private Provider<LocalDriverSyncApi> localDriverSyncApiProvider;

  private Provider<de.torvatec.connected.lib.email.EmailSender> emailSenderProvider;

  private Provider<File> fileDirProvider;

  private Provider<FileStore> fileStoreProvider;

  private MembersInjector<FindMateEventsService> findMateEventsServiceMembersInjector;

  private Provider<FirstTimeUseStore> firstTimeUseStore;

  private Provider<FirstTimeUseCheck> firstTimeUseCheckProvider;

  private MembersInjector<GatewayTokenRefreshIntentService> gatewayTokenRefreshIntentServiceMembersInjector;

  private Provider<GeoCoder> geoCoder;

  private Provider<HockeyAppController> hockeyAppController;

  private Provider<Boolean> helpEntryEnabledProvider;

  private Provider<LocationClientFactory> locationClientFactoryProvider;

  private Provider<TelemetryClient> telemetryClientProvider;

  private Provider<Boolean> isSyncEnabled;

  private Provider<LastLocationStore> lastLocationStoreProvider;

  private Provider<ILastStartedNavigationDestinationFactory> lastStartedNavigationDestinationFactoryProvider;

  private Provider<com.jakewharton.rxrelay.Relay<String, String>> localizedStringsProvider;

  private Provider<LocationsProvider> locationCoordinatorProvider;

  private Provider<de.torvatec.connected.lib.location.trip.LocationFactory> locationFilterProvider;

  private Provider<LocationTelemetryTracker> locationTelemetryTrackerProvider;

  private Provider<com.jakewharton.rxrelay.Relay<LoginState, LoginState>> loginStateRelayProvider;

  private Provider<LoginStatus> loginStatusProvider;

  private MembersInjector<MapBottomSheetFragment> mapBottomSheetFragmentMembersInjector;

  private Provider<MeetingMessageBuilder> meetingMessageBuilderProvider;

  private Provider<IBCOMultipleTripsSharedViewModel> multipleTripsSharedViewModelProvider;

  private Provider<FrequentDestinationsContract> frequentDestinationsContractProvider;

  private MembersInjector<NavigationDrawerActivity> navigationDrawerActivityMembersInjector;

  private MembersInjector<NavigationDrawerToggle> navigationDrawerToggleMembersInjector;

  private Provider<DrawerPresenter> navigationDrawerPresenterProvider;

  private Provider<INavigationHelper> navigationHelperProvider;

  private MembersInjector<NearbyDestinationsListResultsFragment> nearbyDestinationsListResultsFragmentMembersInjector;

  private MembersInjector<NearbyDestinationsMapResultsFragment> nearbyDestinationsMapResultsFragmentMembersInjector;

  private Provider<IA4ANextTripViewModel> nextTripViewModelProvider;

  private MembersInjector<BCONextTripsCarActivity> nextTripsCarActivityInjector;

  private Provider<IntentFactory> notificationBuilderProvider;

  private Provider<RouteManager> routeManagerProvider;

  private MembersInjector<OauthTokenMigration> oauthTokenMigrationMembersInjector;

  private Provider<Integer> pinLengthProvider;

  private MembersInjector<PinCodeActivity> pinCodeActivityMembersInjector;

  private Provider<Integer> pinMaxAttemptsProvider;

  private Provider<PinPresenter> pinPresenterProvider;

  private Provider<Integer> pinTimeoutProvider;

  private Provider<IPublicMapGatewayApi> publicMapGatewayApiProvider;

  private MembersInjector<RecentDestinationsFragment> recentDestinationsFragmentMembersInjector;

  private Provider<ExecutionStore> executionStoreProvider;

  private Provider<Logger> remote360LoggerProvider;

  private Provider<Integer> remote360MinCountProvider;

  private Provider<EgoModelManager> egoModelManager;

  private Provider<RemoteVehicleApi> remoteVehicleApiProvider;

  private Provider<RemoteNotificationCallback> remoteNotificationCallback;

  private Provider<HistoryHider> historyHider;

  private Provider<HistoryStore> historyStoreProvider;

  private Provider<WarningRules> warningRulesProvider;

  private Provider<RemoteServiceApi> remoteServiceApi;

  private Provider<ValueFormatter> valueFormatterProvider;

  private Provider<StatusItemCreator> statusItemCreatorProvider;

  private Provider<CacheUpdaterFactory> cacheUpdaterFactoryProvider;

  private Provider<VehicleFileProvider> vehicleFileProviderProvider;

  private Provider<de.torvatec.connected.lib.analytics.RequestFactory> requestFactoryProvider;

  private Provider<Integer> remoteHistoryMaxCountProvider;

  private Provider<String> labelStringProvider;

  private MembersInjector<RoadsideAssistanceActivity> roadsideAssistanceMembersInjector;

  private Provider<EventBus> eventBus;

  private MembersInjector<SamsungGearDetailsActivity> samsungGearDetailsActivityMembersInjector;

  private MembersInjector<SavedTripsFragment> savedTripsFragmentMembersInjector;

  private Provider<SavedTripsViewModel> savedTripsViewModelProvider;

  private Provider<SessionWatcher> sessionGuardProvider;

  private Provider<Boolean> settingsEntryEnabledProvider;

  private Provider<com.jakewharton.rxrelay.Relay<Singleton, Singleton>> singletonRelayProvider;

  private Provider<LaunchCounter> launchCounter;

  private Provider<List<String>> titleOptionsProvider;

  private Provider<SequenceIdSource> sequenceIdSourceProvider;

  private Provider<RecordConverter> recordConverterProvider;

  private Provider<TelemetryIdSink> telemetryIdSinkProvider;

  private MembersInjector<TelemetryIntentService> telemetryIntentServiceMembersInjector;

  private Provider<de.torvatec.connected.lib.telemetry.events.EventFactory> telemetryEventFactoryProvider;

  private Provider<EventBuffer> eventBufferProvider;

  private Provider<TokenRefreshManager> tokenRefreshManagerProvider;

  private Provider<TripTextFormatter> tripTextFormatterProvider;

  private Provider<DistanceFormatter> distanceFormatter;

  private Provider<ArrivalListener> arrivalListenerProvider;

  private MembersInjector<CurrentTripService> currentTripServiceMembersInjector;

  private MembersInjector<BCOSingleTripPopupCarActivity> tripPopupCarActivityInjector;

  private Provider<TripController> tripRecorderProvider;

  private MembersInjector<EndCurrentTripService> endCurrentTripServiceMembersInjector;

  private Provider<CurrentTripContract> currentTripContractProvider;

  private Provider<TripManager> tripSyncManagerProvider;

  private Provider<ScheduledTripsViewModel> scheduledTripsViewModelProvider;

  private MembersInjector<TripViewHolder> tripViewHolderMembersInjector;

  private Provider<Boolean> tripsEntryEnabledProvider;

  private Provider<AnalyticsToggle> analyticsToggle;

  private Provider<ClipboardSource> clipboardSourceProvider;

  private Provider<SpeedFormatter> speedFormatter;

  private Provider<java.lang.Boolean> vehicleEntryEnabledProvider;

  private Provider<IVehicleFuelInfoFactory> vehicleFuelInfoFactoryProvider;

  private Provider<IVehicleLocationInfoFactory> vehicleLocationInfoFactoryProvider;

  private Provider<IVehicleMetaInfoFactory> vehicleMetaInfoFactoryProvider;

  private Provider<IVehicleNavigationToDestinationFactory> vehicleNavigationToDestinationFactoryProvider;

  private Provider<VehicleStatusService> vehicleRefreshServiceProvider;

  private Provider<StorageCleaner> storageCleanerProvider;

  private Provider<VehicleBuilder> vehicleBuilderProvider;

  private Provider<ServiceStatusProvider> serviceStatusProviderProvider;

  private Provider<VehicleStore> vehicleStorageProvider;

  private MembersInjector<VehicleDataRefreshService> vehicleDataRefreshServiceMembersInjector;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<LocationTelemetryTracker> locationTelemetryTracker;

  private Provider<BenderStorage> benderStorage;

  private Provider<TimeFormatter> timeFormatter;

  private Provider<SecurityStatusSource> carAreaStatusSourceProvider;

  private Provider<VolumeUnitConverter> volumeUnitConverter;

  private Provider<CommuteSource> commuteSourceProvider3;

  private Provider<TrafficInfoProvider> trafficInfoProvider3;

  private Provider<TimeFormatter> timeFormatterProvider3;

  private Provider<LoginStatus> loginStatus;

  private Provider<DateTimeFormatter> dateFormatterProvider;

  private Provider<DestinationSearchView> destinationSearchViewProvider;

  private Provider<DistanceFormatter> distanceFormatterProvider;

  private Provider<TermsAcceptanceFactory> termsAcceptanceFactory;

  private Provider<ConnectedApplication> connectedApplication;

  private Provider<LoginStatus> loginStatusProvider2;

  private Provider<TimeFormatter> timeFormatterProvider2;

  private Provider<LocaleSource> localeSource;

  private Provider<FirstTimeUseStore> firstTimeUseStoreProvider;

  private Provider<LocaleSource> localeSourceProvider2;

  private Provider<CommuteSource> commuteSourceProvider2;

  private Provider<LocaleSource> localeSourceProvider3;

  private Provider<LocationRegionProvider> locationRegionProvider;

  private Provider<AuthInterceptor> authInterceptor;

  private Provider<LocationRegionProvider> regionProvider;

  private Provider<DistanceFormatter> distanceFormatterProvider3;

  private Provider<DistanceFormatter> distanceFormatterProvider4;

  private Provider<RouteTypeMapper> routeTypeMapperProvider;

  private Provider<ServiceStatusProvider> serviceStatusProvider;

  private Provider<UserSession> sessionManagerProvider;

  private Provider<LoginService> loginServiceProvider2;

  private Provider<SpeedFormatter> speedFormatterProvider;

  private Provider<LastLocationStore> lastLocationStore;

  private Provider<TripManager> tripManager;

  private Provider<PreferenceStore> preferenceStore;

  private Provider<VehicleStatusService> vehicleInfoServiceProvider;

  private Provider<VehicleStatusService> vehicleStatusServiceProvider;

  private Provider<IntentFactory> intentFactoryProvider2;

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
    this.vehicleCapabilities = new DelegateFactory<>();
    this.vehicleRepository = new DelegateFactory<>();
    this.valueStoreProvider = new DelegateFactory<>();
    this.remoteService = new DelegateFactory<>();
    this.vehicleStore = new DelegateFactory<>();
    this.cacheDirProvider = new DelegateFactory<>();
    this.loggerProvider = new DelegateFactory<>();
    this.executionStore = new DelegateFactory<>();
    this.commuteSource = new DelegateFactory<>();
    this.tripStore = new DelegateFactory<>();
    this.sessionPhaseRelayProvider2 = new DelegateFactory<>();
    this.cdsDataHub = new DelegateFactory<>();
    this.cdsNavigationService = new DelegateFactory<>();
    this.cdsMetaService = new DelegateFactory<>();
    this.cdsFuelService = new DelegateFactory<>();
    this.contactSource = new DelegateFactory<>();
    this.trafficInfoProvider2 = new DelegateFactory<>();
    this.distanceFormatterProvider2 = new DelegateFactory<>();
    this.tripController = new DelegateFactory<>();
    this.attendeesRelay = new DelegateFactory<>();
    this.locationsProvider = new DelegateFactory<>();
    this.attendeeSource = new DelegateFactory<>();
    this.userSessionProvider2 = new DelegateFactory<>();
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
    this.connectivityMonitorProvider2 = new DelegateFactory<>();
    this.appStatePresenter = new DelegateFactory<>();
    this.booleanObservable = new DelegateFactory<>();
    this.sessionWatcher = new DelegateFactory<>();
    this.intentFactory = new DelegateFactory<>();
    this.vehicleStatusService = new DelegateFactory<>();
    this.chargingProfileProviderProvider = new DelegateFactory<>();
    this.bluetoothStatus = new DelegateFactory<>();
    this.remoteCommandRunnerProvider = new DelegateFactory<>();
    this.remoteServiceApiProvider = new DelegateFactory<>();
    this.gcdmApiProvider = new DelegateFactory<>();
    this.logoutRelayProvider = new DelegateFactory<>();
    this.platformNameProvider2 = new DelegateFactory<>();
    this.mapGatewayApiProvider = new DelegateFactory<>();
    this.benderStatusObservable = new DelegateFactory<>();
    this.launchCounterProvider = new DelegateFactory<>();
    this.destinationStoreProvider = new DelegateFactory<>();
    this.latestAppointmentServiceProvider = new DelegateFactory<>();
    this.filterSettingsProvider = new DelegateFactory<>();
    this.nearbyDestinationsRepositoryProvider = new DelegateFactory<>();
    this.destinationSettingsProvider = new DelegateFactory<>();
    this.analyticsToggleProvider = new DelegateFactory<>();
    this.eulaRepository = new DelegateFactory<>();
    this.hockeyAppControllerProvider = new DelegateFactory<>();
    this.clientId = new DelegateFactory<>();
    this.clientSecret = new DelegateFactory<>();
    this.analyticsTrackerProvider = new DelegateFactory<>();
    this.locationTelemetryTracker = new DelegateFactory<>();
    this.benderStorage = new DelegateFactory<>();
    this.timeFormatter = new DelegateFactory<>();
    this.carAreaStatusSourceProvider = new DelegateFactory<>();
    this.volumeUnitConverter = new DelegateFactory<>();
    this.commuteSourceProvider3 = new DelegateFactory<>();
    this.trafficInfoProvider3 = new DelegateFactory<>();
    this.timeFormatterProvider3 = new DelegateFactory<>();
    this.loginStatus = new DelegateFactory<>();
    this.dateFormatterProvider = new DelegateFactory<>();
    this.destinationSearchViewProvider = new DelegateFactory<>();
    this.distanceFormatterProvider = new DelegateFactory<>();
    this.termsAcceptanceFactory = new DelegateFactory<>();
    this.connectedApplication = new DelegateFactory<>();
    this.loginStatusProvider2 = new DelegateFactory<>();
    this.timeFormatterProvider2 = new DelegateFactory<>();
    this.localeSource = new DelegateFactory<>();
    this.firstTimeUseStoreProvider = new DelegateFactory<>();
    this.localeSourceProvider2 = new DelegateFactory<>();
    this.commuteSourceProvider2 = new DelegateFactory<>();
    this.localeSourceProvider3 = new DelegateFactory<>();
    this.locationRegionProvider = new DelegateFactory<>();
    this.authInterceptor = new DelegateFactory<>();
    this.regionProvider = new DelegateFactory<>();
    this.distanceFormatterProvider3 = new DelegateFactory<>();
    this.distanceFormatterProvider4 = new DelegateFactory<>();
    this.routeTypeMapperProvider = new DelegateFactory<>();
    this.serviceStatusProvider = new DelegateFactory<>();
    this.sessionManagerProvider = new DelegateFactory<>();
    this.loginServiceProvider2 = new DelegateFactory<>();
    this.speedFormatterProvider = new DelegateFactory<>();
    this.lastLocationStore = new DelegateFactory<>();
    this.tripManager = new DelegateFactory<>();
    this.preferenceStore = new DelegateFactory<>();
    this.vehicleInfoServiceProvider = new DelegateFactory<>();
    this.vehicleStatusServiceProvider = new DelegateFactory<>();
    this.intentFactoryProvider2 = new DelegateFactory<>();
    this.alertDialogConfigFactory = new DelegateFactory<>();
    this.localeStringProvider2 = new DelegateFactory<>();
    this.accountActivationStringProvider = new DelegateFactory<>();
    this.remote360MaxCamerasCount = new DelegateFactory<>();
    this.isSyncEnabled = new DelegateFactory<>();
    this.eulaUrlProvider = new DelegateFactory<>();
    this.eulaLanguageProvider = new DelegateFactory<>();
    this.mapGatewayBaseUrlProvider = new DelegateFactory<>();
    this.messageRelay = new DelegateFactory<>();
    this.booleanRelayProvider = new DelegateFactory<>();
    this.carAreaRelayProvider = new DelegateFactory<>();
    this.titleOptionsProvider2 = new DelegateFactory<>();
    this.locationFilterProvider2 = new DelegateFactory<>();
    this.backgroundSyncSchedulerProvider = new DelegateFactory<>();
    this.secretKeys = new DelegateFactory<>();
    this.secretKeysProvider2 = new DelegateFactory<>();
    this.tripRepositoryProvider = new DelegateFactory<>();
    this.locationFilter = new DelegateFactory<>();
    this.tagRepository = new DelegateFactory<>();
    initialize(builder);
    initializeFeatureProviders(builder);
    wireModules(builder);
    initialize2(builder);
    ((DelegateFactory<String>) localeStringProvider2).setDelegatedProvider(localeStringProvider);
    ((DelegateFactory<String>) accountActivationStringProvider).setDelegatedProvider(oauthClientId);
    ((DelegateFactory<Integer>) remote360MaxCamerasCount).setDelegatedProvider(remote360MaxCamerasCountProvider);
    ((DelegateFactory<Boolean>) isSyncEnabled).setDelegatedProvider(featureFlag);
    ((DelegateFactory<String>) eulaUrlProvider).setDelegatedProvider(localeStringProvider);
    ((DelegateFactory<String>) eulaLanguageProvider).setDelegatedProvider(brandName);
    ((DelegateFactory<String>) mapGatewayBaseUrlProvider).setDelegatedProvider(mapGatewayApiBaseUrlProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<String, String>>) messageRelay).setDelegatedProvider(messageRelayProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>>) booleanRelayProvider).setDelegatedProvider(benderStatusRelayProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.BehaviorRelay<Boolean>>) carAreaRelayProvider).setDelegatedProvider(carAreaFlag);
    ((DelegateFactory<List<String>>) titleOptionsProvider2).setDelegatedProvider(titleOptionsProvider);
    ((DelegateFactory<de.torvatec.connected.lib.location.trip.LocationFactory>) locationFilterProvider2).setDelegatedProvider(locationFilterProvider);
    ((DelegateFactory<BackgroundScheduler>) backgroundSyncSchedulerProvider).setDelegatedProvider(backgroundSyncScheduler);
    ((DelegateFactory<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys>) secretKeys).setDelegatedProvider(secretKeysProvider);
    ((DelegateFactory<com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys>) secretKeysProvider2).setDelegatedProvider(secretKeysProvider);
    ((DelegateFactory<de.torvatec.connected.lib.trips.model.TripRepository>) tripRepositoryProvider).setDelegatedProvider(tripsRepository);
    ((DelegateFactory<de.torvatec.connected.lib.location.trip.LocationFactory>) locationFilter).setDelegatedProvider(locationFilterProvider);
    ((DelegateFactory<TagRepository>) tagRepository).setDelegatedProvider(tagRepositoryProvider);
    ((DelegateFactory<AlertDialogConfigFactory>) alertDialogConfigFactory).setDelegatedProvider(alertDialogConfigFactoryProvider);
    ((DelegateFactory<AnalyticsTracker>) analyticsTrackerProvider).setDelegatedProvider(analyticsTracker);
    ((DelegateFactory<LocationTelemetryTracker>) locationTelemetryTracker).setDelegatedProvider(locationTelemetryTrackerProvider);
    ((DelegateFactory<BenderStorage>) benderStorage).setDelegatedProvider(benderStorageProvider);
    ((DelegateFactory<TimeFormatter>) timeFormatter).setDelegatedProvider(timeFormatterProvider);
    ((DelegateFactory<SecurityStatusSource>) carAreaStatusSourceProvider).setDelegatedProvider(securityStatusSourceProvider);
    ((DelegateFactory<VolumeUnitConverter>) volumeUnitConverter).setDelegatedProvider(volumeUnitConverterProvider);
    ((DelegateFactory<CommuteSource>) commuteSourceProvider3).setDelegatedProvider(commuteSourceProvider);
    ((DelegateFactory<TrafficInfoProvider>) trafficInfoProvider3).setDelegatedProvider(trafficInfoProviderProvider);
    ((DelegateFactory<TimeFormatter>) timeFormatterProvider3).setDelegatedProvider(timeFormatterProvider);
    ((DelegateFactory<LoginStatus>) loginStatus).setDelegatedProvider(loginStatusProvider);
    ((DelegateFactory<DateTimeFormatter>) dateFormatterProvider).setDelegatedProvider(dateTimeFormatter);
    ((DelegateFactory<DestinationSearchView>) destinationSearchViewProvider).setDelegatedProvider(destinationSearchView);
    ((DelegateFactory<DistanceFormatter>) distanceFormatterProvider).setDelegatedProvider(distanceFormatter);
    ((DelegateFactory<TermsAcceptanceFactory>) termsAcceptanceFactory).setDelegatedProvider(termsAcceptanceFactoryProvider);
    ((DelegateFactory<ConnectedApplication>) connectedApplication).setDelegatedProvider(connectedApplicationProvider);
    ((DelegateFactory<LoginStatus>) loginStatusProvider2).setDelegatedProvider(loginStatusProvider);
    ((DelegateFactory<TimeFormatter>) timeFormatterProvider2).setDelegatedProvider(timeFormatterProvider);
    ((DelegateFactory<LocaleSource>) localeSource).setDelegatedProvider(localeSourceProvider);
    ((DelegateFactory<FirstTimeUseStore>) firstTimeUseStoreProvider).setDelegatedProvider(firstTimeUseStore);
    ((DelegateFactory<LocaleSource>) localeSourceProvider2).setDelegatedProvider(localeSourceProvider);
    ((DelegateFactory<CommuteSource>) commuteSourceProvider2).setDelegatedProvider(commuteSourceProvider);
    ((DelegateFactory<LocaleSource>) localeSourceProvider3).setDelegatedProvider(localeSourceProvider);
    ((DelegateFactory<LocationRegionProvider>) locationRegionProvider).setDelegatedProvider(locationRegionProviderProvider);
    ((DelegateFactory<AuthInterceptor>) authInterceptor).setDelegatedProvider(authInterceptorProvider);
    ((DelegateFactory<LocationRegionProvider>) regionProvider).setDelegatedProvider(locationRegionProviderProvider);
    ((DelegateFactory<DistanceFormatter>) distanceFormatterProvider3).setDelegatedProvider(distanceFormatter);
    ((DelegateFactory<DistanceFormatter>) distanceFormatterProvider4).setDelegatedProvider(distanceFormatter);
    ((DelegateFactory<RouteTypeMapper>) routeTypeMapperProvider).setDelegatedProvider(routeTypeMapper);
    ((DelegateFactory<ServiceStatusProvider>) serviceStatusProvider).setDelegatedProvider(serviceStatusProviderProvider);
    ((DelegateFactory<UserSession>) sessionManagerProvider).setDelegatedProvider(userSession);
    ((DelegateFactory<LoginService>) loginServiceProvider2).setDelegatedProvider(loginService);
    ((DelegateFactory<SpeedFormatter>) speedFormatterProvider).setDelegatedProvider(speedFormatter);
    ((DelegateFactory<LastLocationStore>) lastLocationStore).setDelegatedProvider(lastLocationStoreProvider);
    ((DelegateFactory<TripManager>) tripManager).setDelegatedProvider(tripSyncManagerProvider);
    ((DelegateFactory<PreferenceStore>) preferenceStore).setDelegatedProvider(preferencesProvider);
    ((DelegateFactory<VehicleStatusService>) vehicleInfoServiceProvider).setDelegatedProvider(vehicleRefreshServiceProvider);
    ((DelegateFactory<VehicleStatusService>) vehicleStatusServiceProvider).setDelegatedProvider(vehicleRefreshServiceProvider);
    ((DelegateFactory<IntentFactory>) intentFactoryProvider2).setDelegatedProvider(notificationBuilderProvider);
    ((DelegateFactory<IGatewayApi>) gatewayApiProvider).setDelegatedProvider(gatewayApi);
    ((DelegateFactory<IPublicGatewayApi>) publicGatewayApiProvider).setDelegatedProvider(publicGatewayApi);
    ((DelegateFactory<DriverSyncService>) driverSyncManagerProvider).setDelegatedProvider(driverSyncManager);
    ((DelegateFactory<EulaStore>) eulaStoreProvider).setDelegatedProvider(eulaStore);
    ((DelegateFactory<ConfigurationManager>) configurationManagerProvider).setDelegatedProvider(configurationManager);
    ((DelegateFactory<Context>) contextProvider).setDelegatedProvider(context);
    ((DelegateFactory<GsonConverterFactory>) gsonConverterFactoryProvider).setDelegatedProvider(gsonConverterFactory);
    ((DelegateFactory<VersionProvider>) versionProvider).setDelegatedProvider(versionProviderProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.PublishRelay<TokenRefreshResult>>) tokenRefreshResultRelayProvider).setDelegatedProvider(tokenRefreshResultRelay);
    ((DelegateFactory<DriverSyncService>) driverSyncServiceProvider).setDelegatedProvider(driverSyncManager);
    ((DelegateFactory<DateTimeFormatter>) dateTimeFormatterProvider).setDelegatedProvider(dateTimeFormatter);
    ((DelegateFactory<rx.subjects.Subject<String,String>>) destinationsRelayProvider).setDelegatedProvider(stringEventSubjectProvider);
    ((DelegateFactory<CalendarEventStore>) calendarEventStoreProvider).setDelegatedProvider(calendarEventStore);
    ((DelegateFactory<IntentFactory>) intentFactoryProvider).setDelegatedProvider(notificationBuilderProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<SessionPhase,SessionPhase>>) sessionPhaseRelayProvider).setDelegatedProvider(sessionPhaseRelay);
    ((DelegateFactory<AppStatePresenter>) appStatePresenterProvider).setDelegatedProvider(baseActivityPresenterProvider);
    ((DelegateFactory<rx.Observable<Boolean>>) booleanStreamProvider).setDelegatedProvider(benderStatusObservableProvider);
    ((DelegateFactory<SessionWatcher>) sessionWatcherProvider).setDelegatedProvider(sessionGuardProvider);
    ((DelegateFactory<TrafficInfoProvider>) trafficInfoProvider).setDelegatedProvider(trafficInfoProviderProvider);
    ((DelegateFactory<RemoteNotificationCallback>) remoteNotificationCallbackProvider).setDelegatedProvider(remoteNotificationCallback);
    ((DelegateFactory<TripController>) tripControllerProvider).setDelegatedProvider(tripRecorderProvider);
    ((DelegateFactory<ScheduledTripsViewModel>) scheduledTripsViewModel).setDelegatedProvider(scheduledTripsViewModelProvider);
    ((DelegateFactory<EventBus>) eventBusProvider).setDelegatedProvider(eventBus);
    ((DelegateFactory<VehicleStore>) vehicleStoreProvider).setDelegatedProvider(vehicleStorageProvider);
    ((DelegateFactory<PreferenceStore>) preferenceStoreProvider).setDelegatedProvider(preferencesProvider);
    ((DelegateFactory<DriverSyncService>) driverSyncProvider).setDelegatedProvider(driverSyncManager);
    ((DelegateFactory<VehicleCapabilities>) vehicleCapabilities).setDelegatedProvider(vehicleCapabilitiesProvider);
    ((DelegateFactory<VehicleRepository>) vehicleRepository).setDelegatedProvider(vehicleRepositoryProvider);
    ((DelegateFactory<ValueStore>) valueStoreProvider).setDelegatedProvider(valueStore);
    ((DelegateFactory<RemoteService>) remoteService).setDelegatedProvider(remoteServiceProvider);
    ((DelegateFactory<VehicleStore>) vehicleStore).setDelegatedProvider(vehicleStorageProvider);
    ((DelegateFactory<File>) cacheDirProvider).setDelegatedProvider(fileDirProvider);
    ((DelegateFactory<Logger>) loggerProvider).setDelegatedProvider(remote360LoggerProvider);
    ((DelegateFactory<ExecutionStore>) executionStore).setDelegatedProvider(executionStoreProvider);
    ((DelegateFactory<CommuteSource>) commuteSource).setDelegatedProvider(commuteSourceProvider);
    ((DelegateFactory<CurrentTripStorage>) tripStore).setDelegatedProvider(tripStorageProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<SessionPhase,SessionPhase>>) sessionPhaseRelayProvider2).setDelegatedProvider(sessionPhaseRelay);
    ((DelegateFactory<ICdsDataHub>) cdsDataHub).setDelegatedProvider(cdsDataHubProvider);
    ((DelegateFactory<ICdsNavigationService>) cdsNavigationService).setDelegatedProvider(cdsNavigationServiceProvider);
    ((DelegateFactory<ICdsMetaService>) cdsMetaService).setDelegatedProvider(cdsMetaServiceProvider);
    ((DelegateFactory<ICdsFuelService>) cdsFuelService).setDelegatedProvider(cdsFuelServiceProvider);
    ((DelegateFactory<ContactSource>) contactSource).setDelegatedProvider(contactsRepositoryProvider);
    ((DelegateFactory<TrafficInfoProvider>) trafficInfoProvider2).setDelegatedProvider(trafficInfoProviderProvider);
    ((DelegateFactory<DistanceFormatter>) distanceFormatterProvider2).setDelegatedProvider(distanceFormatter);
    ((DelegateFactory<TripController>) tripController).setDelegatedProvider(tripRecorderProvider);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<List<AttendeeInfo>,List<AttendeeInfo>>>) attendeesRelay).setDelegatedProvider(attendeesRelayProvider);
    ((DelegateFactory<LocationsProvider>) locationsProvider).setDelegatedProvider(locationCoordinatorProvider);
    ((DelegateFactory<AttendeeSource>) attendeeSource).setDelegatedProvider(attendeeSourceProvider);
    ((DelegateFactory<UserSession>) userSessionProvider2).setDelegatedProvider(userSession);
    ((DelegateFactory<TokenRefresher>) tokenRefresherProvider).setDelegatedProvider(tokenRefresher);
    ((DelegateFactory<ContextSetup>) contextSetupProvider).setDelegatedProvider(contextSetup);
    ((DelegateFactory<String>) baseUrlProvider).setDelegatedProvider(baseUrl);
    ((DelegateFactory<rx.Observable<Boolean>>) booleanObservableProvider).setDelegatedProvider(benderStatusObservableProvider);
    ((DelegateFactory<ConnectivityMonitor>) connectivityMonitorProvider).setDelegatedProvider(connectivityMonitor);
    ((DelegateFactory<VehicleFileProvider>) vehicleFileProvider).setDelegatedProvider(vehicleFileProviderProvider);
    ((DelegateFactory<EgoModelManager>) egoModelManagerProvider).setDelegatedProvider(egoModelManager);
    ((DelegateFactory<HistoryHider>) historyHiderProvider).setDelegatedProvider(historyHider);
    ((DelegateFactory<String>) clientIdProvider).setDelegatedProvider(oauthClientId);
    ((DelegateFactory<String>) clientSecretProvider).setDelegatedProvider(oauthClientSecret);
    ((DelegateFactory<VehicleLocationProvider>) vehicleLocationProvider).setDelegatedProvider(vehicleLocationProviderProvider);
    ((DelegateFactory<ProfileStore>) profileStoreProvider).setDelegatedProvider(profileStore);
    ((DelegateFactory<LocationEnabledCheck>) locationEnabledCheckProvider).setDelegatedProvider(locationEnabledCheck);
    ((DelegateFactory<UserSession>) userSessionProvider).setDelegatedProvider(userSession);
    ((DelegateFactory<PermissionsManager>) permissionsManagerProvider).setDelegatedProvider(permissionsManager);
    ((DelegateFactory<ConnectedApplication>) applicationProvider).setDelegatedProvider(connectedApplicationProvider);
    ((DelegateFactory<ConnectivityMonitor>) connectivityMonitorProvider2).setDelegatedProvider(connectivityMonitor);
    ((DelegateFactory<AppStatePresenter>) appStatePresenter).setDelegatedProvider(baseActivityPresenterProvider);
    ((DelegateFactory<rx.Observable<Boolean>>) booleanObservable).setDelegatedProvider(benderStatusObservableProvider);
    ((DelegateFactory<SessionWatcher>) sessionWatcher).setDelegatedProvider(sessionGuardProvider);
    ((DelegateFactory<IntentFactory>) intentFactory).setDelegatedProvider(notificationBuilderProvider);
    ((DelegateFactory<VehicleStatusService>) vehicleStatusService).setDelegatedProvider(vehicleRefreshServiceProvider);
    ((DelegateFactory<ChargingProfileProvider>) chargingProfileProviderProvider).setDelegatedProvider(chargingProfileProvider);
    ((DelegateFactory<BluetoothStatus>) bluetoothStatus).setDelegatedProvider(bluetoothStatusProvider);
    ((DelegateFactory<RemoteCommandRunner>) remoteCommandRunnerProvider).setDelegatedProvider(remoteCommandRunner);
    ((DelegateFactory<RemoteServiceApi>) remoteServiceApiProvider).setDelegatedProvider(remoteServiceApi);
    ((DelegateFactory<IGcdmApi>) gcdmApiProvider).setDelegatedProvider(gcdmApi);
    ((DelegateFactory<com.jakewharton.rxrelay.Relay<LogoutReason,LogoutReason>>) logoutRelayProvider).setDelegatedProvider(logoutRelay);
    ((DelegateFactory<String>) platformNameProvider2).setDelegatedProvider(platformNameProvider);
    ((DelegateFactory<IMapGatewayApi>) mapGatewayApiProvider).setDelegatedProvider(mapGatewayApi);
    ((DelegateFactory<rx.Observable<Boolean>>) benderStatusObservable).setDelegatedProvider(benderStatusObservableProvider);
    ((DelegateFactory<LaunchCounter>) launchCounterProvider).setDelegatedProvider(launchCounter);
    ((DelegateFactory<DestinationStore>) destinationStoreProvider).setDelegatedProvider(destinationStore);
    ((DelegateFactory<LatestAppointmentService>) latestAppointmentServiceProvider).setDelegatedProvider(latestAppointmentService);
    ((DelegateFactory<FilterSettings>) filterSettingsProvider).setDelegatedProvider(filterSettings);
    ((DelegateFactory<NearbyDestinationsRepository>) nearbyDestinationsRepositoryProvider).setDelegatedProvider(nearbyDestinationsRepository);
    ((DelegateFactory<DestinationSettings>) destinationSettingsProvider).setDelegatedProvider(destinationSettings);
    ((DelegateFactory<AnalyticsToggle>) analyticsToggleProvider).setDelegatedProvider(analyticsToggle);
    ((DelegateFactory<EulaRepository>) eulaRepository).setDelegatedProvider(eulaRepositoryProvider);
    ((DelegateFactory<HockeyAppController>) hockeyAppControllerProvider).setDelegatedProvider(hockeyAppController);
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
    this.secretKeysProvider = SecureKeyFactory.create(context);
    // preferencesProvider is wrapped in DoubleCheck, so the pin manager, telemetry, search
    // history, push tokens, configuration and eula consumers all share one instance. It needs
    // secretKeysProvider, so it must stay below that line.
    this.preferencesProvider = DoubleCheck.provider(ImageLoaderFactory2.create(context, secretKeysProvider));
    this.resourcesProvider = ResourcesFactory.create(builder.contextModule, context);
    this.localeSourceProvider = LocaleFactory.create(resourcesProvider);
    // userSession is read by telemetry, login status, car data, authInterceptorProvider,
    // enrollment and driver sync. Because it is wrapped, they all get the first instance instead of
    // each get() going back to the factory.
    this.userSession = DoubleCheck.provider(VehicleStateRepositoryFactory.create(preferencesProvider, DefaultVehicleStateServiceFactory.create(), localeSourceProvider));
    this.locationClientFactoryProvider = LocationSourceFactory.create(builder.locationModule, context);
    this.permissionCheckerProvider = PermissionsFactory.create(context);
    this.permissionsManager = DoubleCheck.provider(PermissionCheckerFactory.create(permissionCheckerProvider));
    this.locationProviderProvider = DoubleCheck.provider(PermissionTrackerFactory.create(builder.locationModule, locationClientFactoryProvider, permissionsManager));
    this.lastLocationStoreProvider = DataCollectorFactory.create(builder.telemetryModule, preferencesProvider);
    this.locationTelemetryTrackerProvider = DoubleCheck.provider(TelemetryUploaderFactory.create(builder.telemetryModule, userSession, locationProviderProvider, lastLocationStoreProvider, context));
    // singletonRelayProvider and loginStateRelayProvider are wrapped, so EventFactory here and
    // AccountServiceFactory for loginService receive the same loginStateRelayProvider instance.
    this.singletonRelayProvider = DoubleCheck.provider(RelayFactory.create());
    this.loginStateRelayProvider = DoubleCheck.provider(SettingsObservableFactory.create());
    this.loginStatusProvider = DoubleCheck.provider(EventFactory.create(singletonRelayProvider, loginStateRelayProvider, userSession));
    this.pinStorage = DoubleCheck.provider(PinManagerFactory.create(builder.appServicesModule, preferencesProvider, loginStatusProvider));
    this.connectedApplicationProvider = DoubleCheck.provider(LibraryFactory.create());
    this.requestFactoryProvider = CarBrandConfigFactory.create(builder.carModule, connectedApplicationProvider);
    this.telemetryIdSinkProvider = CarSourceFactory.create(builder.carModule);
    this.actionParamsFactoryProvider = CarPreferencesFactory.create(builder.carModule);
    this.analyticsToggle = DoubleCheck.provider(SettingsProviderFactory.createSettingsProvider(preferencesProvider));
    this.telemetryClientProvider = ImageLoaderFactory.create(builder.carModule);
    this.analyticsTracker = DoubleCheck.provider(CarDataStoreFactory.create(builder.carModule, requestFactoryProvider, telemetryIdSinkProvider, actionParamsFactoryProvider, analyticsToggle, telemetryClientProvider, userSession));
    this.pinTimeoutProvider = PinTimeoutProviderFactory.createPinTimeoutProvider(resourcesProvider);
    this.pinLockManagerProvider = DoubleCheck.provider(PinModelProviderFactory.createPinModelProvider(pinStorage, analyticsTracker, pinTimeoutProvider));
    this.pinLockController = DoubleCheck.provider(PinControllerProviderFactory.createPinControllerProvider(pinLockManagerProvider));
    this.gcdmApiBaseUrlProvider = BrandStringProvider.create(resourcesProvider);
    this.requestInterceptor = AppConfigProvider.create(connectedApplicationProvider);
    this.hostNames = StringListFactory2.create(connectedApplicationProvider);
    this.certificates = CertificatesProvider.createProvider(connectedApplicationProvider);
    // certificatePinnerProvider is derived from hostNames and certificates, both read from
    // connectedApplicationProvider. It is passed to both HTTP clients below, so the two clients
    // share the same host and certificate lists.
    this.certificatePinnerProvider = CertificatePinnerProvider.createProvider(hostNames, certificates);
    // One dispatcher is shared by httpClientProvider, httpClientWithAuthProvider and
    // authInterceptorProvider. That sharing only holds while this stays wrapped.
    this.dispatcherProvider = DoubleCheck.provider(ConnectionPoolProvider.create());
    // This client has no authInterceptorProvider. gcdmApi, migrationGcdmApi and publicGatewayApi
    // use it, so it must be assigned before them.
    this.httpClientProvider = DoubleCheck.provider(SessionFactory.create(requestInterceptor, CookieJarProvider.create(), certificatePinnerProvider, dispatcherProvider));
    // gson and gsonConverterFactory are not wrapped, so each get() goes back to its factory.
    // gsonConverterFactory is passed to every API built below.
    this.gson = GsonProvider.create(VehicleMapperFactory2.create(), AutoNaviPlacesDeserializerProvider.create(), DateFormatPatternProvider.create());
    this.gsonConverterFactory = GsonConverterFactoryProvider.create(gson);
    this.gcdmApi = DoubleCheck.provider(GcdmApiProvider.create(gcdmApiBaseUrlProvider, httpClientProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.gcdmMigrationBaseUrlProvider = ErrorStringProvider.create(resourcesProvider);
    this.migrationGcdmApi = DoubleCheck.provider(MigrationGcdmApiProvider.create(gcdmMigrationBaseUrlProvider, httpClientProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.gatewayBaseUrl = LocaleStringProvider.create(resourcesProvider);
    this.versionProviderProvider = StringProviderFactory.create(builder.contextModule);
    this.requestHeadersProvider = SessionProvider.create(connectedApplicationProvider, OAuthModelProvider.create(), versionProviderProvider, localeSourceProvider);
    // Wrapped, so every get() returns the instance that tokenRefresher receives.
    this.tokenRefreshResultRelay = DoubleCheck.provider(EmptyCacheProvider.create());
    this.oauthClientId = ResourceStringProvider.create(resourcesProvider);
    this.oauthClientSecret = DisplayStringProvider.create(resourcesProvider);
    // tokenRefresher is a single instance, and every request that passes through
    // authInterceptorProvider reaches it. It receives its own lock from ReentrantLockFactory.
    this.tokenRefresher = DoubleCheck.provider(TokenRefreshProvider.create(context, requestHeadersProvider, tokenRefreshResultRelay, oauthClientId, oauthClientSecret, ReentrantLockFactory.create()));
    this.gatewayResponseSubject = DoubleCheck.provider(RxSubjectProvider.create());
    this.logoutRelay = DoubleCheck.provider(TransformerFactory.create());
    // authInterceptorProvider must be assigned before httpClientWithAuthProvider, the only client
    // that takes it.
    this.authInterceptorProvider = DoubleCheck.provider(OAuthTokenProvider.create(tokenRefresher, requestHeadersProvider, dispatcherProvider, GatewayModelProvider.create(), userSession, gatewayResponseSubject, logoutRelay));
    // This client has the same interceptor, certificate pinner and dispatcher as
    // httpClientProvider, plus authInterceptorProvider. CookieJarProvider.create() is called
    // separately for each client.
    this.httpClientWithAuthProvider = DoubleCheck.provider(OAuthSessionFactory.create(requestInterceptor, authInterceptorProvider, CookieJarProvider.create(), certificatePinnerProvider, dispatcherProvider));
    // gatewayApi, and mapGatewayApi further down, go through httpClientWithAuthProvider, so their
    // requests pass through authInterceptorProvider. publicGatewayApi on the next line uses
    // httpClientProvider and does not. Both gatewayApi and publicGatewayApi take gatewayBaseUrl.
    this.gatewayApi = DoubleCheck.provider(GatewayApiProvider2.createProvider(gatewayBaseUrl, httpClientWithAuthProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.publicGatewayApi = DoubleCheck.provider(GatewayApiFactory.create(gatewayBaseUrl, httpClientProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.keywordFactoryProvider = DoubleCheck.provider(PoiSearchConfigFactory.create(builder.poiSearchModule));
    this.searchHistoryProvider = DoubleCheck.provider(PoiSearchRepositoryFactory.create(builder.poiSearchModule, preferencesProvider, keywordFactoryProvider));
    this.mapGatewayApiBaseUrlProvider = LabelStringProvider.create(resourcesProvider);
    // This uses httpClientWithAuthProvider.
    this.mapGatewayApi = DoubleCheck.provider(MapGatewayApiProvider.create(mapGatewayApiBaseUrlProvider, httpClientWithAuthProvider, RxJavaAdapterFactoryFactory.create(), gsonConverterFactory));
    this.locationFactoryProvider = DoubleCheck.provider(LocationCacheFactory.create(builder.locationProviderModule, ResourceTrackerFactory.create()));
    this.locationRepository = DoubleCheck.provider(LocationRepositoryFactory.create(builder.locationProviderModule, analyticsTracker, locationFactoryProvider, ResourceTrackerFactory.create(), RxBusFactory.create()));
    this.tripFactory = DoubleCheck.provider(TripLocationFactory.create(builder.tripServicesModule, locationRepository));
    this.tripsRepository = DoubleCheck.provider(TripEstimatorFactory.create(builder.tripServicesModule, tripFactory, locationRepository, analyticsTracker, ResourceTrackerFactory.create(), RxBusFactory.create()));
    this.tokenStoreProvider = DoubleCheck.provider(PushNotificationsManagerFactory.create(preferencesProvider));
    this.tokenProviderProvider = PushNotificationsFactory.create(tokenStoreProvider, resourcesProvider);
    this.deviceSyncRequestFactoryProvider = GatewayApiProvider.createFactory(locationRepository, GatewayRequestModelProvider.create(), tripsRepository, GatewayModelFactory.create(), tokenProviderProvider, resourcesProvider);
    this.remoteDriverSyncApiProvider = DoubleCheck.provider(DriverSyncApiProvider.createFactory(mapGatewayApi, userSession, locationRepository, tripsRepository, UserSessionFactory.create(), deviceSyncRequestFactoryProvider, analyticsTracker));
    this.enrollmentServiceProvider = DoubleCheck.provider(VehicleModelProvider.create(builder.webViewModule, gatewayApi, userSession, UserSessionFactory.create()));
    this.localeStringProvider = LocaleStringFactory.create(localeSourceProvider);
    // loginService is not wrapped, so each get() goes back to AccountServiceFactory. The
    // wrapped dependencies it receives stay shared. It needs almost every API and repository
    // above, so it cannot move higher in the method.
    this.loginService = AccountServiceFactory.create(gcdmApi, migrationGcdmApi, gatewayApi, publicGatewayApi, userSession, searchHistoryProvider, remoteDriverSyncApiProvider, enrollmentServiceProvider, resourcesProvider, analyticsTracker, localeStringProvider, loginStateRelayProvider);
    this.localDriverSyncApiProvider = DoubleCheck.provider(DriverSyncManagerFactory.create(locationRepository, tripsRepository));
    this.accountManager = AccountManagerProvider.create(builder.calendarModule, context);
    this.calendarProvider = CalendarAccountProvider.create(builder.calendarModule, permissionsManager, accountManager);
    this.calendarEventFactoryProvider = CalendarEventSourceProvider.create(builder.calendarModule);
    this.geoCoder = GeoCoderFactory.create(builder.contextModule, context);
    this.geocoder2Provider = GeoCoderWrapperFactory.create(geoCoder);
    this.calendarEventSourceProvider = CalendarServiceProvider.create(builder.calendarModule, context, permissionsManager, calendarProvider, RegistryFactory.create(), calendarEventFactoryProvider, geocoder2Provider, UserSessionFactory.create());
    this.calendarEventStore = DoubleCheck.provider(CalendarManagerFactory.create(CalendarEventTableFactoryProvider.create(), DatabaseProviderFactory.create()));
    this.routeProviderProvider = MapGatewayModelFactory.create(builder.mapModule, locationRepository);
    this.locationRegionProviderProvider = DoubleCheck.provider(GeocodingTrackerFactory.create(builder.locationModule, locationClientFactoryProvider, permissionsManager, geoCoder));
    this.cacheUpdaterFactoryProvider = DoubleCheck.provider(MapClientFactory.create(builder.mapModule));
    this.connectivityMonitor = ContextServiceFactory.create(context);
    this.commuteSourceProvider = DoubleCheck.provider(MapServiceFactory.create(builder.mapModule, mapGatewayApi, routeProviderProvider, locationRegionProviderProvider, UserSessionFactory.create(), cacheUpdaterFactoryProvider, connectivityMonitor));
    // calendarSyncHandlerProvider is not cached here. driverSyncManager, which is cached, receives
    // this provider.
    this.calendarSyncHandlerProvider = CalendarSyncProvider.createFactory(calendarEventSourceProvider, calendarEventStore, commuteSourceProvider, locationFactoryProvider, tripFactory, locationRepository, tripsRepository, analyticsTracker);
    // driverSyncManager must come after calendarSyncHandlerProvider, remoteDriverSyncApiProvider
    // and localDriverSyncApiProvider, because it takes all three.
    this.driverSyncManager = DoubleCheck.provider(DriverSyncProvider.createFactory(locationRepository, locationFactoryProvider, tripsRepository, tripFactory, remoteDriverSyncApiProvider, localDriverSyncApiProvider, calendarSyncHandlerProvider, analyticsTracker, loginStatusProvider));
    this.alarmPendingIntent = AlarmPendingIntentProvider.createFactory(context);
    this.alarmManager = AlarmManagerFactory.create(builder.contextModule);
    // backgroundSyncScheduler is unwrapped. Each get() goes back to the factory with the shared
    // loginStatusProvider and the same alarmPendingIntent provider.
    this.backgroundSyncScheduler = BackgroundSyncProvider.createFactory(alarmPendingIntent, alarmManager, RegistryFactory.create(), loginStatusProvider);
    this.calendarSyncTriggerProvider = DoubleCheck.provider(CalendarSyncerProvider.create(builder.calendarModule, permissionsManager, driverSyncManager));
    this.pushRegistrationService = PushNotificationServiceFactory.create(builder.pushNotificationModule, context, loginStatusProvider);
    this.contextSetup = DoubleCheck.provider(CommonServiceFactory.create());
    this.benderStorageProvider = BenderAdapterProvider.create(builder.benderModule, preferencesProvider);
    this.brandName = BrandNameFactory.create(builder.configurationModule, resourcesProvider);
    this.baseUrl = VersionStringProvider.create(resourcesProvider);
    // configurationStore and termsProviderProvider use publicGatewayApi, which runs over
    // httpClientProvider, so neither of them takes authInterceptorProvider or tokenRefresher.
    this.configurationStore = DoubleCheck.provider(ConfigCoreFactory.create(connectedApplicationProvider, ConfigStoreFactory.create(), ConfigDefaultsFactory.create(), publicGatewayApi, UserSessionFactory.create(), brandName, baseUrl));
    this.alexaSettingsProvider = ConfigurationManagerFactory.create(preferencesProvider);
    this.eulaStore = DoubleCheck.provider(EulaManagerFactory.create(preferencesProvider));
    this.platformNameProvider = PlatformNameFactory.create(builder.configurationModule, resourcesProvider);
    this.termsProviderProvider = DoubleCheck.provider(EulaServiceFactory.create(builder.configurationModule, publicGatewayApi, UserSessionFactory.create(), platformNameProvider, baseUrl));
    // configurationManager must come after configurationStore, alexaSettingsProvider, eulaStore
    // and termsProviderProvider. ConfigDefaultsFactory.create() is called again here rather than
    // reusing the value passed to configurationStore.
    this.configurationManager = DoubleCheck.provider(ConfigManagerFactory.create(builder.configurationModule, configurationStore, alexaSettingsProvider, eulaStore, termsProviderProvider, ConfigDefaultsFactory.create(), localeSourceProvider, resourcesProvider));
    this.featureFlag = BooleanResourceFactory.create(resourcesProvider);
    this.dateTimeFormatter = VehicleStateFactory.create(localeSourceProvider, ResourceTrackerFactory.create(), context, featureFlag);
    // termsAcceptanceFactoryProvider depends only on builder.eulaModule, so its position among
    // these lines does not matter.
    this.termsAcceptanceFactoryProvider = DoubleCheck.provider(EulaStorageFactory.create(builder.appModule));
    this.deviceLocale = ResourcesStringFactory.create(resourcesProvider);
    this.alertDialogConfigFactoryProvider = AlertDialogConfigProvider.create();
  }

    // Wires the EULA, application, A4A, contacts, vehicle, navigation drawer and trip providers.
    private void initializeFeatureProviders(Builder builder) {
        // Each create call copies the field values as they are at that moment. Any provider passed
        // in must therefore already be assigned. A field assigned further down would be captured
        // as null, and nothing would reassign it. gatewayApiProvider, eulaStoreProvider,
        // termsAcceptanceFactory, sessionManagerProvider and the other inputs that are not set in
        // this method must be set before it runs. eulaUrlProvider and eulaLanguageProvider are both
        // Provider<String>, so the compiler cannot catch them being swapped.
        eulaServiceProvider = DoubleCheck.provider(EulaStateFactory2.create(builder.appModule,
                gatewayApiProvider, eulaStoreProvider, termsAcceptanceFactory, connectedApplication, sessionManagerProvider,
                eulaUrlProvider, eulaLanguageProvider));
        // This line reads eulaServiceProvider, so it has to stay below the line that assigns it.
        eulaRepositoryProvider = DoubleCheck.provider(EulaStateFactory.create(builder.appModule,
                loginStatusProvider2, configurationManagerProvider, dateFormatterProvider, eulaServiceProvider,
                UserSessionFactory.create(), eulaStoreProvider));
        // DoubleCheck caches the first get() result and hands that one instance to every caller,
        // thread-safely. That is how both application injectors and the car application injector
        // end up on one subject. Without the wrapper, every get() would call the factory
        // again.
        stringEventSubjectProvider = DoubleCheck.provider(StringSubjectFactory.create());
        connectionStateSubjectProvider = DoubleCheck.provider(RxSubjectFactory.create());
        connectedApplicationMembersInjector = AppMembersInjector.create(
                locationTelemetryTrackerProvider, pinLockController, loginService, driverSyncManagerProvider,
                loginStatusProvider, backgroundSyncSchedulerProvider, calendarSyncTriggerProvider,
                pushRegistrationService, UserSessionFactory.create(), contextSetup,
                benderStorage, eulaRepositoryProvider, stringEventSubjectProvider, connectionStateSubjectProvider);
        // Three consumers share this subject: the A4A application injector, the base activity
        // presenter and the safety dialog. It must be assigned before any of them.
        carConnectionSubjectProvider = DoubleCheck.provider(
                BooleanSubjectFactory.create(builder.appServiceModule));
        // The trip manager and the A4A application injector share this scoped subject.
        carAppActiveSubjectProvider = DoubleCheck.provider(
                SubjectProviderFactory.createSubjectProvider(builder.appServiceModule));
        bMWOneA4AApplicationMembersInjector = BMWOneA4AApplication_MembersInjector.create(locationTelemetryTracker,
                pinLockController, loginService, driverSyncManagerProvider, loginStatusProvider,
                backgroundSyncSchedulerProvider, calendarSyncTriggerProvider, pushRegistrationService,
                UserSessionFactory.create(), contextSetup, benderStorageProvider, eulaRepositoryProvider,
                stringEventSubjectProvider, connectionStateSubjectProvider, carConnectionSubjectProvider,
                carAppActiveSubjectProvider, analyticsTrackerProvider);
        // Built over logoutRelay, which must already be set. Scoping means every
        // session-state consumer observes one observable over that one relay.
        sessionStateObservableProvider = DoubleCheck.provider(ObservableStreamFactory.create(logoutRelay));
        // The presenter is unscoped. Every activity injector that takes it (base, session, pin
        // lock, navigation drawer) gets a separate presenter per injection.
        baseActivityPresenterProvider = CompositeFactory.create(builder.appModule,
                carConnectionSubjectProvider, gatewayResponseSubject, singletonRelayProvider,
                sessionStateObservableProvider, loginServiceProvider2, analyticsTrackerProvider,
                RxBusFactory.create());
        // The relay is scoped, so only one exists for the component. The observable below is
        // unscoped: each injection builds a new observable, but all of them sit on that one relay.
        benderStatusRelayProvider = DoubleCheck.provider(BenderSubjectFactory.create(benderStorageProvider));
        benderStatusObservableProvider = BooleanStreamFactory.create(benderStatusRelayProvider);
        baseActivityMembersInjector = BaseActivityMembersInjector.create(
                baseActivityPresenterProvider, benderStatusObservableProvider, RxBusFactory.create());
        // Unscoped, so each session activity injection gets its own guard. All the guards draw on
        // the same session manager provider.
        sessionGuardProvider = StorageServiceFactory.create(builder.appModule, userSession);
        authenticatedActivityMembersInjector = AuthenticatedActivityMembersInjector.create(baseActivityPresenterProvider,
                benderStatusObservableProvider, RxBusFactory.create(), sessionGuardProvider);
        accessoryLaunchActivityViewModelProvider = AccessoryLaunchActivityViewModelProvider.create(loginStatusProvider);
        accessoryLaunchActivityMembersInjector = AccessoryLaunchActivity_MembersInjector.create(
                accessoryLaunchActivityViewModelProvider);
        a4ASafetyDialogFragmentMembersInjector = A4ASafetyDialogFragment_MembersInjector.create(
                carConnectionSubjectProvider, analyticsTrackerProvider);
        contactCursorReaderProvider = ResourceProviderFactory.create(builder.dataSourceModule,
                resourcesProvider);
        contentResolverProvider = ContentResolverFactory.create(builder.dataSourceModule);
        contactFactoryProvider = LocalDataStoreFactory.create(builder.dataSourceModule);
        // The repository is scoped. Its cursor reader, content resolver and contact factories are
        // called once, when the repository is first built, and never again for it.
        contactsRepositoryProvider = DoubleCheck.provider(ContentRepositoryFactory.create(
                builder.dataSourceModule, contactCursorReaderProvider, contentResolverProvider, contactFactoryProvider));
        // One relay instance backs both the search view model and the observable below.
        // Both must take it from this scoped field and not build their own.
        contactsRelayProvider = DoubleCheck.provider(RideSelectionFactory.create(builder.appServiceModule));
        // This provider is scoped, so A4AContactSearchCarActivity and
        // A4AModernContactSearchCarActivity receive the same view model instance, with whatever
        // state it holds, on every injection.
        contactSearchViewModelProvider = DoubleCheck.provider(ContactSearchViewModelFactory.create(
                builder.appServiceModule, contactsRepositoryProvider, contactsRelayProvider, RxBusFactory.create(),
                analyticsTracker));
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
        // relay, the popup route helper, the car application injector and the trip
        // recorder. It must stay ahead of all of them.
        tripStorageProvider = DoubleCheck.provider(TripsManagerFactory.create(builder.appServicesModule,
                preferenceStoreProvider, loginStatusProvider2));
        messageDataFactoryProvider = MessageDataFactoryProvider.create(builder.appServiceModule,
                sessionManagerProvider);
        messageFactoryProvider = GatewayRequestModelFactory.createGatewayRequestModelFactory(
                builder.serviceModule2);
        // The message sender is unscoped and built each time the notify-others view model is
        // built. publicApiKeyProvider is a String provider, so only its position keeps it apart
        // from the other strings.
        messageSenderProvider = RouteRepositoryFactory.createRouteRepositoryFactory(builder.serviceModule2,
                publicGatewayApiProvider, UserSessionFactory.create(), messageFactoryProvider,
                GatewayApiKeyProvider.createProvider(resourcesProvider));
        notifyOthersFlagProvider = TwilioLabelFlagFactory.create(resourcesProvider);
        // This provider is unscoped, unlike the contact search view model. Each
        // A4ANotifyOthersCarActivity injection calls get() and receives a newly built view model.
        notifyOthersViewModelProvider = A4ANotifyOthersViewModelFactory.create(builder.appServiceModule,
                contextProvider, ResourceRegistryFactory.create(), ConnectionStateFactory.create(),
                tripRepositoryProvider, tripStorageProvider, commuteSourceProvider2, dateFormatterProvider,
                messageDataFactoryProvider, messageSenderProvider, RxBusFactory.create(),
                notifyOthersFlagProvider);
        a4ANotifyOthersCarActivityMembersInjector = A4ANotifyOthersCarActivity_MembersInjector.create(
                notifyOthersViewModelProvider, a4aHelperProvider, RxBusFactory.create());
        // Depends on tripStorageProvider and driverSyncManagerProvider. The drawer
        // presenter, the trip manager, the trip recorder and the car application injector all use
        // this single relay.
        sessionPhaseRelay = DoubleCheck.provider(TripsSyncFactory.create(tripStorageProvider,
                driverSyncManagerProvider));
        // The car application injector and the trip recorder share this subject. Scoping
        // keeps both on one instance.
        refreshSubjectProvider = DoubleCheck.provider(VoidSubjectFactory.create());
        smartNavServiceProvider = SmartNavServiceProvider.create(builder.appServiceModule,
                commuteSourceProvider, ResourceTrackerFactory.create());
        autoNavDetectorProvider = AutoNavDetectorProvider.create(builder.appServiceModule,
                driverSyncManagerProvider, smartNavServiceProvider, analyticsTrackerProvider);
        // The CDS hub and the navigation, meta and fuel services below are scoped. The popup route
        // helper, the car data source and the car application injector therefore all read from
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
        // The route data factory and the popup route helper are unscoped. Each get() builds
        // a new helper around the same scoped CDS services and trip storage.
        bcoRouteDataFactoryProvider = RouteDataFactoryProvider.create(
                builder.bcoServicesModule);
        bcoPopupRouteHelperProvider = BcoPopupRouteHelperFactory.create(
                builder.bcoServicesModule, tripProviderServiceProvider, cdsDataHubProvider,
                cdsNavigationServiceProvider, bcoRouteDataFactoryProvider, smartNavServiceProvider,
                UserSessionFactory.create(), tripStorageProvider);
        vehicleUserLocationProviderProvider = DoubleCheck.provider(
                VehicleUserLocationProviderProvider.createVehicleUserLocationProvider(builder.bcoServicesModule));
        // The vehicle capabilities provider is unscoped. The vehicle builder, the trip manager and
        // the car application injector each get their own instance.
        vehicleCapabilitiesProvider = DebugSettingsFactory.create(builder.carAreaModule);
        cdsVerificationHelperProvider = CdsVerificationHelperFactory.create(builder.carAreaModule);
        // The car data source is unscoped. The scoped vehicle listener captures the
        // instance it receives on its first get() and keeps it.
        carDataSourceProvider = CarAreaDataSourceFactory.create(builder.carAreaModule,
                cdsDataHubProvider, cdsVerificationHelperProvider);
        // The base URL is read through resourcesProvider, which must already be set.
        remoteBaseUrlProvider = VersionStringProvider.create(resourcesProvider);
        certificateSourceFactoryProvider = DoubleCheck.provider(
                RemoteRequestBuilderProvider.create(builder.serviceModule3));
        certificateSourceProvider = DoubleCheck.provider(RemoteRequestProvider.create(
                builder.serviceModule3, certificateSourceFactoryProvider));
        // The remote vehicle API is unscoped. In this method it is reached only through the scoped
        // remote service, so it is built once along with that service.
        remoteVehicleApiProvider = RemoteClientProvider.create(builder.serviceModule3, remoteBaseUrlProvider,
                authInterceptor, certificateSourceProvider);
        remoteServiceProvider = DoubleCheck.provider(RemoteApiProvider.create(
                builder.serviceModule3, remoteVehicleApiProvider));
        eventBus = DoubleCheck.provider(StatsFactory.create());
        vehicleStorageProvider = DoubleCheck.provider(VehicleProviderFactory.createVehicleProvider(
                builder.appServicesModule, contextProvider, loginStatusProvider));
        a4aVehicleStatusFactoryProvider = VehicleStatusFactoryProvider.createVehicleStatusFactory(builder.appServiceModule);
        vehicleBuilderProvider = VehicleAdapterFactory.create(builder.vehicleModule,
                vehicleCapabilitiesProvider);
        // The vehicle listener reads the car data source, remote service, event bus, vehicle
        // storage, A4A vehicle status factory and vehicle builder. Every one of those is assigned
        // above it and must stay above it.
        a4aVehicleListenerServiceProvider = DoubleCheck.provider(
                VehicleListenerServiceFactory.create(builder.appServiceModule, carDataSourceProvider,
                        remoteServiceProvider, eventBus, vehicleStorageProvider, a4aVehicleStatusFactoryProvider,
                        UserSessionFactory.create(), vehicleBuilderProvider, analyticsTracker,
                        gatewayApiProvider));
        // The telemetry tracker needs a4aVehicleListenerServiceProvider, so it has to follow it.
        telemetryTrackerProvider = DoubleCheck.provider(TelemetryServiceFactory.create(
                builder.telemetryModule, userSession, a4aVehicleListenerServiceProvider,
                contextProvider, RxBusFactory.create()));
        // The car application injector is assigned last among the A4A bindings. It reads twenty
        // providers, every one of which has to be assigned by this point.
        bMWOneHMICarApplicationMembersInjector = BMWOneHMICarApplication_MembersInjector.create(
                gatewayResponseSubject, sessionPhaseRelay, stringEventSubjectProvider,
                refreshSubjectProvider, tripStorageProvider, analyticsTrackerProvider, autoNavDetectorProvider,
                driverSyncManagerProvider, UserSessionFactory.create(), cdsDataHubProvider,
                cdsNavigationServiceProvider, cdsMetaServiceProvider,
                cdsFuelServiceProvider, bCOOnboardOffboardSyncServiceProvider, bcoPopupRouteHelperProvider,
                vehicleUserLocationProviderProvider, vehicleCapabilitiesProvider, a4aVehicleListenerServiceProvider,
                telemetryTrackerProvider, RxBusFactory.create());
        // The pin lock activity and the pin presenter both read these two values. Their order in
        // the pin presenter and pin code activity calls is all that keeps them apart.
        pinLengthProvider = PinCodeLengthProviderFactory.createPinCodeLengthProvider(resourcesProvider);
        pinMaxAttemptsProvider = PinMaxAttemptsProviderFactory.createPinMaxAttemptsProvider(resourcesProvider);
        pinPresenterProvider = PinPresenterProviderFactory.createPinPresenterProvider(pinLockController, logoutRelay,
                analyticsTracker, pinLengthProvider, pinMaxAttemptsProvider, RxBusFactory.create());
        pinCodeActivityMembersInjector = PinCodeActivityMembersInjector.create(
                baseActivityPresenterProvider, benderStatusObservableProvider, RxBusFactory.create(),
                sessionGuardProvider, pinLengthProvider, pinLockController, pinPresenterProvider);
        // The drawer menu and the drawer presenter are scoped. Every drawer activity
        // therefore shares one presenter and the state it holds.
        drawerMenuProvider = DoubleCheck.provider(DrawerMenuModelFactory.createDrawerMenuModelFactory(
                builder.drawerModule, userSession));
        drawerItemProviderProvider = DoubleCheck.provider(NavigationDrawerManagerFactory.create(preferenceStoreProvider));
        // The four entry flags are read from resources. They are passed to the drawer presenter in
        // the order trips, vehicle, settings, help. Keep that order.
        tripsEntryEnabledProvider = BooleanFlagFactory.create(resourcesProvider);
        vehicleEntryEnabledProvider = AppHubAvailableFactory.create(resourcesProvider);
        settingsEntryEnabledProvider = ChineseDiscoverSectionFlagFactory.create(resourcesProvider);
        helpEntryEnabledProvider = AppHubRenameFlagFactory.create(resourcesProvider);
        navigationDrawerPresenterProvider = DoubleCheck.provider(
                DrawerPresenterFactory.createDrawerPresenterFactory(builder.drawerModule,
                        resourcesProvider, drawerMenuProvider, drawerItemProviderProvider, sessionManagerProvider,
                        analyticsTrackerProvider, sessionPhaseRelay, tripsEntryEnabledProvider,
                        vehicleEntryEnabledProvider, settingsEntryEnabledProvider, helpEntryEnabledProvider));
        hockeyAppController = GeometryFactory.create(DeviceInfoFactory.create(), resourcesProvider);
        clipboardManagerProvider = ClipboardManagerFactory.create(builder.contextModule, contextProvider);
        // The clipboard source is scoped. The navigation drawer activity injector always gets the
        // same source.
        clipboardSourceProvider = DoubleCheck.provider(ClipboardHelperFactory.create(
                builder.clipboardModule, driverSyncManagerProvider, geocoder2Provider, clipboardManagerProvider,
                UserSessionFactory.create()));
        navigationDrawerActivityMembersInjector =
                de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity_MembersInjector.create(
                        baseActivityPresenterProvider, benderStatusObservableProvider, RxBusFactory.create(),
                        sessionGuardProvider, navigationDrawerPresenterProvider, hockeyAppController,
                        NavigationHelper_Factory.create());
        navigationDrawerToggleMembersInjector =
                NavigationDrawerToggle_MembersInjector.create(
                        analyticsTracker);
        routeManagerProvider = RouteManagerFactory.create(contextProvider);
        notificationBuilderProvider = RouteFactory.create(contextProvider, routeManagerProvider);
        trafficInfoProviderProvider = ContextServiceFactory2.create(contextProvider);
        distanceFormatter = JourneyRepositoryFactory.create(contextProvider, localeSourceProvider,
                preferenceStoreProvider);
        timeFormatterProvider = de.torvatec.connected.lib.providers.LocationFactory.create(contextProvider);
        // The vehicle status service is scoped. The remote command service, the trip manager and
        // the vehicle data refresh service injector all share one instance.
        vehicleRepositoryProvider = DoubleCheck.provider(VehicleServiceProvider.create(
                builder.vehicleModule, vehicleBuilderProvider, vehicleStorageProvider, remoteServiceProvider,
                UserSessionFactory.create(), eventBus, resourcesProvider));
        notificationSenderProvider = ResourceHelperFactory.create(builder.appModule, contextProvider,
                resourcesProvider);
        remoteNotificationCallback = RemoteStatusSourceFactory.create(builder.serviceModule3,
                contextProvider, resourcesProvider, notificationSenderProvider);
        locationConverterProvider = DoubleCheck.provider(LocationFormatterFactory.create(
                builder.locationProviderModule, resourcesProvider, geocoder2Provider));
        currentTripRepositoryProvider = DoubleCheck.provider(TripServiceFactory3.create(
                builder.vehicleModule, remoteServiceProvider, vehicleRepositoryProvider,
                remoteNotificationCallback, locationConverterProvider, UserSessionFactory.create()));
        // The trip manager reads the vehicle status service and the remote command service, so it
        // must come after both.
        tripManagerProvider = DoubleCheck.provider(TripManagerFactory.create(builder.tripServicesModule,
                driverSyncManagerProvider, commuteSourceProvider2, trafficInfoProviderProvider,
                distanceFormatter, dateTimeFormatter, timeFormatterProvider, analyticsTracker,
                sessionPhaseRelay, carAppActiveSubjectProvider, vehicleRepositoryProvider,
                currentTripRepositoryProvider, vehicleCapabilitiesProvider));
        currentTripServiceMembersInjector =
                CurrentTripServiceMembersInjector.create(
                        RxBusFactory.create(), notificationBuilderProvider, tripManagerProvider);
        vehicleRefreshServiceProvider = DoubleCheck.provider(VehicleInfoServiceProvider.create(
                builder.vehicleModule, vehicleStorageProvider, remoteServiceProvider,
                UserSessionFactory.create(), eventBus));
        vehicleDataRefreshServiceMembersInjector =
                VehicleDataRefreshServiceMembersInjector.create(
                        vehicleRepositoryProvider, vehicleStatusServiceProvider, locationRegionProvider,
                        RxBusFactory.create(), loginStatusProvider, connectionStateSubjectProvider);
        arrivalListenerProvider = TripServiceFactory.create(builder.tripServicesModule,
                contextProvider, notificationBuilderProvider);
        navigationHelperProvider = NavigationHelperProvider.create(builder.bcoServicesModule);
        // The trip recorder is scoped. The end current trip service injector always receives the
        // same recorder, so repeated injections do not start a second one.
        tripRecorderProvider = DoubleCheck.provider(TripServiceFactory2.create(builder.tripServicesModule,
                contextProvider, tripStorageProvider, driverSyncManagerProvider, loginStatusProvider2,
                arrivalListenerProvider, eventBus, navigationHelperProvider,
                sessionPhaseRelay, refreshSubjectProvider, UserSessionFactory.create(),
                RxBusFactory.create()));
        endCurrentTripServiceMembersInjector =
                EndCurrentTripServiceMembersInjector.create(tripRecorderProvider);
        // The trip sync manager and the scheduled trips view model are unscoped. Each get() builds
        // a new one around the single scoped trip manager.
        tripSyncManagerProvider = TripCacheFactory.create(builder.tripServicesModule,
                driverSyncManagerProvider, tripManagerProvider, RxBusFactory.create());
        scheduledTripsViewModelProvider = TripStorageFactory.create(builder.tripServicesModule,
                tripSyncManagerProvider, analyticsTracker, RxBusFactory.create());
    }
  /**
   * Creates the providers and members injectors for trips, destinations, telemetry, find-mate,
   * A4A, remote status, remote 360 and remote history.
   */
  private void wireModules(final Builder builder) {
    // scheduledTripsViewModel and timeFormatter are read here before anything in this method
    // assigns them, so both have to be set beforehand. The same scheduledTripsViewModel object is
    // passed again further down, and so is timeFormatter.
    scheduledTripsFragmentMembersInjector =
        ScheduledTripsFragmentMembersInjector.create(
            scheduledTripsViewModel, timeFormatter, RxBusFactory.create());

    // This has to come first, because RemoteServicesLimitProvider.create reads this field at
    // that call. If the two were swapped, conditionFactoryProvider would be built on the field's
    // earlier value, which is null if it was never assigned.
    remote360MaxCamerasCountProvider =
        Remote360MaxCountProvider.create(builder.serviceModule3, resourcesProvider);

    conditionFactoryProvider =
        RemoteServicesLimitProvider.create(builder.serviceModule3, remote360MaxCamerasCountProvider);

    // valueStore and vehicleStatusServiceProvider are both inputs to
    // RemoteServiceFactory, so both assignments must stay above it.
    valueStore = DoubleCheck.provider(RemoteAccessFactory.create(builder.serviceModule3));

    // This is built from vehicleServicesModule with the same four inputs as
    // vehicleFileProviderProvider and serviceStatusProviderProvider. The three fields hold three
    // separate provider objects. RemoteService gets this one and storageCleanerProvider gets
    // vehicleFileProviderProvider, so the two do not draw from a single shared provider.
    chargingProfileProvider =
        DoubleCheck.provider(
            VehicleServiceFactory2.create(
                builder.vehicleModule,
                vehicleStoreProvider,
                remoteServiceProvider,
                UserSessionFactory.create(),
                eventBusProvider));

    // remoteNotificationCallbackProvider is given to this service and also to the remote
    // notification action injector. That injector receives this same remoteServiceProvider object,
    // so this step must run first.
    remoteServiceExecutorProvider =
        DoubleCheck.provider(
            RemoteServiceFactory.create(
                builder.serviceModule3,
                remoteServiceProvider,
                conditionFactoryProvider,
                analyticsTracker,
                UserSessionFactory.create(),
                remoteNotificationCallbackProvider,
                eventBusProvider,
                valueStore,
                chargingProfileProvider));

    remoteNotificationActionIntentServiceMembersInjector =
        RemoteNotificationActionIntentServiceMembersInjector.create(
            remoteNotificationCallbackProvider,
            remoteServiceExecutorProvider,
            vehicleRepositoryProvider,
            vehicleRefreshServiceProvider,
            UserSessionFactory.create());

    // This feeds both the saved-trips fragment and the A4A destinations view model.
    // Both receive the same provider object.
    savedTripsViewModelProvider =
        TripRepositoryFactory.create(
            builder.tripServicesModule, tripSyncManagerProvider, analyticsTracker, RxBusFactory.create());

    savedTripsFragmentMembersInjector =
        SavedTripsFragmentMembersInjector.create(savedTripsViewModelProvider, RxBusFactory.create());

    // The chain runs from the location filter, to the coordinator, to both destination
    // factories. Moving a step below a consumer would hand that consumer null.
    locationFilterProvider = LocationFilterFactory.create(builder.locationProviderModule, localeSourceProvider);

    // Wrapped once. The one wrapped object goes to both NavigationDestinationsFactory and
    // ChargingDestinationsFactory, so the two draw from the same provider.
    locationCoordinatorProvider =
        DoubleCheck.provider(
            LocationCoordinatorFactory.create(
                builder.locationProviderModule, driverSyncServiceProvider, locationFilterProvider));

    // The arguments are the same six as for ChargingDestinationsFactory below, in the same order;
    // only the factory differs. create arguments are positional, so swapping two that share a type
    // still compiles but swaps the dependencies.
    frequentDestinationsContractProvider =
        NavigationDestinationsFactory.create(
            builder.destinationsModule,
            locationCoordinatorProvider,
            tripManager,
            ResourceTrackerFactory.create(),
            analyticsTracker,
            RxBusFactory.create());

    destinationsListFragmentMembersInjector =
        DestinationsListFragmentInjector.create(frequentDestinationsContractProvider, RxBusFactory.create());

    // Kept above the A4A destinations view model along with savedTripsViewModelProvider and
    // frequentDestinationsContractProvider, because that view model reads all three fields.
    recentDestinationsContractProvider =
        ChargingDestinationsFactory.create(
            builder.destinationsModule,
            locationCoordinatorProvider,
            tripManager,
            ResourceTrackerFactory.create(),
            analyticsTracker,
            RxBusFactory.create());

    recentDestinationsFragmentMembersInjector =
        RecentDestinationsFragment_MembersInjector.create(
            recentDestinationsContractProvider, RxBusFactory.create());

    // sessionPhaseRelayProvider is shared with the next-trip view model, so both receive
    // one provider object.
    currentTripContractProvider =
        TripSessionFactory.create(
            builder.tripServicesModule,
            driverSyncServiceProvider,
            tripStorageProvider,
            trafficInfoProvider,
            distanceFormatterProvider,
            dateTimeFormatterProvider,
            commuteSourceProvider,
            UserSessionFactory.create(),
            sessionPhaseRelayProvider,
            RxBusFactory.create());

    currentTripBottomBarFragmentMembersInjector =
        CurrentTripBottomBarFragment_MembersInjector.create(
            currentTripContractProvider, RxBusFactory.create(), intentFactoryProvider2, tripControllerProvider);

    // mapGatewayBaseUrlProvider has the same type, Provider<String>, as configStringProvider and
    // messagingStringProvider. Passing the wrong one here would still compile. The wrapped result
    // is read by the telemetry injector.
    publicMapGatewayApiProvider =
        DoubleCheck.provider(
            MapGatewayApiFactory.create(
                mapGatewayBaseUrlProvider,
                httpClientProvider,
                RxJavaAdapterFactoryFactory.create(),
                gsonConverterFactoryProvider));

    // The sequence id source must come before the telemetry event factory. The two strings below
    // must come before the record converter. All of the telemetry providers must be assigned
    // before the injector reads them.
    sequenceIdSourceProvider =
        DoubleCheck.provider(TelemetryCollectorFactory.create(builder.telemetryModule, preferenceStoreProvider));

    telemetryEventFactoryProvider =
        TelemetryReporterFactory.create(builder.telemetryModule, contextProvider, sequenceIdSourceProvider);

    // This and labelStringProvider are built from the same telemetryModule and resourcesProvider.
    // TelemetryEventFactory takes them in this order, title first and label second.
    titleStringProvider = ResourceStringFactory.create(builder.telemetryModule, resourcesProvider);

    labelStringProvider = ResourceStringAltFactory.create(builder.telemetryModule, resourcesProvider);

    recordConverterProvider =
        TelemetryEventFactory.create(
            builder.telemetryModule, titleStringProvider, labelStringProvider);

    eventBufferProvider = DoubleCheck.provider(TelemetryStoreFactory.create(builder.telemetryModule));

    telemetryIntentServiceMembersInjector =
        TelemetryIntentService_MembersInjector.create(
            publicMapGatewayApiProvider,
            userSession,
            telemetryEventFactoryProvider,
            recordConverterProvider,
            eventBufferProvider,
            lastLocationStore);

    // Three injectors read this field: gateway token refresh, background sync and calendar
    // change. It must stay above all three, and they
    // all receive the same provider object.
    tokenRefreshManagerProvider =
        TokenRefreshServiceProvider.createProvider(
            preferenceStoreProvider, analyticsTracker, loginStatus);

    gatewayTokenRefreshIntentServiceMembersInjector =
        GatewayTokenRefreshIntentService_MembersInjector.create(
            tokenRefreshResultRelayProvider,
            userSession,
            publicGatewayApiProvider,
            tokenRefreshManagerProvider);

    // This step reads savedTripsViewModelProvider, frequentDestinationsContractProvider and
    // recentDestinationsContractProvider. Moving it above any of them would pass null for that
    // input.
    a4aDestinationsCarActivityViewModelProvider =
        DoubleCheck.provider(
            A4ADestinationsCarViewModelFactory.create(
                builder.appServiceModule,
                frequentDestinationsContractProvider,
                recentDestinationsContractProvider,
                savedTripsViewModelProvider,
                scheduledTripsViewModel,
                ResourceTrackerFactory.create(),
                driverSyncServiceProvider,
                ResourceRegistryFactory.create(),
                ConnectionStateFactory.create(),
                analyticsTracker,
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
            intentFactoryProvider2,
            tripControllerProvider,
            tripManagerProvider,
            tripStorageProvider);

    // cdsMetaServiceProvider is also given to the next-trip car activity. tripTextFormatterProvider
    // itself is read by the next-trip view model, so this step must stay above it.
    tripTextFormatterProvider =
        TripMetaFactory.create(
            builder.tripServicesModule,
            contextProvider,
            trafficInfoProvider,
            distanceFormatterProvider,
            dateTimeFormatterProvider,
            cdsMetaServiceProvider);

    // The attendee factory must be built before the attendee source, which in turn must be built
    // before the next-trip view model.
    attendeeFactoryProvider = CalendarStorageProvider.create(builder.calendarModule);

    attendeeSourceProvider =
        CalendarSyncManagerProvider.create(
            builder.calendarModule,
            contextProvider,
            permissionsManager,
            calendarEventStoreProvider,
            attendeeFactoryProvider);

    // The nine providers built from here on are all gathered into FindMateData, so each must be
    // assigned above it. findMateControllerProvider is read again by the find-mate events injector.
    findMateControllerProvider =
        DoubleCheck.provider(
            FindMateContextFactory.create(builder.findMateModule, contextProvider));

    // The tag factory feeds the tag collection. The wrapped tag collection goes to both the tag
    // presenter and FindMateData, and both receive one object.
    tagFactoryProvider = FindMateDatabaseFactory.create(builder.findMateModule);

    tagCollectionProvider =
        DoubleCheck.provider(
            FindMateRepositoryFactory.create(
                builder.findMateModule, tagFactoryProvider));

    findMateManagerProvider = DoubleCheck.provider(FindMateManagerFactory.create(contextProvider));

    tagNotifierProvider =
        TagNotifierFactory.create(
            builder.findMateModule, contextProvider, resourcesProvider, notificationSenderProvider);

    minPositionDeltaProvider = MinPositionDeltaFactory.create(builder.findMateModule, resourcesProvider);

    tagPresenterProvider =
        TagPresenterFactory.create(
            builder.findMateModule,
            locationRegionProviderProvider,
            tagCollectionProvider,
            minPositionDeltaProvider);

    bluetoothStatusProvider =
        DoubleCheck.provider(ModuleContextFactory.create(builder.appModule, contextProvider));

    tagAlarmTimeoutProvider = TagAlarmTimeoutFactory.create(builder.findMateModule, resourcesProvider);

    // One wrapped object is shared by the next-trip view model and the find-mate events
    // injector.
    tagRepositoryProvider =
        DoubleCheck.provider(
            FindMateDataFactory.create(
                builder.findMateModule,
                contextProvider,
                findMateControllerProvider,
                tagCollectionProvider,
                TagStorage_Factory.create(findMateManagerProvider),
                tagNotifierProvider,
                tagPresenterProvider,
                bluetoothStatusProvider,
                UserSessionFactory.create(),
                tagAlarmTimeoutProvider,
                analyticsTracker));

    // The two relays below are each wrapped once. Next trip, email compose and email send
    // receive the same relay providers, so those screens share one
    // message relay provider and one attendees relay provider.
    messageRelayProvider = DoubleCheck.provider(SourceFactory.create(builder.appServiceModule));

    attendeesRelayProvider = DoubleCheck.provider(CalendarEventsFactory.create(builder.appServiceModule));

    // This step has thirteen inputs and depends on tripTextFormatterProvider,
    // attendeeSourceProvider, tagRepositoryProvider and the two relays having run. Keep it below
    // all of them.
    nextTripViewModelProvider =
        NextTripViewModelFactory.create(
            builder.appServiceModule,
            resourcesProvider,
            tripStorageProvider,
            driverSyncServiceProvider,
            commuteSourceProvider,
            tripTextFormatterProvider,
            attendeeSourceProvider,
            RxBusFactory.create(),
            analyticsTracker,
            tagRepositoryProvider,
            sessionPhaseRelayProvider,
            messageRelayProvider,
            attendeesRelayProvider);

    a4aNextTripCarActivityMembersInjector =
        A4ANextTripCarActivity_MembersInjector.create(
            cdsMetaServiceProvider, nextTripViewModelProvider, RxBusFactory.create(), a4aHelperProvider);

    roadsideAssistanceMembersInjector = RoadsideAssistanceMembersInjector.create(intentFactoryProvider2);

    nearbyDestinationsListResultsFragmentMembersInjector =
        NearbyDestinationsListResultsFragment_MembersInjector.create(RxBusFactory.create());

    nearbyDestinationsMapResultsFragmentMembersInjector =
        NearbyDestinationsMapResultsFragment_MembersInjector.create(
            RxBusFactory.create(),
            locationRegionProviderProvider);

    backgroundSyncServiceMembersInjector =
        BackgroundSyncServiceMembersInjector.create(
            driverSyncServiceProvider, tokenRefreshManagerProvider, analyticsTracker);

    calendarChangeReceiverMembersInjector =
        CalendarChangeReceiverMembersInjector.create(
            driverSyncServiceProvider, tokenRefreshManagerProvider, userSession, analyticsTracker);

    tripViewHolderMembersInjector = TripViewHolderMembersInjector.create(distanceFormatter);

    campaignReferrerProvider = CampaignAttributionFactory.create(analyticsTracker);

    campaignAttributionReceiverMembersInjector =
        CampaignAttributionReceiverMembersInjector.create(campaignReferrerProvider);

    chargingTimerWidgetMembersInjector = ChargingTimerWidget_MembersInjector.create(timeFormatter);

    samsungGearDetailsActivityMembersInjector =
        SamsungGearDetailsActivity_MembersInjector.create(
            appStatePresenterProvider,
            booleanStreamProvider,
            RxBusFactory.create(),
            sessionWatcherProvider,
            intentFactoryProvider2);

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
        FindMateEventsServiceMembersInjector.create(findMateControllerProvider, tagRepositoryProvider);

    mapBottomSheetFragmentMembersInjector =
        MapBottomSheetFragmentMembersInjector.create(RxBusFactory.create());

    // Wrapped once and shared by the email message selection injector and the email compose and
    // send view models, so it must stay above all three.
    localizedStringsProvider =
        DoubleCheck.provider(LocalizedStringsFactory.create(builder.appServiceModule, resourcesProvider));

    a4aEmailMessageSelectionCarActivityMembersInjector =
        A4AEmailMessageSelectionCarActivity_MembersInjector.create(
            resourcesProvider, localizedStringsProvider);

    a4aEmailComposeViewModelProvider =
        A4AEmailComposeViewModelProvider.create(
            builder.appServiceModule,
            resourcesProvider,
            analyticsTracker,
            localizedStringsProvider,
            messageRelayProvider);

    a4aEmailComposeCarActivityMembersInjector =
        A4AEmailComposeCarActivity_MembersInjector.create(
            a4aEmailComposeViewModelProvider, a4aHelperProvider, RxBusFactory.create());

    // The order of this chain matters: the message builder, then the email sender, then the
    // send view model, then the injector. Each step reads the field assigned by the
    // one before it.
    meetingMessageBuilderProvider =
        VehicleDataModelFactory.createVehicleDataModelFactory(builder.serviceModule2, userSession);

    emailSenderProvider =
        VehicleRepositoryFactory.createVehicleRepositoryFactory(
            builder.serviceModule2,
            publicGatewayApiProvider,
            analyticsTracker,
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

    fileStoreProvider = DoubleCheck.provider(FileStoreFactory.create());

    titleOptionsProvider = StringListFactory.create(resourcesProvider);

    mrTitleProvider = AppNameFactory.create(resourcesProvider);

    mrsMissTitleProvider = AppVersionFactory.create(resourcesProvider);

    // This is built on cdsModule, with inputs that match chargingProfileProvider and
    // vehicleFileProviderProvider. It is not wrapped like those
    // two, and it is a provider separate from both.
    serviceStatusProviderProvider =
        VehicleStatusFactory.create(
            builder.remoteStatusModule,
            vehicleStoreProvider,
            remoteServiceProvider,
            UserSessionFactory.create(),
            eventBusProvider);

    // The status item creator must be built before the warning rules, which read it.
    statusItemCreatorProvider = RemoteStatusStateFactory.create(builder.remoteStatusModule);

    warningRulesProvider =
        RemoteStatusPresenterFactory.create(
            builder.remoteStatusModule, resourcesProvider, statusItemCreatorProvider);

    valueFormatterProvider =
        RemoteStatusProviderFactory.create(
            resourcesProvider,
            distanceFormatterProvider,
            timeFormatterProvider,
            ProfileProviderFactory.create(),
            ModelFactory.create(),
            localeSourceProvider,
            preferenceStoreProvider);

    speedFormatter =
        VehicleDataFactory.create(contextProvider, localeSourceProvider2, preferenceStoreProvider);

    // Wrapped once. firstTimeUseCheckProvider builds on it. versionProvider is read there and
    // must already be set.
    firstTimeUseStore = DoubleCheck.provider(FirstTimeUseManagerFactory.create(preferenceStoreProvider));

    firstTimeUseCheckProvider = FirstTimeUseFactory.create(firstTimeUseStore, versionProvider);

    // This is the second status service on vehicleServicesModule. It is read only by
    // storageCleanerProvider.
    vehicleFileProviderProvider =
        DoubleCheck.provider(
            VehicleStatusServiceFactory.create(
                builder.vehicleModule,
                vehicleStoreProvider,
                remoteServiceProvider,
                UserSessionFactory.create(),
                eventBusProvider));

    // The Remote 360 chain runs in order: crypto, file dir, logger and asset manager, then
    // executionStoreProvider, then egoModelManager, then storageCleanerProvider. The wrapped logger
    // is passed to both executionStoreProvider and egoModelManager.
    cryptoLibraryProvider = CryptoServiceFactory.create(builder.remote360Module2);

    fileDirProvider = FileDirFactory.create(contextProvider);

    remote360LoggerProvider = DoubleCheck.provider(Remote360LoggerFactory.create(builder.remote360Module2));

    assetManagerProvider = AssetManagerFactory.create(contextProvider);

    executionStoreProvider =
        DoubleCheck.provider(
            Remote360ClientFactory.create(
                builder.remote360Module2,
                cryptoLibraryProvider,
                fileDirProvider,
                remote360LoggerProvider,
                assetManagerProvider,
                preferenceStoreProvider,
                localeSourceProvider2));

    egoModelManager =
        DoubleCheck.provider(
            Remote360SenderFactory.create(
                builder.remote360Module2, remoteServiceProvider, executionStoreProvider, remote360LoggerProvider));

    storageCleanerProvider =
        VehicleServiceCompositeFactory.create(
            builder.vehicleModule,
            vehicleRepositoryProvider,
            vehicleFileProviderProvider,
            vehicleRefreshServiceProvider,
            analyticsTracker,
            egoModelManager,
            UserSessionFactory.create());

    launchCounter = DoubleCheck.provider(StartupProviderFactory.createStartupProvider(preferenceStoreProvider));

    // Only this step uses remoteHistoryModule. The manager and remoteHistoryMaxCountProvider must
    // both exist before executionListProviderProvider, which in turn feeds historyHider.
    historyStoreProvider =
        DoubleCheck.provider(RemoteHistoryManagerFactory.create(builder.appServicesModule, loginStatusProvider));

    remoteHistoryMaxCountProvider = ResourceIdFactory.create(builder.serviceModule3, resourcesProvider);

    executionListProviderProvider =
        DoubleCheck.provider(
            VehicleServiceFactory.create(
                builder.serviceModule3,
                historyStoreProvider,
                remoteServiceProvider,
                UserSessionFactory.create(),
                remoteHistoryMaxCountProvider));

    // This is the last step. Nothing later in this method reads it.
    historyHider =
        RemoteHistoryProvider.create(
            builder.serviceModule3,
            vehicleRepositoryProvider,
            executionListProviderProvider,
            UserSessionFactory.create());
  }

  // Creates the destination, remote service, find-mate, trip and vehicle providers.
  private void initialize2(final Builder builder) {
    // Expects every provider field this method reads but does not assign (gatewayApi,
    // vehicleRepository, resourcesProvider, preferencesProvider, context, localeSourceProvider and
    // the rest) to be set already. Java hands over a field's current value when each factory call
    // runs, so a field still null at that moment reaches the factory as null, and assigning it
    // later does not reach that factory.
    this.destinationStore = DoubleCheck.provider(SettingsServiceFactory.create());
    // Needs builder.sessionModule, gatewayApi and vehicleRepository to be set before this
    // call.
    this.latestAppointmentService =
        DoubleCheck.provider(
            AppointmentServiceFactory.create(
                builder.appointmentModule,
                gatewayApi,
                UserSessionFactory.create(),
                vehicleRepository));
    // Must stay above googlePlacesApiProvider, which takes it as its first argument. Moving it
    // below would pass null.
    this.googlePlacesSearchUrlProvider = PackageStringProvider.create(resourcesProvider);
    // Both places APIs below take this provider, so it has to be built before either of them. It
    // reads requestInterceptor, which must already be assigned.
    this.placesHttpClientProvider =
        DoubleCheck.provider(RetrofitProvider.create(requestInterceptor, CookieJarProvider.create()));
    this.googlePlacesApiProvider =
        DoubleCheck.provider(
            GooglePlacesApiProvider.create(
                googlePlacesSearchUrlProvider,
                placesHttpClientProvider,
                RxJavaAdapterFactoryFactory.create(),
                gsonConverterFactory));
    // Must precede autoNaviPlacesApiProvider, which takes this URL provider as its first argument.
    this.autoNaviSearchUrlProvider = AutoNaviSearchUrlProvider.createProvider(resourcesProvider);
    this.autoNaviPlacesApiProvider =
        DoubleCheck.provider(
            AutoNaviPlacesApiProvider.createProvider(
                autoNaviSearchUrlProvider,
                placesHttpClientProvider,
                RxJavaAdapterFactoryFactory.create(),
                gsonConverterFactory));
    // Feeds dealerFactoryProvider and chargingStationFactory, so it stays above both.
    this.addressFormatterProvider =
        DoubleCheck.provider(AddressFormatterFactory.createAddressFormatterFactory(resourcesProvider));
    this.dealerFactoryProvider =
        DoubleCheck.provider(
            LocalizedAddressFormatterFactory.createLocalizedAddressFormatterFactory(
                ResourceTrackerFactory.create(), addressFormatterProvider));
    this.searchRequestFactory = DoubleCheck.provider(MapGatewayModelFactory2.create());
    this.chargingStationFactory =
        DoubleCheck.provider(
            AddressSearchHelperFactory.createAddressSearchHelperFactory(
                addressFormatterProvider, ResourceTrackerFactory.create()));
    this.filterSettings =
        DoubleCheck.provider(ChargingStationsManagerFactory.create(preferencesProvider));
    // This and the next three values (three strings and one boolean) come from resources. They are
    // the last four arguments of nearbyDestinationsRepository, so they must be assigned before it.
    this.placesNearbyResultsKey =
        PlacesNearbyResultsKeyFactory.createPlacesNearbyResultsKeyFactory(resourcesProvider);
    this.parkingSearchKey =
        ParkingSearchKeyFactory.createParkingSearchKeyFactory(resourcesProvider);
    this.fuelStationSearchKey =
        FuelStationSearchKeyFactory.createFuelStationSearchKeyFactory(resourcesProvider);
    this.mapTypeFlag = MapTypeFlagFactory.createMapTypeFlagFactory(resourcesProvider);
    // Sixteen arguments, in the parameter order of newDestinationManagerProvider.
    // placesNearbyResultsKey, parkingSearchKey and fuelStationSearchKey are all Provider<String>,
    // so swapping any two still compiles but hands the manager the wrong key. Every field listed
    // here must already be assigned above this call.
    this.nearbyDestinationsRepository =
        DoubleCheck.provider(
            DestinationManagerFactory.newDestinationManagerProvider(
                builder.destinationsModule2,
                googlePlacesApiProvider,
                autoNaviPlacesApiProvider,
                mapGatewayApi,
                localeSourceProvider,
                locationRegionProviderProvider,
                locationFactoryProvider,
                dealerFactoryProvider,
                searchRequestFactory,
                chargingStationFactory,
                filterSettings,
                UserSessionFactory.create(),
                placesNearbyResultsKey,
                parkingSearchKey,
                fuelStationSearchKey,
                mapTypeFlag));
    // Built from preferencesProvider alone, like filterSettings above.
    this.destinationSettings =
        DoubleCheck.provider(DestinationStoreFactory.createDestinationStoreFactory(preferencesProvider));
    this.destinationSearchView =
        SearchDestinationsFactory.create(
            builder.destinationsModule,
            resourcesProvider,
            RxBusFactory.create(),
            locationRegionProviderProvider,
            driverSyncProvider,
            analyticsTracker);
    // Must precede routeTypeMapper, which takes destinationTypeSource as its second argument.
    this.destinationTypeSource =
        DestinationsConfigFactory.create(builder.destinationsModule, resourcesProvider);
    this.routeTypeMapper =
        DealerDestinationsFactory.create(
            builder.destinationsModule, destinationTypeSource, analyticsTracker, resourcesProvider);
    // Built first so remoteServiceStatusSourceProvider can take it as its last argument.
    this.secretKnowledgeFactory =
        DoubleCheck.provider(RemoteStatusAccessFactory.create(builder.serviceModule3));
    this.remoteServiceStatusSourceProvider =
        DoubleCheck.provider(
            GatewayServiceFactory.create(
                builder.serviceModule3,
                localeStringProvider2,
                gatewayApi,
                userSessionProvider2,
                secretKnowledgeFactory));
    // Reads remoteServiceExecutorProvider, vehicleRepository and vehicleCapabilities, all
    // expected to be set on entry.
    this.remoteCommandRunner =
        CarAreaFactory.create(
            builder.serviceModule3,
            remoteServiceExecutorProvider,
            vehicleRepository,
            vehicleCapabilities);
    this.timeOfDayFactory =
        RemoteCommunicationProvider.create(builder.serviceModule3);
    // Comes from builder.pinModule, not from remoteServicesModule like its neighbours.
    this.remote360LogicProvider = LogicDispatcherFactory.create(builder.remote360Module2);
    this.timeWindowProviderProvider = CarAreaControllerProvider.create(builder.serviceModule3);
    this.chargingTimerFactoryProvider =
        ChargingTimersProvider.create(builder.serviceModule3);
    // Must be assigned before remoteServiceApi, which takes it as its second-to-last
    // argument.
    this.remote360MinCountProvider =
        Remote360MinCountProvider.create(builder.serviceModule3, resourcesProvider);
    // builder.pinModule followed by ten providers, in the factory's parameter order.
    // remote360MinCountProvider is the only one among them that this method assigns, so it has to
    // come first.
    this.remoteServiceApi =
        DoubleCheck.provider(
            RemoteServicesServiceFactory.create(
                builder.remote360Module2,
                remoteService,
                conditionFactoryProvider,
                analyticsTracker,
                UserSessionFactory.create(),
                valueStoreProvider,
                executionStore,
                eventBus,
                loggerProvider,
                remote360MinCountProvider,
                remote360MaxCamerasCount));
    // Must exist before remoteExecutionManagerProvider, which takes it together with
    // remoteServiceApi.
    this.addressProviderProvider =
        DoubleCheck.provider(
            Remote360ReceiverFactory.create(
                builder.remote360Module2, executionStore, geocoder2Provider, loggerProvider));
    // Last link of the remote-services chain. It reads remoteServiceApi and
    // addressProviderProvider, so it has to stay after both.
    this.remoteExecutionManagerProvider =
        DoubleCheck.provider(
            RemoteServicesClientFactory.create(
                builder.remote360Module2,
                remoteServiceApi,
                loginStatusProvider,
                eventBus,
                UserSessionFactory.create(),
                loggerProvider,
                localeSourceProvider,
                executionStore,
                addressProviderProvider,
                analyticsTracker));
    // The find-mate providers below all take builder.findMateModule. They assume context and, for
    // tag storage, cacheDirProvider are set.
    this.tagEventSourceProvider =
        DoubleCheck.provider(
            FindMateServiceFactory.create(builder.findMateModule, context, analyticsTracker));
    this.findMateSettingsProvider = FindMateSettingsFactory.create(builder.findMateModule);
    this.maxRegisteredTagsProvider =
        MaxRegisteredTagsFactory.create(builder.findMateModule, resourcesProvider);
    // Must precede locationEnabledCheck, which is built from it on the next line.
    this.locationManagerProvider = LocationManagerFactory.create(builder.locationProviderModule, context);
    this.locationEnabledCheck =
        LocationServiceFactory.create(builder.appModule, locationManagerProvider);
    // Built from findMateModule and a resource integer.
    this.tagRegistrationTimeoutProvider = ResourceIntFactory.create(builder.findMateModule, resourcesProvider);
    this.tagImageStorageProvider =
        TagFileStorageFactory.create(builder.findMateModule, context, cacheDirProvider);
    // locationFactoryProvider is the lib.location.core LocationFactory and locationFilter the
    // lib.location.trip one. Their types differ, so swapping them fails to compile.
    // tripManagerProvider, locationRepository, geocoder2Provider and driverSyncProvider must be set
    // on entry.
    this.tripCreationServiceProvider =
        TripCreationServiceProvider.create(
            builder.bcoServicesModule,
            tripManager,
            locationFactoryProvider,
            locationFilter,
            locationRepository,
            geocoder2Provider,
            driverSyncProvider,
            context,
            UserSessionFactory.create());
    this.securityStatusSourceProvider = CarAreaDetailsProvider.create(builder.serviceModule3);
    // Built from the same three inputs as temperatureConverterProvider at the end of this method:
    // context, localeSourceProvider and preferencesProvider.
    this.volumeUnitConverterProvider = LocationHelperFactory.create(context, localeSourceProvider, preferencesProvider);
    this.carAreaFlag = DoubleCheck.provider(BooleanOptionalFactory.create());
    // Shares remoteService, userSession, valueStoreProvider and conditionFactoryProvider with
    // remoteServiceApi. vehicleStore must be set on entry.
    this.vehicleLocationProviderProvider =
        DoubleCheck.provider(
            VehicleRemoteServiceFactory.create(
                builder.vehicleModule,
                vehicleStore,
                remoteService,
                UserSessionFactory.create(),
                eventBus,
                valueStoreProvider,
                conditionFactoryProvider,
                analyticsTracker));
    // Reads loginStatusProvider as well as preferencesProvider. Both must be set before this call.
    this.profileStore =
        DoubleCheck.provider(
            VehicleMappingProviderFactory.createVehicleMappingProvider(
                builder.appServicesModule, preferencesProvider, loginStatusProvider));
    this.temperatureConverterProvider = TrackingServiceFactory.create(context, localeSourceProvider, preferencesProvider);
  }

  /**
   * Each inject overload only forwards to one members injector. Java picks the overload by the
   * argument's compile-time type, so an object held through a supertype reference gets the
   * injector of that supertype's overload.
   */
  @Override
  public void inject(ConnectedApplication application) {
    connectedApplicationMembersInjector.injectMembers(application);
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
    authenticatedActivityMembersInjector.injectMembers(activity);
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
    pinCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NavigationDrawerActivity activity) {
    navigationDrawerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NavigationDrawerToggle toggle) {
    navigationDrawerToggleMembersInjector.injectMembers(toggle);
  }

  @Override
  public void injectCurrentTripService(CurrentTripService service) {
    currentTripServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(VehicleDataRefreshService service) {
    vehicleDataRefreshServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void injectEndCurrentTripService(EndCurrentTripService service) {
    endCurrentTripServiceMembersInjector.injectMembers(service);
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
            // Later steps receive this wrapped result of DoubleCheck.provider, not the bare factory
            // result, so every consumer of tripProviderService goes through the same wrapper.
            tripProviderService = DoubleCheck.provider(TripProviderServiceProvider.createTripProviderService(cdsDataHubStore));
            a4aHelperProvider = A4AHelperProvider.create(cdsDataHubStore);
            navigationHelperProvider = NavigationHelperProvider.create(cdsDataHubStore);
            // Besides the module, this reads nine outer-component providers; all of them must be
            // set before this method runs.
            tripCreationServiceProvider = TripCreationServiceProvider
                    .create(cdsDataHubStore, tripSyncManagerProvider, locationFactoryProvider, locationFilter,
                            locationRepository, geocoder2Provider, driverSyncProvider, context, UserSessionFactory.create());

            // Depends on tripProviderService, a4aHelperProvider, navigationHelperProvider and
            // tripCreationServiceProvider from the lines above, so it must stay after them.
            onboardOffboardSyncInjector =
                    BCOOnboardOffboardSyncService_MembersInjector
                            .create(RxBusFactory.create(), cdsNavigationService, tripStore, UserSessionFactory.create(),
                                    tripProviderService, a4aHelperProvider,
                                    navigationHelperProvider, geocoder2Provider, tripCreationServiceProvider, tripController,
                                    sessionPhaseRelayProvider2);

            tripLocationContainerFactory = TripLocationContainerFactoryProvider
                    .createTripLocationContainerFactory(cdsDataHubStore);

            // Wrapped like tripProviderService. It has to precede tripProviderInjector,
            // contextWidgetManagerInjector, destinationsListViewModel and nothing earlier uses it.
            userLocationProvider = DoubleCheck
                    .provider(VehicleUserLocationProviderProvider.createVehicleUserLocationProvider(cdsDataHubStore));

            // Needs tripLocationContainerFactory and userLocationProvider, both assigned just
            // above.
            tripProviderInjector = TripProviderService_MembersInjector.create(locationsProvider, driverSyncProvider, nearbyDestinationsRepository, tripsRepository, locationRepository, tripLocationContainerFactory, userLocationProvider, UserSessionFactory.create(), tripFactory, navigationHelperProvider);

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
                                    trafficRequestFactory, temperatureConverterProvider, dateTimeFormatter,
                                    UserSessionFactory.create(), distanceFormatterProvider2, locationRegionProviderProvider,
                                    bitmapHelper, cdsMetaService);

            // Wrapped like tripProviderService, and must exist before
            // singleTripSharedViewModelProvider, which takes it as an input.
            onboardOffboardSyncProvider =
                    DoubleCheck.provider(BcoSyncServiceFactory.create(cdsDataHubStore));

            // Built once and passed to the active trip, detail trip and popup activity injectors,
            // so all three receive the same provider object.
            singleTripSharedViewModelProvider =
                    SingleTripSharedViewModelProvider.create(cdsDataHubStore, context, tripProviderService,
                            tripCreationServiceProvider, RxBusFactory.create(), cdsMetaService, commuteSource,
                            dateTimeFormatter, trafficInfoProvider2, userSessionProvider2, navigationHelperProvider,
                            cdsNavigationService, cdsFuelService, onboardOffboardSyncProvider,
                            UserSessionFactory.create(), attendeeSource,
                            analyticsTracker, messageRelay, attendeesRelay);

            // bcoServiceProvider is a BCOInjector field, as are the activity injectors and
            // multipleTripsSharedViewModelProvider below, so each BCOInjector keeps its own and
            // the outer component's fields are left untouched.
            bcoServiceProvider = BCOServiceProvider.create(cdsDataHubStore);

            // Needs both singleTripSharedViewModelProvider and bcoServiceProvider from the lines
            // above.
            activeTripCarActivityInjector = BCOActiveTripCarActivity_MembersInjector.create(singleTripSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider, bcoServiceProvider);

            detailTripCarActivityInjector =
                    BCODetailTripCarActivity_MembersInjector.create(singleTripSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider, locationFactoryProvider, tripFactory, tripLocationContainerFactory, bcoServiceProvider, cdsNavigationService);

            tripPopupCarActivityInjector =
                    BCOSingleTripPopupCarActivity_MembersInjector.create(singleTripSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider, bcoServiceProvider, cdsNavigationService);

            // BCOInjector field as well; it must be set before nextTripsCarActivityInjector
            // captures it.
            multipleTripsSharedViewModelProvider = MultipleTripsSharedViewModelProvider.create(cdsDataHubStore, tripProviderService, RxBusFactory.create(), commuteSource, dateTimeFormatter, trafficInfoProvider2, cdsDataHub, UserSessionFactory.create(), attendeeSource);

            nextTripsCarActivityInjector =
                    BCONextTripsCarActivity_MembersInjector.create(multipleTripsSharedViewModelProvider, RxBusFactory.create(), a4aHelperProvider);

            destinationCarActivityInjector =
                    BCODestinationsCarActivity_MembersInjector.create(a4aHelperProvider);

            // Reuses trafficRequestFactory and userLocationProvider from above, and must precede
            // destinationListActivityInjector.
            destinationsListViewModel = DestinationsListViewModelProvider.create(cdsDataHubStore, tripProviderService, RxBusFactory.create(), mapGatewayApi, cdsMetaService, trafficRequestFactory, userLocationProvider, distanceFormatterProvider2, UserSessionFactory.create());

            destinationListActivityInjector = BCODestinationListCarActivity_MembersInjector.create(a4aHelperProvider, destinationsListViewModel, RxBusFactory.create(), bcoServiceProvider, analyticsTracker);

            // Must precede callParticipantsActivityInjector, which captures it.
            callParticipantsViewModel = CallParticipantsViewModelProvider.create(cdsDataHubStore, contactSource, permissionsManager, UserSessionFactory.create());

            callParticipantsActivityInjector = BCOCallParticipantsCarActivity_MembersInjector.create(a4aHelperProvider, callParticipantsViewModel, RxBusFactory.create());

            // Reads outer providers only, so it may sit anywhere after the component's own fields
            // are set.
            userLocationProviderInjector = VehicleUserLocationProvider_MembersInjector.create(cdsNavigationService, locationRegionProviderProvider, UserSessionFactory.create(), RxBusFactory.create(), cdsDataHub);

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

        private Provider<ServiceEntryMapper> serviceEntryMapperProvider;

        private Provider<AppMapper> appMapperProvider;

        private Provider<HubDataFactory> hubDataFactoryProvider;

        private Provider<AppHubDataSource> appHubDataSourceProvider;

        private Provider<AppHubView> appHubViewProvider;

        private Provider<PartnerAppCallback> partnerAppCallbackProvider;

        private Provider<AppHubFactory> appHubFactoryProvider;

        private MembersInjector<AppHubFragment> appHubFragmentInjector;

        private MembersInjector<A4APartnerAppDetailsActivity> partnerAppDetailsInjector;

        /**
         * Instance field initializers run before the constructor body, so appHubModule is already
         * non-null when the constructor calls initialize. Assigning it inside or after initialize
         * would pass null to every factory below.
         */
        private final AppHubModule appHubModule = new AppHubModule();

        private void initialize() {
            appMapperProvider = AppHubStoreFactory.create(appHubModule, AppComponentImpl.this.context);

            serviceEntryMapperProvider = AppHubServiceFactory.create(appHubModule, AppComponentImpl.this.context);

            hubDataFactoryProvider = AppHubManagerFactory.create(appHubModule, appMapperProvider, serviceEntryMapperProvider);

            appHubDataSourceProvider = AppHubRepositoryFactory.create(appHubModule, AppComponentImpl.this.publicGatewayApi, AppComponentImpl.this.localeSourceProvider, UserSessionFactory.create(), hubDataFactoryProvider, AppComponentImpl.this.resourcesProvider);

            // Must precede the controller, which takes this adapter provider as an argument.
            appHubFactoryProvider = AppHubAdapterFactory.create(appHubModule, AppComponentImpl.this.analyticsTracker);

            appHubViewProvider = AppHubControllerFactory.create(appHubModule, appHubDataSourceProvider, AppComponentImpl.this.permissionsManager, appHubFactoryProvider, AppComponentImpl.this.analyticsTracker, RxBusFactory.create(), AppComponentImpl.this.isSyncEnabled);

            appHubFragmentInjector =
                    AppHubFragmentMembersInjector.create(appHubViewProvider, AppComponentImpl.this.intentFactory, RxBusFactory.create());

            // Must precede partnerAppDetailsInjector, the only consumer of
            // partnerAppCallbackProvider in this class.
            partnerAppCallbackProvider = AppHubSettingsFactory.create(appHubModule, AppComponentImpl.this.analyticsTracker, AppComponentImpl.this.isSyncEnabled);

            partnerAppDetailsInjector = A4APartnerAppDetailsActivityMembersInjector.create(AppComponentImpl.this.appStatePresenter, AppComponentImpl.this.booleanObservable, RxBusFactory.create(), AppComponentImpl.this.sessionWatcher, AppComponentImpl.this.intentFactory, partnerAppCallbackProvider);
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

        private Provider<GearWatchBridge> gearWatchBridgeProvider;

        private Provider<SA> sapProvider;

        private Provider<GearWatchEventBus> gearWatchEventBusProvider;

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

            gearWatchBridgeProvider = GearWatchBridgeFactory.create(gearWatchModule);

            // The event bus provider is built from the bridge provider, so the bridge is created
            // first.
            gearWatchEventBusProvider = GearWatchConnectorPresenterFactory.create(gearWatchModule, gearWatchBridgeProvider);

            vehicleMapperProvider = GearWatchResourcesFactory.create(gearWatchModule, AppComponentImpl.this.resourcesProvider);

            configSourceProvider = GearWatchDoorUnlockFactory.create(gearWatchModule, AppComponentImpl.this.vehicleRepository, vehicleMapperProvider);

            chassisSourceProvider = GearWatchSyncFactory.create(gearWatchModule, AppComponentImpl.this.localDriverSyncApiProvider, AppComponentImpl.this.tripsRepository, AppComponentImpl.this.locationRepository, AppComponentImpl.this.timeFormatter);

            geocoderProvider = GearWatchGeocoderFactory.create(gearWatchModule, AppComponentImpl.this.vehicleStore, AppComponentImpl.this.timeFormatter, AppComponentImpl.this.geoCoder);

            fuelSourceProvider = GearWatchPresenterFactory.create(gearWatchModule, AppComponentImpl.this.vehicleStore, AppComponentImpl.this.timeFormatter, AppComponentImpl.this.distanceFormatterProvider2, AppComponentImpl.this.volumeUnitConverterProvider);

            gearWatchServiceProvider = GearWatchServiceFactory.create(gearWatchModule, configSourceProvider, chassisSourceProvider, geocoderProvider, fuelSourceProvider);

            // The repository is built on the service, and is then shared by the finder state,
            // action source, action handler and connection providers.
            gearWatchRepositoryProvider = GearWatchRepositoryFactory.create(gearWatchModule, gearWatchServiceProvider);

            gearResponseFactoryProvider = GearResponseFactoryProvider.create(gearWatchModule, gearWatchServiceProvider);

            vehicleFinderStateProvider = GearWatchViewModelFactory.create(gearWatchModule, AppComponentImpl.this.loginStatusProvider, AppComponentImpl.this.tripsRepository, AppComponentImpl.this.eventBus, gearWatchRepositoryProvider);

            // Must precede both actionSourceProvider and actionHandlerProvider, which receive it.
            gearNotifierProvider = GearWatchConfigFactory.create(gearWatchModule, AppComponentImpl.this.context, AppComponentImpl.this.resourcesProvider);

            actionSourceProvider = GearWatchDisplayFactory.create(gearWatchModule, AppComponentImpl.this.remoteServiceExecutorProvider, gearWatchRepositoryProvider, gearNotifierProvider, AppComponentImpl.this.analyticsTracker, UserSessionFactory.create(), AppComponentImpl.this.carAreaFlag);

            actionHandlerProvider = GearWatchControllerFactory.create(gearWatchModule, AppComponentImpl.this.vehicleRefreshServiceProvider, AppComponentImpl.this.vehicleLocationProviderProvider, AppComponentImpl.this.currentTripRepositoryProvider, AppComponentImpl.this.locationRegionProviderProvider, gearResponseFactoryProvider, gearNotifierProvider, AppComponentImpl.this.analyticsTracker, UserSessionFactory.create());

            // Gathers the event bus, repository, finder state, action source and action handler
            // providers, so it comes after all of them.
            connectionProvider = GearWatchPresenterFactory2.create(gearWatchModule, gearWatchEventBusProvider, AppComponentImpl.this.userSessionProvider2, gearWatchRepositoryProvider, vehicleFinderStateProvider, actionSourceProvider, actionHandlerProvider, RxBusFactory.create());

            // Built last because it needs connectionProvider, the final provider in the chain.
            gearBaseServiceProviderInjector = GearBaseServiceProvider_MembersInjector.create(sapProvider, connectionProvider, AppComponentImpl.this.analyticsTracker);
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
		private Provider<BenderStorage> benderStorageProvider;
		private Provider<BenderPresenter> benderPresenterProvider;
		private MembersInjector<BenderActivity> benderActivityInjector;
		private Provider<VehicleImagePresenter> vehicleImagePresenterProvider;
		private MembersInjector<BenderVehicleImageActivity> benderImageInjector;

		/**
		 * All providers are built once, here. Each inject call afterwards only reuses them, so
		 * creating the subcomponent is the costly step.
		 */
		private BenderActivityInjector( ) {
			initDependencies();
		}

		private void initDependencies() {
			// benderStorageProvider must be assigned before benderPresenterProvider captures it in the
			// next statement. Otherwise BenderServiceProvider receives null.
			this.benderStorageProvider = BenderAdapterProvider.create(benderModule,
			preferenceStoreProvider);
			// This takes userSessionProvider and booleanRelayProvider from the outer component.
			// The activity injector below instead gets booleanObservableProvider.
			this.benderPresenterProvider = BenderServiceProvider.create(benderModule,
			userSessionProvider, benderStorageProvider, contextSetupProvider, applicationProvider, RxBusFactory.create(),
			booleanRelayProvider);
			// Activity injectors in this file all start with the same four arguments in the same
			// order: app state presenter, boolean observable, bus, session watcher. The
			// screen-specific providers follow after those four.
			this.benderActivityInjector =
			    BenderActivity_MembersInjector
			        .create(appStatePresenterProvider, booleanObservableProvider,
			            RxBusFactory.create(), sessionWatcherProvider,
			            benderPresenterProvider, notificationBuilderProvider);
			// vehicleImagePresenterProvider is assigned after benderActivityInjector because only the
			// image activity injector below uses it. Its position is free as long as it stays before
			// benderImageInjector.
			this.vehicleImagePresenterProvider =
			    BenderHelperProvider.create(benderModule,
			        remoteServiceProvider, vehicleFileProvider, UserSessionFactory.create(),
			            RxBusFactory.create());
			this.benderImageInjector =
			    BenderVehicleImageActivity_MembersInjector
            .create(appStatePresenterProvider, booleanObservableProvider,
                RxBusFactory.create(), sessionWatcherProvider,
                vehicleImagePresenterProvider);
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
		private Provider<EulaLinkProvider> eulaLinkProviderProvider;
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
			this.eulaLinkProviderProvider = EulaInteractorFactory.create(eulaModule, eulaStoreProvider);
			this.eulaWebViewInjector = EulaWebView_MembersInjector
          .create(eulaLinkProviderProvider, RxBusFactory.create());
		}

		@Override
		public void inject(EulaWebView view) {
			eulaWebViewInjector.injectMembers(view);
		}
	}

	private final class AmazonAlexaInjector implements AmazonAlexaActivityInjector {
    private Provider<AlexaStateRepository> alexaStateRepositoryProvider;
    private Provider<AlexaBlockPresenter> alexaBlockPresenterProvider;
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
      this.alexaStateRepositoryProvider = AlexaHubApiFactory.create(alexaModule, gatewayApiProvider, userSessionProvider,
          UserSessionFactory.create());

      // alexaStateRepositoryProvider must already be assigned here, since the service factory
      // captures it.
      this.alexaBlockPresenterProvider = AlexaHubServiceFactory.create(alexaModule, alexaStateRepositoryProvider, RxBusFactory.create());
      this.alexaActivityInjector = AmazonAlexaActivity_MembersInjector
          .create(appStatePresenterProvider, booleanObservableProvider, RxBusFactory.create(), sessionWatcherProvider,
              alexaBlockPresenterProvider);
    }

    @Override
    public void inject(AmazonAlexaActivity activity) {
      alexaActivityInjector.injectMembers(activity);
    }
  }

	private final class VehicleListInjector
			implements de.torvatec.connected.lib.injection.VehicleListInjector {
		private Provider<VehicleListPresenter> vehicleListPresenterProvider;
		private MembersInjector<VehicleListActivity> vehicleListInjector;
		private Provider<VehicleListViewModel> vehicleListViewModelProvider;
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
			this.vehicleListPresenterProvider = VehicleListPresenterFactory.create(vehicleListModule, vehicleRepositoryProvider, UserSessionFactory.create(),
			analyticsTracker);
			this.vehicleListInjector =
				VehicleListActivityMembersInjector.create(appStatePresenterProvider,
			booleanObservableProvider, RxBusFactory.create(), sessionWatcherProvider,
			vehicleListPresenterProvider);
			// One provider feeds both the mapped and the connected card injectors below. It is
			// assigned before either of them so both capture the same reference.
			this.vehicleListViewModelProvider = VehicleListItemFactory.create(vehicleListModule, vehicleFileProvider,
			UserSessionFactory.create());
			this.mappedCardInjector =
				MappedVehicleCardInjector.create(RxBusFactory.create(), vehicleListViewModelProvider);
			this.addVehicleCardInjector =
				AddNewVehicleCardInjector.create(RxBusFactory.create());
			this.connectedCardInjector =
				A4AConnectedVehicleCardInjector.create(RxBusFactory.create(), vehicleListViewModelProvider);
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
		private Provider<NavigationSource> navigationSourceProvider;
		private MembersInjector<VehicleMappingActivity> vehicleMappingInjector;
		private Provider<RequestFactory> requestFactoryProvider;
		private Provider<VehicleGatewayApi> vehicleGatewayApiProvider;
		private Provider<ErrorMapper> errorMapperProvider;
		private Provider<VinEntryViewModelContract> vinEntryViewModelContractProvider;
		private MembersInjector<EnterVinFragment> enterVinFragmentInjector;
		private Provider<VehicleMappingStateContract> vehicleMappingStateContractProvider;
		private MembersInjector<CompleteProfileFragment> completeProfileInjector;
		private Provider<VehicleMappingViewModelContract> vehicleMappingViewModelContractProvider;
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
			this.navigationSourceProvider = VehicleMappingHelperFactory.create(vehicleMappingServiceModule,
	        configurationManagerProvider);
			this.vehicleMappingInjector = VehicleMappingActivityInjector.create(
	        appStatePresenterProvider,
	        booleanObservableProvider,
	        RxBusFactory.create(),
	        sessionWatcherProvider, navigationSourceProvider,
	        analyticsTracker);
			// Assigned before vehicleGatewayApiProvider, which captures the reference on the next
			// statement. Reordering would hand the factory a null provider.
			this.requestFactoryProvider =
				GatewayModelFactory2.create(vehicleMappingServiceModule);
			// vehicleGatewayApiProvider and errorMapperProvider are reused by all three use-case
			// providers below and by MapVehicleInjector. They must be assigned before any of those
			// create calls.
			this.vehicleGatewayApiProvider =
				VehicleMappingBuilderFactory.create(vehicleMappingServiceModule, gatewayApiProvider,
			requestFactoryProvider, userSessionProvider, UserSessionFactory.create());
			this.errorMapperProvider =
				VehicleMappingAdapterFactory.create(vehicleMappingServiceModule,
			resourcesProvider);
			// The use case receives the service and mapper providers built just above. Those two
			// assignments must stay ahead of this one.
			this.vinEntryViewModelContractProvider =
				VehicleMappingFactory.create(vehicleMappingServiceModule,
			vehicleGatewayApiProvider, profileStoreProvider,
			errorMapperProvider, analyticsTrackerProvider, RxBusFactory.create());
				this.enterVinFragmentInjector =
				EnterVinFragment_MembersInjector.create(vinEntryViewModelContractProvider, RxBusFactory.create());
			// clientIdProvider and clientSecretProvider are both Provider<String> and are passed
			// by position. Swapping them compiles silently, so argument order here must match the
			// factory's parameter order.
			this.vehicleMappingStateContractProvider = OAuthVehicleMappingFactory.create(vehicleMappingServiceModule,
			vehicleGatewayApiProvider, profileStoreProvider, clientIdProvider, clientSecretProvider,
			tokenRefresherProvider, errorMapperProvider, analyticsTrackerProvider,
			UserSessionFactory.create(), resourcesProvider, RxBusFactory.create());
				this.completeProfileInjector =
				CompleteProfileFragment_MembersInjector
			.create(RxBusFactory.create(), vehicleMappingStateContractProvider);
			// This use case draws from the outer vehicle, profile and file providers as well as
			// the local service and mapper. The shared ones are the same references used by the
			// other mapping fragments.
			this.vehicleMappingViewModelContractProvider = RemoteVehicleMappingFactory.create(vehicleMappingServiceModule,
			vehicleRepositoryProvider, vehicleGatewayApiProvider, vehicleStoreProvider,
			profileStoreProvider, vehicleFileProvider, UserSessionFactory.create(),
			errorMapperProvider, analyticsTrackerProvider, egoModelManagerProvider, RxBusFactory.create());
				this.confirmCodeInjector =
				ConfirmCodeFragment_MembersInjector.create(RxBusFactory.create(),
			vehicleMappingViewModelContractProvider);
  		}

		@Override
		public void inject(VehicleMappingActivity activity) {
			vehicleMappingInjector.injectMembers(activity);
		}

		@Override
		public void inject(EnterVinFragment fragment) {
			enterVinFragmentInjector.injectMembers(fragment);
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
			vehicleMappingViewProvider;
			private MembersInjector<MapVehicleFragment> mapVehicleInjector;
			private final VehicleMappingModule mapVehicleModule;

			private MapVehicleInjector(VehicleMappingModule mapVehicleModule) {
			// A null module is rejected here with a NullPointerException, before initDependencies
			// runs. MapVehicleViewModelFactory therefore never receives a null module.
			this.mapVehicleModule = Preconditions.checkNotNull(mapVehicleModule);
			initDependencies();
    }

		private void initDependencies() {
			// vehicleGatewayApiProvider and errorMapperProvider are the enclosing
			// VehicleMappingInjector's providers, not new ones. Every fragment injected through a
			// MapVehicleInjector shares them with the other mapping fragments of that enclosing
			// instance. The enclosing initDependencies has to have run first, which its
			// constructor guarantees.
			this.vehicleMappingViewProvider = VehicleMapperFactory.create(mapVehicleModule,
			profileStoreProvider, vehicleGatewayApiProvider, vehicleFileProvider, historyHiderProvider,
			tokenRefresherProvider, UserSessionFactory.create(), errorMapperProvider,
			localeSource, configurationManagerProvider, resourcesProvider, analyticsTrackerProvider,
			RxBusFactory.create());
				this.mapVehicleInjector =
				MapVehicleFragment_MembersInjector.create(vehicleMappingViewProvider, RxBusFactory.create());
			}

		@Override
		public void inject(MapVehicleFragment fragment) {
				mapVehicleInjector.injectMembers(fragment);
			}
    	}
  	}

  	private final class VehicleFinderInjector
			implements de.torvatec.connected.lib.injection.VehicleFinderInjector {
		private Provider<VehicleFinderControls> vehicleFinderControlsProvider;
		private MembersInjector<VehicleFinderMapFragment> vehicleFinderMapInjector;
		private Provider<VehicleFinderView> vehicleFinderViewProvider;
		private MembersInjector<A4AVehicleFinderActivity> vehicleFinderActivityInjector;
		/**
		 * Initialized as a field so it is already set when the constructor calls initDependencies.
		 */
		private final VehicleFinderModule vehicleFinderModule = new VehicleFinderModule();

		private VehicleFinderInjector() {
			initDependencies();
      	}

		private void initDependencies() {
			// The controls provider is assigned before the map fragment injector that captures
			// it. The view provider likewise comes before the activity injector.
			this.vehicleFinderControlsProvider = VehicleFinderServiceFactory.create(vehicleFinderModule, eventBusProvider,
			vehicleRepositoryProvider, vehicleStatusServiceProvider,
			vehicleLocationProvider, locationRegionProvider, RxBusFactory.create(), UserSessionFactory.create(),
			timeFormatterProvider2, locationEnabledCheckProvider);
			this.vehicleFinderMapInjector =
				VehicleFinderMapFragmentMembersInjector.create(vehicleFinderControlsProvider,
			notificationBuilderProvider, RxBusFactory.create());
			this.vehicleFinderViewProvider = VehicleFinderPresenterFactory.create(vehicleFinderModule,
			vehicleRepositoryProvider, vehicleStatusServiceProvider, locationRegionProvider,
			permissionsManagerProvider, timeFormatterProvider2,
			UserSessionFactory.create(), RxBusFactory.create());
				this.vehicleFinderActivityInjector =
				VehicleFinderActivityMembersInjector
			.create(appStatePresenterProvider, booleanObservableProvider, RxBusFactory.create(),
			sessionWatcherProvider,
			vehicleFinderViewProvider, notificationBuilderProvider);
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
		fontSourceProvider;
		private MembersInjector<InjectableTextViewA>
		injectableTextViewAInjector;
		private MembersInjector<InjectableTextViewC>
		injectableTextViewCInjector;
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
			this.fontSourceProvider = DoubleCheck.provider(WidgetAdapterProvider
		.create(widgetModule, contextProvider));
			this.injectableTextViewAInjector =
				TextViewAInjector.create(fontSourceProvider);
			this.injectableTextViewCInjector =
				TextViewCInjector.create(fontSourceProvider);
		}
	}

	private final class ConfigurationLoadingInjector
			implements ConfigurationComponent {
		private Provider<String> brandNameProvider;
		private Provider<ConfigurationProvider> configurationRepository;
		private Provider<String> platformNameProvider;
		private Provider<TermsProvider> termsProviderProvider;
		private Provider<ConfigurationManager> configurationManagerProvider;
		private Provider<EulaController> eulaControllerProvider;
		private MembersInjector<ConfigurationLoadingFragment> configurationLoadingInjector;

		private ConfigurationLoadingInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// BrandNameFactory and PlatformNameFactory both read from resourcesProvider and yield
			// plain strings.
			this.brandNameProvider = BrandNameFactory.create(configurationModule, resourcesProvider);
			// brandNameProvider, platformNameProvider and baseUrlProvider are all Provider<String>.
			// The factories take them by position, so swapping two of them still compiles and only
			// shows up at runtime. DoubleCheck makes this repository a single lazily created
			// instance per ConfigurationLoadingInjector.
			this.configurationRepository = DoubleCheck.provider(ConfigCoreFactory.create(applicationProvider,
		ConfigStoreFactory.create(), ConfigDefaultsFactory.create(), publicGatewayApiProvider,
		UserSessionFactory.create(), brandNameProvider, baseUrlProvider));
			this.platformNameProvider = PlatformNameFactory.create(configurationModule, resourcesProvider);
			// Cached with DoubleCheck so the configuration manager below and any later lookup in
			// this subcomponent see one TermsProvider instance.
			this.termsProviderProvider =
				DoubleCheck.provider(EulaServiceFactory.create(configurationModule, publicGatewayApiProvider,
		UserSessionFactory.create(), platformNameProvider, baseUrlProvider));
			// This ConfigurationManager is built here from the cached repository providers above,
			// not taken from the outer configurationManagerProvider. Wrapping it in DoubleCheck
			// keeps one instance for this subcomponent. EulaControllerFactory then receives that
			// same instance rather than a new one per request.
			this.configurationManagerProvider = DoubleCheck.provider(ConfigManagerFactory.create(configurationModule,
		configurationRepository, AppComponentImpl.this.alexaSettingsProvider, eulaStoreProvider,
		termsProviderProvider, ConfigDefaultsFactory.create(),
		localeSource, resourcesProvider));
			// Takes the DoubleCheck-wrapped configurationManagerProvider, so the controller works
			// against this subcomponent's cached manager.
			this.eulaControllerProvider = ConfigSettingsFactory.create(configurationModule,
		configurationManagerProvider, analyticsTrackerProvider);
			this.configurationLoadingInjector = ConfigurationLoadingFragment_MembersInjector
		.create(eulaControllerProvider, RxBusFactory.create());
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
			RxBusFactory.create(), UserSessionFactory.create(), timeFormatterProvider2,
			distanceFormatterProvider3, volumeUnitConverter,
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
		private Provider<CarOverviewContract> carOverviewContractProvider;

		private MembersInjector<CarOverviewFragment> carOverviewInjector;

		private CarOverviewInjector() {
			initDependencies();
		}

		private void initDependencies() {
			// This uses the outer carAreaModule, so every CarOverviewInjector shares that one
			// module instance.
			this.carOverviewContractProvider = VehicleListViewModelFactory.create(carAreaModule, vehicleRepositoryProvider,
			userSessionProvider, permissionsManagerProvider, analyticsTrackerProvider, RxBusFactory.create(),
			eventBusProvider, UserSessionFactory.create(), resourcesProvider);
			// The fragment gets analyticsTrackerProvider and the bus directly, in addition to the
			// presenter that also received them.
			this.carOverviewInjector =
				CarOverviewFragment_MembersInjector
			.create(carOverviewContractProvider, analyticsTrackerProvider, RxBusFactory.create(),
			intentFactoryProvider2);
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
          FMTagListViewModelFactory.create(fmTagListModule, tagRepository,
              tagEventSourceProvider,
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
    private Provider<FindMateTagStore> findMateTagStoreProvider;

    private MembersInjector<FindMateTagListFragment> tagListInjector;

    private Provider<FindMateMapContract> findMateMapContractProvider;

    private MembersInjector<FindMateTagDetailsActivity> tagDetailsInjector;

    private Provider<FindMateResultView> findMateResultViewProvider;

    private MembersInjector<FindMateTagRegisterFragment> tagRegisterFragmentInjector;

    private MembersInjector<FindMateTagSettingsActivity> tagSettingsInjector;

    private Provider<FindMateView> findMateViewProvider;

    private MembersInjector<FindMateTagSettingsFragment> settingsFragmentInjector;

    private Provider<FindMateTagPresenter> findMateTagPresenterProvider;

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
      this.findMateTagStoreProvider =
          FindMatePresenterFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              tagEventSourceProvider,
              findMateSettingsProvider,
              tagRepository,
              bluetoothStatus,
              maxRegisteredTagsProvider,
              locationEnabledCheck,
              permissionsManager,
              versionProviderProvider,
              analyticsTracker);
      this.tagListInjector =
          FindMateTagListFragmentInjector.create(findMateTagStoreProvider, RxBusFactory.create(),
              alertDialogConfigFactoryProvider);
      this.findMateMapContractProvider =
          FindMateProviderFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              tagRepository,
              tagEventSourceProvider,
              findMateSettingsProvider,
              locationRegionProviderProvider,
              locationEnabledCheck,
              analyticsTracker);
      this.tagDetailsInjector =
          FindMateTagDetailsActivityInjector.create(appStatePresenter, booleanObservable,
              RxBusFactory.create(),
              sessionWatcher,
              findMateMapContractProvider,
              permissionsManager,
              intentFactory,
              alertDialogConfigFactoryProvider,
              timeFormatter);
      // This is the only shown use of tagRegistrationTimeoutProvider.
      this.findMateResultViewProvider =
          FindMateHelperFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              tagEventSourceProvider,
              bluetoothStatus,
              tagRegistrationTimeoutProvider);
      this.tagRegisterFragmentInjector =
          FindMateTagRegisterFragmentInjector.create(findMateResultViewProvider, RxBusFactory.create());
      // Unlike the other Find Mate injectors, this one takes no view-model provider, only the
      // dependencies common to activities.
      this.tagSettingsInjector =
          FindMateTagSettingsActivityInjector.create(appStatePresenter, booleanObservable,
              RxBusFactory.create(),
              sessionWatcher);
      this.findMateViewProvider =
          FindMateControllerFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              tagEventSourceProvider,
              tagRepository,
              findMateSettingsProvider,
              tagImageStorageProvider,
              analyticsTracker,
              permissionsManager);
      this.settingsFragmentInjector =
          FindMateTagSettingsFragmentInjector.create(findMateViewProvider, RxBusFactory.create(),
              alertDialogConfigFactoryProvider);
      // This is the only view model here built from tagCollectionProvider.
      this.findMateTagPresenterProvider =
          FindMateInteractorFactory.create(module, RxBusFactory.create(), UserSessionFactory.create(),
              tagEventSourceProvider,
              tagCollectionProvider,
              bluetoothStatus);
      this.reconnectionInjector =
          FindMateReconnectionActivityMembersInjector.create(appStatePresenter, booleanObservable,
              RxBusFactory.create(),
              sessionWatcher,
              findMateTagPresenterProvider,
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
      tagRegisterFragmentInjector.injectMembers(instance);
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
    private Provider<MessageViewModel> messageViewModelProvider;

    private MembersInjector<Remote360SinglePictureActivity> pictureInjector;

    private final Remote360DataModule module = new Remote360DataModule();

    private Remote360PictureSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.messageViewModelProvider =
          Remote360DataFactory.create(module, UserSessionFactory.create());
      this.pictureInjector =
          Remote360SinglePictureMembersInjector.create(appStatePresenter, booleanObservable, RxBusFactory.create(),
              sessionWatcher, messageViewModelProvider);
    }

    @Override
    public void inject(Remote360SinglePictureActivity instance) {
      pictureInjector.injectMembers(instance);
    }
  }

  /**
   * Details screen. The view model needs a Remote360BitmapProvider provider, which is created first
   * from the same module instance.
   */
  private final class Remote360DetailsSubcomponent implements Remote360DetailsActivityInjector {
    private Provider<Remote360BitmapProvider> remote360BitmapProviderProvider;

    private Provider<PictureViewModel> pictureViewModelProvider;

    private MembersInjector<Remote360DetailsActivity> detailsInjector;

    private final Remote360Module module = new Remote360Module();

    private Remote360DetailsSubcomponent() {

      initialize();
    }

    private void initialize() {
      // This must run before Remote360PresenterProviderFactory.createRemote360PresenterProvider()
      // below, which takes remote360BitmapProviderProvider as an argument.
      this.remote360BitmapProviderProvider =
          Remote360LogicProviderFactory.createRemote360LogicProvider(module);
      this.pictureViewModelProvider =
          Remote360PresenterProviderFactory.createRemote360PresenterProvider(module, executionStore, remote360BitmapProviderProvider,
              UserSessionFactory.create(),
              loggerProvider);
      this.detailsInjector =
          Remote360DetailsMembersInjector.create(appStatePresenter, booleanObservable, RxBusFactory.create(),
              sessionWatcher, pictureViewModelProvider, UserSessionFactory.create());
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
          Remote360ManagerProvider.create(module, remoteExecutionManagerProvider, vehicleRepository, connectivityMonitorProvider2,
              RxBusFactory.create(),
              vehicleStatusService,
              loggerProvider,
              UserSessionFactory.create(),
              analyticsTracker);
      this.transmissionInjector =
          Remote360TransmissionMembersInjector.create(appStatePresenter, booleanObservable, RxBusFactory.create(),
              sessionWatcher, transmissionViewModelProvider, timeFormatter);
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
    private Provider<ExecutionListViewModel> executionListViewModelProvider;

    private MembersInjector<Remote360GalleryActivity> galleryInjector;

    private final Remote360ControllerModule module = new Remote360ControllerModule();

    private Remote360GallerySubcomponent() {

      initialize();
    }

    private void initialize() {
      this.executionListViewModelProvider =
          Remote360StateFactory.create(module, RxBusFactory.create(), vehicleRepository,
              executionStore,
              remoteExecutionManagerProvider,
              localeSourceProvider,
              addressProviderProvider, loggerProvider);
      this.galleryInjector =
          Remote360GalleryMembersInjector.create(appStatePresenter, booleanObservable, RxBusFactory.create(),
              sessionWatcher, executionListViewModelProvider, timeFormatter);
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
    private Provider<ExecutionDetailViewModel> executionDetailViewModelProvider;

    private MembersInjector<Remote360Activity> remote360Injector;

    private final Remote360Module3 module = new Remote360Module3();

    private Remote360Subcomponent() {

      initialize();
    }

    private void initialize() {
      // Arguments are positional and must follow Remote360ControllerProvider.create()'s parameter order. A
      // swap between two arguments of the same type would not be caught by the compiler.
      this.executionDetailViewModelProvider =
          Remote360ControllerProvider.create(module, vehicleRepository, vehicleStatusService, connectivityMonitorProvider2,
              RxBusFactory.create(),
              UserSessionFactory.create(),
              remoteServiceApiProvider,
              remoteExecutionManagerProvider,
              loggerProvider,
              cacheDirProvider,
              timeFormatterProvider,
              egoModelManager,
              executionStore,
              addressProviderProvider,
              localeSourceProvider, analyticsTracker);
      this.remote360Injector =
          Remote360ActivityMembersInjector.create(appStatePresenter, booleanObservable, RxBusFactory.create(),
              sessionWatcher, executionDetailViewModelProvider);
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
    private Provider<TokenStore> tokenStoreProvider;

    private MembersInjector<BmwInstanceIdListenerService> instanceIdInjector;

    private BmwInstanceIdSubcomponent() {
      this.initialize();
    }

    private void initialize() {
      // DoubleCheck.provider caches the first value: the first get() builds the TokenStore from
      // preferencesProvider, and every later get() returns that same object, even across threads.
      // The cache belongs to this subcomponent object, so two BmwInstanceIdSubcomponent instances
      // each hold their own TokenStore.
      this.tokenStoreProvider = DoubleCheck.provider(PushNotificationsManagerFactory.create(preferencesProvider));
      this.instanceIdInjector =
          BmwInstanceIdListenerServiceMembersInjector.create(tokenStoreProvider);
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
    private Provider<DoorUnlockViewModel> doorUnlockViewModelProvider;

    private MembersInjector<DoorUnlockSecretKnowledgeActivity> doorUnlockInjector;

    private Provider<Long> timerOffsetProvider;

    private Provider<RemoteServiceState> remoteServiceStateProvider;

    private MembersInjector<RemoteServicesFragment> remoteServicesInjector;

    private Provider<RemoteHistoryRepository> remoteHistoryRepositoryProvider;

    private MembersInjector<RemoteHistoryFragment> remoteHistoryInjector;

    private Provider<ChargingTimerPresenter2> chargingTimerPresenter2Provider;

    private MembersInjector<ChargingTimersActivity> chargingTimersInjector;

    private final RemoteServicesModule module = new RemoteServicesModule();

    private RemoteServicesSubcomponent() {

      initialize();
    }

    private void initialize() {
      this.doorUnlockViewModelProvider =
          RemoteServiceStatusProvider.create(module, remoteServiceStatusSourceProvider, remoteServiceExecutorProvider,
              vehicleRepository,
              UserSessionFactory.create(),
              RxBusFactory.create());
      this.doorUnlockInjector =
          DoorUnlockSecretKnowledgeActivity_MembersInjector.create(appStatePresenter, booleanObservable,
              RxBusFactory.create(),
              sessionWatcher,
              doorUnlockViewModelProvider);
      // timerOffsetProvider is local to this subcomponent and derived from resourcesProvider. It
      // must exist before RemoteServiceProvider.create() below, which takes it as an argument.
      this.timerOffsetProvider =
          TimerOffsetProvider.create(module, resourcesProvider);
      // The remote command view model draws on both remoteCommandRunnerProvider and
      // timeOfDayFactory as well as the executor. All three must already be set on the
      // outer component.
      this.remoteServiceStateProvider =
          RemoteServiceProvider.create(module, remoteServiceExecutorProvider,
              vehicleRepository,
              UserSessionFactory.create(),
              remoteCommandRunnerProvider,
              timeOfDayFactory,
              connectivityMonitorProvider2,
              vehicleStatusService,
              RxBusFactory.create(),
              analyticsTracker,
              timerOffsetProvider,
              eventBusProvider, remote360LogicProvider);
      // This injector takes no activity-level providers, only the view model and the bus.
      this.remoteServicesInjector =
          RemoteServicesFragment_MembersInjector.create(remoteServiceStateProvider, RxBusFactory.create());
      // remoteHistoryRepositoryProvider must be assigned before the history injector, which
      // receives it.
      this.remoteHistoryRepositoryProvider =
          RemoteHistoryProvider2.create(module, executionListProviderProvider,
              vehicleRepository,
              UserSessionFactory.create());
      this.remoteHistoryInjector =
          RemoteHistoryFragmentMembersInjector.create(RxBusFactory.create(), remoteHistoryRepositoryProvider,
              UserSessionFactory.create(),
              timeFormatter);
      this.chargingTimerPresenter2Provider =
          ChargingTimersProvider2.create(module, chargingProfileProviderProvider, vehicleRepository,
              remoteServiceExecutorProvider,
              UserSessionFactory.create(),
              RxBusFactory.create(),
              timeWindowProviderProvider,
              chargingTimerFactoryProvider,
              analyticsTracker, vehicleStatusService);
      // chargingTimerPresenter2Provider must be set above this line; the injector receives its
      // value at the call.
      this.chargingTimersInjector =
          ChargingTimersActivity_MembersInjector.create(appStatePresenter, booleanObservable,
              RxBusFactory.create(),
              sessionWatcher, chargingTimerPresenter2Provider, timeFormatter);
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
    private Provider<ChargingFiltersView> chargingFiltersViewProvider;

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
      this.chargingFiltersViewProvider =
          ChargingStationsFactory.create(filterSettings, analyticsTracker,
              RxBusFactory.create());
      this.chargingStationsInjector =
          ChargingStationsFilterActivityInjector.create(appStatePresenter, booleanObservable,
              RxBusFactory.create(),
              sessionWatcher,
              chargingFiltersViewProvider);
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
    private Provider<TripViewModel> tripViewModelProvider;

    private MembersInjector<TripDetailsFragment> tripDetailsInjector;

    private Provider<TripCommand> tripCommandProvider;

    private MembersInjector<DeleteTripDialog> deleteTripDialogInjector;

    private final TripModule module;

    private TripDetailsSubcomponent(TripModule module) {
      // A null module fails here with NullPointerException, before any provider is built.
      this.module = Preconditions.checkNotNull(module);
      initialize();
    }

    private void initialize() {
      this.tripViewModelProvider =
          TripSummaryFactory.create(module, tripManagerProvider);
      this.tripDetailsInjector =
          TripDetailsFragment_MembersInjector.create(RxBusFactory.create(), intentFactory, tripViewModelProvider);
      this.tripCommandProvider = TripDetailsFactory.create(module, tripManagerProvider);
      // DeleteTripDialog is injected with the TripCommand provider built on the line
      // above, so that provider must be assigned first.
      this.deleteTripDialogInjector = DeleteTripDialogMembersInjector.create(tripCommandProvider);
    }

    @Override
    public void inject(TripDetailsFragment instance) {
      tripDetailsInjector.injectMembers(instance);
    }

    @Override
    public void inject(DeleteTripDialog instance) {
      deleteTripDialogInjector.injectMembers(instance);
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
        private Provider<ProfileActions> profileActionsProvider;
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
            profileActionsProvider = ProfilePresenterProviderFactory.createProfilePresenterProvider(AppComponentImpl.this.userSessionProvider,
                    AppComponentImpl.this.logoutRelayProvider, AppComponentImpl.this.analyticsTrackerProvider,
                    AppComponentImpl.this.resourcesProvider);
            // profileActionsProvider must be assigned before this line. Swapping the two
            // statements would pass null to the injector, and that null would only fail at inject
            // time.
            profileFragmentMembersInjector = de.torvatec.connected.lib.profile.views.ProfileFragmentInjector.create(profileActionsProvider,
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
        private Provider<TutorialView> tutorialViewProvider;
        private MembersInjector<FirstTimeUseTutorialActivity> tutorialActivityMembersInjector;
        private Provider<PermissionsFlowView> permissionsFlowViewProvider;
        private MembersInjector<FirstTimeUsePermissionsActivity> permissionsActivityMembersInjector;
        private final FirstTimeUseModule firstTimeUseModule;

        private FirstTimeUseSubcomponent(FirstTimeUseModule module) {
            firstTimeUseModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            tutorialViewProvider = FirstTimeUseTutorialFactory.create(firstTimeUseModule,
                    AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.firstTimeUseStoreProvider,
                    AppComponentImpl.this.analyticsTracker);
            // The tutorial activity gets no AppStatePresenter, unlike the permissions activity
            // below. Arguments are positional and must match the order the injector's create()
            // expects.
            tutorialActivityMembersInjector = FirstTimeUseTutorialActivity_MembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                    RxBusFactory.create(), tutorialViewProvider);
            permissionsFlowViewProvider = FirstTimeUsePermissionsFactory.create(firstTimeUseModule,
                    AppComponentImpl.this.firstTimeUseStore, AppComponentImpl.this.permissionCheckerProvider,
                    AppComponentImpl.this.permissionsManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
            // The view model provider is passed last, after the presenter provider. It was
            // assigned just above, so it is not null here.
            permissionsActivityMembersInjector = FirstTimeUsePermissionsActivity_MembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                    permissionsFlowViewProvider);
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
        private Provider<DestinationsContract> destinationsContractProvider;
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
            destinationsContractProvider = DestinationPresenterFactory.newDestinationPresenterProvider(
                    AppComponentImpl.this.driverSyncServiceProvider, AppComponentImpl.this.locationFilter,
                    AppComponentImpl.this.nearbyDestinationsRepositoryProvider,
                    AppComponentImpl.this.destinationSettingsProvider, AppComponentImpl.this.filterSettingsProvider,
                    AppComponentImpl.this.analyticsTracker);
            // The assignment depends on destinationsContractProvider from the statement
            // above, so the two statements cannot be reordered.
            nearbyDestinationsSearchResultsActivityMembersInjector =
                    NearbyDestinationsSearchResultsActivity_MembersInjector.create(
                            AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                            RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                            destinationsContractProvider);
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
        private Provider<DestinationsPresenter> destinationsPresenterProvider;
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
            destinationsPresenterProvider = DestinationsPresenterProviderFactory.createDestinationsPresenterProvider(nearbyDestinationsModule,
                    AppComponentImpl.this.driverSyncServiceProvider,
                    AppComponentImpl.this.nearbyDestinationsRepositoryProvider,
                    AppComponentImpl.this.locationFilter, RxBusFactory.create(),
                    AppComponentImpl.this.analyticsTracker);
            pmaDealersSearchResultsActivityMembersInjector = PmaDealersSearchResultsActivity_MembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                    destinationsPresenterProvider);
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
        private Provider<LocationDetailsFactory> locationDetailsFactoryProvider;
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
            locationDetailsFactoryProvider = LocationTrackerFactory.create(locationDetailsModule,
                    AppComponentImpl.this.driverSyncServiceProvider, AppComponentImpl.this.commuteSourceProvider3,
                    AppComponentImpl.this.currentTripRepositoryProvider,
                    AppComponentImpl.this.latestAppointmentServiceProvider,
                    AppComponentImpl.this.trafficInfoProvider3, AppComponentImpl.this.distanceFormatterProvider4,
                    AppComponentImpl.this.dateTimeFormatterProvider, ResourceTrackerFactory.create(),
                    AppComponentImpl.this.analyticsTracker);
            // Every injector below takes locationDetailsFactoryProvider, so it has to be
            // assigned first.
            locationDetailsFragmentMembersInjector = LocationDetailsFragment_MembersInjector.create(
                    RxBusFactory.create(), locationDetailsFactoryProvider,
                    AppComponentImpl.this.intentFactoryProvider);
            deleteLocationDialogMembersInjector =
                    DeleteLocationDialogFragment_MembersInjector.create(locationDetailsFactoryProvider);
            // The edit dialog gets a bus provider and the delete dialog does not. The argument
            // order differs from the fragment injector.
            editLocationNameDialogMembersInjector = EditLocationNameDialogFragment_MembersInjector.create(
                    locationDetailsFactoryProvider, RxBusFactory.create());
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
        private Provider<FeedbackPresenter> feedbackPresenterProvider;
        private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;
        private final FeedbackModule feedbackModule;

        private FeedbackSubcomponent(FeedbackModule module) {
            feedbackModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            feedbackPresenterProvider = FeedbackPresenterFactory.create(feedbackModule,
                    AppComponentImpl.this.enrollmentServiceProvider, UserSessionFactory.create(),
                    AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.launchCounterProvider,
                    AppComponentImpl.this.analyticsTracker);
            feedbackFragmentMembersInjector =
                    FeedbackFragment_MembersInjector.create(feedbackPresenterProvider, RxBusFactory.create());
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
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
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
        private Provider<SettingsMenu> settingsMenuProvider;
        private Provider<SettingsViewModel> settingsViewModelProvider;
        private Provider<SettingsAdapterContract> settingsAdapterContractProvider;
        private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;
        private Provider<UnitSettingsViewModel> unitSettingsViewModelProvider;
        private MembersInjector<UnitsActivity> unitsActivityMembersInjector;
        private Provider<LegalMenuViewModel> legalMenuViewModelProvider;
        private Provider<DeleteAllDataUseCase> deleteAllDataInteractorProvider;
        private Provider<DeleteAllDataViewModel> deleteAllDataViewModelProvider;
        private MembersInjector<PrivacyAndTermsActivity> privacyAndTermsActivityMembersInjector;
        private Provider<LearnedDestinationsUseCase> learnedDestinationsInteractorProvider;
        private Provider<DestinationsViewModel> learnedDestinationsViewModelProvider;
        private MembersInjector<LearnedDestinationsActivity> learnedDestinationsActivityMembersInjector;
        private Provider<ArrivalScheduleItemFactory> arrivalScheduleItemFactoryProvider;
        private Provider<DestinationArrivalsFactory> destinationArrivalsFactoryProvider;
        private MembersInjector<TypicalArrivalTimesActivity> typicalArrivalTimesActivityMembersInjector;
        private final SettingsModule settingsModule;

        private SettingsSubcomponent(SettingsModule module) {
            settingsModule = Preconditions.checkNotNull(module);
            initialize();
        }

        private void initialize() {
            aboutViewModelProvider = AboutViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.localeSourceProvider3, AppComponentImpl.this.resourcesProvider);
            aboutWebActivityMembersInjector = AboutWebActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider, aboutViewModelProvider,
                    AppComponentImpl.this.intentFactoryProvider);
            // The settings menu must exist before the settings view model, which is the next
            // statement to use it.
            settingsMenuProvider = VehicleSettingsRepositoryFactory.create(settingsModule,
                    AppComponentImpl.this.versionProvider, AppComponentImpl.this.resourcesProvider,
                    AppComponentImpl.this.vehicleStoreProvider);
            settingsViewModelProvider = SettingsViewModelFactory.create(settingsModule, settingsMenuProvider,
                    AppComponentImpl.this.permissionsManagerProvider, AppComponentImpl.this.analyticsTrackerProvider);
            // The adapter contract and the fragment injector both take settingsViewModelProvider.
            // That provider is not cached, so each get() on it goes to the factory separately.
            settingsAdapterContractProvider = SettingsPresenterFactory.create(settingsModule, settingsViewModelProvider);
            settingsFragmentMembersInjector = SettingsFragmentMembersInjector.create(settingsAdapterContractProvider,
                    AppComponentImpl.this.intentFactoryProvider, settingsViewModelProvider, RxBusFactory.create());
            unitSettingsViewModelProvider = ProfileViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.preferenceStore, AppComponentImpl.this.localeSourceProvider3);
            unitsActivityMembersInjector = UnitsActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider, unitSettingsViewModelProvider);
            legalMenuViewModelProvider = UnitsViewModelFactory.create(settingsModule,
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
            // The privacy screen receives two view models: legal menu first, then delete-all-data.
            // Both providers are assigned above.
            privacyAndTermsActivityMembersInjector = PrivacyAndTermsActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider, legalMenuViewModelProvider,
                    deleteAllDataViewModelProvider);
            // The learned-destinations interactor combines the map gateway, user session, IO
            // scheduler and both location and destination stores.
            learnedDestinationsInteractorProvider = MapSettingsRepositoryFactory.create(settingsModule,
                    AppComponentImpl.this.mapGatewayApiProvider, AppComponentImpl.this.userSessionProvider,
                    UserSessionFactory.create(), AppComponentImpl.this.locationFactoryProvider,
                    AppComponentImpl.this.destinationStoreProvider);
            // DoubleCheck.provider keeps the first instance returned by get() for the life of this
            // subcomponent and hands the same one to later callers, including callers on other
            // threads.
            learnedDestinationsViewModelProvider = DoubleCheck.provider(LocationViewModelFactory.create(
                    settingsModule, learnedDestinationsInteractorProvider,
                    AppComponentImpl.this.locationFilterProvider2));
            learnedDestinationsActivityMembersInjector = LearnedDestinationsActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                    learnedDestinationsViewModelProvider, AppComponentImpl.this.analyticsTrackerProvider);
            // The arrival schedule item factory must be assigned before the destination arrivals
            // factory, which takes it as its last argument.
            arrivalScheduleItemFactoryProvider = DaysOfWeekViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.timeFormatterProvider3, AppComponentImpl.this.resourcesProvider);
            destinationArrivalsFactoryProvider = TimeViewModelFactory.create(settingsModule,
                    AppComponentImpl.this.destinationStoreProvider, arrivalScheduleItemFactoryProvider);
            typicalArrivalTimesActivityMembersInjector = TypicalArrivalTimesActivityMembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                    RxBusFactory.create(), AppComponentImpl.this.sessionWatcherProvider,
                    destinationArrivalsFactoryProvider);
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
            // The base URL and the platform name are both Provider<String>. Swapping them would
            // still compile, so their positions must be checked against the factory's parameter
            // order by hand.
            serviceRepositoryProvider = DoubleCheck.provider(DiscoverProvider.createFactory(discoverModule,
                    AppComponentImpl.this.applicationProvider, AppComponentImpl.this.gatewayApiProvider,
                    AppComponentImpl.this.localeSourceProvider, UserSessionFactory.create(),
                    AppComponentImpl.this.regionProvider, AppComponentImpl.this.baseUrlProvider,
                    AppComponentImpl.this.platformNameProvider2));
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
        private Provider<AccountActivationPresenterFactory> accountActivationPresenterFactoryProvider;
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
            accountActivationPresenterFactoryProvider = DoubleCheck.provider(AccountActivationPresenterProvider.create(
                    accountActivationModule, accountActivationGatewayProvider,
                    AppComponentImpl.this.analyticsTrackerProvider, RxBusFactory.create(),
                    AppComponentImpl.this.alertDialogConfigFactoryProvider, AppComponentImpl.this.resourcesProvider));
            // This injector takes no AppStatePresenter, like the tutorial activity. Its four
            // arguments are positional.
            activateAccountActivityMembersInjector = ActivateAccountActivity_MembersInjector.create(
                    AppComponentImpl.this.appStatePresenterProvider, AppComponentImpl.this.benderStatusObservable,
                    RxBusFactory.create(), accountActivationPresenterFactoryProvider);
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

      // localeStringProvider2 is one of several Provider<String> fields. Only its position tells
      // the factory which string it is, so it has to stay in this slot.
      this.resetPasswordApiProvider =
          GcdmRepositoryProvider.create(
              this.module,
              AppComponentImpl.this.gcdmApi,
              UserSessionFactory.create(),
              AppComponentImpl.this.localeStringProvider2,
              GcdmClientFactory.create(),
              requestBodyFactoryProvider,
              AppComponentImpl.this.resourcesProvider);

      // The same resetPasswordApiProvider feeds this view model and the CN view model below.
      // Neither is wrapped in DoubleCheck, so this class adds no caching between the two
      // consumers.
      this.resetPasswordViewModelProvider =
          GcdmViewModelProvider.create(this.module, resetPasswordApiProvider, AppComponentImpl.this.analyticsTracker, AppComponentImpl.this.resourcesProvider);

      this.resetPasswordDialogFragmentInjector =
          ResetPasswordDialogFragment_MembersInjector
              .create(resetPasswordViewModelProvider, RxBusFactory.create());

      this.resetPasswordCNViewModelProvider =
          ResetPasswordProvider.create(
              this.module, resetPasswordApiProvider, AppComponentImpl.this.analyticsTracker, RxBusFactory.create(), AppComponentImpl.this.alertDialogConfigFactory, AppComponentImpl.this.resourcesProvider);

      // Every activity injector in this class takes the same three leading arguments in this
      // order: the AppStatePresenter provider, the Boolean observable provider and an RxBusFactory
      // instance. The screen-specific view model comes after them.
      this.resetPasswordCNActivityInjector =
          ResetPasswordCNActivityMembersInjector.create(
              AppComponentImpl.this.appStatePresenter,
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

    private Provider<StartupState> startupStateProvider;

    private Provider<StartupPresenter> startupPresenterProvider;

    private MembersInjector<StartupActivity> startupActivityInjector;

    private StartupSubcomponent(StartupModule startupModule) {
      this.module = Preconditions.checkNotNull(startupModule);
      initialize();
    }

    private void initialize() {

      // The state draws on the session manager, launch counter, PIN storage and first-time-use
      // check. startupPresenterProvider below wraps it, so it must be assigned first.
      this.startupStateProvider =
          StartupFactory.create(
              AppComponentImpl.this.userSession, AppComponentImpl.this.launchCounterProvider, AppComponentImpl.this.pinStorage, AppComponentImpl.this.firstTimeUseStore);

      this.startupPresenterProvider =
          StartupSettingsFactory.create(
              startupStateProvider, AppComponentImpl.this.versionProviderProvider, AppComponentImpl.this.analyticsTracker, AppComponentImpl.this.resourcesProvider, RxBusFactory.create());

      // hockeyAppControllerProvider comes last, after the presenter provider. No other injector in
      // this class takes it.
      this.startupActivityInjector =
          StartupActivityMembersInjector.create(
              AppComponentImpl.this.appStatePresenter,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              startupPresenterProvider, AppComponentImpl.this.hockeyAppControllerProvider);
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

      // The login service is built from the outer login service and the storage cleaner. The view
      // model below takes it, so it is assigned first.
      this.loginServiceProvider =
          LoginServiceFactory.create(
              this.module, (Provider) AppComponentImpl.this.loginService, AppComponentImpl.this.storageCleanerProvider);

      // sessionManagerProvider and loginService are different types and are used at
      // different levels: the outer login service goes into the service above, the manager into
      // this view model.
      this.loginViewModelProvider =
          LoginControllerFactory.create(
              this.module, loginServiceProvider,
              AppComponentImpl.this.firstTimeUseCheckProvider,
              AppComponentImpl.this.configurationManager,
              AppComponentImpl.this.sessionManagerProvider,
              UserSessionFactory.create(),
              AppComponentImpl.this.resourcesProvider,
              AppComponentImpl.this.analyticsTracker);

      this.loginActivityInjector =
          LoginActivityMembersInjector.create(
              AppComponentImpl.this.appStatePresenter,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              loginViewModelProvider,
              AppComponentImpl.this.alertDialogConfigFactory);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      loginActivityInjector.injectMembers(loginActivity);
    }
  }

  private final class ConnectedDriveTermsFragmentSubcomponent
      implements ConnectedDriveTermsFragmentComponent {
    private final EulaModule module;

    private Provider<ConnectedDriveTermsContract> connectedDriveTermsContractProvider;

    private MembersInjector<ConnectedDriveTermsFragment> connectedDriveTermsFragmentInjector;

    private ConnectedDriveTermsFragmentSubcomponent(EulaModule eulaModule) {
      this.module = Preconditions.checkNotNull(eulaModule);
      initialize();
    }

    private void initialize() {

      // Built only from parent-level providers (configuration manager and AnalyticsTracker) plus
      // an RxBusFactory instance.
      this.connectedDriveTermsContractProvider =
          EulaPresenterFactory.create(
              AppComponentImpl.this.configurationManager, AppComponentImpl.this.analyticsTracker, RxBusFactory.create());

      this.connectedDriveTermsFragmentInjector =
          ConnectedDriveTermsFragment_MembersInjector.create(
              connectedDriveTermsContractProvider, RxBusFactory.create());
    }

    @Override
    public void inject(ConnectedDriveTermsFragment connectedDriveTermsFragment) {
      connectedDriveTermsFragmentInjector.injectMembers(connectedDriveTermsFragment);
    }
  }

  private final class ConnectedDriveTermsActivitySubcomponent
      implements ConnectedDriveTermsActivityComponent {
    private final EulaPresenterModule module;

    private Provider<NavigationContract> navigationContractProvider;

    private MembersInjector<ConnectedDriveTermsActivity> connectedDriveTermsActivityInjector;

    private ConnectedDriveTermsActivitySubcomponent(EulaPresenterModule eulaPresenterModule) {
      this.module = Preconditions.checkNotNull(eulaPresenterModule);
      initialize();
    }

    private void initialize() {

      // The navigation contract is built from the first-time-use store alone. The same store
      // provider feeds the login view model.
      this.navigationContractProvider =
          FirstTimeUseEulaFactory.create(AppComponentImpl.this.firstTimeUseCheckProvider);

      this.connectedDriveTermsActivityInjector =
          ConnectedDriveTermsActivity_MembersInjector.create(
              AppComponentImpl.this.appStatePresenter,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              navigationContractProvider);
    }

    @Override
    public void inject(ConnectedDriveTermsActivity connectedDriveTermsActivity) {
      connectedDriveTermsActivityInjector.injectMembers(connectedDriveTermsActivity);
    }
  }

  private final class AcceptEulaSubcomponent implements AcceptEulaComponent {
    private final EulaModule2 module;

    private Provider<EulaViewModelContract> eulaViewModelContractProvider;

    private MembersInjector<AcceptEulaActivity> acceptEulaActivityInjector;

    private AcceptEulaSubcomponent(EulaModule2 eulaModule2) {
      this.module = Preconditions.checkNotNull(eulaModule2);
      initialize();
    }

    private void initialize() {

      // Among the subcomponents, only this one reads eulaRepository.
      this.eulaViewModelContractProvider =
          EulaPresenterFactory2.create(
              this.module, AppComponentImpl.this.eulaRepository, AppComponentImpl.this.sessionManagerProvider, AppComponentImpl.this.analyticsTracker, RxBusFactory.create());

      this.acceptEulaActivityInjector =
          AcceptEulaActivity_MembersInjector.create(
              AppComponentImpl.this.appStatePresenter,
              AppComponentImpl.this.booleanObservable,
              RxBusFactory.create(),
              eulaViewModelContractProvider);
    }

    @Override
    public void inject(AcceptEulaActivity acceptEulaActivity) {
      acceptEulaActivityInjector.injectMembers(acceptEulaActivity);
    }
  }

  private final class A4AStatusSubcomponent implements A4AStatusFragmentInjector {
    private final StatusServiceModule module;

    private Provider<IA4AStatusProvider> a4aStatusProviderProvider;

    private MembersInjector<A4AStatusFragment> a4AStatusFragmentInjector;

    private A4AStatusSubcomponent(StatusServiceModule statusServiceModule) {
      this.module = Preconditions.checkNotNull(statusServiceModule);
      initialize();
    }

    private void initialize() {

      // Ten arguments in a fixed order set by StatusServiceProvider.create. valueFormatterProvider
      // and the two formatter providers are the same parent fields the remote status screen uses.
      this.a4aStatusProviderProvider =
          StatusServiceProvider.create(
              this.module, AppComponentImpl.this.eventBusProvider, AppComponentImpl.this.vehicleRepository, AppComponentImpl.this.vehicleInfoServiceProvider, UserSessionFactory.create(), AppComponentImpl.this.distanceFormatterProvider, AppComponentImpl.this.speedFormatterProvider,
              AppComponentImpl.this.valueFormatterProvider, AppComponentImpl.this.analyticsTracker, RxBusFactory.create());

      this.a4AStatusFragmentInjector =
          A4AStatusFragment_MembersInjector.create(
              a4aStatusProviderProvider, RxBusFactory.create());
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
              this.module, AppComponentImpl.this.vehicleRepository,
              AppComponentImpl.this.serviceStatusProvider,
              UserSessionFactory.create(),
              AppComponentImpl.this.vehicleInfoServiceProvider,
              AppComponentImpl.this.distanceFormatterProvider,
              AppComponentImpl.this.warningRulesProvider,
              AppComponentImpl.this.resourcesProvider);

      // The fragment receives the warning rules, value formatter and distance formatter directly,
      // besides getting formatters through its view model. Both routes read the same parent
      // providers.
      this.remoteStatusFragmentInjector =
          RemoteStatusFragment_MembersInjector.create(
              viewModelProvider, RxBusFactory.create(), AppComponentImpl.this.valueFormatterProvider, AppComponentImpl.this.warningRulesProvider, AppComponentImpl.this.distanceFormatter);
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

    private Provider<AccountPayloadSource> accountPayloadSourceProvider;

    private Provider<AccountCreationService> accountCreationServiceProvider;

    private Provider<VerificationViewModel> verificationViewModelProvider;

    private MembersInjector<AccountConfirmationActivity> accountConfirmationActivityInjector;

    private Provider<CreateAccountViewModel> createAccountViewModelProvider;

    private MembersInjector<CreateAccountActivity> createAccountActivityInjector;

    private AccountCreationSubcomponent(AccountCreationModule accountCreationModule) {
      this.module = Preconditions.checkNotNull(accountCreationModule);
      initialize();
    }

    private void initialize() {

      // Cached with DoubleCheck for the same reason: within one AccountCreationSubcomponent, the
      // repository factory always sees a single config object. A second subcomponent instance
      // builds and caches its own.
      this.accountPayloadSourceProvider =
          DoubleCheck.provider(GcdmConfigFactory.create(this.module));

      // DoubleCheck caches the first value the factory returns. Both verificationViewModelProvider
      // and createAccountViewModelProvider below therefore share one AccountCreationService per
      // subcomponent instance. Without the wrapper, each view model could hold a separate service,
      // depending on what AccountCreationRepositoryFactory returns on each call.
      this.accountCreationServiceProvider =
          DoubleCheck.provider(
              AccountCreationRepositoryFactory.create(
                          this.module,
                          AppComponentImpl.this.gcdmApi,
                accountPayloadSourceProvider,
                          AppComponentImpl.this.localeStringProvider2,
                          GcdmClientFactory.create(),
                          AppComponentImpl.this.resourcesProvider));

      // Not wrapped in DoubleCheck, so this class caches nothing for the confirmation view model.
      // Whether each get() yields a new instance is up to AccountCreationServiceFactory.
      this.verificationViewModelProvider =
          AccountCreationServiceFactory.create(
              this.module,
                accountCreationServiceProvider,
                UserSessionFactory.create());

      this.accountConfirmationActivityInjector =
          AccountConfirmationActivityMembersInjector.create(
                  AppComponentImpl.this.appStatePresenter,
                  AppComponentImpl.this.booleanObservable,
                  RxBusFactory.create(),
                  verificationViewModelProvider);

      // clientId and clientSecret are both Provider<String>, as is localeStringProvider2. Swapping
      // them, or any same-typed neighbours, still compiles but hands the wrong value to the view
      // model. Keep this order matched to the factory's parameter list.
      this.createAccountViewModelProvider =
          AccountCreationUseCaseFactory.create(
              this.module,
                accountCreationServiceProvider,
                UserSessionFactory.create(),
                RxBusFactory.create(),
                AppComponentImpl.this.analyticsTracker,
                AppComponentImpl.this.alertDialogConfigFactory,
                AppComponentImpl.this.resourcesProvider,
                AppComponentImpl.this.titleOptionsProvider2,
              AppComponentImpl.this.clientId,
              AppComponentImpl.this.clientSecret);

      this.createAccountActivityInjector =
          CreateAccountActivityMembersInjector.create(
                  AppComponentImpl.this.appStatePresenter,
                  AppComponentImpl.this.booleanObservable,
                  RxBusFactory.create(),
                  createAccountViewModelProvider);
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
              AppComponentImpl.this.vehicleRepository,
              AppComponentImpl.this.driverSyncProvider,
              ResourceTrackerFactory.create(),
              AppComponentImpl.this.dateTimeFormatter,
              appointmentRequestFactoryProvider,
              costEstimateFactoryProvider);

      this.scheduleServiceFragmentInjector =
          ScheduleServiceFragmentMembersInjector.create(
              RxBusFactory.create(),
              AppComponentImpl.this.alertDialogConfigFactory,
              screenFactoryProvider,
              AppComponentImpl.this.intentFactoryProvider,
              AppComponentImpl.this.vehicleRepository);

      this.selectCarModelFragmentInjector =
          SelectCarModelFragmentMembersInjector.create(AppComponentImpl.this.userSession);

      this.selectCarSeriesFragmentInjector =
          SelectCarSeriesFragmentMembersInjector.create(
              RxBusFactory.create(), AppComponentImpl.this.alertDialogConfigFactory);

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
              AppComponentImpl.this.dateTimeFormatter,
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
              AppComponentImpl.this.locationRegionProviderProvider,
              AppComponentImpl.this.searchHistoryProvider,
              poiSearchManagerFactoryProvider,
              AppComponentImpl.this.locationFactoryProvider,
              tipFactoryProvider,
              AppComponentImpl.this.keywordFactoryProvider,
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
