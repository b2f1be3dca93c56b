package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.gear_watch.snapshot.fuel.FuelSource;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.volume.VolumeUnitConverter;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

/**
 * Supplies FuelSource, built by GearWatchModule.provideLocationController as a new FuelProvider on
 * each call.
 */
public final class GearWatchPresenterFactory implements dagger.internal.Factory<FuelSource> {
    private final GearWatchModule gearWatchModule;
    /**
     * Passed by position as store, time formatter, distance formatter, then volume converter. Keep
     * that order when editing; the types, not the field names, decide each slot.
     */
    private final javax.inject.Provider<VehicleStore> vehicleRepository;
    private final javax.inject.Provider<TimeFormatter> positionSource;
    private final javax.inject.Provider<DistanceFormatter> routeSource;
    private final javax.inject.Provider<VolumeUnitConverter> mapSource;

    public GearWatchPresenterFactory(GearWatchModule gearWatchModule, javax.inject.Provider<VehicleStore> vehicleRepository, javax.inject.Provider<TimeFormatter> positionSource, javax.inject.Provider<DistanceFormatter> routeSource, javax.inject.Provider<VolumeUnitConverter> mapSource) {
        // Checked only with assertions enabled.
        assert gearWatchModule != null;
        this.gearWatchModule = gearWatchModule;
        assert vehicleRepository != null;
        this.vehicleRepository = vehicleRepository;
        assert positionSource != null;
        this.positionSource = positionSource;
        assert routeSource != null;
        this.routeSource = routeSource;
        assert mapSource != null;
        this.mapSource = mapSource;
    }

    @Override
    public FuelSource get() {
        return provideGearWatchPresenter();
    }

    public FuelSource provideGearWatchPresenter() {
        // All four providers are read on every call, and each request gets a new FuelProvider.
        return dagger.internal.Preconditions.checkNotNull(gearWatchModule.provideLocationController(vehicleRepository.get(), positionSource.get(), routeSource.get(), mapSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<FuelSource> create(GearWatchModule gearWatchModule, javax.inject.Provider<VehicleStore> vehicleRepository, javax.inject.Provider<TimeFormatter> positionSource, javax.inject.Provider<DistanceFormatter> routeSource, javax.inject.Provider<VolumeUnitConverter> mapSource) {

        return new GearWatchPresenterFactory(gearWatchModule, vehicleRepository, positionSource, routeSource, mapSource);
    }
}
