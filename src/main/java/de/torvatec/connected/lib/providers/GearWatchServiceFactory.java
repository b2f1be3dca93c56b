/*
 * Supplies the GearWatchService by combining four sources through
 * GearWatchModule.provideGearWatchAppController. The sources are a GearWatchConfigSource, a
 * ChassisSource of the type GearWatchSyncFactory produces, a GearWatchGeocoder of the type
 * GearWatchGeocoderFactory produces, and a FuelSource. The resulting service is the input of
 * GearWatchRepositoryFactory, which makes this factory the link between those data sources and the
 * repository.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchService;
import de.torvatec.connected.lib.gear_watch.snapshot.fuel.FuelSource;
import de.torvatec.connected.lib.gear_watch.model.snapshot.trip.ChassisSource;
import de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding.GearWatchGeocoder;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.GearWatchConfigSource;
import javax.inject.Provider;

public final class GearWatchServiceFactory implements Factory<GearWatchService> {
  private final GearWatchModule module;

  private final Provider<GearWatchConfigSource> configProvider;

  private final Provider<ChassisSource> chassisSourceProvider;

  private final Provider<GearWatchGeocoder> gearWatchGeocoderProvider;

  private final Provider<FuelSource> fuelSourceProvider;

  public GearWatchServiceFactory(
      GearWatchModule module,
      Provider<GearWatchConfigSource> configProvider,
      Provider<ChassisSource> chassisSourceProvider,
      Provider<GearWatchGeocoder> gearWatchGeocoderProvider,
      Provider<FuelSource> fuelSourceProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert chassisSourceProvider != null;
    this.chassisSourceProvider = chassisSourceProvider;
    assert gearWatchGeocoderProvider != null;
    this.gearWatchGeocoderProvider = gearWatchGeocoderProvider;
    assert fuelSourceProvider != null;
    this.fuelSourceProvider = fuelSourceProvider;
  }

  @Override
  public GearWatchService get() {
    // The four providers are read in the order of the module method's parameters on every call.
    // Any unscoped provider therefore builds a fresh ChassisSource or geocoder each time. A null
    // service throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGearWatchAppController(
            configProvider.get(),
            chassisSourceProvider.get(),
            gearWatchGeocoderProvider.get(),
            fuelSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returned through the Factory interface.
   */
  public static Factory<GearWatchService> create(
      GearWatchModule module,
      Provider<GearWatchConfigSource> configProvider,
      Provider<ChassisSource> chassisSourceProvider,
      Provider<GearWatchGeocoder> gearWatchGeocoderProvider,
      Provider<FuelSource> fuelSourceProvider) {
    return new GearWatchServiceFactory(
        module, configProvider, chassisSourceProvider, gearWatchGeocoderProvider, fuelSourceProvider);
  }
}
