/*
 * Hands out an IBCOTrafficInfoFactory: get() calls provideTrafficInfoFactory(), which takes the
 * instance from the module and throws a NullPointerException carrying the message below if it is
 * null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;

/**
 * Factory for {@link IBCOTrafficInfoFactory} instances
 */

public final class TrafficInfoFactoryProvider implements Factory<IBCOTrafficInfoFactory> {
  private final BcoServicesModule module;

  @Override public IBCOTrafficInfoFactory get() {
    return provideTrafficInfoFactory();
  }

  public TrafficInfoFactoryProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public IBCOTrafficInfoFactory provideTrafficInfoFactory() {
    return Preconditions.checkNotNull(
        module.provideTrafficInfoFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor; the returned factory calls the module anew on every get().
   */
  public static Factory<IBCOTrafficInfoFactory> create(BcoServicesModule module) {
    return new TrafficInfoFactoryProvider(module);
  }
}
