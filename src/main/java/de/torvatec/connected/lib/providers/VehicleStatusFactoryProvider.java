/*
 * Supplies an IA4AVehicleStatusFactory by delegating to provideA4AVehicleStatusFactory on a fixed
 * AppServiceModule instance, once per get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatusFactory;

public final class VehicleStatusFactoryProvider implements Factory<IA4AVehicleStatusFactory> {
  private final AppServiceModule module;

  @Override
  public IA4AVehicleStatusFactory get() {
    return provideVehicleStatusFactory();
  }

  public VehicleStatusFactoryProvider(AppServiceModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Whatever the module returns is passed through; a null value makes checkNotNull throw a
   * NullPointerException carrying the message below.
   */
  public IA4AVehicleStatusFactory provideVehicleStatusFactory() {
    return Preconditions.checkNotNull(
        module.provideA4AVehicleStatusFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IA4AVehicleStatusFactory> createVehicleStatusFactory(
      AppServiceModule module) {
    return new VehicleStatusFactoryProvider(module);
  }
}
