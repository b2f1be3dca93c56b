/*
 * Supplies the parking search keyword string by reading Resources from its provider and calling
 * DestinationsModule2.getParkingSearchKeyWord on each get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ParkingSearchKeyFactory implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public String get() {
    return provideParkingSearchKey();
  }

  public ParkingSearchKeyFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Resources are fetched at call time; a missing string resource throws
   * Resources.NotFoundException, and a null result throws with the message below.
   */
  public String provideParkingSearchKey() {
    return Preconditions.checkNotNull(
        DestinationsModule2.getParkingSearchKeyWord(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> createParkingSearchKeyFactory(
      Provider<Resources> resourcesProvider) {
    return new ParkingSearchKeyFactory(resourcesProvider);
  }
}
