/*
 * Injects the application's dependencies from providers. The constructor stores seventeen
 * providers; injectMembers first hands fourteen of them to AppMembersInjector, then reads four
 * into the package-private fields of the application class. appBgStateTrackerProvider is used
 * twice, once through AppMembersInjector and once for the local field. The static inject methods
 * each set one local field, for callers that inject single members.
 */
package de.torvatec.connected.lib.a4a;

import dagger.MembersInjector;

import de.torvatec.connected.lib.AppMembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.login.LoginService;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.common.b.AppState;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.bender.settings.BenderStorage;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundScheduler;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.push_notifications.services.ServiceLifecycle;
import de.torvatec.connected.lib.telemetry.tracking.LocationTelemetryTracker;

import javax.inject.Provider;

/**
 * One injector holds the providers and can inject any number of application instances.
 */
public final class BMWOneA4AApplication_MembersInjector implements MembersInjector<BMWOneA4AApplication> {
    /**
     * Each provider's get() is called at every injection, so whether instances are shared depends
     * on how each provider is scoped.
     */
    private final Provider<LocationTelemetryTracker> telemetryManagerProvider;

    private final Provider<PinLockController> lockManagerProvider;

    private final Provider<LoginService> authenticationServiceProvider;

    private final Provider<DriverSyncService> driverSyncCoordinatorProvider;

    private final Provider<LoginStatus> eventsProviderProvider;

    private final Provider<BackgroundScheduler> backgroundSyncServiceSchedulerProvider;

    private final Provider<CalendarSyncTrigger> calendarSyncServiceSchedulerProvider;

    private final Provider<ServiceLifecycle> firebaseCloudMessagingRegistrationServiceSchedulerProvider;

    private final Provider<SchedulerProvider> schedulerProviderProvider;

    private final Provider<ContextSetup> leakCanaryWrapperProvider;

    private final Provider<BenderStorage> benderStorageProvider;

    private final Provider<EulaRepository> termsAndConditionsRemotePersistenceServiceProvider;

    /**
     * Only passed on to AppMembersInjector; the application class shown here has no field for it.
     */
    private final Provider<rx.subjects.Subject<String, String>> a4aCurrentTripProvider;

    private final Provider<rx.subjects.Subject<AppState, AppState>> appBgStateTrackerProvider;

    /**
     * Two providers of the same Subject<Boolean, Boolean> type are told apart only by position, so
     * argument order must keep safety-screen before connected.
     */
    private final Provider<rx.subjects.Subject<Boolean, Boolean>> a4aSafetyScreenShowProvider;

    private final Provider<rx.subjects.Subject<Boolean, Boolean>> a4aConnectedProvider;

    private final Provider<AnalyticsTracker> analyticsSenderProvider;

    /**
     * Java assert statements run only when assertions are enabled; otherwise a null provider is
     * stored without a check and fails later at get().
     */
    public BMWOneA4AApplication_MembersInjector(Provider<LocationTelemetryTracker> telemetryManagerProvider, Provider<PinLockController> lockManagerProvider, Provider<LoginService> authenticationServiceProvider, Provider<DriverSyncService> driverSyncCoordinatorProvider, Provider<LoginStatus> eventsProviderProvider, Provider<BackgroundScheduler> backgroundSyncServiceSchedulerProvider, Provider<CalendarSyncTrigger> calendarSyncServiceSchedulerProvider, Provider<ServiceLifecycle> firebaseCloudMessagingRegistrationServiceSchedulerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<ContextSetup> leakCanaryWrapperProvider, Provider<BenderStorage> benderStorageProvider, Provider<EulaRepository> termsAndConditionsRemotePersistenceServiceProvider, Provider<rx.subjects.Subject<String, String>> a4aCurrentTripProvider, Provider<rx.subjects.Subject<AppState, AppState>> appBgStateTrackerProvider, Provider<rx.subjects.Subject<Boolean, Boolean>> a4aSafetyScreenShowProvider, Provider<rx.subjects.Subject<Boolean, Boolean>> a4aConnectedProvider, Provider<AnalyticsTracker> analyticsSenderProvider) {  
        assert telemetryManagerProvider != null;
        this.telemetryManagerProvider = telemetryManagerProvider;
        assert lockManagerProvider != null;
        this.lockManagerProvider = lockManagerProvider;
        assert authenticationServiceProvider != null;
        this.authenticationServiceProvider = authenticationServiceProvider;
        assert driverSyncCoordinatorProvider != null;
        this.driverSyncCoordinatorProvider = driverSyncCoordinatorProvider;
        assert eventsProviderProvider != null;
        this.eventsProviderProvider = eventsProviderProvider;
        assert backgroundSyncServiceSchedulerProvider != null;
        this.backgroundSyncServiceSchedulerProvider = backgroundSyncServiceSchedulerProvider;
        assert calendarSyncServiceSchedulerProvider != null;
        this.calendarSyncServiceSchedulerProvider = calendarSyncServiceSchedulerProvider;
        assert firebaseCloudMessagingRegistrationServiceSchedulerProvider != null;
        this.firebaseCloudMessagingRegistrationServiceSchedulerProvider = firebaseCloudMessagingRegistrationServiceSchedulerProvider;
        assert schedulerProviderProvider != null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert leakCanaryWrapperProvider != null;
        this.leakCanaryWrapperProvider = leakCanaryWrapperProvider;
        assert benderStorageProvider != null;
        this.benderStorageProvider = benderStorageProvider;
        assert termsAndConditionsRemotePersistenceServiceProvider != null;
        this.termsAndConditionsRemotePersistenceServiceProvider = termsAndConditionsRemotePersistenceServiceProvider;
        assert a4aCurrentTripProvider != null;
        this.a4aCurrentTripProvider = a4aCurrentTripProvider;
        assert appBgStateTrackerProvider != null;
        this.appBgStateTrackerProvider = appBgStateTrackerProvider;
        assert a4aSafetyScreenShowProvider != null;
        this.a4aSafetyScreenShowProvider = a4aSafetyScreenShowProvider;
        assert a4aConnectedProvider != null;
        this.a4aConnectedProvider = a4aConnectedProvider;
        assert analyticsSenderProvider != null;
        this.analyticsSenderProvider = analyticsSenderProvider;
    }

    /**
     * Factory with the constructor's argument order; positional callers must keep the two Boolean
     * subject providers in the same order.
     */
    public static MembersInjector<BMWOneA4AApplication> create(Provider<LocationTelemetryTracker> telemetryManagerProvider, Provider<PinLockController> lockManagerProvider, Provider<LoginService> authenticationServiceProvider, Provider<DriverSyncService> driverSyncCoordinatorProvider, Provider<LoginStatus> eventsProviderProvider, Provider<BackgroundScheduler> backgroundSyncServiceSchedulerProvider, Provider<CalendarSyncTrigger> calendarSyncServiceSchedulerProvider, Provider<ServiceLifecycle> firebaseCloudMessagingRegistrationServiceSchedulerProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<ContextSetup> leakCanaryWrapperProvider, Provider<BenderStorage> benderStorageProvider, Provider<EulaRepository> termsAndConditionsRemotePersistenceServiceProvider, Provider<rx.subjects.Subject<String, String>> a4aCurrentTripProvider, Provider<rx.subjects.Subject<AppState, AppState>> appBgStateTrackerProvider, Provider<rx.subjects.Subject<Boolean, Boolean>> a4aSafetyScreenShowProvider, Provider<rx.subjects.Subject<Boolean, Boolean>> a4aConnectedProvider, Provider<AnalyticsTracker> analyticsSenderProvider) {  
        return new BMWOneA4AApplication_MembersInjector(telemetryManagerProvider, lockManagerProvider, authenticationServiceProvider, driverSyncCoordinatorProvider, eventsProviderProvider, backgroundSyncServiceSchedulerProvider, calendarSyncServiceSchedulerProvider, firebaseCloudMessagingRegistrationServiceSchedulerProvider, schedulerProviderProvider, leakCanaryWrapperProvider, benderStorageProvider, termsAndConditionsRemotePersistenceServiceProvider, a4aCurrentTripProvider, appBgStateTrackerProvider, a4aSafetyScreenShowProvider, a4aConnectedProvider, analyticsSenderProvider);
    }

    @Override
    public void injectMembers(BMWOneA4AApplication instance) {
        // An explicit check, unlike the constructor's asserts, so a null instance always fails
        // here before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Members handled by AppMembersInjector are filled before this class's own fields.
        AppMembersInjector.injectTelemetryManager(instance, telemetryManagerProvider );
        AppMembersInjector.injectLockManager(instance, lockManagerProvider );
        AppMembersInjector.injectAuthenticationService(instance, authenticationServiceProvider );
        AppMembersInjector.injectDriverSyncCoordinator(instance, driverSyncCoordinatorProvider );
        AppMembersInjector.injectEventsProvider(instance, eventsProviderProvider );
        AppMembersInjector.injectBackgroundSyncServiceScheduler(instance, backgroundSyncServiceSchedulerProvider );
        AppMembersInjector.injectCalendarSyncServiceScheduler(instance, calendarSyncServiceSchedulerProvider );
        AppMembersInjector.injectFirebaseCloudMessagingRegistrationServiceScheduler(instance, firebaseCloudMessagingRegistrationServiceSchedulerProvider );
        AppMembersInjector.injectSchedulerProvider(instance, schedulerProviderProvider );
        AppMembersInjector.injectLeakCanaryWrapper(instance, leakCanaryWrapperProvider );
        AppMembersInjector.injectBenderStorage(instance, benderStorageProvider );
        AppMembersInjector.injectTermsAndConditionsRemotePersistenceService(instance, termsAndConditionsRemotePersistenceServiceProvider );
        AppMembersInjector.injectA4aCurrentTrip(instance, a4aCurrentTripProvider );
        // The tracker goes through the shared helper and again below into this class's own field;
        // each path calls get() once.
        AppMembersInjector.injectAppBgStateTracker(instance, appBgStateTrackerProvider );
        // onCreate reads a4aConnected right after injection, so these assignments must be complete
        // before subscribeToShowSafetyScreen runs.
        instance.appBgStateTracker = appBgStateTrackerProvider.get();
        instance.a4aSafetyScreenShow = a4aSafetyScreenShowProvider.get();
        instance.a4aConnected = a4aConnectedProvider.get();
        instance.analyticsSender = analyticsSenderProvider.get();
    }

    /**
     * Standalone setter for one field; calls get() on the given provider once per call.
     */
    public static void injectAppBgStateTracker(BMWOneA4AApplication instance, Provider<rx.subjects.Subject<AppState, AppState>> appBgStateTrackerProvider) {
        instance.appBgStateTracker = appBgStateTrackerProvider.get();
    }

    public static void injectA4aSafetyScreenShow(BMWOneA4AApplication instance, Provider<rx.subjects.Subject<Boolean, Boolean>> a4aSafetyScreenShowProvider) {
        instance.a4aSafetyScreenShow = a4aSafetyScreenShowProvider.get();
    }

    /**
     * Sets only a4aConnected; onCreate's subscription also needs a4aSafetyScreenShow, set by its
     * own setter.
     */
    public static void injectA4aConnected(BMWOneA4AApplication instance, Provider<rx.subjects.Subject<Boolean, Boolean>> a4aConnectedProvider) {
        instance.a4aConnected = a4aConnectedProvider.get();
    }

    public static void injectAnalyticsSender(BMWOneA4AApplication instance, Provider<AnalyticsTracker> analyticsSenderProvider) {
        instance.analyticsSender = analyticsSenderProvider.get();
    }
}
