package de.torvatec.connected.lib.gear_watch.sockets;

/**
 * Socket of the watch app's accessory service.
 */
public class GearWatchAppSocket extends GearBaseSocket {

    /**
     * The channel the watch app sends and receives on.
     */
    public static final int CHANNEL_ID = 104;

    public GearWatchAppSocket() {
        super("GearWatchAppSocket", CHANNEL_ID);
    }
}
