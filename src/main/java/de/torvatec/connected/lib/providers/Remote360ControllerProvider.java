/*
 * Builds ExecutionDetailViewModel objects for Dagger by holding fifteen dependency providers plus
 * a Remote360Module3 and forwarding the providers' values to createRemote360Service, which
 * constructs a Remote360ViewModel. The constructor and the static create method only store
 * providers, so no dependency is resolved until get() runs. The fields follow the module method's
 * parameter order, and get() relies on that order when it passes the values positionally. create
 * takes the same sixteen arguments as the constructor, in the same order, and passes them straight
 * through.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.view3d.ExecutionDetailViewModel;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import java.io.File;

import javax.inject.Provider;

import org.slf4j.Logger;

/**
 * Dagger factory for ExecutionDetailViewModel, holding one provider per argument of
 * Remote360Module3.createRemote360Service.
 */
public final class Remote360ControllerProvider implements Factory<ExecutionDetailViewModel> {
  /**
   * The instance whose createRemote360Service does the actual construction; this factory only
   * gathers the arguments for it and reuses the same module on every get().
   */
  private final Remote360Module3 module;

  /**
   * Resolved first in get() because its value is the first argument of createRemote360Service.
   */
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<VehicleStatusService> vehicleStatus;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * The RxJava 1 subscription container, named by its full package here. Whether each get() sees a
   * fresh or a shared container depends entirely on the binding this provider was created from.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RemoteServiceApi> remoteServiceApiProvider;

  private final Provider<RemoteExecutionManager> remoteExecutionManagerProvider;

  private final Provider<Logger> logger;

  private final Provider<File> file;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<EgoModelManager> egoModelManagerProvider;

  private final Provider<ExecutionStore> executionStoreProvider;

  private final Provider<AddressProvider> addressProvider;

  private final Provider<LocaleSource> localeSourceProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores each argument after its assert and never calls a provider's get(), so building the
   * factory creates none of the sixteen dependencies.
   */
  public Remote360ControllerProvider(
      Remote360Module3 module,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleStatusService> vehicleStatus,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RemoteServiceApi> remoteServiceApiProvider,
      Provider<RemoteExecutionManager> remoteExecutionManagerProvider,
      Provider<Logger> logger,
      Provider<File> file,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<EgoModelManager> egoModelManagerProvider,
      Provider<ExecutionStore> executionStoreProvider,
      Provider<AddressProvider> addressProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Assert statements run only when Java assertions are enabled. With them disabled, a null
    // argument is stored anyway and shows up later as a NullPointerException when get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert vehicleStatus != null;
    this.vehicleStatus = vehicleStatus;
    assert connectivityMonitorProvider != null;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert remoteServiceApiProvider != null;
    this.remoteServiceApiProvider = remoteServiceApiProvider;
    assert remoteExecutionManagerProvider != null;
    this.remoteExecutionManagerProvider = remoteExecutionManagerProvider;
    assert logger != null;
    this.logger = logger;
    assert file != null;
    this.file = file;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert egoModelManagerProvider != null;
    this.egoModelManagerProvider = egoModelManagerProvider;
    assert executionStoreProvider != null;
    this.executionStoreProvider = executionStoreProvider;
    assert addressProvider != null;
    this.addressProvider = addressProvider;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the fifteen provider calls run in parameter order,
   * and any side effect of an earlier provider's get() happens before the later ones are resolved.
   */
  @Override
  public ExecutionDetailViewModel get() {
    // Each get() resolves all fifteen providers afresh and builds a new view model; this class
    // caches nothing. Arguments match createRemote360Service one for one: file feeds
    // cacheDirectory. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createRemote360Service(vehicleRepositoryProvider.get(),
            vehicleStatus.get(),
            connectivityMonitorProvider.get(),
            compositeSubscriptionProvider.get(),
            schedulerProvider.get(),
            remoteServiceApiProvider.get(),
            remoteExecutionManagerProvider.get(),
            logger.get(),
            file.get(),
            timeFormatterProvider.get(),
            egoModelManagerProvider.get(),
            executionStoreProvider.get(),
            addressProvider.get(),
            localeSourceProvider.get(),
            analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the constructor's exact signature. It adds no checks beyond the
   * constructor's asserts and returns a new, uncached factory on each call.
   */
  public static Factory<ExecutionDetailViewModel> create(
      Remote360Module3 module,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleStatusService> vehicleStatus,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RemoteServiceApi> remoteServiceApiProvider,
      Provider<RemoteExecutionManager> remoteExecutionManagerProvider,
      Provider<Logger> logger,
      Provider<File> file,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<EgoModelManager> egoModelManagerProvider,
      Provider<ExecutionStore> executionStoreProvider,
      Provider<AddressProvider> addressProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Arguments keep their constructor positions. Because Java generics are invariant, swapping
    // two Provider arguments that have different type arguments fails to compile, even when one of
    // those types extends the other.
    return new Remote360ControllerProvider(
      module,
      vehicleRepositoryProvider,
      vehicleStatus,
      connectivityMonitorProvider,
      compositeSubscriptionProvider,
      schedulerProvider,
      remoteServiceApiProvider,
      remoteExecutionManagerProvider,
      logger,
      file,
      timeFormatterProvider,
      egoModelManagerProvider,
      executionStoreProvider,
      addressProvider,
      localeSourceProvider,
      analyticsTrackerProvider);
  }
}
