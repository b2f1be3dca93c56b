/*
 * Dagger factory for an Integer taken from an Android integer resource via
 * ServiceModule3.getRemote360MinCamerasCount, with Resources resolved on each get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Remote360MinCountProvider implements Factory<Integer> {
  private final ServiceModule3 module;

  private final Provider<Resources> resources;

  public Remote360MinCountProvider(ServiceModule3 module, Provider<Resources> resources) {
    assert module != null;
    this.module = module;
    assert resources != null;
    this.resources = resources;
  }

  @Override
  public Integer get() {
    // The int result is boxed into a non-null Integer, so the null check cannot fail. Nothing is
    // cached, and the value is looked up again on each call.
    return Preconditions.checkNotNull(
        module.getRemote360MinCamerasCount(resources.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(ServiceModule3 module, Provider<Resources> resources) {
    return new Remote360MinCountProvider(module, resources);
  }
}
