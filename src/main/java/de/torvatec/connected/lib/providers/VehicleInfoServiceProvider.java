package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import e.a.a_2;

/**
 * Produces a VehicleStatusService from VehicleModule.provideVehicleServiceI. Nothing is cached, so
 * the four dependencies are fetched fresh on each call.
 */
public final class VehicleInfoServiceProvider implements b_2 {
  private final VehicleModule module;
  private final a_2<VehicleStore> vehicleProvider;
  private final a_2<RemoteService> connectionProvider;
  private final a_2<SchedulerProvider> settingsProvider;
  private final a_2<EventBus> dataSourceProvider;

  public VehicleInfoServiceProvider(VehicleModule module, a_2<VehicleStore> vehicleProvider, a_2<RemoteService> connectionProvider, a_2<SchedulerProvider> settingsProvider, a_2<EventBus> dataSourceProvider) {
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
    return d_2.a(module.provideVehicleServiceI(vehicleProvider.get(), connectionProvider.get(), settingsProvider.get(), dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<VehicleStatusService> create(VehicleModule module, a_2<VehicleStore> vehicleProvider, a_2<RemoteService> connectionProvider, a_2<SchedulerProvider> settingsProvider, a_2<EventBus> dataSourceProvider) {
    return new VehicleInfoServiceProvider(module, vehicleProvider, connectionProvider, settingsProvider, dataSourceProvider);
  }
}
