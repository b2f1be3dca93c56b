/*
 * Assembles the ConfigurationManager: get() takes one value from each of seven providers and hands
 * them to the stored module's provideConfigurationManager. That method reads a hide-terms flag
 * from the supplied Resources and builds a ConfigurationManagerImpl. Every get() builds a new
 * manager and reads that flag again. The module is held directly rather than through a provider
 * because the target method is an instance method.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.configuration_manager.model.factory.ConfigurationMapper;
import de.torvatec.connected.lib.configuration_manager.repository.ConfigurationProvider;
import de.torvatec.connected.lib.configuration_manager.settings.AlexaSettings;
import de.torvatec.connected.lib.eula.acceptance.TermsProvider;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import javax.inject.Provider;

public final class ConfigManagerFactory implements Factory<ConfigurationManager> {
  /**
   * Held as a plain reference because provideConfigurationManager is not static; the same module
   * object serves every get().
   */
  private final ConfigurationModule module;
  
  private final Provider<ConfigurationProvider> configRepoProvider;
  
  private final Provider<AlexaSettings> alexaSettingsProvider;
  
  private final Provider<EulaStore> eulaRepoProvider;
  
  private final Provider<TermsProvider> eulaProvider;
  
  private final Provider<ConfigurationMapper> configDefaultsProvider;
  
  private final Provider<LocaleSource> localeSourceProvider;
  
  /**
   * Resources is used only to read the boolean flag inside provideConfigurationManager; it is not
   * passed on to the manager itself.
   */
  private final Provider<Resources> resourcesProvider;
  
  public ConfigManagerFactory(ConfigurationModule module, 
      Provider<ConfigurationProvider> configRepoProvider, 
      Provider<AlexaSettings> alexaSettingsProvider, 
      Provider<EulaStore> eulaRepoProvider, Provider<TermsProvider> eulaProvider, 
      Provider<ConfigurationMapper> configDefaultsProvider, 
      Provider<LocaleSource> localeSourceProvider, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert configRepoProvider != null;
    this.configRepoProvider = configRepoProvider;
    assert alexaSettingsProvider != null;
    this.alexaSettingsProvider = alexaSettingsProvider;
    assert eulaRepoProvider != null;
    this.eulaRepoProvider = eulaRepoProvider;
    assert eulaProvider != null;
    this.eulaProvider = eulaProvider;
    assert configDefaultsProvider != null;
    this.configDefaultsProvider = configDefaultsProvider;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }
  
  @Override public ConfigurationManager get() {
    // Providers are queried in parameter order, and an exception from any of them means no manager
    // is built. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConfigurationManager(configRepoProvider.get(), alexaSettingsProvider.get(), eulaRepoProvider.get(), eulaProvider.get(), configDefaultsProvider.get(), localeSourceProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ConfigurationManager> create(ConfigurationModule module, 
      Provider<ConfigurationProvider> configRepoProvider, 
      Provider<AlexaSettings> alexaSettingsProvider, 
      Provider<EulaStore> eulaRepoProvider, Provider<TermsProvider> eulaProvider, 
      Provider<ConfigurationMapper> configDefaultsProvider, 
      Provider<LocaleSource> localeSourceProvider, Provider<Resources> resourcesProvider) {
    // Static entry point that forwards all eight arguments unchanged to the constructor.
    return new ConfigManagerFactory(module, configRepoProvider, alexaSettingsProvider, eulaRepoProvider, eulaProvider, configDefaultsProvider, localeSourceProvider, resourcesProvider);
  }
}
