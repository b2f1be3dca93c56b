/*
 * Supplies a VehicleStatusService by collecting a VehicleStore, a RemoteService, a
 * SchedulerProvider and an EventBus and passing them to VehicleModule.provideVehicleStatusService.
 * The four providers are queried on every get(), in that order, so any that build objects lazily
 * do so only when a service is requested. A null result from the module throws a
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

public final class VehicleInfoServiceProvider implements Factory {
  private final VehicleModule module;
  private final Provider<VehicleStore> vehicleStoreProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<EventBus> eventBusProvider;

  public VehicleInfoServiceProvider(VehicleModule module, Provider<VehicleStore> vehicleStoreProvider, Provider<RemoteService> remoteServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<EventBus> eventBusProvider) {
    // Takes VehicleModule, not VehicleModule2; this is only enforced with assertions on, so a null
    // module otherwise fails inside get().
    assert module != null;
    this.module = module;
    assert vehicleStoreProvider != null;
    this.vehicleStoreProvider = vehicleStoreProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Object get() {
    return provideVehicleInfoService();
  }

  /**
   * Returns the module's VehicleStatusService unchanged once it is known to be non-null.
   */
  public VehicleStatusService provideVehicleInfoService() {
    return Preconditions.checkNotNull(module.provideVehicleStatusService(vehicleStoreProvider.get(), remoteServiceProvider.get(), schedulerProvider.get(), eventBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Constructs a new factory on each call; the factory holds the providers, not their values.
   */
  public static Factory<VehicleStatusService> create(VehicleModule module, Provider<VehicleStore> vehicleStoreProvider, Provider<RemoteService> remoteServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<EventBus> eventBusProvider) {
    return new VehicleInfoServiceProvider(module, vehicleStoreProvider, remoteServiceProvider, schedulerProvider, eventBusProvider);
  }
}
