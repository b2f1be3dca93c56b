/*
 * Supplies an IVehicleLocationInfoFactory from AppServiceModule, which needs no arguments; every
 * get() asks the module again, and a null return raises a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;

public final class VehicleLocationInfoFactoryProvider implements Factory {
  private final AppServiceModule module;

  public VehicleLocationInfoFactoryProvider(AppServiceModule module) {
    // Enforced only with assertions enabled, so a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideVehicleLocationInfoFactory();
  }

  public IVehicleLocationInfoFactory provideVehicleLocationInfoFactory() {
    return Preconditions.checkNotNull(module.provideVehicleLocationInfoFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVehicleLocationInfoFactory> create(AppServiceModule module) {
    return new VehicleLocationInfoFactoryProvider(module);
  }
}
