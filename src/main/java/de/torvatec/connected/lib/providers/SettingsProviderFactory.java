/*
 * Supplies an AnalyticsToggle built by the static AppServicesModule.createSettingsManager from a
 * PreferenceStore taken from its provider.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;

public final class SettingsProviderFactory implements dagger.internal.Factory<AnalyticsToggle> {
  private final javax.inject.Provider<PreferenceStore> settingsProvider;

  public SettingsProviderFactory(javax.inject.Provider<PreferenceStore> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AnalyticsToggle get() {
    return provideSettings();
  }

  /**
   * The PreferenceStore is fetched again on every call and handed over as it is. A null toggle
   * throws NullPointerException with the fixed message.
   */
  public AnalyticsToggle provideSettings() {
    return dagger.internal.Preconditions.checkNotNull(AppServicesModule.createSettingsManager(settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AnalyticsToggle> createSettingsProvider(javax.inject.Provider<PreferenceStore> settingsProvider) {  
    return new SettingsProviderFactory(settingsProvider);
  }
}
