/*
 * Hands out an IBCOContextWidgetDataFactory: get() delegates to provideContextWidgetDataFactory(),
 * which asks the module and throws a NullPointerException with the message below if the module
 * returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.rendering.models.context.IBCOContextWidgetDataFactory;

/**
 * Factory for {@link IBCOContextWidgetDataFactory} instances
 */

public final class ContextWidgetDataFactoryProvider implements Factory<IBCOContextWidgetDataFactory> {
  private final BcoServicesModule module;

  @Override public IBCOContextWidgetDataFactory get() {
    return provideContextWidgetDataFactory();
  }

  /**
   * The module must be non-null. The assert catches that only when assertions are enabled;
   * otherwise the fault appears at the first get().
   */
  public ContextWidgetDataFactoryProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public IBCOContextWidgetDataFactory provideContextWidgetDataFactory() {
    return Preconditions.checkNotNull(
        module.provideContextWidgetDataFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBCOContextWidgetDataFactory> create(BcoServicesModule module) {
    return new ContextWidgetDataFactoryProvider(module);
  }
}
