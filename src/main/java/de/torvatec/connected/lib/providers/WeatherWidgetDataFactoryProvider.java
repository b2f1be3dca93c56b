/*
 * Hands out an IBCOWeatherWidgetDataFactory: get() forwards to provideWeatherWidgetDataFactory(),
 * which asks the module and throws a NullPointerException with the message below if the module
 * returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;

/**
 * Factory for {@link IBCOWeatherWidgetDataFactory} instances
 */

public final class WeatherWidgetDataFactoryProvider implements Factory<IBCOWeatherWidgetDataFactory> {
  private final BcoServicesModule module;

  @Override public IBCOWeatherWidgetDataFactory get() {
    return provideWeatherWidgetDataFactory();
  }

  public WeatherWidgetDataFactoryProvider(BcoServicesModule module) {
    assert module != null;
    this.module = module;
  }

  public IBCOWeatherWidgetDataFactory provideWeatherWidgetDataFactory() {
    return Preconditions.checkNotNull(
        module.provideWeatherWidgetDataFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory wrapping the given module. The factory stores nothing but that module,
   * so each get() calls it again.
   */
  public static Factory<IBCOWeatherWidgetDataFactory> create(BcoServicesModule module) {
    return new WeatherWidgetDataFactoryProvider(module);
  }
}
