package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.location.trip.LocationFactory;
import javax.inject.Provider;

/**
 * Builds a TripLocationFactory on every get(); settingsProvider supplies the LocaleSource, not
 * settings.
 */
public final class LocationFilterFactory implements Factory<LocationFactory> {
  private final LocationProviderModule module;
  private final Provider<LocaleSource> settingsProvider;

  public LocationFilterFactory(
      LocationProviderModule module, Provider<LocaleSource> settingsProvider) {
    assert module != null;
    this.module = module;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocationFactory get() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLocationFilter(settingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationFactory> create(
      LocationProviderModule module, Provider<LocaleSource> settingsProvider) {
    return new LocationFilterFactory(module, settingsProvider);
  }
}
