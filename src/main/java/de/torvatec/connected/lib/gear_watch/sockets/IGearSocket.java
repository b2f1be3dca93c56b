package de.torvatec.connected.lib.gear_watch.sockets;

import rx.Observable;

/**
 * Interface to communicate with SASocket.
 */
public interface IGearSocket {

    /**
     * Stream of the data received on the socket.
     */
    Observable<byte[]> onDataReceived();

    /**
     * Sends data to socket
     *
     * @param data the data to send
     */
    void sendData(byte[] data);
}
