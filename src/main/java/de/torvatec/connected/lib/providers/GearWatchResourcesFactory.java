/*
 * Supplies a VehicleMapper by passing Android Resources to
 * GearWatchModule.provideDoorUnlockSupport. The Resources Provider is read again on each get.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.VehicleMapper;
import javax.inject.Provider;

public final class GearWatchResourcesFactory implements Factory<VehicleMapper> {
  private final GearWatchModule module;

  private final Provider<Resources> resourcesProvider;

  public GearWatchResourcesFactory(
      GearWatchModule module, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VehicleMapper get() {
    // The module's result is checked for null. A null throws NullPointerException with the message
    // below instead of being handed to the injector.
    return Preconditions.checkNotNull(
        module.provideDoorUnlockSupport(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleMapper> create(
      GearWatchModule module, Provider<Resources> resourcesProvider) {
    return new GearWatchResourcesFactory(module, resourcesProvider);
  }
}
