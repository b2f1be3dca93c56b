/*
 * Hands out an IBCOTrafficRequestFactory, the type DestinationsListViewModelProvider takes as one
 * of its Providers. get() asks the module through provideTrafficRequestFactory() and throws a
 * NullPointerException if the module returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;

/**
 * Factory for {@link IBCOTrafficRequestFactory} instances
 */

public final class TrafficRequestFactoryProvider implements Factory<IBCOTrafficRequestFactory> {
  private final BcoServicesModule module;

  @Override public IBCOTrafficRequestFactory get() {
    return provideTrafficRequestFactory();
  }

  /**
   * The module assert is active only when assertions are enabled; otherwise a null module fails at
   * the first get().
   */
  public TrafficRequestFactoryProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public IBCOTrafficRequestFactory provideTrafficRequestFactory() {
    return Preconditions.checkNotNull(
        module.provideTrafficRequestFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOTrafficRequestFactory> create(BcoServicesModule module) {
    return new TrafficRequestFactoryProvider(module);
  }
}
