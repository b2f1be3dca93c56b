/*
 * Fills twenty dependency fields of the application object from twenty javax.inject Providers,
 * implementing Dagger's MembersInjector contract. The providers are handed over once, through the
 * constructor or the static create factory, and kept in final fields. Each later injectMembers
 * call asks every stored provider for a value and writes it straight into the matching field of
 * the instance it is given. The twenty static inject methods do the same for one field at a time,
 * taking the provider as an argument, so they work without building an injector at all.
 */
package de.torvatec.connected.lib.a4a;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.services.IBCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.IAutoNavDetector;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.apis.gateway.models.upgrade.ForcedUpgradeInfo;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.telemetry.tracking.TelemetryTracker;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

import javax.inject.Provider;

import rx.subjects.Subject;

/**
 * Holds no per-call state besides the providers, so one injector can serve any number of
 * instances. Each call queries the providers again, and whether two calls receive the same object
 * depends on how each provider is bound.
 */
public final class BMWOneHMICarApplication_MembersInjector
    implements MembersInjector<BMWOneHMICarApplication> {
  /**
   * Subject here is the imported rx.subjects type, so the injected object both accepts and emits
   * ForcedUpgradeInfo items.
   */
  private final Provider<Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>>
      forcedUpgradeProvider;

  /**
   * This type argument is spelled with its full package because it is a different class from the
   * imported Subject used by the other fields.
   */
  private final Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>>
      currentTripLifeCycleProvider;

  /**
   * Both type arguments are String, so the injected subject both receives and emits strings.
   */
  private final Provider<Subject<String, String>> a4aCurrentTripProvider;

  /**
   * A Void-typed subject can only emit null items, so subscribers learn only that an emission,
   * completion or error happened, never a payload.
   */
  private final Provider<Subject<Void, Void>>
      currentTripStartedFromPhoneProvider;

  private final Provider<CurrentTripStorage> currentTripStorageProvider;

  private final Provider<AnalyticsTracker> analyticsSenderProvider;

  private final Provider<IAutoNavDetector> autoNavDetectorProvider;

  private final Provider<DriverSyncService> driverSyncCoordinatorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<ICdsDataHub> cdsDataHubProvider;

  private final Provider<ICdsNavigationService> cdsNavigationServiceProvider;

  private final Provider<ICdsMetaService> cdsMetaServiceProvider;

  private final Provider<ICdsFuelService> cdsFuelServiceProvider;

  private final Provider<IBCOOnboardOffboardSyncService>
      onboardOffboardSyncServiceProvider;

  private final Provider<IBCOPopupRouteHelper> bcoRouteHelperProvider;

  private final Provider<IVehicleUserLocationProvider>
      vehicleUserLocationProviderProvider;

  private final Provider<VehicleCapabilities> vehicleCapabilityUtilsProvider;

  private final Provider<IA4AVehicleListenerService>
      a4aVehicleListenerServiceProvider;

  private final Provider<TelemetryTracker> a4ATelemetryManagerProvider;

  /**
   * Written with its full package name because no import covers CompositeSubscription.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

  /**
   * Argument order must match the order create passes them in. Every parameter has a distinct
   * generic type, so swapping two providers fails to compile rather than wiring the wrong field.
   */
  public BMWOneHMICarApplication_MembersInjector(
      Provider<Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>>
          forcedUpgradeProvider,
      Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>>
          currentTripLifeCycleProvider,
      Provider<Subject<String, String>> a4aCurrentTripProvider,
      Provider<Subject<Void, Void>> currentTripStartedFromPhoneProvider,
      Provider<CurrentTripStorage> currentTripStorageProvider,
      Provider<AnalyticsTracker> analyticsSenderProvider,
      Provider<IAutoNavDetector> autoNavDetectorProvider,
      Provider<DriverSyncService> driverSyncCoordinatorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ICdsDataHub> cdsDataHubProvider,
      Provider<ICdsNavigationService> cdsNavigationServiceProvider,
      Provider<ICdsMetaService> cdsMetaServiceProvider,
      Provider<ICdsFuelService> cdsFuelServiceProvider,
      Provider<IBCOOnboardOffboardSyncService>
          onboardOffboardSyncServiceProvider,
      Provider<IBCOPopupRouteHelper> bcoRouteHelperProvider,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProviderProvider,
      Provider<VehicleCapabilities> vehicleCapabilityUtilsProvider,
      Provider<IA4AVehicleListenerService> a4aVehicleListenerServiceProvider,
      Provider<TelemetryTracker> a4ATelemetryManagerProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
    // These asserts run only when the JVM has assertions enabled (-ea). Without that, a null
    // provider is stored silently and the failure shows up later as a NullPointerException from
    // the matching get() inside injectMembers.
    assert forcedUpgradeProvider != null;
    this.forcedUpgradeProvider = forcedUpgradeProvider;
    assert currentTripLifeCycleProvider != null;
    this.currentTripLifeCycleProvider = currentTripLifeCycleProvider;
    assert a4aCurrentTripProvider != null;
    this.a4aCurrentTripProvider = a4aCurrentTripProvider;
    assert currentTripStartedFromPhoneProvider != null;
    this.currentTripStartedFromPhoneProvider =
        currentTripStartedFromPhoneProvider;
    assert currentTripStorageProvider != null;
    this.currentTripStorageProvider = currentTripStorageProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
    assert autoNavDetectorProvider != null;
    this.autoNavDetectorProvider = autoNavDetectorProvider;
    assert driverSyncCoordinatorProvider != null;
    this.driverSyncCoordinatorProvider = driverSyncCoordinatorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert cdsDataHubProvider != null;
    this.cdsDataHubProvider = cdsDataHubProvider;
    assert cdsNavigationServiceProvider != null;
    this.cdsNavigationServiceProvider = cdsNavigationServiceProvider;
    assert cdsMetaServiceProvider != null;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
    assert cdsFuelServiceProvider != null;
    this.cdsFuelServiceProvider = cdsFuelServiceProvider;
    assert onboardOffboardSyncServiceProvider != null;
    this.onboardOffboardSyncServiceProvider = onboardOffboardSyncServiceProvider;
    assert bcoRouteHelperProvider != null;
    this.bcoRouteHelperProvider = bcoRouteHelperProvider;
    assert vehicleUserLocationProviderProvider != null;
    this.vehicleUserLocationProviderProvider = vehicleUserLocationProviderProvider;
    assert vehicleCapabilityUtilsProvider != null;
    this.vehicleCapabilityUtilsProvider = vehicleCapabilityUtilsProvider;
    assert a4aVehicleListenerServiceProvider != null;
    this.a4aVehicleListenerServiceProvider = a4aVehicleListenerServiceProvider;
    assert a4ATelemetryManagerProvider != null;
    this.a4ATelemetryManagerProvider = a4ATelemetryManagerProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
  }

  /**
   * Receives an already constructed instance and never creates one, so the object's own
   * constructor has finished before any field here is set.
   */
  @Override
  public void injectMembers(BMWOneHMICarApplication instance) {
    // Rejects null up front with an explicit message. The static inject methods below have no such
    // check and fail only at their field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, with one get() each. If a provider throws, for
    // example at cdsDataHub, the nine fields before it are already set and the ten after it keep
    // their earlier values, so a failed injection can leave the instance partly filled.
    instance.forcedUpgrade = forcedUpgradeProvider.get();
    instance.currentTripLifeCycle = currentTripLifeCycleProvider.get();
    instance.a4aCurrentTrip = a4aCurrentTripProvider.get();
    instance.currentTripStartedFromPhone = currentTripStartedFromPhoneProvider.get();
    instance.currentTripStorage = currentTripStorageProvider.get();
    instance.analyticsSender = analyticsSenderProvider.get();
    instance.autoNavDetector = autoNavDetectorProvider.get();
    instance.driverSyncCoordinator = driverSyncCoordinatorProvider.get();
    instance.schedulerProvider = schedulerProviderProvider.get();
    instance.cdsDataHub = cdsDataHubProvider.get();
    instance.cdsNavigationService = cdsNavigationServiceProvider.get();
    instance.cdsMetaService = cdsMetaServiceProvider.get();
    instance.cdsFuelService = cdsFuelServiceProvider.get();
    instance.onboardOffboardSyncService = onboardOffboardSyncServiceProvider.get();
    instance.bcoRouteHelper = bcoRouteHelperProvider.get();
    instance.vehicleUserLocationProvider = vehicleUserLocationProviderProvider.get();
    instance.vehicleCapabilityUtils = vehicleCapabilityUtilsProvider.get();
    instance.a4aVehicleListenerService = a4aVehicleListenerServiceProvider.get();
    instance.a4ATelemetryManager = a4ATelemetryManagerProvider.get();
    // Filled last, so subscription is set only when all nineteen earlier get() calls returned
    // without throwing.
    instance.subscription = subscriptionProvider.get();
  }

  /**
   * A static equivalent of the constructor that forwards every provider unchanged. Returning the
   * MembersInjector interface type lets callers hold the result without depending on this concrete
   * class.
   */
  public static MembersInjector<BMWOneHMICarApplication> create(
      Provider<Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>>
          forcedUpgradeProvider,
      Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>>
          currentTripLifeCycleProvider,
      Provider<Subject<String, String>> a4aCurrentTripProvider,
      Provider<Subject<Void, Void>> currentTripStartedFromPhoneProvider,
      Provider<CurrentTripStorage> currentTripStorageProvider,
      Provider<AnalyticsTracker> analyticsSenderProvider,
      Provider<IAutoNavDetector> autoNavDetectorProvider,
      Provider<DriverSyncService> driverSyncCoordinatorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<ICdsDataHub> cdsDataHubProvider,
      Provider<ICdsNavigationService> cdsNavigationServiceProvider,
      Provider<ICdsMetaService> cdsMetaServiceProvider,
      Provider<ICdsFuelService> cdsFuelServiceProvider,
      Provider<IBCOOnboardOffboardSyncService> onboardOffboardSyncServiceProvider,
      Provider<IBCOPopupRouteHelper> bcoRouteHelperProvider,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProviderProvider,
      Provider<VehicleCapabilities> vehicleCapabilityUtilsProvider,
      Provider<IA4AVehicleListenerService> a4aVehicleListenerServiceProvider,
      Provider<TelemetryTracker> a4ATelemetryManagerProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
    // Delegates to the public constructor, so the assertion checks there apply to this path as
    // well.
    return new BMWOneHMICarApplication_MembersInjector(
        forcedUpgradeProvider,
        currentTripLifeCycleProvider,
        a4aCurrentTripProvider,
        currentTripStartedFromPhoneProvider,
        currentTripStorageProvider,
        analyticsSenderProvider,
        autoNavDetectorProvider,
        driverSyncCoordinatorProvider,
        schedulerProviderProvider,
        cdsDataHubProvider,
        cdsNavigationServiceProvider,
        cdsMetaServiceProvider,
        cdsFuelServiceProvider,
        onboardOffboardSyncServiceProvider,
        bcoRouteHelperProvider,
        vehicleUserLocationProviderProvider,
        vehicleCapabilityUtilsProvider,
        a4aVehicleListenerServiceProvider,
        a4ATelemetryManagerProvider,
        subscriptionProvider);
  }

  /**
   * Sets only forcedUpgrade, calling get() once on the provider it is handed; an injector's stored
   * providers play no part. A null instance causes a NullPointerException at the field write.
   */
  public static void injectForcedUpgrade(
      BMWOneHMICarApplication instance,
      Provider<Subject<ForcedUpgradeInfo, ForcedUpgradeInfo>> forcedUpgradeProvider) {
    instance.forcedUpgrade = forcedUpgradeProvider.get();
  }

  /**
   * Like the other single-field setters, this overwrites whatever the field already holds, so
   * calling it after injectMembers replaces the value that call supplied.
   */
  public static void injectCurrentTripLifeCycle(
      BMWOneHMICarApplication instance,
      Provider<com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase>> currentTripLifeCycleProvider) {
    instance.currentTripLifeCycle = currentTripLifeCycleProvider.get();
  }

  public static void injectA4aCurrentTrip(
      BMWOneHMICarApplication instance,
      Provider<Subject<String, String>> a4aCurrentTripProvider) {
    instance.a4aCurrentTrip = a4aCurrentTripProvider.get();
  }

  /**
   * Each call takes a fresh get() result, so two calls may or may not install the same subject,
   * depending on the provider's binding.
   */
  public static void injectCurrentTripStartedFromPhone(
      BMWOneHMICarApplication instance,
      Provider<Subject<Void, Void>> currentTripStartedFromPhoneProvider) {
    instance.currentTripStartedFromPhone = currentTripStartedFromPhoneProvider.get();
  }

  public static void injectCurrentTripStorage(
      BMWOneHMICarApplication instance,
      Provider<CurrentTripStorage> currentTripStorageProvider) {
    instance.currentTripStorage = currentTripStorageProvider.get();
  }

  public static void injectAnalyticsSender(
      BMWOneHMICarApplication instance,
      Provider<AnalyticsTracker> analyticsSenderProvider) {
    instance.analyticsSender = analyticsSenderProvider.get();
  }

  public static void injectAutoNavDetector(
      BMWOneHMICarApplication instance,
      Provider<IAutoNavDetector> autoNavDetectorProvider) {
    instance.autoNavDetector = autoNavDetectorProvider.get();
  }

  /**
   * The field name and the injected type differ: driverSyncCoordinator holds a DriverSyncService.
   * The provider must match the field's type, which the compiler checks, not its name.
   */
  public static void injectDriverSyncCoordinator(
      BMWOneHMICarApplication instance,
      Provider<DriverSyncService> driverSyncCoordinatorProvider) {
    instance.driverSyncCoordinator = driverSyncCoordinatorProvider.get();
  }

  public static void injectSchedulerProvider(
      BMWOneHMICarApplication instance,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    instance.schedulerProvider = schedulerProviderProvider.get();
  }

  public static void injectCdsDataHub(
      BMWOneHMICarApplication instance,
      Provider<ICdsDataHub> cdsDataHubProvider) {
    instance.cdsDataHub = cdsDataHubProvider.get();
  }

  public static void injectCdsNavigationService(
      BMWOneHMICarApplication instance,
      Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
    instance.cdsNavigationService = cdsNavigationServiceProvider.get();
  }

  public static void injectCdsMetaService(
      BMWOneHMICarApplication instance,
      Provider<ICdsMetaService> cdsMetaServiceProvider) {
    instance.cdsMetaService = cdsMetaServiceProvider.get();
  }

  /**
   * Order among these setters does not matter, because each touches a different field and none
   * reads another. They can be called in any sequence, or only some of them.
   */
  public static void injectCdsFuelService(
      BMWOneHMICarApplication instance,
      Provider<ICdsFuelService> cdsFuelServiceProvider) {
    instance.cdsFuelService = cdsFuelServiceProvider.get();
  }

  public static void injectOnboardOffboardSyncService(
      BMWOneHMICarApplication instance,
      Provider<IBCOOnboardOffboardSyncService>
          onboardOffboardSyncServiceProvider) {
    instance.onboardOffboardSyncService = onboardOffboardSyncServiceProvider.get();
  }

  public static void injectBcoRouteHelper(
      BMWOneHMICarApplication instance,
      Provider<IBCOPopupRouteHelper> bcoRouteHelperProvider) {
    instance.bcoRouteHelper = bcoRouteHelperProvider.get();
  }

  public static void injectVehicleUserLocationProvider(
      BMWOneHMICarApplication instance,
      Provider<IVehicleUserLocationProvider> vehicleUserLocationProviderProvider) {
    instance.vehicleUserLocationProvider = vehicleUserLocationProviderProvider.get();
  }

  public static void injectVehicleCapabilityUtils(
      BMWOneHMICarApplication instance,
      Provider<VehicleCapabilities> vehicleCapabilityUtilsProvider) {
    instance.vehicleCapabilityUtils = vehicleCapabilityUtilsProvider.get();
  }

  public static void injectA4aVehicleListenerService(
      BMWOneHMICarApplication instance,
      Provider<IA4AVehicleListenerService> a4aVehicleListenerServiceProvider) {
    instance.a4aVehicleListenerService = a4aVehicleListenerServiceProvider.get();
  }

  /**
   * Writes a TelemetryTracker into a4ATelemetryManager. Like every assignment in this class, this
   * writes the field directly, so the field must be visible from this package; making it private
   * would break compilation here.
   */
  public static void injectA4ATelemetryManager(
      BMWOneHMICarApplication instance,
      Provider<TelemetryTracker> a4ATelemetryManagerProvider) {
    instance.a4ATelemetryManager = a4ATelemetryManagerProvider.get();
  }

  /**
   * The provider type is spelled with its full package, matching the field. The method does a
   * single get() and assignment without checking the result, so a provider that returns null
   * leaves subscription null.
   */
  public static void injectSubscription(
      BMWOneHMICarApplication instance, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }
}
