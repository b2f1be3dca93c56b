package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.settings.menu.SettingsMenu;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

/**
 * Every get() builds a new SettingsMenu. That reads the backdoor flag from resources again,
 * because the module reads it on each call.
 */
public final class VehicleSettingsRepositoryFactory implements Factory<SettingsMenu> {
  private final SettingsModule module;
  private final Provider<VersionProvider> vehicleProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<VehicleStore> vehicleApiProvider;

  @Override
  public SettingsMenu get() {
    return createVehicleSettingsRepository();
  }

  public VehicleSettingsRepositoryFactory(SettingsModule module,
      Provider<VersionProvider> vehicleProvider,
      Provider<Resources> resourcesProvider,
      Provider<VehicleStore> vehicleApiProvider) {
    // These null checks exist only when assertions are enabled. Otherwise a null provider surfaces
    // at get().
    assert module != null;
    this.module = module;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert vehicleApiProvider != null;
    this.vehicleApiProvider = vehicleApiProvider;
  }

  public SettingsMenu createVehicleSettingsRepository() {
    // vehicleProvider supplies the VersionProvider and vehicleApiProvider supplies the
    // VehicleStore, in the module's parameter order. A null result throws with this message.
    return checkNotNull(module.provideVehicleSettingsRepository(
        vehicleProvider.get(),
        resourcesProvider.get(),
        vehicleApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsMenu> create(
      SettingsModule module,
      Provider<VersionProvider> vehicleProvider,
      Provider<Resources> resourcesProvider,
      Provider<VehicleStore> vehicleApiProvider) {
    return new VehicleSettingsRepositoryFactory(
        module,
        vehicleProvider,
        resourcesProvider,
        vehicleApiProvider);
  }
}
