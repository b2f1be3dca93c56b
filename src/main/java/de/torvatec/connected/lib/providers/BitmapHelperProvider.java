/*
 * Hands out an IBCOBitmapHelper: get() goes through provideBitmapHelper() to the module's
 * provideBitmapHelper() and turns a null result into a NullPointerException, so callers never
 * receive null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;

/**
 * Factory for {@link IBCOBitmapHelper} instances.
 */

public final class BitmapHelperProvider implements Factory<IBCOBitmapHelper> {
  private final BcoServicesModule module;

  @Override public IBCOBitmapHelper get() {
    return provideBitmapHelper();
  }

  public BitmapHelperProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public IBCOBitmapHelper provideBitmapHelper() {
    return Preconditions.checkNotNull(
        module.provideBitmapHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor; it adds no caching or scoping around the new
   * factory.
   */
  public static Factory<IBCOBitmapHelper> create(BcoServicesModule module) {
    return new BitmapHelperProvider(module);
  }
}
