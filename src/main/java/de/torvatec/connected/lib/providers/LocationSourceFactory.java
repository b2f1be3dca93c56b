/*
 * Supplies the LocationClientFactory by passing an Android Context to
 * LocationModule.createLocationSource, which returns a new DefaultLocationClientFactory.
 * PermissionTrackerFactory and GeocodingTrackerFactory take this type as input.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.location.LocationClientFactory;
import javax.inject.Provider;

public final class LocationSourceFactory implements Factory<LocationClientFactory> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationSourceFactory(LocationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationClientFactory get() {
    // The module always constructs an object, so each get yields a new instance. The null check
    // matters only if a subclass overrides the method.
    return Preconditions.checkNotNull(
        module.createLocationSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationClientFactory> create(
      LocationModule module, Provider<Context> contextProvider) {
    return new LocationSourceFactory(module, contextProvider);
  }
}
