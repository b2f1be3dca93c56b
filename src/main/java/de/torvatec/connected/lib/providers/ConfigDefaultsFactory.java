/*
 * Single-instance factory for the ConfigurationMapper. Because
 * ConfigurationModule.provideConfigDefaults is static, the enum needs no module, and every get()
 * returns a new PolicyItemFactoryImpl.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.configuration_manager.model.factory.ConfigurationMapper;

public enum ConfigDefaultsFactory implements Factory<ConfigurationMapper> {
  INSTANCE;

  @Override public ConfigurationMapper get() {
    return Preconditions.checkNotNull(ConfigurationModule.provideConfigDefaults(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ConfigurationMapper> create() {
    return INSTANCE;
  }
}
