/*
 * Supplies the ServiceStatusProvider through RemoteStatusModule.createVehicleService, which wraps
 * a vehicle store, the remote service, a scheduler provider and an event bus in a new
 * LastTripStatisticService. create() resolves the four providers in that order on each call and
 * checks the result for null. Nothing is cached, so each get() yields a separate service object.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.ServiceStatusProvider;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

public final class VehicleStatusFactory
  implements Factory<ServiceStatusProvider>
{
  /**
   * Uses RemoteStatusModule, not ServiceModule3, because createVehicleService is declared there.
   */
  private final RemoteStatusModule module;
  private final Provider<VehicleStore> vehicleStore;
  private final Provider<RemoteService> remoteService;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<EventBus> eventBus;
  
  @Override
  public ServiceStatusProvider get()
  {
    return create();
  }
  
  /**
   * The asserts apply only with assertions enabled; otherwise a null provider reaches create() and
   * fails on its get().
   */
  public VehicleStatusFactory(RemoteStatusModule module, Provider<VehicleStore> vehicleStore, Provider<RemoteService> remoteService, Provider<SchedulerProvider> schedulerProvider, Provider<EventBus> eventBus)
  {
    assert (module != null);
    this.module = module;
    assert (vehicleStore != null);
    this.vehicleStore = vehicleStore;
    assert (remoteService != null);
    this.remoteService = remoteService;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (eventBus != null);
    this.eventBus = eventBus;
  }
  
  public ServiceStatusProvider create()
  {
    return Preconditions.checkNotNull(this.module
      .createVehicleService(this.vehicleStore
      .get(), this.remoteService
      .get(), this.schedulerProvider
      .get(), this.eventBus.get()
      ), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ServiceStatusProvider> create(RemoteStatusModule module, Provider<VehicleStore> vehicleStore, Provider<RemoteService> remoteService, Provider<SchedulerProvider> schedulerProvider, Provider<EventBus> eventBus)
  {
    return new VehicleStatusFactory(module, vehicleStore, remoteService, schedulerProvider, eventBus);
  }
}
