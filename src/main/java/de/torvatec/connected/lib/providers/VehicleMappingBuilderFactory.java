/*
 * Creates the VehicleGatewayApi by handing four dependencies to
 * VehicleMappingModule2.createGatewayVehicleMapper: the gateway API, a RequestFactory, the
 * UserSession and a SchedulerProvider. The RequestFactory here is the same type that
 * GatewayModelFactory2 supplies. Construction only stores the module and Providers. get() resolves
 * all of them and calls the module each time.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.customer.requests.RequestFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import javax.inject.Provider;

public final class VehicleMappingBuilderFactory implements Factory<VehicleGatewayApi> {
  private final VehicleMappingModule2 module;

  private final Provider<IGatewayApi> gatewayApiProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public VehicleMappingBuilderFactory(
      VehicleMappingModule2 module,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert requestFactoryProvider != null;
    this.requestFactoryProvider = requestFactoryProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VehicleGatewayApi get() {
    // The UserSession is read from its Provider at call time, so the mapper is built with whatever
    // session that Provider returns at that moment. All four arguments are resolved left to right
    // before the module runs, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createGatewayVehicleMapper(
            gatewayApiProvider.get(),
            requestFactoryProvider.get(),
            userSessionProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that forwards its five arguments unchanged to the constructor.
   */
  public static Factory<VehicleGatewayApi> create(
      VehicleMappingModule2 module,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new VehicleMappingBuilderFactory(
        module,
        gatewayApiProvider,
        requestFactoryProvider,
        userSessionProvider,
        schedulerProvider);
  }
}
