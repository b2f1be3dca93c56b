package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VehicleRequestCreator;

/**
 * Wraps VehicleModule2.createVehicleRequestModelB. Each get() yields a new VehicleRequestFactory,
 * because the module builds one per call.
 */
public final class VehicleRequestModelBProvider implements b_2 {
  private final VehicleModule2 module;

  public VehicleRequestModelBProvider(VehicleModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideVehicleRequestModelB();
  }

  public VehicleRequestCreator provideVehicleRequestModelB() {
    return d_2.a(module.createVehicleRequestModelB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<VehicleRequestCreator> create(VehicleModule2 module) {
    return new VehicleRequestModelBProvider(module);
  }
}
