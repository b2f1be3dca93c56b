/*
 * Supplies a LaunchCounter built by the static AppServicesModule.createStartupManager from a
 * PreferenceStore taken from its provider.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;

public final class StartupProviderFactory implements dagger.internal.Factory<LaunchCounter> {
  private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  public StartupProviderFactory(javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public LaunchCounter get() {
    return provideStartup();
  }

  /**
   * Each call fetches the PreferenceStore again and asks the module for a LaunchCounter. A null
   * result throws NullPointerException with the fixed message, so callers never see null.
   */
  public LaunchCounter provideStartup() {
    return dagger.internal.Preconditions
        .checkNotNull(AppServicesModule.createStartupManager(preferenceStoreProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<LaunchCounter> createStartupProvider(
      javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
    return new StartupProviderFactory(preferenceStoreProvider);
  }
}
