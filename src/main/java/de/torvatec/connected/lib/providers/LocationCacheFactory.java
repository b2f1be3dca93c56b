package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import javax.inject.Provider;

/**
 * Builds a LocationFactory from a TimeProvider on every get(); storageProvider supplies the
 * TimeProvider.
 */
public final class LocationCacheFactory implements Factory<LocationFactory> {
  private final LocationProviderModule module;
  private final Provider<TimeProvider> storageProvider;

  public LocationCacheFactory(
      LocationProviderModule module, Provider<TimeProvider> storageProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public LocationFactory get() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLocationCache(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationFactory> create(
      LocationProviderModule module, Provider<TimeProvider> storageProvider) {
    return new LocationCacheFactory(module, storageProvider);
  }
}
