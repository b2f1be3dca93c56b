package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VinRequestCreator;

/**
 * Wraps VehicleModule2.createVehicleRequestModelC. Every get() returns a new VinRequestFactory as
 * the VinRequestCreator.
 */
public final class VehicleRequestModelCProvider implements b_2 {
  private final VehicleModule2 module;

  public VehicleRequestModelCProvider(VehicleModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideVehicleRequestModelC();
  }

  public VinRequestCreator provideVehicleRequestModelC() {
    return d_2.a(module.createVehicleRequestModelC(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<VinRequestCreator> create(VehicleModule2 module) {
    return new VehicleRequestModelCProvider(module);
  }
}
