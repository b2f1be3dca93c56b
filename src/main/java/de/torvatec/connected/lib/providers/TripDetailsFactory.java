/*
 * Supplies a TripCommand for the trip whose id the TripModule holds. It does this by passing a
 * TripFactory from the provider to TripModule.loadDetails.
 */
package de.torvatec.connected.lib.providers;

import android.support.annotation.Nullable;
import dagger.internal.Factory;
import de.torvatec.connected.lib.trips.manager.TripFactory;
import de.torvatec.connected.lib.trips.sync.TripCommand;
import javax.inject.Provider;

public final class TripDetailsFactory implements Factory<TripCommand> {
  private final TripModule tripModule;

  private final Provider<TripFactory> tripManagerProvider;

  public TripDetailsFactory(
      TripModule tripModule, Provider<TripFactory> tripManagerProvider) {
    assert tripModule != null;
    this.tripModule = tripModule;
    assert tripManagerProvider != null;
    this.tripManagerProvider = tripManagerProvider;
  }

  @Override
  @Nullable
  public TripCommand get() {
    // Unlike most factories here, there is no checkNotNull. loadDetails is @Nullable, so get()
    // returns null whenever createTripRoute does.
    return tripModule.loadDetails(tripManagerProvider.get());
  }

  public static Factory<TripCommand> create(
      TripModule tripModule, Provider<TripFactory> tripManagerProvider) {
    return new TripDetailsFactory(tripModule, tripManagerProvider);
  }
}
