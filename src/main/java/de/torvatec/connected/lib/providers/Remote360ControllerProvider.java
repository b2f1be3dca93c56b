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
 * Remote360Module3.createRemote360Service. Field names do not always follow the type they hold:
 * accountSettings is the AnalyticsTracker and accountServices is the LocaleSource. Go by type when
 * rewiring.
 */
public final class Remote360ControllerProvider implements Factory<ExecutionDetailViewModel> {
  private final Remote360Module3 module;

  private final Provider<VehicleRepository> vehicleServices;

  private final Provider<VehicleStatusService> vehicleStatus;

  private final Provider<ConnectivityMonitor> vehicleSettings;

  private final Provider<rx.subscriptions.CompositeSubscription> scheduler;

  private final Provider<SchedulerProvider> commonServices;

  private final Provider<RemoteServiceApi> remoteServices;

  private final Provider<RemoteExecutionManager> remoteServicesStore;

  private final Provider<Logger> logger;

  private final Provider<File> file;

  private final Provider<TimeFormatter> vehicleCache;

  private final Provider<EgoModelManager> remote360Config;

  private final Provider<ExecutionStore> remote360Client;

  private final Provider<AddressProvider> remote360Settings;

  private final Provider<LocaleSource> accountServices;

  private final Provider<AnalyticsTracker> accountSettings;

  public Remote360ControllerProvider(
      Remote360Module3 module,
      Provider<VehicleRepository> vehicleServices,
      Provider<VehicleStatusService> vehicleStatus,
      Provider<ConnectivityMonitor> vehicleSettings,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<SchedulerProvider> commonServices,
      Provider<RemoteServiceApi> remoteServices,
      Provider<RemoteExecutionManager> remoteServicesStore,
      Provider<Logger> logger,
      Provider<File> file,
      Provider<TimeFormatter> vehicleCache,
      Provider<EgoModelManager> remote360Config,
      Provider<ExecutionStore> remote360Client,
      Provider<AddressProvider> remote360Settings,
      Provider<LocaleSource> accountServices,
      Provider<AnalyticsTracker> accountSettings) {
    // Assertions are off by default on the JVM. When they are off, a null argument is accepted
    // here and only fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert vehicleServices != null;
    this.vehicleServices = vehicleServices;
    assert vehicleStatus != null;
    this.vehicleStatus = vehicleStatus;
    assert vehicleSettings != null;
    this.vehicleSettings = vehicleSettings;
    assert scheduler != null;
    this.scheduler = scheduler;
    assert commonServices != null;
    this.commonServices = commonServices;
    assert remoteServices != null;
    this.remoteServices = remoteServices;
    assert remoteServicesStore != null;
    this.remoteServicesStore = remoteServicesStore;
    assert logger != null;
    this.logger = logger;
    assert file != null;
    this.file = file;
    assert vehicleCache != null;
    this.vehicleCache = vehicleCache;
    assert remote360Config != null;
    this.remote360Config = remote360Config;
    assert remote360Client != null;
    this.remote360Client = remote360Client;
    assert remote360Settings != null;
    this.remote360Settings = remote360Settings;
    assert accountServices != null;
    this.accountServices = accountServices;
    assert accountSettings != null;
    this.accountSettings = accountSettings;
  }

  @Override
  public ExecutionDetailViewModel get() {
    // Each get() resolves all fifteen providers afresh and builds a new view model; this class
    // caches nothing. Arguments match createRemote360Service one for one: file feeds
    // cacheDirectory, vehicleCache feeds the TimeFormatter, accountServices feeds the LocaleSource
    // and accountSettings feeds the AnalyticsTracker. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createRemote360Service(vehicleServices.get(),
            vehicleStatus.get(),
            vehicleSettings.get(),
            scheduler.get(),
            commonServices.get(),
            remoteServices.get(),
            remoteServicesStore.get(),
            logger.get(),
            file.get(),
            vehicleCache.get(),
            remote360Config.get(),
            remote360Client.get(),
            remote360Settings.get(),
            accountServices.get(),
            accountSettings.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with identical argument order.
   */
  public static Factory<ExecutionDetailViewModel> create(
      Remote360Module3 module,
      Provider<VehicleRepository> vehicleServices,
      Provider<VehicleStatusService> vehicleStatus,
      Provider<ConnectivityMonitor> vehicleSettings,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<SchedulerProvider> commonServices,
      Provider<RemoteServiceApi> remoteServices,
      Provider<RemoteExecutionManager> remoteServicesStore,
      Provider<Logger> logger,
      Provider<File> file,
      Provider<TimeFormatter> vehicleCache,
      Provider<EgoModelManager> remote360Config,
      Provider<ExecutionStore> remote360Client,
      Provider<AddressProvider> remote360Settings,
      Provider<LocaleSource> accountServices,
      Provider<AnalyticsTracker> accountSettings) {
    return new Remote360ControllerProvider(
      module,
      vehicleServices,
      vehicleStatus,
      vehicleSettings,
      scheduler,
      commonServices,
      remoteServices,
      remoteServicesStore,
      logger,
      file,
      vehicleCache,
      remote360Config,
      remote360Client,
      remote360Settings,
      accountServices,
      accountSettings);
  }
}
