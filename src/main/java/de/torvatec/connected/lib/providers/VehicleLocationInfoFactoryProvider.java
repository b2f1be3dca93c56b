package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;

/**
 * Has no dependencies. Each get() calls AppServiceModule.provideVehicleLocationInfoFactory again
 * and keeps nothing.
 */
public final class VehicleLocationInfoFactoryProvider implements b_2 {
  private final AppServiceModule module;

  public VehicleLocationInfoFactoryProvider(AppServiceModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideVehicleLocationInfoFactory();
  }

  public IVehicleLocationInfoFactory provideVehicleLocationInfoFactory() {
    return d_2.a(module.provideVehicleLocationInfoFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<IVehicleLocationInfoFactory> create(AppServiceModule module) {
    return new VehicleLocationInfoFactoryProvider(module);
  }
}
