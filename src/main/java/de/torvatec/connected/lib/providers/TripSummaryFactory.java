/*
 * Supplies the TripViewModel summary for the trip id held in TripModule. get() passes a
 * TripFactory from the provider to TripModule.loadSummary.
 */
package de.torvatec.connected.lib.providers;

import android.support.annotation.Nullable;
import dagger.internal.Factory;
import de.torvatec.connected.lib.trips.manager.TripFactory;
import de.torvatec.connected.lib.trips.viewmodel.TripViewModel;
import javax.inject.Provider;

public final class TripSummaryFactory implements Factory<TripViewModel> {
  private final TripModule tripModule;

  /**
   * This is the trips.manager TripFactory, the type createTripManager builds.
   */
  private final Provider<TripFactory> tripManagerProvider;

  public TripSummaryFactory(
      TripModule tripModule, Provider<TripFactory> tripManagerProvider) {
    assert tripModule != null;
    this.tripModule = tripModule;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
  }

  @Override
  @Nullable
  public TripViewModel get() {
    // There is no checkNotNull here. loadSummary is @Nullable, so callers must handle null
    // whenever createTripSummary returns it.
    return tripModule.loadSummary(tripManagerProvider.get());
  }

  public static Factory<TripViewModel> create(
      TripModule tripModule, Provider<TripFactory> tripManagerProvider) {
    return new TripSummaryFactory(tripModule, tripManagerProvider);
  }
}
