/*
 * Supplies IVehicleMetaInfoFactory by calling AppServiceModule.provideVehicleMetaInfoFactory on
 * the stored module. That method takes no input and builds a new factory, so each get() returns a
 * new object.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory;

public final class VehicleMetaInfoFactoryProvider implements dagger.internal.Factory<IVehicleMetaInfoFactory> {

    private final AppServiceModule module;

    public VehicleMetaInfoFactoryProvider(AppServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IVehicleMetaInfoFactory get() {
        // A null returned by an overriding module is turned into a NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.provideVehicleMetaInfoFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<IVehicleMetaInfoFactory> create(AppServiceModule module) {
        return new VehicleMetaInfoFactoryProvider(module);
    }
}
