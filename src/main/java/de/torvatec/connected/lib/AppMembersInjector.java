/*
 * Fills the dependency fields of a ConnectedApplication from fourteen providers. The constructor,
 * or the create factory that wraps it, stores one provider per field. injectMembers or
 * injectFields then calls get() on every provider in a fixed order and assigns each result to the
 * matching field. The static inject methods instead set one field from a provider the caller
 * passes in, so a single field can be filled without the stored providers. Apart from these final
 * provider references no state is kept, so one injector can fill any number of instances.
 */
package de.torvatec.connected.lib;

import dagger.MembersInjector;
import de.torvatec.connected.lib.login.LoginService;
import de.torvatec.connected.lib.bender.settings.BenderStorage;
import de.torvatec.connected.lib.calendar.sync.CalendarSyncTrigger;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.b.AppState;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.driver_sync.background_sync.BackgroundScheduler;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.push_notifications.services.ServiceLifecycle;
import de.torvatec.connected.lib.telemetry.tracking.LocationTelemetryTracker;
import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers takes Object and only the cast inside
 * it enforces the target type; create hands this out as MembersInjector<ConnectedApplication>
 * through an unchecked conversion.
 */
public final class AppMembersInjector
        implements MembersInjector {
    /**
     * Each provider field is final and set once in the constructor. Whether a field gets a new or
     * the same object on each injection depends only on the provider: one wrapped by the caching
     * a_2 returns the same value every time.
     */
    private final Provider<LocationTelemetryTracker> telemetryManagerProvider;
    private final Provider<PinLockController> lockManagerProvider;
    private final Provider<LoginService> authenticationServiceProvider;
    private final Provider<DriverSyncService> driverSyncCoordinatorProvider;
    private final Provider<LoginStatus> eventsProviderProvider;
    private final Provider<BackgroundScheduler> backgroundSyncSchedulerProvider;
    private final Provider<CalendarSyncTrigger> calendarSyncSchedulerProvider;
    private final Provider<ServiceLifecycle> firebaseCloudMessagingRegistrationServiceSchedulerProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<ContextSetup> leakCanaryWrapperProvider;
    private final Provider<BenderStorage> benderStorageProvider;
    private final Provider<EulaRepository> termsAndConditionsRemotePersistenceServiceProvider;
    private final Provider<rx.subjects.Subject<String, String>> a4aCurrentTripProvider;
    private final Provider<rx.subjects.Subject<AppState, AppState>> appBgStateTrackerProvider;

    /**
     * The fourteen parameters all have distinct types, so passing them in the wrong order fails to
     * compile; each is stored unchanged, with no wrapping.
     */
    public AppMembersInjector(
            Provider<LocationTelemetryTracker> telemetryManagerProvider, Provider<PinLockController> lockManagerProvider,
            Provider<LoginService> authenticationServiceProvider,
            Provider<DriverSyncService> driverSyncCoordinatorProvider,
            Provider<LoginStatus> eventsProviderProvider,
            Provider<BackgroundScheduler> backgroundSyncSchedulerProvider,
            Provider<CalendarSyncTrigger> calendarSyncSchedulerProvider,
            Provider<ServiceLifecycle> firebaseCloudMessagingRegistrationServiceSchedulerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider,
            Provider<ContextSetup> leakCanaryWrapperProvider,
            Provider<BenderStorage> benderStorageProvider,
            Provider<EulaRepository> termsAndConditionsRemotePersistenceServiceProvider,
            Provider<rx.subjects.Subject<String, String>> a4aCurrentTripProvider,
            Provider<rx.subjects.Subject<AppState, AppState>> appBgStateTrackerProvider) {
        // These asserts only run when the JVM has assertions enabled. Without them a null provider
        // is stored as is, and the failure appears as a NullPointerException on its get() call
        // during injectFields, after the fields before it have been set.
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
        assert backgroundSyncSchedulerProvider != null;
        this.backgroundSyncSchedulerProvider = backgroundSyncSchedulerProvider;
        assert calendarSyncSchedulerProvider != null;
        this.calendarSyncSchedulerProvider = calendarSyncSchedulerProvider;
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
    }

    /**
     * Forwards its fourteen arguments, in the same order, to the constructor, adds no checks, and
     * returns a new injector on every call.
     */
    public static MembersInjector<ConnectedApplication> create(
            Provider<LocationTelemetryTracker> telemetryManagerProvider,
            Provider<PinLockController> lockManagerProvider,
            Provider<LoginService> authenticationServiceProvider, Provider<DriverSyncService> driverSyncCoordinatorProvider,
            Provider<LoginStatus> eventsProviderProvider, Provider<BackgroundScheduler> backgroundSyncSchedulerProvider,
            Provider<CalendarSyncTrigger> calendarSyncSchedulerProvider, Provider<ServiceLifecycle> firebaseCloudMessagingRegistrationServiceSchedulerProvider,
            Provider<SchedulerProvider> schedulerProviderProvider, Provider<ContextSetup> leakCanaryWrapperProvider,
            Provider<BenderStorage> benderStorageProvider, Provider<EulaRepository> termsAndConditionsRemotePersistenceServiceProvider,
            Provider<rx.subjects.Subject<String, String>> a4aCurrentTripProvider,
            Provider<rx.subjects.Subject<AppState, AppState>> appBgStateTrackerProvider) {
        return new AppMembersInjector(telemetryManagerProvider, lockManagerProvider, authenticationServiceProvider,
                driverSyncCoordinatorProvider, eventsProviderProvider, backgroundSyncSchedulerProvider,
                calendarSyncSchedulerProvider, firebaseCloudMessagingRegistrationServiceSchedulerProvider, schedulerProviderProvider,
                leakCanaryWrapperProvider, benderStorageProvider, termsAndConditionsRemotePersistenceServiceProvider, a4aCurrentTripProvider,
                appBgStateTrackerProvider);
    }

    /**
     * Each static inject method calls get() on the given provider once and writes the result
     * straight into the field. A null instance or provider throws NullPointerException when it is
     * dereferenced, and no other field on the instance is touched.
     */
    public static void injectTelemetryManager(ConnectedApplication instance,
                                              Provider<LocationTelemetryTracker> provider) {
        instance.telemetryManager = provider.get();
    }

    public static void injectLockManager(ConnectedApplication instance,
                                         Provider<PinLockController> provider) {
        instance.lockManager = provider.get();
    }

    public static void injectAuthenticationService(
            ConnectedApplication instance, Provider<LoginService> provider) {
        instance.authenticationService = provider.get();
    }

    public static void injectDriverSyncCoordinator(
            ConnectedApplication instance,
            Provider<DriverSyncService> provider) {
        instance.driverSyncCoordinator = provider.get();
    }

    public static void injectEventsProvider(ConnectedApplication instance,
                                            Provider<LoginStatus> provider) {
        instance.eventsProvider = provider.get();
    }

    public static void injectBackgroundSyncServiceScheduler(
            ConnectedApplication instance,
            Provider<BackgroundScheduler> provider) {
        instance.backgroundSyncServiceScheduler = provider.get();
    }

    public static void injectCalendarSyncServiceScheduler(
            ConnectedApplication instance,
            Provider<CalendarSyncTrigger> provider) {
        instance.calendarSyncServiceScheduler = provider.get();
    }

    public static void injectFirebaseCloudMessagingRegistrationServiceScheduler(
            ConnectedApplication instance,
            Provider<ServiceLifecycle> provider) {
        instance.firebaseCloudMessagingRegistrationServiceScheduler = provider.get();
    }

    public static void injectSchedulerProvider(ConnectedApplication instance,
                                               Provider<SchedulerProvider> provider) {
        instance.schedulerProvider = provider.get();
    }

    public static void injectLeakCanaryWrapper(ConnectedApplication instance,
                                               Provider<ContextSetup> provider) {
        instance.leakCanaryWrapper = provider.get();
    }

    public static void injectBenderStorage(ConnectedApplication instance,
                                           Provider<BenderStorage> provider) {
        instance.benderStorage = provider.get();
    }

    public static void injectTermsAndConditionsRemotePersistenceService(
            ConnectedApplication instance, Provider<EulaRepository> provider) {
        instance.termsAndConditionsRemotePersistenceService = provider.get();
    }

    /**
     * Calling this after injectFields replaces the Subject that injectFields set with whatever
     * this provider yields.
     */
    public static void injectA4aCurrentTrip(ConnectedApplication instance,
                                            Provider<rx.subjects.Subject<String, String>> provider) {
        instance.a4aCurrentTrip = provider.get();
    }

    public static void injectAppBgStateTracker(ConnectedApplication instance,
                                               Provider<rx.subjects.Subject<AppState, AppState>> provider) {
        instance.appBgStateTracker = provider.get();
    }

    /**
     * Entry point through the MembersInjector interface. An object that is not a
     * ConnectedApplication throws ClassCastException before any provider runs, while null passes
     * the cast and is rejected inside injectFields.
     */
    @Override
    public void injectMembers(Object instance) {
        injectFields((ConnectedApplication) instance);
    }

    /**
     * Typed form of injectMembers that callers holding a ConnectedApplication can call directly.
     */
    public void injectFields(ConnectedApplication instance) {
        // Checked before any get() call, so a null target never causes any provider to run.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are asked in declaration order, with one get() per field per call. If one
        // throws, the fields above it keep their new values and those below keep their old ones,
        // so the instance can end up half filled. Reordering these lines changes the order in
        // which the providers run.
        instance.telemetryManager = telemetryManagerProvider.get();
        instance.lockManager = lockManagerProvider.get();
        instance.authenticationService = authenticationServiceProvider.get();
        instance.driverSyncCoordinator = driverSyncCoordinatorProvider.get();
        instance.eventsProvider = eventsProviderProvider.get();
        instance.backgroundSyncServiceScheduler = backgroundSyncSchedulerProvider.get();
        instance.calendarSyncServiceScheduler = calendarSyncSchedulerProvider.get();
        instance.firebaseCloudMessagingRegistrationServiceScheduler =
                firebaseCloudMessagingRegistrationServiceSchedulerProvider.get();
        instance.schedulerProvider = schedulerProviderProvider.get();
        instance.leakCanaryWrapper = leakCanaryWrapperProvider.get();
        instance.benderStorage = benderStorageProvider.get();
        instance.termsAndConditionsRemotePersistenceService = termsAndConditionsRemotePersistenceServiceProvider.get();
        instance.a4aCurrentTrip = a4aCurrentTripProvider.get();
        // Injecting the same instance twice runs every provider again and overwrites all fourteen
        // fields.
        instance.appBgStateTracker = appBgStateTrackerProvider.get();
    }
}
