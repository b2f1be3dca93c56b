package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import javax.inject.Provider;

/**
 * Factory for HistoryHider, built from a VehicleRepository, an ExecutionListProvider and a
 * SchedulerProvider.
 */
public final class RemoteHistoryProvider implements Factory<HistoryHider> {
  private final ServiceModule3 module;

  private final Provider<VehicleRepository> vehicleHandler;

  private final Provider<ExecutionListProvider> vehicleServices;

  private final Provider<SchedulerProvider> commonServices;

  public RemoteHistoryProvider(
      ServiceModule3 module,
      Provider<VehicleRepository> vehicleHandler,
      Provider<ExecutionListProvider> vehicleServices,
      Provider<SchedulerProvider> commonServices) {
    assert module != null;
    this.module = module;
    assert vehicleHandler != null;
    this.vehicleHandler = vehicleHandler;
    assert vehicleServices != null;
    this.vehicleServices = vehicleServices;
    assert commonServices != null;
    this.commonServices = commonServices;
  }

  @Override
  public HistoryHider get() {
    // Providers are resolved in argument order on every get(), and a new HistoryHiderImpl results
    // each time. Sharing across callers depends only on how the binding is scoped. A null result
    // throws with the message below.
    return Preconditions.checkNotNull(
        module.createRemoteHistory(vehicleHandler.get(), vehicleServices.get(), commonServices.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryHider> create(
      ServiceModule3 module,
      Provider<VehicleRepository> vehicleHandler,
      Provider<ExecutionListProvider> vehicleServices,
      Provider<SchedulerProvider> commonServices) {
    return new RemoteHistoryProvider(module, vehicleHandler, vehicleServices, commonServices);
  }
}
