/*
 * Builds the objects the app injects: Rx subjects and relays used as event channels, a login
 * service configured from resource values, encrypted preferences keyed from the device's Android
 * ID, formatters and converters bound to a Context, and single flags or strings read from
 * resources. Most methods are static and are called directly from per-type factory classes, which
 * fetch each argument from a provider and reject a null result. The remaining methods are instance
 * methods and need a module object. The class has no fields, so nothing is kept between calls.
 * Most methods build a new object on each call, and whether one instance is shared is left to the
 * caller.
 */
package de.torvatec.connected.lib.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.provider.Settings;

import com.velmeto.api.services.GeoCoder;
import com.velmeto.api.services.RouteManager;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.login.DefaultLoginService;
import de.torvatec.connected.lib.login.LoginService;
import de.torvatec.connected.lib.usersession.LogoutReason;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;
import de.torvatec.connected.lib.apis.gcdm.IGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.IMigrationGcdmApi;
import de.torvatec.connected.lib.apis.gcdm.response.GcdmResponseMapper;
import de.torvatec.connected.lib.apis.gcdm.response.ResponseMapper;
import de.torvatec.connected.lib.bender.settings.BenderStorage;
import de.torvatec.connected.lib.campaign_attribution.referrer.CampaignReferrerHandler;
import de.torvatec.connected.lib.campaign_attribution.referrer.CampaignReferrerListener;
import de.torvatec.connected.lib.cn_poi_search.data.SearchHistory;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.DefaultAppStatePresenter;
import de.torvatec.connected.lib.common.DefaultSessionWatcher;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.context.AndroidContextHolder;
import de.torvatec.connected.lib.common.context.ContextHolder;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.d.RxEventBus;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.a.MapGeocoder;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppCallbacks;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppController;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppListener;
import de.torvatec.connected.lib.common.hockeyapp.HockeyAppManager;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.common.location.provider.LocationEnabledCheck;
import de.torvatec.connected.lib.common.location.provider.LocationProviderChecker;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.preferences.SecurePreferences;
import de.torvatec.connected.lib.common.resources.AndroidResourceProvider;
import de.torvatec.connected.lib.common.resources.ResourceProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProviderImpl;
import de.torvatec.connected.lib.common.e.LoginState;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.e.LoginTracker;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.common.setup.NoOpContextSetup;
import de.torvatec.connected.lib.common.b.AppState;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;
import de.torvatec.connected.lib.common.util.calendar.SystemCalendarProvider;
import de.torvatec.connected.lib.common.utils.files.DefaultFileStore;
import de.torvatec.connected.lib.common.utils.files.FileStore;
import de.torvatec.connected.lib.common.util.handler.DefaultRunnableFactory;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;
import de.torvatec.connected.lib.common.util.handler.RunnableFactory;
import de.torvatec.connected.lib.common.util.handler.SystemHandlerProvider;
import de.torvatec.connected.lib.common.notification.AndroidNotificationSender;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.util.dialog.DefaultAlertDialogConfigFactory;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.formatting.AndroidTimeFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.connected.lib.common.util.time.LocalizedDateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.SystemTimeProvider;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitorImpl;
import de.torvatec.connected.lib.driver_sync.remote.RemoteDriverSyncApi;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.enrollment.EnrollmentService;
import de.torvatec.connected.lib.eula.model.impl.EulaAcceptanceFactoryImpl;
import de.torvatec.connected.lib.eula.model.impl.TermsAcceptanceFactory;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.eula.acceptance.TermsAcceptanceApi;
import de.torvatec.connected.lib.eula.acceptance.TermsAcceptanceManager;
import de.torvatec.connected.lib.eula.acceptance.TermsAcceptanceService;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseRequirement;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.locale.ResourceLocaleSource;
import de.torvatec.connected.lib.formatting.AndroidTrafficInfoProvider;
import de.torvatec.connected.lib.common.c.BluetoothStatus;
import de.torvatec.connected.lib.common.c.BluetoothMonitor;
import de.torvatec.connected.lib.formatting.DurationSplitter;
import de.torvatec.connected.lib.formatting.SecondsDurationSplitter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.distance.ContextDistanceFormatter;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.fuel.DefaultFuelEconomyConverter;
import de.torvatec.connected.lib.fuel.FuelEconomyConverter;
import de.torvatec.connected.lib.speed.ContextSpeedFormatter;
import de.torvatec.connected.lib.speed.SpeedFormatter;
import de.torvatec.connected.lib.temperature.CelsiusToFahrenheitConverter;
import de.torvatec.connected.lib.temperature.TemperatureConverter;
import de.torvatec.connected.lib.volume.DefaultVolumeUnitConverter;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;
import de.torvatec.connected.lib.intent.AndroidIntentFactory;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.permissions.ContextPermissionChecker;
import de.torvatec.connected.lib.permissions.DefaultPermissionsManager;
import de.torvatec.connected.lib.permissions.PermissionChecker;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;
import de.torvatec.connected.lib.settings.destinations.DestinationStoreImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppModule
{
    /**
     * Returns whatever ConnectedApplication.getInstance() holds; no caching or null check is added
     * here.
     */
    public static ConnectedApplication getAppInstance()
    {
        return ConnectedApplication.getInstance();
    }

    /**
     * Instance method; all seven arguments are forwarded unchanged and in order to
     * DefaultAppStatePresenter.
     */
    public AppStatePresenter createSessionStore(
            rx.subjects.Subject<Boolean, Boolean> safetyStateSubject,
            rx.subjects.Subject<ForcedUpgradeInfo, ForcedUpgradeInfo> forcedUpgradeInfoSubject,
            com.jakewharton.rxrelay.Relay<Singleton, Singleton> identitySubject,
            rx.Observable<LogoutReason> logoutReasons,
            LoginService loginService,
            AnalyticsTracker analyticsTracker,
            rx.subscriptions.CompositeSubscription subscriptions)
    {
        return new DefaultAppStatePresenter(safetyStateSubject, forcedUpgradeInfoSubject, identitySubject, logoutReasons, loginService, analyticsTracker, subscriptions);
    }

    public SessionWatcher createSessionWatcher(UserSession userSession)
    {
        return new DefaultSessionWatcher(userSession);
    }

    /**
     * A PublishRelay delivers only values accepted after a subscriber attaches, and as a relay it
     * never ends with a completion or error event.
     */
    public static com.jakewharton.rxrelay.Relay<Singleton, Singleton> createIdentitySubject()
    {
        return com.jakewharton.rxrelay.PublishRelay.create();
    }

    /**
     * Same kind of relay as the identity one, typed for LoginState; createAccountService and
     * createRouteCache each take a relay of this type as their active-state argument.
     */
    public static com.jakewharton.rxrelay.Relay<LoginState, LoginState> createDeviceSubject()
    {
        return com.jakewharton.rxrelay.PublishRelay.create();
    }

    /**
     * Builds a LoginTracker, which is what callers asking for LoginStatus receive, from both
     * relays and the user session.
     */
    public static LoginStatus createRouteCache(
            com.jakewharton.rxrelay.Relay<Singleton, Singleton> identitySubject,
            com.jakewharton.rxrelay.Relay<LoginState, LoginState> activeSubject,
            UserSession userSession)
    {
        return new LoginTracker(identitySubject, activeSubject, userSession);
    }

    /**
     * BehaviorRelay replays its latest value to each new subscriber, so seeding it with the stored
     * secure flag lets a subscriber see the persisted state at once; the storage is read only
     * here, at creation.
     */
    public static com.jakewharton.rxrelay.BehaviorRelay<Boolean> createBenderState(BenderStorage benderStorage)
    {
        return com.jakewharton.rxrelay.BehaviorRelay.create(benderStorage.isSecureFlagEnabled());
    }

    /**
     * Hides the relay behind a plain Observable, so consumers can subscribe but get no accept
     * method to push values.
     */
    public static rx.Observable<Boolean> observeBoolean(com.jakewharton.rxrelay.BehaviorRelay<Boolean> behaviorRelay)
    {
        return behaviorRelay.asObservable();
    }

    public static com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason> createCarSubject()
    {
        return com.jakewharton.rxrelay.PublishRelay.create();
    }

    /**
     * throttleFirst passes a reason and drops any others for one second after it: reasons at 0 ms,
     * 300 ms and 1200 ms yield those at 0 ms and 1200 ms. The timer runs on RxJava's computation
     * scheduler by default.
     */
    public static rx.Observable<LogoutReason> throttleOneSecond(com.jakewharton.rxrelay.Relay<LogoutReason, LogoutReason> logoutRelay)
    {
        return logoutRelay.throttleFirst(1L, TimeUnit.SECONDS);
    }

    /**
     * A trip counts as started when a current trip id is stored and driver sync knows that trip.
     */
    public static com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> createSessionPhase(CurrentTripStorage currentTripStorage, DriverSyncService driverSyncService)
    {
        // The && short-circuits, so driver sync is only asked for the trip when an id is present.
        // A stored id whose trip driver sync does not know still gives ENDED. The id is read from
        // storage twice.
        boolean isTripStarted = StringUtils.isNotEmpty(currentTripStorage.getCurrentTripId()) &&
                driverSyncService.getTrip(currentTripStorage.getCurrentTripId()) != null;

        // The relay is seeded, so the first subscriber immediately gets STARTED or ENDED; the
        // phase is computed once, when this method runs.
        return com.jakewharton.rxrelay.BehaviorRelay.create(isTripStarted ? SessionPhase.STARTED : SessionPhase.ENDED);
    }

    /**
     * Void has no instances, so onNext(null) is the only way to emit here; the subject acts as a
     * pure signal.
     */
    public static rx.subjects.Subject<Void, Void> createVoidSubject()
    {
        return rx.subjects.PublishSubject.create();
    }

    public static AlertDialogConfigFactory createAlertDialogConfigFactory()
    {
        return new DefaultAlertDialogConfigFactory();
    }

    /**
     * Unlike the relays above, a PublishSubject can be completed or errored; after that it only
     * passes the terminal event to new subscribers.
     */
    public static rx.subjects.Subject<AppState, AppState> createEventSubject()
    {
        return rx.subjects.PublishSubject.create();
    }

    /**
     * Each call returns a separate subject; StringSubjectFactory calls this on every get().
     */
    public static rx.subjects.Subject<String, String> createStringSubject()
    {
        return rx.subjects.PublishSubject.create();
    }

    /**
     * Created without an initial value, so subscribers receive nothing until the first value is
     * accepted, unlike createBenderState.
     */
    public static com.jakewharton.rxrelay.BehaviorRelay<Boolean> createBooleanState()
    {
        return com.jakewharton.rxrelay.BehaviorRelay.create();
    }

    /**
     * Only the resources argument is consumed here instead of passed on: four values are read from
     * it at call time.
     */
    public static LoginService createAccountService(
            IGcdmApi gcdmApi,
            IMigrationGcdmApi migrationGcdmApi,
            IGatewayApi gatewayApi,
            IPublicGatewayApi publicGatewayApi,
            UserSession userSession,
            SearchHistory searchHistory,
            RemoteDriverSyncApi remoteDriverSyncApi,
            EnrollmentService enrollmentService,
            Resources resources,
            AnalyticsTracker analyticsTracker,
            String identifierForVendor,
            com.jakewharton.rxrelay.Relay<LoginState, LoginState> activeSubject)
    {
        // Argument order matters: identifierForVendor, the brand, the base URL and the API key are
        // all Strings, so swapping any two still compiles. Each lookup throws
        // Resources.NotFoundException if its id is absent. The lookups run on every call, so each
        // service built sees the values of the Resources it was given.
        return new DefaultLoginService(
                gcdmApi,
                migrationGcdmApi,
                gatewayApi,
                publicGatewayApi,
                userSession,
                searchHistory,
                remoteDriverSyncApi,
                enrollmentService,
                identifierForVendor,
                resources.getString(R.string.GCDM_BRAND),
                analyticsTracker,
                activeSubject,
                resources.getString(R.string.GATEWAY_API_BASE_URL),
                resources.getString(R.string.GCDM_API_KEY),
                resources.getBoolean(R.bool.SHOULD_UPDATE_CONNECTED_DRIVE_LOCALE),
                resources.getBoolean(R.bool.SHOULD_CHECK_ROW_GCDM_FOR_MINI_ACCOUNT_MIGRATION));
    }

    public static File getFilesDirectory(Context context)
    {
        return context.getFilesDir();
    }

    /**
     * Returns a new, empty container on each call. Once unsubscribe() is called on it, any
     * subscription added later is unsubscribed immediately.
     */
    public static rx.subscriptions.CompositeSubscription createSubscriptions()
    {
        return new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Returns a SchedulerProviderImpl; SchedulerProvider is also the type createEulaRepository
     * takes as rxSchedulers.
     */
    public static SchedulerProvider createConnectivityMonitor()
    {
        return new SchedulerProviderImpl();
    }

    public static PermissionChecker createPermissionChecker(Context context)
    {
        return new ContextPermissionChecker(context);
    }

    /**
     * The manager is built around the checker it receives; createPermissionChecker returns one
     * bound to a Context.
     */
    public static PermissionsManager createPermissionsManager(PermissionChecker checker)
    {
        return new DefaultPermissionsManager(checker);
    }

    /**
     * Wraps the third-party SecurePreferences store named AppPreferences in the app's
     * PreferenceStore type. Entries are encrypted with the given keys, so reading back earlier
     * entries needs the same keys.
     */
    public static PreferenceStore createPreferences(Context context, com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys key)
    {
        return new SecurePreferences(new com.securepreferences.SecurePreferences(context, key, "AppPreferences"));
    }

    /**
     * Derives the preferences encryption key, salted with the device's Android ID.
     */
    public static com.tozny.crypto.android.AesCbcWithIntegrity.SecretKeys createSecureKey(Context context)
    {
        // Reads Settings.Secure.ANDROID_ID and encodes it as UTF-8 bytes to serve as the salt; the
        // lint suppression only silences the warning about reading a hardware identifier.
        @SuppressLint("HardwareIds") final byte[] androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID).getBytes(StandardCharsets.UTF_8);
        try
        {
            // Deriving keys from a fixed password, this salt and 100 iterations is deterministic,
            // so repeated calls on the same device yield the same keys and earlier preferences
            // stay readable.
            return com.tozny.crypto.android.AesCbcWithIntegrity.generateKeyFromPassword("PLACEHOLDER_PREFERENCES_PASSWORD", androidId, 100);
        }
        catch (final GeneralSecurityException e)
        {
            // The method declares no checked exceptions, so a derivation failure is rethrown
            // unchecked and surfaces from SecureKeyFactory.get().
            throw new IllegalStateException(e);
        }
    }

    public static HockeyAppCallbacks createLocaleStore()
    {
        return new HockeyAppListener();
    }

    /**
     * The manager is built from the callbacks object that createLocaleStore returns and the given
     * Resources.
     */
    public static HockeyAppController createLocaleProvider(HockeyAppCallbacks callbacks, Resources resources)
    {
        return new HockeyAppManager(callbacks, resources);
    }

    public static TimeProvider createMapStore()
    {
        return new SystemTimeProvider();
    }

    public static DateTimeFormatter createRouteHandler(
            LocaleSource localeSource,
            TimeProvider timeProvider,
            Context context,
            boolean withTimeZone)
    {
        // The locale is taken from the source once, here, and passed on as a value. withTimeZone
        // is a plain boolean; hasTimeZone reads one from resources.
        return new LocalizedDateTimeFormatter(localeSource.getLocale(), timeProvider, context, withTimeZone);
    }

    public static RouteManager createRouteManager(Context context)
    {
        return new RouteManager(context);
    }

    /**
     * The intent factory needs both the Context and a RouteManager, which createRouteManager
     * builds from a Context.
     */
    public static IntentFactory createRouteRepository(Context context, RouteManager routeManager)
    {
        return new AndroidIntentFactory(context, routeManager);
    }

    public static ConnectivityMonitor createLocationRepository(Context context)
    {
        return new ConnectivityMonitorImpl(context);
    }

    public static LocaleSource createConfiguration(Resources resources)
    {
        return new ResourceLocaleSource(resources);
    }

    public static TrafficInfoProvider createDeviceIdStore(Context context)
    {
        return new AndroidTrafficInfoProvider(context);
    }

    /**
     * Instance method wrapping the platform LocationManager in a LocationProviderChecker.
     */
    public LocationEnabledCheck createLocationProvider(LocationManager manager)
    {
        return new LocationProviderChecker(manager);
    }

    /**
     * This method and the next three share one shape: Context, locale source and preference store,
     * passed in that order to a formatter or converter.
     */
    public static DistanceFormatter createUserStore(
            Context context,
            LocaleSource localeSource,
            PreferenceStore preferenceStore)
    {
        return new ContextDistanceFormatter(context, localeSource, preferenceStore);
    }

    public static SpeedFormatter createTokenStore(
            Context context,
            LocaleSource localeSource,
            PreferenceStore preferenceStore)
    {
        return new ContextSpeedFormatter(context, localeSource, preferenceStore);
    }

    public static VolumeUnitConverter createCacheStore(
            Context context,
            LocaleSource localeSource,
            PreferenceStore preferenceStore)
    {
        return new DefaultVolumeUnitConverter(context, localeSource, preferenceStore);
    }

    public static TemperatureConverter createSyncStore(
            Context context, LocaleSource localeSource, PreferenceStore preferenceStore)
    {
        return new CelsiusToFahrenheitConverter(context, localeSource, preferenceStore);
    }

    public static BluetoothStatus createNetworkMonitor(Context context)
    {
        return new BluetoothMonitor(context);
    }

    public static FuelEconomyConverter createAnalyticsTracker()
    {
        return new DefaultFuelEconomyConverter();
    }

    public static DurationSplitter createClock()
    {
        return new SecondsDurationSplitter();
    }

    public static CalendarProvider createTimeProvider()
    {
        return new SystemCalendarProvider();
    }

    /**
     * Returns the locale's tag string, while createRouteHandler uses the Locale object from
     * getLocale.
     */
    public static String getLocaleString(LocaleSource localeSource)
    {
        return localeSource.getLocaleTag();
    }

    public static List<String> getTitleOptions(Resources resources)
    {
        // Arrays.asList returns a fixed-size list backed by the resource array: set works, but add
        // or remove throw UnsupportedOperationException.
        return Arrays.asList(resources.getStringArray(R.array.title_options));
    }

    public static String getMrTitle(Resources resources)
    {
        return resources.getString(R.string.account_creation_mr);
    }

    public static String getMrsMissTitle(Resources resources)
    {
        return resources.getString(R.string.account_creation_mrs_miss);
    }

    /**
     * Each flag and string method from here reads one resource per call from the Resources given.
     * A missing id throws Resources.NotFoundException.
     */
    public static boolean hasTimeZone(Resources resources)
    {
        return resources.getBoolean(R.bool.HAS_TIME_ZONE);
    }

    public static boolean shouldShowSentByTwilioLabelImage(Resources resources)
    {
        return resources.getBoolean(R.bool.SHOULD_SHOW_SENT_BY_TWILIO_LABEL_IMAGE);
    }

    public static boolean shouldUseFindMateFeature(Resources resources)
    {
        return resources.getBoolean(R.bool.SHOULD_USE_FIND_MATE_FEATURE);
    }

    /**
     * AppHubAvailableFactory boxes this result into a Boolean.
     */
    public static boolean isAppHubAvailable(Resources resources)
    {
        return resources.getBoolean(R.bool.APP_HUB_AVAILABLE);
    }

    public static boolean shouldDisplayChineseDiscoverSection(Resources resources)
    {
        return resources.getBoolean(R.bool.SHOULD_DISPLAY_CHINESE_DISCOVER_SECTION);
    }

    public static boolean shouldRenameAppHubToBrandCompatibleApps(Resources resources)
    {
        return resources.getBoolean(R.bool.SHOULD_RENAME_APP_HUB_TO_BRAND_COMPATIBLE_APPS);
    }

    public static String getApplicationBrandConnected(Resources resources)
    {
        return resources.getString(R.string.APPLICATION_BRAND_CONNECTED);
    }

    public static DestinationStore createSettings()
    {
        return new DestinationStoreImpl();
    }

    public static HandlerProvider createCarStore()
    {
        return new SystemHandlerProvider();
    }

    public static RunnableFactory createCarRepository()
    {
        return new DefaultRunnableFactory();
    }

    public static EventBus createEventBus()
    {
        return new RxEventBus<>();
    }

    public static ContextSetup createRetryPolicy()
    {
        return new NoOpContextSetup();
    }

    /**
     * Returns a new GcdmResponseMapper; GcdmClientFactory calls this on every get().
     */
    public static ResponseMapper createGcdmClient()
    {
        return new GcdmResponseMapper();
    }

    /**
     * Returns a new DefaultFileStore on every call; FileStoreFactory calls this from its get().
     */
    public static FileStore createFileStore()
    {
        return new DefaultFileStore();
    }

    public static AssetManager getAssetManager(Context context)
    {
        // Returns the Context's AssetManager; AssetManagerFactory supplies the Context from its
        // provider.
        return context.getAssets();
    }

    public static CampaignReferrerListener createCampaignTracker(AnalyticsTracker analyticsTracker)
    {
        return new CampaignReferrerHandler(analyticsTracker);
    }

    /**
     * Builds the first-time-use check from both the store and the version provider.
     */
    public static FirstTimeUseCheck createFirstTimeUseController(FirstTimeUseStore firstTimeUseStore, VersionProvider versionProvider)
    {
        return new FirstTimeUseRequirement(firstTimeUseStore, versionProvider);
    }

    public static Geocoder2 createGeoCoderWrapper(GeoCoder geoCoder)
    {
        return new MapGeocoder(geoCoder);
    }

    /**
     * Instance method. activeAccountLocale and userLocale are both Strings and are forwarded in
     * that order, so the compiler would not catch a swap.
     */
    public TermsAcceptanceApi createEulaService(
            IGatewayApi gatewayApi,
            EulaStore eulaStore,
            TermsAcceptanceFactory termsAcceptanceFactory,
            ConnectedApplication connectedApplication,
            UserSession userSession,
            String activeAccountLocale,
            String userLocale)
    {
        return new TermsAcceptanceService(gatewayApi, eulaStore, termsAcceptanceFactory, connectedApplication, userSession, activeAccountLocale, userLocale);
    }

    /**
     * TermsAcceptanceManager receives the arguments in parameter order.
     */
    public EulaRepository createEulaRepository(
            LoginStatus loginStatus,
            ConfigurationManager configurationManager,
            DateTimeFormatter dateTimeFormatter,
            TermsAcceptanceApi termsAcceptanceApi,
            SchedulerProvider rxSchedulers,
            EulaStore eulaStore)
    {
        return new TermsAcceptanceManager(loginStatus, configurationManager, dateTimeFormatter, termsAcceptanceApi, rxSchedulers, eulaStore);
    }

    public TermsAcceptanceFactory createTermsAcceptanceFactory()
    {
        return new EulaAcceptanceFactoryImpl();
    }

    public ResourceProvider createResourceProvider(Context context, Resources resources)
    {
        // Passes both the Context and its Resources to AndroidResourceProvider.
        return new AndroidResourceProvider(context, resources);
    }

    public NotificationSender createDisplayHelper(Context context, Resources resources)
    {
        return new AndroidNotificationSender(context, resources);
    }

    public static TimeFormatter createStorage(Context context)
    {
        return new AndroidTimeFormatter(context);
    }

    /**
     * Instance method passing the Context to AndroidContextHolder.
     */
    public ContextHolder createContextHolder(Context context)
    {
        return new AndroidContextHolder(context);
    }

}
