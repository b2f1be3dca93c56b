/*
 * Wraps VehicleModule2.createVehicleRequestModelB as a Factory, so each get() returns the module's
 * VehicleRequestCreator. The module method takes no arguments, so this factory holds only the
 * module.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VehicleRequestCreator;

public final class VehicleRequestModelBProvider implements Factory {
  private final VehicleModule2 module;

  public VehicleRequestModelBProvider(VehicleModule2 module) {
    // Asserted only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideVehicleRequestModelB();
  }

  public VehicleRequestCreator provideVehicleRequestModelB() {
    return Preconditions.checkNotNull(module.createVehicleRequestModelB(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleRequestCreator> create(VehicleModule2 module) {
    return new VehicleRequestModelBProvider(module);
  }
}
