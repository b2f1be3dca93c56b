/*
 * Hands out an IA4AHelper on request: get() forwards to provideA4AHelper(), which asks the stored
 * module for one and throws a NullPointerException if the module returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;

/**
 * Factory for {@link IA4AHelper} instances
 */

public final class A4AHelperProvider implements Factory<IA4AHelper> {
  /**
   * Source of every helper. Nothing here caches the result, so each get() asks the module again.
   */
  private final BcoServicesModule module;

  @Override public IA4AHelper get() {
    return provideA4AHelper();
  }

  public A4AHelperProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public IA4AHelper provideA4AHelper() {
    return Preconditions.checkNotNull(
        module.provideA4AHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IA4AHelper> create(BcoServicesModule module) {
    return new A4AHelperProvider(module);
  }
}
