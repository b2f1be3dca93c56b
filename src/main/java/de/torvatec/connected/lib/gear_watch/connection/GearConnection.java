package de.torvatec.connected.lib.gear_watch.connection;

import de.torvatec.connected.lib.gear_watch.sockets.IGearSocket;

/**
 * Definition of a connection with a Gear Watch.
 */
public interface GearConnection {
    /**
     * In GearSocketController, a new call replaces the previous socket.
     */
    void connect(IGearSocket socket);

    void disconnect();
}
