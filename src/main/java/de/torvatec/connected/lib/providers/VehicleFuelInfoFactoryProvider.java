/*
 * Supplies an IVehicleFuelInfoFactory taken from AppServiceModule with no dependencies; each get()
 * calls the module again, and a null return throws a NullPointerException with the Preconditions
 * message.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;

public final class VehicleFuelInfoFactoryProvider implements Factory {
  private final AppServiceModule module;

  public VehicleFuelInfoFactoryProvider(AppServiceModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideVehicleFuelInfoFactory();
  }

  public IVehicleFuelInfoFactory provideVehicleFuelInfoFactory() {
    return Preconditions.checkNotNull(module.provideVehicleFuelInfoFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IVehicleFuelInfoFactory> create(AppServiceModule module) {
    return new VehicleFuelInfoFactoryProvider(module);
  }
}
