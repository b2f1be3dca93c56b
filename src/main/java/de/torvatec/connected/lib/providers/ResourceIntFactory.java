/*
 * Supplies an Integer by asking FindMateModule.getTagRegistrationTimeoutInMs for a value based on
 * the Android Resources from its provider. It throws a NullPointerException if the module returns
 * null.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceIntFactory implements Factory<Integer> {
  private final FindMateModule module;
  private final Provider<Resources> resources;

  public ResourceIntFactory(FindMateModule module, Provider<Resources> resources) {
    assert module != null;
    this.module = module;
    assert resources != null;
    this.resources = resources;
  }

  /**
   * Each get() reads the resources and asks the module again; the value is not cached here.
   */
  @Override public Integer get() {
    return Preconditions.checkNotNull(
        module.getTagRegistrationTimeoutInMs(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(FindMateModule module, Provider<Resources> resources) {
    return new ResourceIntFactory(module, resources);
  }
}
