/*
 * Supplies the trip-package LocationFactory: each get() reads a LocaleSource from its provider and
 * passes it to provideLocationFilter, which builds a DefaultLocationFactory, and a null result is
 * rejected with a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.location.trip.LocationFactory;
import javax.inject.Provider;

/**
 * Builds a TripLocationFactory from a LocaleSource on every get().
 */
public final class LocationFilterFactory implements Factory<LocationFactory> {
  private final LocationProviderModule module;
  private final Provider<LocaleSource> localeSourceProvider;

  public LocationFilterFactory(
      LocationProviderModule module, Provider<LocaleSource> localeSourceProvider) {
    assert module != null;
    this.module = module;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
  }

  @Override
  public LocationFactory get() {
    // The result is the trip LocationFactory type that LocationCoordinatorFactory consumes; the
    // LocaleSource is requested from its provider on each call, not stored here.
    return Preconditions.checkNotNull(
        module.provideLocationFilter(localeSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationFactory> create(
      LocationProviderModule module, Provider<LocaleSource> localeSourceProvider) {
    return new LocationFilterFactory(module, localeSourceProvider);
  }
}
