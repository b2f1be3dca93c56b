/*
 * Supplies the ChargingProfileProvider through VehicleModule.provideChargingProfileProvider. That
 * method wraps the vehicle store, RemoteService, schedulers and event bus in a new
 * ChargingProfileService. Dependencies are resolved from their Providers only inside get(), and
 * each call goes back to the module, so no instance is cached here.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

public final class VehicleServiceFactory2 implements Factory<ChargingProfileProvider> {
  private final VehicleModule module;

  private final Provider<VehicleStore> vehicleStoreProvider;

  private final Provider<RemoteService> remoteServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventBus> eventBusProvider;

  public VehicleServiceFactory2(
      VehicleModule module,
      Provider<VehicleStore> vehicleStoreProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only under -ea. Otherwise a null Provider fails with NullPointerException
    // at get() time.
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
  public ChargingProfileProvider get() {
    // Arguments are resolved in this order: store, remote service, schedulers, then event bus,
    // matching the module method's parameters. A null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideChargingProfileProvider(
            vehicleStoreProvider.get(),
            remoteServiceProvider.get(),
            schedulerProvider.get(),
            eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that forwards its five arguments to the constructor.
   */
  public static Factory<ChargingProfileProvider> create(
      VehicleModule module,
      Provider<VehicleStore> vehicleStoreProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EventBus> eventBusProvider) {
    return new VehicleServiceFactory2(
        module,
        vehicleStoreProvider,
        remoteServiceProvider,
        schedulerProvider,
        eventBusProvider);
  }
}
