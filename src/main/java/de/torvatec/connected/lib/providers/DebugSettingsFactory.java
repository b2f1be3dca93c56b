/*
 * Dagger factory that returns CarAreaModule.provideDebugSettings(), a VehicleCapabilities built
 * from the application's debug flag, after a null check.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;

@SuppressWarnings("all")
public final class DebugSettingsFactory implements Factory {
    private final CarAreaModule module;

    @Override
    public Object get() {
        return provideDebugSettings();
    }

    public DebugSettingsFactory(CarAreaModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Each call creates a new DefaultRemoteServiceStatus through the module, so the debug flag is
     * read again at that moment.
     */
    public VehicleCapabilities provideDebugSettings() {
        return Preconditions.checkNotNull(
                module.provideDebugSettings(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VehicleCapabilities> create(CarAreaModule module) {
        return new DebugSettingsFactory(module);
    }
}
