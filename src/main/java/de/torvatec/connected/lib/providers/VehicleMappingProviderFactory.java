/*
 * Supplies a ProfileStore by passing a PreferenceStore and a LoginStatus, both fetched on every
 * get(), to the createVehicleMappingManager method of an AppServicesModule instance held in a
 * field. The constructor and the static createVehicleMappingProvider take the same three arguments
 * in the same order. A null result throws NullPointerException with the fixed message.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;

public final class VehicleMappingProviderFactory
    implements dagger.internal.Factory<ProfileStore> {
  private final AppServicesModule module;
  private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;
  /**
   * Fetched at each call, not at construction, so the value passed is the one current when get()
   * runs.
   */
  private final javax.inject.Provider<LoginStatus> loginStatusProvider;

  public VehicleMappingProviderFactory(
      AppServicesModule module,
      javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
      javax.inject.Provider<LoginStatus> loginStatusProvider) {
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
  }

  @Override
  public ProfileStore get() {
    return provideVehicleMapping();
  }

  /**
   * preferenceStoreProvider is queried before loginStatusProvider, matching the parameter order of
   * createVehicleMappingManager.
   */
  public ProfileStore provideVehicleMapping() {
    return dagger.internal.Preconditions.checkNotNull(
            module.createVehicleMappingManager(preferenceStoreProvider.get(), loginStatusProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileStore> createVehicleMappingProvider(
      AppServicesModule module,
      javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
      javax.inject.Provider<LoginStatus> loginStatusProvider) {
    return new VehicleMappingProviderFactory(
            module, preferenceStoreProvider, loginStatusProvider);
  }
}
