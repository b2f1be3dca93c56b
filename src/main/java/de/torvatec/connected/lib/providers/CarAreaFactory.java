/*
 * Supplies RemoteCommandRunner instances by handing a remote-service executor, a vehicle
 * repository and vehicle capabilities to the module's createCarAreaPresenter method. The
 * constructor stores the module and the three providers, and get() forwards to create(). create()
 * pulls one value from each provider and rejects a null result. Nothing is cached here, so each
 * get() makes a new module call and calls get() again on all three providers.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cararea.services.RemoteCommandRunner;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import javax.inject.Provider;

public final class CarAreaFactory
  implements Factory<RemoteCommandRunner>
{
  private final ServiceModule3 module;
  private final Provider<RemoteServiceExecutor> remoteServiceExecutorProvider;
  private final Provider<VehicleRepository> vehicleRepositoryProvider;
  private final Provider<VehicleCapabilities> vehicleCapabilitiesProvider;
  
  /**
   * Holds no instance between calls, so two get() calls make two module calls; any reuse has to
   * happen outside this class.
   */
  @Override
  public RemoteCommandRunner get()
  {
    return create();
  }
  
  public CarAreaFactory(ServiceModule3 module, Provider<RemoteServiceExecutor> remoteServiceExecutorProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleCapabilities> vehicleCapabilitiesProvider)
  {
    // These assert checks run only when assertions are enabled for the JVM; otherwise a null is
    // stored and shows up later as a NullPointerException in create().
    assert (module != null);
    this.module = module;
    assert (remoteServiceExecutorProvider != null);
    this.remoteServiceExecutorProvider = remoteServiceExecutorProvider;
    assert (vehicleRepositoryProvider != null);
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert (vehicleCapabilitiesProvider != null);
    this.vehicleCapabilitiesProvider = vehicleCapabilitiesProvider;
  }
  
  public RemoteCommandRunner create()
  {
    return Preconditions.checkNotNull(this.module
      .createCarAreaPresenter(this.remoteServiceExecutorProvider
      .get(), this.vehicleRepositoryProvider
      .get(), this.vehicleCapabilitiesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<RemoteCommandRunner> create(ServiceModule3 module, Provider<RemoteServiceExecutor> remoteServiceExecutorProvider, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleCapabilities> vehicleCapabilitiesProvider)
  {
    return new CarAreaFactory(module, remoteServiceExecutorProvider, vehicleRepositoryProvider, vehicleCapabilitiesProvider);
  }
}
