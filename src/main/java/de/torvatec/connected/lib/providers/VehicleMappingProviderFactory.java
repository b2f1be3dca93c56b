package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;

/**
 * Keeps the AppServicesModule instance and calls an instance method on it, unlike the static
 * module calls in the settings and startup factories.
 */
public final class VehicleMappingProviderFactory
    implements dagger.internal.Factory<ProfileStore> {
  private final AppServicesModule moduleProvider;
  private final javax.inject.Provider<PreferenceStore> profileProvider;
  private final javax.inject.Provider<LoginStatus> eventBusProvider;

  public VehicleMappingProviderFactory(
      AppServicesModule moduleProvider,
      javax.inject.Provider<PreferenceStore> profileProvider,
      javax.inject.Provider<LoginStatus> eventBusProvider) {
    // Runs only when assertions are enabled. Otherwise a null argument fails at the first get().
    assert moduleProvider != null;
    this.moduleProvider = moduleProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ProfileStore get() {
    return provideVehicleMapping();
  }

  public ProfileStore provideVehicleMapping() {
    // Arguments are evaluated left to right, so the preference store is fetched before the login
    // status, both anew on each call. A null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
            moduleProvider.createVehicleMappingManager(profileProvider.get(), eventBusProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ProfileStore> createVehicleMappingProvider(
      AppServicesModule moduleProvider,
      javax.inject.Provider<PreferenceStore> profileProvider,
      javax.inject.Provider<LoginStatus> eventBusProvider) {
    return new VehicleMappingProviderFactory(
            moduleProvider, profileProvider, eventBusProvider);
  }
}
