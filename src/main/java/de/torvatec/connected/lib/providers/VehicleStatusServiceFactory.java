/*
 * Produces a VehicleFileProvider, not a status service. get() calls
 * VehicleModule.provideVehicleFileProvider, which returns a new VehicleImageService built from the
 * vehicle store, RemoteService, schedulers and event bus. Its inputs match VehicleServiceFactory2
 * exactly, but it calls a different module method and so yields a different product. Nothing is
 * cached, and each get() resolves the four Providers and calls the module again.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

public final class VehicleStatusServiceFactory implements Factory<VehicleFileProvider> {
  private final VehicleModule module;

  private final Provider<VehicleStore> vehicleStoreProvider;

  private final Provider<RemoteService> remoteServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventBus> eventBusProvider;

  public VehicleStatusServiceFactory(
      VehicleModule module,
      Provider<VehicleStore> vehicleStoreProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EventBus> eventBusProvider) {
    // These are asserts, active only under -ea. A null stored here fails later with
    // NullPointerException in get().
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
  public VehicleFileProvider get() {
    // Arguments are resolved left to right in the module's parameter order. The
    // VehicleFileProvider returned is the interface type that VehicleServiceCompositeFactory
    // consumes through its own Provider.
    return Preconditions.checkNotNull(
        module.provideVehicleFileProvider(
            vehicleStoreProvider.get(),
            remoteServiceProvider.get(),
            schedulerProvider.get(),
            eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator forwarding the five arguments to the constructor.
   */
  public static Factory<VehicleFileProvider> create(
      VehicleModule module,
      Provider<VehicleStore> vehicleStoreProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EventBus> eventBusProvider) {
    return new VehicleStatusServiceFactory(
        module,
        vehicleStoreProvider,
        remoteServiceProvider,
        schedulerProvider,
        eventBusProvider);
  }
}
