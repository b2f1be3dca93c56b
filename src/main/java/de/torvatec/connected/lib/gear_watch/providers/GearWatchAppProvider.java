package de.torvatec.connected.lib.gear_watch.providers;

import de.torvatec.connected.lib.gear_watch.sockets.GearWatchAppSocket;

/**
 * Accessory service the watch app connects to. The accessory framework creates it from its
 * manifest entry.
 */
public class GearWatchAppProvider extends GearBaseServiceProvider {

    public GearWatchAppProvider() {
        super(GearProviderType.WATCH_APP, GearWatchAppSocket.class);
    }
}
