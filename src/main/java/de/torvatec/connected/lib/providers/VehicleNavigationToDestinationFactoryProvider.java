/*
 * get() calls AppServiceModule.provideVehicleNavigationToDestinationFactory on the held module,
 * which builds a new IVehicleNavigationToDestinationFactory each time, and rejects null. The
 * module is the only dependency, set once in the constructor.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory;

public final class VehicleNavigationToDestinationFactoryProvider implements dagger.internal.Factory<IVehicleNavigationToDestinationFactory> {

    private final AppServiceModule module;

    /**
     * The assert rejects a null module only when assertions are enabled; otherwise the null fails
     * at the first get().
     */
    public VehicleNavigationToDestinationFactoryProvider(AppServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IVehicleNavigationToDestinationFactory get() {
        // A module subclass that returns null causes a NullPointerException here instead of
        // handing null to the caller.
        return dagger.internal.Preconditions.checkNotNull(module.provideVehicleNavigationToDestinationFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<IVehicleNavigationToDestinationFactory> create(AppServiceModule module) {
        return new VehicleNavigationToDestinationFactoryProvider(module);
    }
}
