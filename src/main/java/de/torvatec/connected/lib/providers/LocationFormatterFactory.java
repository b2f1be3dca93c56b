/*
 * Wires Android Resources and a Geocoder2 into the module's provideLocationFormatter, which builds
 * a ReverseGeocoder typed as RemoteLocationConverter. The two providers are read on each get(),
 * Resources first, and the module's result is null-checked with Dagger's Preconditions before it
 * is returned.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.location.geocode.RemoteLocationConverter;
import javax.inject.Provider;

public final class LocationFormatterFactory implements Factory<RemoteLocationConverter> {
  private final LocationProviderModule module;
  private final Provider<Resources> resourcesProvider;
  private final Provider<Geocoder2> geocoderProvider;

  public LocationFormatterFactory(
      LocationProviderModule module,
      Provider<Resources> resourcesProvider,
      Provider<Geocoder2> geocoderProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    // As with the other asserts here, these checks are skipped unless assertions are enabled, so a
    // null provider is otherwise only noticed when get() dereferences it.
    assert geocoderProvider != null;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public RemoteLocationConverter get() {
    return Preconditions.checkNotNull(
        module.provideLocationFormatter(resourcesProvider.get(), geocoderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteLocationConverter> create(
      LocationProviderModule module,
      Provider<Resources> resourcesProvider,
      Provider<Geocoder2> geocoderProvider) {
    return new LocationFormatterFactory(module, resourcesProvider, geocoderProvider);
  }
}
