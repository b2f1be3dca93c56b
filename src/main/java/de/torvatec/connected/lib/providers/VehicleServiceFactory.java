/*
 * Builds an ExecutionListProvider via the module's createVehicleServices from a history store, the
 * remote service, a scheduler provider and an integer request limit. create() resolves all four
 * providers on each call, unboxes the limit to an int and rejects a null result. No instance is
 * kept between get() calls.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_history.store.HistoryStore;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import javax.inject.Provider;

public final class VehicleServiceFactory
  implements Factory<ExecutionListProvider>
{
  private final ServiceModule3 module;
  private final Provider<HistoryStore> historyStore;
  private final Provider<RemoteService> remoteService;
  private final Provider<SchedulerProvider> schedulerProvider;
  /**
   * Boxed because Provider holds objects; it is unboxed in create(), so a null Integer from this
   * provider throws NullPointerException before the module is called.
   */
  private final Provider<Integer> requestLimit;
  
  @Override
  public ExecutionListProvider get()
  {
    return create();
  }
  
  public VehicleServiceFactory(ServiceModule3 module, Provider<HistoryStore> historyStore, Provider<RemoteService> remoteService, Provider<SchedulerProvider> schedulerProvider, Provider<Integer> requestLimit)
  {
    assert (module != null);
    this.module = module;
    assert (historyStore != null);
    this.historyStore = historyStore;
    assert (remoteService != null);
    this.remoteService = remoteService;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (requestLimit != null);
    this.requestLimit = requestLimit;
  }
  
  public ExecutionListProvider create()
  {
    // The history store is read first and the limit last; for example, a limit provider returning
    // 20 passes the primitive 20 to createVehicleServices.
    return Preconditions.checkNotNull(this.module
      .createVehicleServices(this.historyStore.get(), this.remoteService
      .get(), this.schedulerProvider
      .get(), this.requestLimit.get().intValue()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ExecutionListProvider> create(ServiceModule3 module, Provider<HistoryStore> historyStore, Provider<RemoteService> remoteService, Provider<SchedulerProvider> schedulerProvider, Provider<Integer> requestLimit)
  {
    return new VehicleServiceFactory(module, historyStore, remoteService, schedulerProvider, requestLimit);
  }
}
