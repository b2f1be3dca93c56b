/*
 * Supplies a HistoryHider for Dagger. On each get() it resolves a VehicleRepository, an
 * ExecutionListProvider and a SchedulerProvider and passes them to
 * ServiceModule3.createRemoteHistory, which builds a new BackendHistoryHider. The
 * ExecutionListProvider type is the one ServiceModule3.createVehicleServices returns. Nothing is
 * cached, and a null result throws NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import javax.inject.Provider;

public final class RemoteHistoryProvider implements Factory<HistoryHider> {
  private final ServiceModule3 module;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  /**
   * Resolved again on each get(), and the new BackendHistoryHider wraps whatever instance this
   * provider returns at that moment.
   */
  private final Provider<ExecutionListProvider> executionListProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the module and the three providers; no dependency is resolved until get() runs.
   */
  public RemoteHistoryProvider(
      ServiceModule3 module,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ExecutionListProvider> executionListProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert executionListProvider != null;
    this.executionListProvider = executionListProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HistoryHider get() {
    // Arguments resolve left to right in the order of createRemoteHistory's parameters. The three
    // types differ, so swapping any two of them would not compile.
    return Preconditions.checkNotNull(
        module.createRemoteHistory(vehicleRepositoryProvider.get(), executionListProvider.get(), schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryHider> create(
      ServiceModule3 module,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ExecutionListProvider> executionListProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RemoteHistoryProvider(module, vehicleRepositoryProvider, executionListProvider, schedulerProvider);
  }
}
