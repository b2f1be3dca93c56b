/*
 * Single-instance factory for AppConfigurationsFactory. provideConfigStore is static, so the enum
 * holds no module, and each get() returns a new AppConfigurationsFactoryImpl that is null-checked
 * before it is returned.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.configuration_manager.model.factory.AppConfigurationsFactory;

public enum ConfigStoreFactory implements Factory<AppConfigurationsFactory> {
  INSTANCE;

  @Override public AppConfigurationsFactory get() {
    return Preconditions.checkNotNull(ConfigurationModule.provideConfigStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<AppConfigurationsFactory> create() {
    return INSTANCE;
  }
}
