/*
 * Supplies a LocationRegionProvider through LocationModule.createGeocodingTracker, which wraps a
 * LocationClientFactory, a PermissionsManager and a GeoCoder in a new RegionLocationSource. The
 * LocationClientFactory input is the type LocationSourceFactory produces. The result is the type
 * GearWatchControllerFactory consumes.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.velmeto.api.services.GeoCoder;
import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import javax.inject.Provider;

public final class GeocodingTrackerFactory implements Factory<LocationRegionProvider> {
  private final LocationModule module;

  private final Provider<LocationClientFactory> locationSourceProvider;

  private final Provider<PermissionsManager> permissionProvider;

  private final Provider<GeoCoder> geoCoderProvider;

  public GeocodingTrackerFactory(
      LocationModule module,
      Provider<LocationClientFactory> locationSourceProvider,
      Provider<PermissionsManager> permissionProvider,
      Provider<GeoCoder> geoCoderProvider) {
    assert module != null;
    this.module = module;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert permissionProvider != null;
    this.permissionProvider = permissionProvider;
    assert geoCoderProvider != null;
    this.geoCoderProvider = geoCoderProvider;
  }

  @Override
  public LocationRegionProvider get() {
    // createGeocodingTracker always constructs a new RegionLocationSource, so every get returns a
    // distinct instance. The null check cannot fail for that method body, but it still guards
    // against a subclass of LocationModule overriding it.
    return Preconditions.checkNotNull(
        module.createGeocodingTracker(
            locationSourceProvider.get(),
            permissionProvider.get(),
            geoCoderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationRegionProvider> create(
      LocationModule module,
      Provider<LocationClientFactory> locationSourceProvider,
      Provider<PermissionsManager> permissionProvider,
      Provider<GeoCoder> geoCoderProvider) {
    return new GeocodingTrackerFactory(
        module, locationSourceProvider, permissionProvider, geoCoderProvider);
  }
}
