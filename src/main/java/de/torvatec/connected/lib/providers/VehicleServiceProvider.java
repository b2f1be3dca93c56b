/*
 * Supplies a VehicleRepository by fetching six dependencies and passing them, in this order, to
 * VehicleModule.provideVehicleService: a VehicleBuilder, a VehicleStore, a RemoteService, a
 * SchedulerProvider, an EventBus and Android Resources. It shares VehicleModule and four
 * dependency types with VehicleInfoServiceProvider, which builds a VehicleStatusService from the
 * store, remote service, scheduler and event bus alone. Each get() queries all six providers again
 * before calling the module. A null repository raises a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

public final class VehicleServiceProvider implements Factory {
  private final VehicleModule module;
  private final Provider<VehicleBuilder> vehicleBuilderProvider;
  private final Provider<VehicleStore> vehicleStoreProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;

  public VehicleServiceProvider(VehicleModule module, Provider<VehicleBuilder> vehicleBuilderProvider, Provider<VehicleStore> vehicleStoreProvider, Provider<RemoteService> remoteServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
    assert vehicleBuilderProvider != null;
    this.vehicleBuilderProvider = vehicleBuilderProvider;
    assert vehicleStoreProvider != null;
    this.vehicleStoreProvider = vehicleStoreProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Object get() {
    return provideVehicleService();
  }

  public VehicleRepository provideVehicleService() {
    // Arguments are evaluated left to right, so the VehicleBuilder provider is queried first and
    // Resources last; if one throws, the later ones are not queried and the module is not called.
    return Preconditions.checkNotNull(module.provideVehicleService(vehicleBuilderProvider.get(), vehicleStoreProvider.get(), remoteServiceProvider.get(), schedulerProvider.get(), eventBusProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleRepository> create(VehicleModule module, Provider<VehicleBuilder> vehicleBuilderProvider, Provider<VehicleStore> vehicleStoreProvider, Provider<RemoteService> remoteServiceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new VehicleServiceProvider(module, vehicleBuilderProvider, vehicleStoreProvider, remoteServiceProvider, schedulerProvider, eventBusProvider, resourcesProvider);
  }
}
