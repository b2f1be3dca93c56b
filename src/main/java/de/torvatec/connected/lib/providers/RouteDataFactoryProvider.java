/*
 * Hands out an IBCORouteDataFactory: get() goes through provideRouteDataFactory() to the module's
 * method of the same name and refuses a null result by throwing a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.managers.models.IBCORouteDataFactory;

/**
 * Factory for {@link IBCORouteDataFactory} instances
 */

public final class RouteDataFactoryProvider implements Factory<IBCORouteDataFactory> {
  private final BcoServicesModule module;

  @Override public IBCORouteDataFactory get() {
    return provideRouteDataFactory();
  }

  /**
   * Stores the module without calling it; the module is first used when get() is invoked.
   */
  public RouteDataFactoryProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public IBCORouteDataFactory provideRouteDataFactory() {
    return Preconditions.checkNotNull(
        module.provideRouteDataFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCORouteDataFactory> create(BcoServicesModule module) {
    return new RouteDataFactoryProvider(module);
  }
}
