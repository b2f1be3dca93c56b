/*
 * Supplies the platform name string: each get() takes Resources from its provider and passes it to
 * ConfigurationModule.platformName, so the string is read from resources on every call.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlatformNameFactory implements Factory<String> {
  private final ConfigurationModule module;
  
  private final Provider<Resources> resources;
  
  public PlatformNameFactory(ConfigurationModule module, Provider<Resources> resources) {
    assert module != null;
    this.module = module;
    assert resources != null;
    this.resources = resources;
  }
  
  @Override public String get() {
    // This factory and BrandNameFactory both produce a String, so consumers tell them apart only
    // by which factory they are given.
    return Preconditions.checkNotNull(module.platformName(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<String> create(ConfigurationModule module, 
      Provider<Resources> resources) {
    return new PlatformNameFactory(module, resources);
  }
}
