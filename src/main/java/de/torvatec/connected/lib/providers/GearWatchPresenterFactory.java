/*
 * Produces a FuelSource by calling GearWatchModule.provideLocationController with values read from
 * four providers on each get(). The module builds a new FuelProvider per call, so results share
 * only what the providers themselves return. Preconditions.checkNotNull turns a null from the
 * module into a NullPointerException with a fixed message. create is a static alias for the
 * constructor.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.gear_watch.snapshot.fuel.FuelSource;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

public final class GearWatchPresenterFactory implements dagger.internal.Factory<FuelSource> {
    private final GearWatchModule gearWatchModule;
    /**
     * Passed by position as store, time formatter, distance formatter, then volume converter. Keep
     * that order when editing.
     */
    private final javax.inject.Provider<VehicleStore> vehicleStoreProvider;
    private final javax.inject.Provider<TimeFormatter> timeFormatterProvider;
    private final javax.inject.Provider<DistanceFormatter> distanceFormatterProvider;
    private final javax.inject.Provider<VolumeUnitConverter> volumeUnitConverterProvider;

    /**
     * The asserts check the arguments only when assertions are enabled. With them disabled, a null
     * is stored and fails on the first get().
     */
    public GearWatchPresenterFactory(GearWatchModule gearWatchModule, javax.inject.Provider<VehicleStore> vehicleStoreProvider, javax.inject.Provider<TimeFormatter> timeFormatterProvider, javax.inject.Provider<DistanceFormatter> distanceFormatterProvider, javax.inject.Provider<VolumeUnitConverter> volumeUnitConverterProvider) {
        assert gearWatchModule != null;
        this.gearWatchModule = gearWatchModule;
        assert vehicleStoreProvider != null;
        this.vehicleStoreProvider = vehicleStoreProvider;
        assert timeFormatterProvider != null;
        this.timeFormatterProvider = timeFormatterProvider;
        assert distanceFormatterProvider != null;
        this.distanceFormatterProvider = distanceFormatterProvider;
        assert volumeUnitConverterProvider != null;
        this.volumeUnitConverterProvider = volumeUnitConverterProvider;
    }

    /**
     * Delegates straight to provideGearWatchPresenter, so the two methods are interchangeable and
     * neither caches.
     */
    @Override
    public FuelSource get() {
        return provideGearWatchPresenter();
    }

    public FuelSource provideGearWatchPresenter() {
        return dagger.internal.Preconditions.checkNotNull(gearWatchModule.provideLocationController(vehicleStoreProvider.get(), timeFormatterProvider.get(), distanceFormatterProvider.get(), volumeUnitConverterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Parameters keep the constructor's order, which is also the order the module method consumes
     * the provider values.
     */
    public static dagger.internal.Factory<FuelSource> create(GearWatchModule gearWatchModule, javax.inject.Provider<VehicleStore> vehicleStoreProvider, javax.inject.Provider<TimeFormatter> timeFormatterProvider, javax.inject.Provider<DistanceFormatter> distanceFormatterProvider, javax.inject.Provider<VolumeUnitConverter> volumeUnitConverterProvider) {

        return new GearWatchPresenterFactory(gearWatchModule, vehicleStoreProvider, timeFormatterProvider, distanceFormatterProvider, volumeUnitConverterProvider);
    }
}
