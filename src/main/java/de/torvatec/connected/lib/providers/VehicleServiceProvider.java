package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import e.a.a_2;

/**
 * Builds a VehicleRepository through VehicleModule.provideVehicleService. Nothing is cached here,
 * so all six dependencies are fetched again on every call.
 */
public final class VehicleServiceProvider implements b_2 {
  private final VehicleModule module;
  private final a_2<VehicleBuilder> vehicleApiProvider;
  private final a_2<VehicleStore> vehicleProvider;
  private final a_2<RemoteService> connectionProvider;
  private final a_2<SchedulerProvider> settingsProvider;
  private final a_2<EventBus> dataSourceProvider;
  private final a_2<Resources> resourcesProvider;

  public VehicleServiceProvider(VehicleModule module, a_2<VehicleBuilder> vehicleApiProvider, a_2<VehicleStore> vehicleProvider, a_2<RemoteService> connectionProvider, a_2<SchedulerProvider> settingsProvider, a_2<EventBus> dataSourceProvider, a_2<Resources> resourcesProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert vehicleApiProvider != null;
    this.vehicleApiProvider = vehicleApiProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Object get() {
    // Returns the same object as provideVehicleService(), typed as Object.
    return provideVehicleService();
  }

  public VehicleRepository provideVehicleService() {
    // Java fetches the arguments left to right, in the module method's parameter order. The
    // message says the module must not return null.
    return d_2.a(module.provideVehicleService(vehicleApiProvider.get(), vehicleProvider.get(), connectionProvider.get(), settingsProvider.get(), dataSourceProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<VehicleRepository> create(VehicleModule module, a_2<VehicleBuilder> vehicleApiProvider, a_2<VehicleStore> vehicleProvider, a_2<RemoteService> connectionProvider, a_2<SchedulerProvider> settingsProvider, a_2<EventBus> dataSourceProvider, a_2<Resources> resourcesProvider) {
    return new VehicleServiceProvider(module, vehicleApiProvider, vehicleProvider, connectionProvider, settingsProvider, dataSourceProvider, resourcesProvider);
  }
}
