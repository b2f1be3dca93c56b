/*
 * Supplies SettingsMenu objects for Dagger. Each get() resolves a VersionProvider, a Resources and
 * a VehicleStore and passes them to SettingsModule.provideVehicleSettingsRepository. That method
 * reads the BACKDOOR_IS_ENABLED boolean from the resources and builds a SettingsMenuImpl. The
 * result is the SettingsMenu type that SettingsViewModelFactory consumes.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.settings.menu.SettingsMenu;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

public final class VehicleSettingsRepositoryFactory implements Factory<SettingsMenu> {
  private final SettingsModule module;
  private final Provider<VersionProvider> versionProvider;
  /**
   * The module reads a boolean from this Resources, so a Resources for a different configuration
   * can change the menu it builds.
   */
  private final Provider<Resources> resourcesProvider;
  private final Provider<VehicleStore> vehicleStoreProvider;

  @Override
  public SettingsMenu get() {
    return createVehicleSettingsRepository();
  }

  public VehicleSettingsRepositoryFactory(SettingsModule module,
      Provider<VersionProvider> versionProvider,
      Provider<Resources> resourcesProvider,
      Provider<VehicleStore> vehicleStoreProvider) {
    // These checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert versionProvider != null;
    this.versionProvider = versionProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert vehicleStoreProvider != null;
    this.vehicleStoreProvider = vehicleStoreProvider;
  }

  public SettingsMenu createVehicleSettingsRepository() {
    // Arguments follow the module's parameter order. A null result throws with this message.
    return checkNotNull(module.provideVehicleSettingsRepository(
        versionProvider.get(),
        resourcesProvider.get(),
        vehicleStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static Factory<SettingsMenu> create(
      SettingsModule module,
      Provider<VersionProvider> versionProvider,
      Provider<Resources> resourcesProvider,
      Provider<VehicleStore> vehicleStoreProvider) {
    return new VehicleSettingsRepositoryFactory(
        module,
        versionProvider,
        resourcesProvider,
        vehicleStoreProvider);
  }
}
