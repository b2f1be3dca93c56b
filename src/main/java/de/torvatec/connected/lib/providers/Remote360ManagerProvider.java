/*
 * Supplies TransmissionViewModel instances for Dagger by holding eight dependency providers and a
 * Remote360ControllerModule2. On every get() it resolves all eight providers and calls the
 * module's createRemote360Controller with their values. The constructor and create only store
 * providers, so nothing is built until get() runs. The argument order here puts the execution
 * manager first and the vehicle repository second, which differs from Remote360ControllerProvider;
 * get() passes the values positionally in the order the fields are declared.
 */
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

public final class Remote360ManagerProvider implements Factory<TransmissionViewModel> {
  /**
   * All construction is delegated to this module's createRemote360Controller; the factory adds
   * only the null check on its result.
   */
  private final Remote360ControllerModule2 module;

  private final Provider<RemoteExecutionManager> remoteExecutionManagerProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<VehicleStatusService> vehicleStatus;

  private final Provider<Logger> logger;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores the module and eight providers without resolving any of them, so creating this factory
   * has no side effects on the dependencies.
   */
  public Remote360ManagerProvider(
      Remote360ControllerModule2 module,
      Provider<RemoteExecutionManager> remoteExecutionManagerProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<VehicleStatusService> vehicleStatus,
      Provider<Logger> logger,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts take effect only when assertions are enabled; otherwise a null argument is
    // accepted here and fails later with NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert remoteExecutionManagerProvider != null;
    this.remoteExecutionManagerProvider = remoteExecutionManagerProvider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert connectivityMonitorProvider != null;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert vehicleStatus != null;
    this.vehicleStatus = vehicleStatus;
    assert logger != null;
    this.logger = logger;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Resolves every provider left to right in argument order on each call and caches nothing, so
   * each caller gets a new view model. A null result from the module throws NullPointerException
   * with the message text.
   */
  @Override
  public TransmissionViewModel get() {
    return Preconditions.checkNotNull(
        module.createRemote360Controller(remoteExecutionManagerProvider.get(),
            vehicleRepositoryProvider.get(),
            connectivityMonitorProvider.get(),
            compositeSubscriptionProvider.get(),
            vehicleStatus.get(),
            logger.get(),
            schedulerProvider.get(),
            analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory per call, with the arguments passed through in the same order.
   * Provider's invariant type arguments make a swapped pair of different types a compile error.
   */
  public static Factory<TransmissionViewModel> create(
      Remote360ControllerModule2 module,
      Provider<RemoteExecutionManager> remoteExecutionManagerProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<VehicleStatusService> vehicleStatus,
      Provider<Logger> logger,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new Remote360ManagerProvider(
      module,
      remoteExecutionManagerProvider,
      vehicleRepositoryProvider,
      connectivityMonitorProvider,
      compositeSubscriptionProvider,
      vehicleStatus,
      logger,
      schedulerProvider,
      analyticsTrackerProvider);
  }
}
