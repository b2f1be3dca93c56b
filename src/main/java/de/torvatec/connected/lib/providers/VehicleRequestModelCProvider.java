/*
 * Wraps VehicleModule2.createVehicleRequestModelC as a Factory; with the module code shown, each
 * get() yields a new VinRequestFactory typed as VinRequestCreator, the input
 * VehicleManagementApiProvider needs.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VinRequestCreator;

public final class VehicleRequestModelCProvider implements Factory {
  private final VehicleModule2 module;

  public VehicleRequestModelCProvider(VehicleModule2 module) {
    // Enforced only with assertions on; a null module otherwise fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideVehicleRequestModelC();
  }

  public VinRequestCreator provideVehicleRequestModelC() {
    return Preconditions.checkNotNull(module.createVehicleRequestModelC(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VinRequestCreator> create(VehicleModule2 module) {
    return new VehicleRequestModelCProvider(module);
  }
}
