/*
 * Produces a GearWatchConfigSource. On each get() it reads a VehicleRepository and a VehicleMapper
 * from its providers and passes them, in that order, to
 * GearWatchModule.provideDoorUnlockController, which wraps them in a new VehicleDataProvider.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.GearWatchConfigSource;
import de.torvatec.connected.lib.gear_watch.snapshot.vehicle.VehicleMapper;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

public final class GearWatchDoorUnlockFactory implements dagger.internal.Factory<GearWatchConfigSource> {
    private final GearWatchModule gearWatchModule;
    private final javax.inject.Provider<VehicleRepository> vehicleService;
    /**
     * The mapper handed to VehicleDataProvider as the second argument, after the repository.
     */
    private final javax.inject.Provider<VehicleMapper> doorUnlockSupport;

    /**
     * Assertions guard the arguments only when enabled; otherwise a null is stored and fails on
     * get().
     */
    public GearWatchDoorUnlockFactory(GearWatchModule gearWatchModule, javax.inject.Provider<VehicleRepository> vehicleService, javax.inject.Provider<VehicleMapper> doorUnlockSupport) {
        assert gearWatchModule != null;
        this.gearWatchModule = gearWatchModule;
        assert vehicleService != null;
        this.vehicleService = vehicleService;
        assert doorUnlockSupport != null;
        this.doorUnlockSupport = doorUnlockSupport;
    }

    @Override
    public GearWatchConfigSource get() {
        return provideDoorUnlockController();
    }

    /**
     * Reads both providers on every call. A null from the module becomes a NullPointerException
     * with the fixed message.
     */
    public GearWatchConfigSource provideDoorUnlockController() {
        return dagger.internal.Preconditions.checkNotNull(gearWatchModule.provideDoorUnlockController(vehicleService.get(), doorUnlockSupport.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<GearWatchConfigSource> create(GearWatchModule gearWatchModule, javax.inject.Provider<VehicleRepository> vehicleService, javax.inject.Provider<VehicleMapper> doorUnlockSupport) {

        return new GearWatchDoorUnlockFactory(gearWatchModule, vehicleService, doorUnlockSupport);
    }
}
