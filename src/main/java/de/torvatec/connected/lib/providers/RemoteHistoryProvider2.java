/*
 * Supplies RemoteHistoryRepository behind Dagger's Factory interface. On each get() it resolves an
 * ExecutionListProvider, a VehicleRepository and a SchedulerProvider and passes them to
 * RemoteServicesModule.createRemoteHistory, which builds a new RemoteHistoryRepositoryImpl. The
 * constructor only stores references, so nothing is created until get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_history.repository.RemoteHistoryRepository;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

/**
 * Provider class for the RemoteHistoryRepository instance.
 */
public final class RemoteHistoryProvider2 implements Factory<RemoteHistoryRepository> {
  private final RemoteServicesModule module;
  private final javax.inject.Provider<ExecutionListProvider> executionListProvider;
  /**
   * Yields the VehicleRepository passed as the module's vehicleRepository argument.
   */
  private final javax.inject.Provider<VehicleRepository> vehicleProvider;
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  /**
   * The asserts check for null only when assertions are enabled; otherwise a null provider fails
   * at the first get().
   */
  public RemoteHistoryProvider2(RemoteServicesModule module,
      javax.inject.Provider<ExecutionListProvider> executionListProvider,
      javax.inject.Provider<VehicleRepository> vehicleProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert executionListProvider != null;
    this.executionListProvider = executionListProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override public RemoteHistoryRepository get() {
    return provideRemoteHistory();
  }

  public RemoteHistoryRepository provideRemoteHistory() {
    // Resolution follows createRemoteHistory's parameter order. A null result from the module
    // makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createRemoteHistory(executionListProvider.get(), vehicleProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteHistoryRepository> create(RemoteServicesModule module,
      javax.inject.Provider<ExecutionListProvider> executionListProvider,
      javax.inject.Provider<VehicleRepository> vehicleProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    return new RemoteHistoryProvider2(module, executionListProvider, vehicleProvider, schedulerProvider);
  }
}
