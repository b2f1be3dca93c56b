/*
 * Builds the ConfigurationProvider by taking one value from each of seven providers and passing
 * them to the static ConfigurationModule.provideConfigRepository, which constructs a
 * ServiceManagerConfigRepository. No module instance is kept because the target method is static.
 * Every get() call fetches values from the providers again and builds a new repository. Any
 * sharing of objects happens only through what the providers themselves return.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.model.factory.AppConfigurationsFactory;
import de.torvatec.connected.lib.configuration_manager.model.factory.ConfigurationMapper;
import de.torvatec.connected.lib.configuration_manager.repository.ConfigurationProvider;
import javax.inject.Provider;

public final class ConfigCoreFactory implements Factory<ConfigurationProvider> {
  private final Provider<ConnectedApplication> appProvider;
  
  private final Provider<AppConfigurationsFactory> configStoreProvider;
  
  private final Provider<ConfigurationMapper> configDefaultsProvider;
  
  private final Provider<IPublicGatewayApi> gatewayApi;
  
  private final Provider<SchedulerProvider> schedulerProvider;
  
  /**
   * This field and brandName are both Provider<String>, so only their position tells them apart.
   * Swapping them in the constructor or in create() would compile and silently exchange the
   * platform and brand values.
   */
  private final Provider<String> platformName;
  
  private final Provider<String> brandName;
  
  public ConfigCoreFactory(Provider<ConnectedApplication> appProvider, 
      Provider<AppConfigurationsFactory> configStoreProvider, 
      Provider<ConfigurationMapper> configDefaultsProvider, 
      Provider<IPublicGatewayApi> gatewayApi, Provider<SchedulerProvider> schedulerProvider, 
      Provider<String> platformName, Provider<String> brandName) {
    // Java assert only runs when assertions are enabled. With assertions off, a null provider is
    // stored here and fails later at get() with a NullPointerException.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert configStoreProvider != null;
    this.configStoreProvider = configStoreProvider;
    assert configDefaultsProvider != null;
    this.configDefaultsProvider = configDefaultsProvider;
    assert gatewayApi != null;
    this.gatewayApi = gatewayApi;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert platformName != null;
    this.platformName = platformName;
    assert brandName != null;
    this.brandName = brandName;
  }
  
  @Override public ConfigurationProvider get() {
    // The argument order must match provideConfigRepository's parameter list. The result is
    // null-checked, so a null throws NullPointerException with this message.
    return Preconditions.checkNotNull(ConfigurationModule.provideConfigRepository(appProvider.get(), configStoreProvider.get(), configDefaultsProvider.get(), gatewayApi.get(), schedulerProvider.get(), platformName.get(), brandName.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ConfigurationProvider> create(Provider<ConnectedApplication> appProvider, 
      Provider<AppConfigurationsFactory> configStoreProvider, 
      Provider<ConfigurationMapper> configDefaultsProvider, 
      Provider<IPublicGatewayApi> gatewayApi, Provider<SchedulerProvider> schedulerProvider, 
      Provider<String> platformName, Provider<String> brandName) {
    return new ConfigCoreFactory(appProvider, configStoreProvider, configDefaultsProvider, gatewayApi, schedulerProvider, platformName, brandName);
  }
}
