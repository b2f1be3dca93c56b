/*
 * Produces a GearWatchEventBus by passing the current GearWatchBridge from its provider to
 * GearWatchModule.provideGearWatchAppSession. Construction only stores the two references, and
 * each get() builds a new bus.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.gear_watch.bridge.GearWatchBridge;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchEventBus;

public final class GearWatchConnectorPresenterFactory implements dagger.internal.Factory<GearWatchEventBus> {
    private final GearWatchModule gearWatchModule;
    private final javax.inject.Provider<GearWatchBridge> gearWatchClient;

    /**
     * With assertions off, a null argument is stored and surfaces only as a NullPointerException
     * on get().
     */
    public GearWatchConnectorPresenterFactory(GearWatchModule gearWatchModule, javax.inject.Provider<GearWatchBridge> gearWatchClient) {
        assert gearWatchModule != null;
        this.gearWatchModule = gearWatchModule;
        assert gearWatchClient != null;
        this.gearWatchClient = gearWatchClient;
    }

    @Override
    public GearWatchEventBus get() {
        return provideGearWatchConnectorPresenter();
    }

    public GearWatchEventBus provideGearWatchConnectorPresenter() {
        // The bridge provider is read on each call. Each resulting event bus gets its own new
        // Gson, while bridge sharing depends on what gearWatchClient returns.
        return dagger.internal.Preconditions.checkNotNull(gearWatchModule.provideGearWatchAppSession(gearWatchClient.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static alias for the constructor, returning the Factory-typed instance.
     */
    public static dagger.internal.Factory<GearWatchEventBus> create(GearWatchModule gearWatchModule, javax.inject.Provider<GearWatchBridge> gearWatchClient) {

        return new GearWatchConnectorPresenterFactory(gearWatchModule, gearWatchClient);
    }
}
