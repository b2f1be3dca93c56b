package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import javax.inject.Provider;

import org.slf4j.Logger;

/**
 * Builds the ExecutionListViewModel from the module and seven dependency holders. provide() does
 * the work and get() only forwards to it.
 */
public final class Remote360StateFactory implements Factory {
  private final Remote360ControllerModule module;

  private final Provider<rx.subscriptions.CompositeSubscription> bus;

  private final Provider<VehicleRepository> vehicleService;

  private final Provider<ExecutionStore> remote360Client;

  private final Provider<RemoteExecutionManager> remoteServices;

  private final Provider<LocaleSource> settings;

  private final Provider<AddressProvider> remote360Receiver;

  private final Provider<Logger> logger;

  public Remote360StateFactory(
      Remote360ControllerModule module,
      Provider<rx.subscriptions.CompositeSubscription> bus,
      Provider<VehicleRepository> vehicleService,
      Provider<ExecutionStore> remote360Client,
      Provider<RemoteExecutionManager> remoteServices,
      Provider<LocaleSource> settings,
      Provider<AddressProvider> remote360Receiver,
      Provider<Logger> logger) {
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
    return Preconditions.checkNotNull(
        module.createRemote360Controller(bus.get(), vehicleService.get(), remote360Client.get(), remoteServices.get(), settings.get(), remote360Receiver.get(), logger.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutionListViewModel> create(
      Remote360ControllerModule module, 
      Provider<rx.subscriptions.CompositeSubscription> bus, 
      Provider<VehicleRepository> vehicleService, 
      Provider<ExecutionStore> remote360Client, 
      Provider<RemoteExecutionManager> remoteServices, 
      Provider<LocaleSource> settings, 
      Provider<AddressProvider> remote360Receiver, 
      Provider<Logger> logger) {  
    return new Remote360StateFactory(module, bus, vehicleService, remote360Client, remoteServices, settings, remote360Receiver, logger);
  }
}
