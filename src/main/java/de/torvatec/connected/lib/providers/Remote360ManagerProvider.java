package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.connectivity.ConnectivityMonitor;
import de.torvatec.connected.lib.remote360.view3d.TransmissionViewModel;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import javax.inject.Provider;

import org.slf4j.Logger;

/**
 * Dagger factory that builds a TransmissionViewModel through the module's
 * createRemote360Controller. Each get() asks every provider again, so dependencies are shared only
 * if those providers are scoped.
 */
public final class Remote360ManagerProvider implements Factory<TransmissionViewModel> {
  private final Remote360ControllerModule2 module;

  private final Provider<RemoteExecutionManager> remoteServices;

  private final Provider<VehicleRepository> vehicleServices;

  private final Provider<ConnectivityMonitor> vehicleSettings;

  private final Provider<rx.subscriptions.CompositeSubscription> scheduler;

  private final Provider<VehicleStatusService> vehicleStatus;

  private final Provider<Logger> logger;

  private final Provider<SchedulerProvider> commonServices;

  private final Provider<AnalyticsTracker> accountSettings;

  public Remote360ManagerProvider(
      Remote360ControllerModule2 module,
      Provider<RemoteExecutionManager> remoteServices,
      Provider<VehicleRepository> vehicleServices,
      Provider<ConnectivityMonitor> vehicleSettings,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<VehicleStatusService> vehicleStatus,
      Provider<Logger> logger,
      Provider<SchedulerProvider> commonServices,
      Provider<AnalyticsTracker> accountSettings) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored here and
    // fails later, in get().
    assert module != null;
    this.module = module;
    assert remoteServices != null;
    this.remoteServices = remoteServices;
    assert vehicleServices != null;
    this.vehicleServices = vehicleServices;
    assert vehicleSettings != null;
    this.vehicleSettings = vehicleSettings;
    assert scheduler != null;
    this.scheduler = scheduler;
    assert vehicleStatus != null;
    this.vehicleStatus = vehicleStatus;
    assert logger != null;
    this.logger = logger;
    assert commonServices != null;
    this.commonServices = commonServices;
    assert accountSettings != null;
    this.accountSettings = accountSettings;
  }

  @Override
  public TransmissionViewModel get() {
    // Arguments are evaluated left to right, so the providers are resolved in this order. The
    // order must match the parameter order of createRemote360Controller. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createRemote360Controller(remoteServices.get(),
            vehicleServices.get(),
            vehicleSettings.get(),
            scheduler.get(),
            vehicleStatus.get(),
            logger.get(),
            commonServices.get(),
            accountSettings.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, with the same argument order.
   */
  public static Factory<TransmissionViewModel> create(
      Remote360ControllerModule2 module,
      Provider<RemoteExecutionManager> remoteServices,
      Provider<VehicleRepository> vehicleServices,
      Provider<ConnectivityMonitor> vehicleSettings,
      Provider<rx.subscriptions.CompositeSubscription> scheduler,
      Provider<VehicleStatusService> vehicleStatus,
      Provider<Logger> logger,
      Provider<SchedulerProvider> commonServices,
      Provider<AnalyticsTracker> accountSettings) {
    return new Remote360ManagerProvider(
      module,
      remoteServices,
      vehicleServices,
      vehicleSettings,
      scheduler,
      vehicleStatus,
      logger,
      commonServices,
      accountSettings);
  }
}
