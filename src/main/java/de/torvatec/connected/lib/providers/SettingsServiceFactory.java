/*
 * Supplies a DestinationStore from the no-argument AppModule.createSettings through a stateless
 * enum singleton, calling that method again on each get().
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;

public enum SettingsServiceFactory implements Factory<DestinationStore> {
    INSTANCE;

    @Override
    public DestinationStore get() {
        return Preconditions.checkNotNull(AppModule.createSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns the shared INSTANCE, since there is nothing to configure per caller.
     */
    public static Factory<DestinationStore> create() {
        return INSTANCE;
    }
}
