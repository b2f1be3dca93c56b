/*
 * Supplies a GearWatchGeocoder by passing a VehicleStore, a TimeFormatter and a GeoCoder to
 * GearWatchModule.provideGeoCoderController. GearWatchServiceFactory takes a Provider of this
 * type, so this factory sits below the service in the dependency chain.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.velmeto.api.services.GeoCoder;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding.GearWatchGeocoder;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

public final class GearWatchGeocoderFactory implements Factory<GearWatchGeocoder> {
  private final GearWatchModule module;

  private final Provider<VehicleStore> vehicleStoreProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * The same GeoCoder type is an input of GeocodingTrackerFactory, which builds through
   * LocationModule.
   */
  private final Provider<GeoCoder> geoCoderProvider;

  public GearWatchGeocoderFactory(
      GearWatchModule module,
      Provider<VehicleStore> vehicleStoreProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<GeoCoder> geoCoderProvider) {
    assert module != null;
    this.module = module;
    assert vehicleStoreProvider != null;
    this.vehicleStoreProvider = vehicleStoreProvider;
    assert timeFormatterProvider != null;
    this.timeFormatterProvider = timeFormatterProvider;
    assert geoCoderProvider != null;
    this.geoCoderProvider = geoCoderProvider;
  }

  @Override
  public GearWatchGeocoder get() {
    // The providers are read left to right on every call. A null return from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGeoCoderController(
            vehicleStoreProvider.get(), timeFormatterProvider.get(), geoCoderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GearWatchGeocoder> create(
      GearWatchModule module,
      Provider<VehicleStore> vehicleStoreProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<GeoCoder> geoCoderProvider) {
    return new GearWatchGeocoderFactory(
        module, vehicleStoreProvider, timeFormatterProvider, geoCoderProvider);
  }
}
