/*
 * Supplies a trips.model.TripFactory by passing a LocationRepository, taken from its provider on
 * each call, to TripServicesModule.createTripLocator, and refuses a null result.
 * TripEstimatorFactory takes a provider for this output type.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.TripFactory;
import javax.inject.Provider;

public final class TripLocationFactory implements Factory {
  private final TripServicesModule tripModule;

  private final Provider<LocationRepository> locationProvider;

  @Override
  public Object get() {
    return createLocation();
  }

  public TripLocationFactory(TripServicesModule tripModule,
      Provider<LocationRepository> locationProvider) {
    // This is checked only under -ea; otherwise a null module fails on the first createLocation()
    // call.
    assert tripModule != null;
    this.tripModule = tripModule;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
  }

  public TripFactory createLocation() {
    return Preconditions.checkNotNull(tripModule.createTripLocator(locationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripFactory> create(
      TripServicesModule tripModule,
      Provider<LocationRepository> locationProvider) {
    return new TripLocationFactory(tripModule, locationProvider);
  }
}
