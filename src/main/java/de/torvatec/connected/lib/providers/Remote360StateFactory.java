package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import e.a.a_2;

import org.slf4j.Logger;

/**
 * Builds the ExecutionListViewModel from the module and seven dependency holders. provide() does
 * the work and get() only forwards to it.
 */
public final class Remote360StateFactory implements b_2 {
  private final Remote360ControllerModule module;

  private final a_2<rx.i.b_2> bus;

  private final a_2<VehicleRepository> vehicleService;

  private final a_2<ExecutionStore> remote360Client;

  private final a_2<RemoteExecutionManager> remoteServices;

  private final a_2<LocaleSource> settings;

  private final a_2<AddressProvider> remote360Receiver;

  private final a_2<Logger> logger;

  public Remote360StateFactory(
      Remote360ControllerModule module,
      a_2<rx.i.b_2> bus,
      a_2<VehicleRepository> vehicleService,
      a_2<ExecutionStore> remote360Client,
      a_2<RemoteExecutionManager> remoteServices,
      a_2<LocaleSource> settings,
      a_2<AddressProvider> remote360Receiver,
      a_2<Logger> logger) {
    // Assertions run only when the JVM enables them. With them off, a null holder is stored here
    // and fails on the first provide() call instead.
    assert module != null;
    this.module = module;
    assert bus != null;
    this.bus = bus;
    assert vehicleService != null;
    this.vehicleService = vehicleService;
    assert remote360Client != null;
    this.remote360Client = remote360Client;
    assert remoteServices != null;
    this.remoteServices = remoteServices;
    assert settings != null;
    this.settings = settings;
    assert remote360Receiver != null;
    this.remote360Receiver = remote360Receiver;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ExecutionListViewModel provide() {  
    // All seven get() calls run left to right before the module method. If one throws, the rest
    // are skipped and no view model is built.
    return d_2.a(
        module.createRemote360Controller(bus.get(), vehicleService.get(), remote360Client.get(), remoteServices.get(), settings.get(), remote360Receiver.get(), logger.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ExecutionListViewModel> create(
      Remote360ControllerModule module, 
      a_2<rx.i.b_2> bus, 
      a_2<VehicleRepository> vehicleService, 
      a_2<ExecutionStore> remote360Client, 
      a_2<RemoteExecutionManager> remoteServices, 
      a_2<LocaleSource> settings, 
      a_2<AddressProvider> remote360Receiver, 
      a_2<Logger> logger) {  
    return new Remote360StateFactory(module, bus, vehicleService, remote360Client, remoteServices, settings, remote360Receiver, logger);
  }
}
