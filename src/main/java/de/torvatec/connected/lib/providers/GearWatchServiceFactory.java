package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchService;
import de.torvatec.connected.lib.gear_watch.snapshot.fuel.FuelSource;
import de.torvatec.connected.lib.gear_watch.model.snapshot.trip.ChassisSource;
import de.torvatec.connected.lib.gear_watch.model.snapshot.geocoding.GearWatchGeocoder;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.GearWatchConfigSource;
import javax.inject.Provider;

/**
 * Builds a GearWatchService by passing one value from each provider to
 * GearWatchModule.provideGearWatchAppController. Nothing is cached, so every get() calls the
 * module again.
 */
public final class GearWatchServiceFactory implements Factory<GearWatchService> {
  private final GearWatchModule module;

  private final Provider<GearWatchConfigSource> configProvider;

  private final Provider<ChassisSource> statusProvider;

  private final Provider<GearWatchGeocoder> settingsProvider;

  private final Provider<FuelSource> dataProvider;

  public GearWatchServiceFactory(
      GearWatchModule module,
      Provider<GearWatchConfigSource> configProvider,
      Provider<ChassisSource> statusProvider,
      Provider<GearWatchGeocoder> settingsProvider,
      Provider<FuelSource> dataProvider) {
    // These asserts run only when the VM has assertions enabled. Without them, a null provider is
    // stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert statusProvider != null;
    this.statusProvider = statusProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public GearWatchService get() {
    // Providers are read in parameter order. A null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideGearWatchAppController(
            configProvider.get(),
            statusProvider.get(),
            settingsProvider.get(),
            dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<GearWatchService> create(
      GearWatchModule module,
      Provider<GearWatchConfigSource> configProvider,
      Provider<ChassisSource> statusProvider,
      Provider<GearWatchGeocoder> settingsProvider,
      Provider<FuelSource> dataProvider) {
    return new GearWatchServiceFactory(
        module, configProvider, statusProvider, settingsProvider, dataProvider);
  }
}
