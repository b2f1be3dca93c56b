/*
 * Produces an ErrorMapper from VehicleMappingModule2.createResourceVehicleMapper, feeding it the
 * Android Resources obtained from a Provider. Resources are looked up only when get() runs, and
 * each get() calls the module again without caching. A null mapper throws NullPointerException
 * with the @Provides message.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import javax.inject.Provider;

public final class VehicleMappingAdapterFactory implements Factory<ErrorMapper> {
  private final VehicleMappingModule2 module;

  private final Provider<Resources> resourcesProvider;

  public VehicleMappingAdapterFactory(
      VehicleMappingModule2 module, Provider<Resources> resourcesProvider) {
    // These are Java asserts, skipped unless enabled with -ea. A null argument may therefore only
    // fail at get() time.
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ErrorMapper get() {
    return Preconditions.checkNotNull(
        module.createResourceVehicleMapper(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorMapper> create(
      VehicleMappingModule2 module, Provider<Resources> resourcesProvider) {
    return new VehicleMappingAdapterFactory(module, resourcesProvider);
  }
}
