/*
 * Hands out an IBCOTrafficWidgetDataFactory: get() forwards to provideTrafficWidgetDataFactory(),
 * which asks the module and rejects null with a NullPointerException carrying the message below.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;

/**
 * Factory for {@link IBCOTrafficWidgetDataFactory} instances
 */

public final class TrafficWidgetDataFactoryProvider implements Factory<IBCOTrafficWidgetDataFactory> {
  /**
   * Set once and final. No result is stored beside it, so each get() calls the module again.
   */
  private final BcoServicesModule module;

  @Override public IBCOTrafficWidgetDataFactory get() {
    return provideTrafficWidgetDataFactory();
  }

  public TrafficWidgetDataFactoryProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public IBCOTrafficWidgetDataFactory provideTrafficWidgetDataFactory() {
    return Preconditions.checkNotNull(
        module.provideTrafficWidgetDataFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOTrafficWidgetDataFactory> create(BcoServicesModule module) {
    return new TrafficWidgetDataFactoryProvider(module);
  }
}
