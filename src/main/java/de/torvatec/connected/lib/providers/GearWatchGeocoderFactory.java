package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.velmeto.api.services.GeoCoder;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding.GearWatchGeocoder;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

/**
 * Supplies the GearWatchGeocoder type that GearWatchServiceFactory takes.
 * provideGeoCoderController builds it from a VehicleStore, TimeFormatter and GeoCoder.
 */
public final class GearWatchGeocoderFactory implements Factory<GearWatchGeocoder> {
  private final GearWatchModule module;

  private final Provider<VehicleStore> vehicleInfoProvider;

  private final Provider<TimeFormatter> sessionProvider;

  private final Provider<GeoCoder> geoCoderProvider;

  public GearWatchGeocoderFactory(
      GearWatchModule module,
      Provider<VehicleStore> vehicleInfoProvider,
      Provider<TimeFormatter> sessionProvider,
      Provider<GeoCoder> geoCoderProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert vehicleInfoProvider != null;
    this.vehicleInfoProvider = vehicleInfoProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert geoCoderProvider != null;
    this.geoCoderProvider = geoCoderProvider;
  }

  @Override
  public GearWatchGeocoder get() {
    // Providers are read in parameter order on every call. A null geocoder throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGeoCoderController(
            vehicleInfoProvider.get(), sessionProvider.get(), geoCoderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GearWatchGeocoder> create(
      GearWatchModule module,
      Provider<VehicleStore> vehicleInfoProvider,
      Provider<TimeFormatter> sessionProvider,
      Provider<GeoCoder> geoCoderProvider) {
    return new GearWatchGeocoderFactory(
        module, vehicleInfoProvider, sessionProvider, geoCoderProvider);
  }
}
