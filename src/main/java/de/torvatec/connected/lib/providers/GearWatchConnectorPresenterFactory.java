package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.gear_watch.bridge.GearWatchBridge;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchEventBus;

/**
 * Supplies GearWatchEventBus through GearWatchModule.provideGearWatchAppSession.
 */
public final class GearWatchConnectorPresenterFactory implements d.a.b_2<GearWatchEventBus> {
    private final GearWatchModule gearWatchModule;
    private final e.a.a_2<GearWatchBridge> gearWatchClient;

    public GearWatchConnectorPresenterFactory(GearWatchModule gearWatchModule, e.a.a_2<GearWatchBridge> gearWatchClient) {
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
        // com.google.b.f_2, while bridge sharing depends on what gearWatchClient returns.
        return d.a.d_2.a(gearWatchModule.provideGearWatchAppSession(gearWatchClient.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static d.a.b_2<GearWatchEventBus> create(GearWatchModule gearWatchModule, e.a.a_2<GearWatchBridge> gearWatchClient) {

        return new GearWatchConnectorPresenterFactory(gearWatchModule, gearWatchClient);
    }
}
