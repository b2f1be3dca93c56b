/*
 * Adapts LocationProviderModule.provideLocationCache to Dagger's Factory interface for the geocode
 * LocationFactory type: each get() pulls a TimeProvider from its provider, hands it to the module
 * and null-checks the result.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import javax.inject.Provider;

/**
 * Builds a LocationFactory from a TimeProvider on every get().
 */
public final class LocationCacheFactory implements Factory<LocationFactory> {
  private final LocationProviderModule module;
  private final Provider<TimeProvider> timeProvider;

  public LocationCacheFactory(
      LocationProviderModule module, Provider<TimeProvider> timeProvider) {
    // The assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public LocationFactory get() {
    return Preconditions.checkNotNull(
        module.provideLocationCache(timeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationFactory> create(
      LocationProviderModule module, Provider<TimeProvider> timeProvider) {
    return new LocationCacheFactory(module, timeProvider);
  }
}
