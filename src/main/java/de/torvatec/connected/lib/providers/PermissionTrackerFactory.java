/*
 * Supplies a LocationProvider through LocationModule.createPermissionTracker, which builds a new
 * LocationUpdatesSource from a LocationClientFactory and a PermissionsManager. It takes the same
 * first two inputs as GeocodingTrackerFactory, but no GeoCoder.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.location.LocationClientFactory;
import de.torvatec.connected.lib.location.source.LocationProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import javax.inject.Provider;

public final class PermissionTrackerFactory implements Factory<LocationProvider> {
  private final LocationModule module;

  private final Provider<LocationClientFactory> locationSourceProvider;

  private final Provider<PermissionsManager> permissionProvider;

  public PermissionTrackerFactory(
      LocationModule module,
      Provider<LocationClientFactory> locationSourceProvider,
      Provider<PermissionsManager> permissionProvider) {
    assert module != null;
    this.module = module;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert permissionProvider != null;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public LocationProvider get() {
    // The client factory is obtained before the permissions manager. If locationSourceProvider is
    // an unscoped LocationSourceFactory, each get also creates a new DefaultLocationClientFactory.
    // The module constructs with new, so the null check fires only for an overriding subclass.
    return Preconditions.checkNotNull(
        module.createPermissionTracker(locationSourceProvider.get(), permissionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProvider> create(
      LocationModule module,
      Provider<LocationClientFactory> locationSourceProvider,
      Provider<PermissionsManager> permissionProvider) {
    return new PermissionTrackerFactory(module, locationSourceProvider, permissionProvider);
  }
}
