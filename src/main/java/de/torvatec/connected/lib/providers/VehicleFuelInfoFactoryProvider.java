package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;

/**
 * Has no dependencies. Each get() calls AppServiceModule.provideVehicleFuelInfoFactory again and
 * keeps nothing.
 */
public final class VehicleFuelInfoFactoryProvider implements b_2 {
  private final AppServiceModule module;

  public VehicleFuelInfoFactoryProvider(AppServiceModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideVehicleFuelInfoFactory();
  }

  public IVehicleFuelInfoFactory provideVehicleFuelInfoFactory() {
    return d_2.a(module.provideVehicleFuelInfoFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<IVehicleFuelInfoFactory> create(AppServiceModule module) {
    return new VehicleFuelInfoFactoryProvider(module);
  }
}
