/*
 * Supplies AlexaSettings by reading a PreferenceStore from its provider and passing it to the
 * static AppServicesModule.createConfigurationManager. No module instance is needed.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.configuration_manager.settings.AlexaSettings;
import javax.inject.Provider;

public final class ConfigurationManagerFactory implements Factory {
  private final Provider<PreferenceStore> persistenceProvider;

  public ConfigurationManagerFactory(Provider<PreferenceStore> persistenceProvider) {
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public Object get() {
    return provideConfigurationManager();
  }

  public AlexaSettings provideConfigurationManager() {
    // Reads the provider anew on every call, so two calls give two distinct AlexaSettingsStore
    // objects.
    return Preconditions.checkNotNull(
        AppServicesModule.createConfigurationManager(persistenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlexaSettings> create(Provider<PreferenceStore> persistenceProvider) {
    return new ConfigurationManagerFactory(persistenceProvider);
  }
}
