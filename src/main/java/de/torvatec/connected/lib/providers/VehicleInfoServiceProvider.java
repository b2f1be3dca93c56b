package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

/**
 * Produces a VehicleStatusService from VehicleModule.provideVehicleServiceI. Nothing is cached, so
 * the four dependencies are fetched fresh on each call.
 */
public final class VehicleInfoServiceProvider implements Factory {
  private final VehicleModule module;
  private final Provider<VehicleStore> vehicleProvider;
  private final Provider<RemoteService> connectionProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  private final Provider<EventBus> dataSourceProvider;

  public VehicleInfoServiceProvider(VehicleModule module, Provider<VehicleStore> vehicleProvider, Provider<RemoteService> connectionProvider, Provider<SchedulerProvider> settingsProvider, Provider<EventBus> dataSourceProvider) {
    // Checked only when assertions are enabled. Otherwise a null surfaces at the first get().
    assert module != null;
    this.module = module;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public Object get() {
    return provideVehicleInfoService();
  }

  public VehicleStatusService provideVehicleInfoService() {
    // The argument order must match provideVehicleServiceI's parameters. The providers are queried
    // left to right.
    return Preconditions.checkNotNull(module.provideVehicleStatusService(vehicleProvider.get(), connectionProvider.get(), settingsProvider.get(), dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleStatusService> create(VehicleModule module, Provider<VehicleStore> vehicleProvider, Provider<RemoteService> connectionProvider, Provider<SchedulerProvider> settingsProvider, Provider<EventBus> dataSourceProvider) {
    return new VehicleInfoServiceProvider(module, vehicleProvider, connectionProvider, settingsProvider, dataSourceProvider);
  }
}
