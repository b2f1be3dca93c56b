/*
 * Supplies the fuel-station search keyword string by reading Resources from its provider and
 * calling DestinationsModule2.getFuelStationSearchKeyWord on every get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FuelStationSearchKeyFactory implements Factory<String> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public String get() {
    return provideFuelStationSearchKey();
  }

  public FuelStationSearchKeyFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The string is looked up again on each call, so a configuration change in Resources is picked
   * up; a null lookup result throws.
   */
  public String provideFuelStationSearchKey() {
    return Preconditions.checkNotNull(
        DestinationsModule2.getFuelStationSearchKeyWord(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> createFuelStationSearchKeyFactory(
      Provider<Resources> resourcesProvider) {
    return new FuelStationSearchKeyFactory(resourcesProvider);
  }
}
