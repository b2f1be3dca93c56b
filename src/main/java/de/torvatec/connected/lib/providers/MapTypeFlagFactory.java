/*
 * Supplies the map-type Boolean by reading Resources from its provider and asking
 * DestinationsModule2.isGoogleMapType on every get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapTypeFlagFactory implements Factory<Boolean> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public Boolean get() {
    return provideMapTypeFlag();
  }

  public MapTypeFlagFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The primitive boolean from isGoogleMapType is autoboxed, so the null check here never fires;
   * the result is true only for an exact "google_map" resource value.
   */
  public Boolean provideMapTypeFlag() {
    return Preconditions.checkNotNull(
        DestinationsModule2.isGoogleMapType(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> createMapTypeFlagFactory(Provider<Resources> resourcesProvider) {
    return new MapTypeFlagFactory(resourcesProvider);
  }
}
