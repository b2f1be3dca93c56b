package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.cararea.services.RemoteCommandRunner;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import javax.inject.Provider;

/**
 * Builds a RemoteCommandRunner through the module's createCarAreaPresenter. It holds no instance,
 * so every get() yields whatever the module returns for that call.
 */
public final class CarAreaFactory
  implements Factory<RemoteCommandRunner>
{
  private final ServiceModule3 module;
  private final Provider<RemoteServiceExecutor> remoteServices;
  private final Provider<VehicleRepository> vehicleServices;
  private final Provider<VehicleCapabilities> commonServices;
  
  @Override
  public RemoteCommandRunner get()
  {
    return create();
  }
  
  public CarAreaFactory(ServiceModule3 module, Provider<RemoteServiceExecutor> remoteServices, Provider<VehicleRepository> vehicleServices, Provider<VehicleCapabilities> commonServices)
  {
    // These asserts fire only with assertions enabled. Otherwise a null provider is stored and
    // fails later with a NullPointerException inside create().
    assert (module != null);
    this.module = module;
    assert (remoteServices != null);
    this.remoteServices = remoteServices;
    assert (vehicleServices != null);
    this.vehicleServices = vehicleServices;
    assert (commonServices != null);
    this.commonServices = commonServices;
  }
  
  public RemoteCommandRunner create()
  {
    // The three providers are resolved left to right on every call. A null result from the module
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(this.module
      .createCarAreaPresenter(this.remoteServices
      .get(), this.vehicleServices
      .get(), this.commonServices.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<RemoteCommandRunner> create(ServiceModule3 module, Provider<RemoteServiceExecutor> remoteServices, Provider<VehicleRepository> vehicleServices, Provider<VehicleCapabilities> commonServices)
  {
    return new CarAreaFactory(module, remoteServices, vehicleServices, commonServices);
  }
}
