/*
 * Adapts VehicleMappingModule2.createGatewayModel to Dagger's Factory interface. Each get() runs
 * that module method again and hands back its RequestFactory. A null result throws
 * NullPointerException instead of being returned.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.customer.requests.RequestFactory;

public final class GatewayModelFactory2 implements Factory<RequestFactory> {
  private final VehicleMappingModule2 module;

  public GatewayModelFactory2(VehicleMappingModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestFactory get() {
    return Preconditions.checkNotNull(
        module.createGatewayModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestFactory> create(VehicleMappingModule2 module) {
    return new GatewayModelFactory2(module);
  }
}
