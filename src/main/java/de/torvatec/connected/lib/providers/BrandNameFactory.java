/*
 * Supplies the brand name string: each get() takes Resources from the provider and passes them to
 * ConfigurationModule.brandName, so the string is looked up anew on every call.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrandNameFactory implements Factory<String> {
  private final ConfigurationModule module;
  
  private final Provider<Resources> resources;
  
  public BrandNameFactory(ConfigurationModule module, Provider<Resources> resources) {
    assert module != null;
    this.module = module;
    assert resources != null;
    this.resources = resources;
  }
  
  @Override public String get() {
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing null to callers.
    return Preconditions.checkNotNull(module.brandName(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<String> create(ConfigurationModule module, 
      Provider<Resources> resources) {
    return new BrandNameFactory(module, resources);
  }
}
