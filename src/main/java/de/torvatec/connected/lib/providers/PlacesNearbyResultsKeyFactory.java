/*
 * Supplies the nearby-places results key string by reading Resources from its provider and calling
 * DestinationsModule2.getPlacesNearbyResultsKey on each get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlacesNearbyResultsKeyFactory implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public String get() {
    return providePlacesNearbyResultsKey();
  }

  public PlacesNearbyResultsKeyFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The key is read fresh on each call rather than once at construction, so it follows the current
   * resource configuration.
   */
  public String providePlacesNearbyResultsKey() {
    return Preconditions.checkNotNull(
        DestinationsModule2.getPlacesNearbyResultsKey(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> createPlacesNearbyResultsKeyFactory(
      Provider<Resources> resourcesProvider) {
    return new PlacesNearbyResultsKeyFactory(resourcesProvider);
  }
}
