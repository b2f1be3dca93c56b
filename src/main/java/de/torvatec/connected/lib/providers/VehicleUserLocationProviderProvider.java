/*
 * Supplies an IVehicleUserLocationProvider by calling
 * BcoServicesModule.provideVehicleUserLocationProvider, which takes no arguments. get forwards to
 * provideVehicleUserLocationProvider, so the module runs on each request.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;

public final class VehicleUserLocationProviderProvider implements dagger.internal.Factory<IVehicleUserLocationProvider> {
    private final BcoServicesModule module;

    @Override
    public IVehicleUserLocationProvider get() {
        return provideVehicleUserLocationProvider();
    }

    public VehicleUserLocationProviderProvider(BcoServicesModule module) {
        assert module != null;
        this.module = module;
    }

    public IVehicleUserLocationProvider provideVehicleUserLocationProvider() {
        // The module's result goes through Preconditions.checkNotNull, with the non-null message,
        // before it is returned.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideVehicleUserLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Named createVehicleUserLocationProvider rather than create. It takes only the module and
     * returns a new factory wrapping it.
     */
    public static dagger.internal.Factory<IVehicleUserLocationProvider> createVehicleUserLocationProvider(BcoServicesModule module) {
        return new VehicleUserLocationProviderProvider(module);
    }
}
