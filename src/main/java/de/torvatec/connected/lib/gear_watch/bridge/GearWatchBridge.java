package de.torvatec.connected.lib.gear_watch.bridge;

/**
 * The wire format of the watch connection: messages are text sent as bytes.
 */
public interface GearWatchBridge {

    String toText(byte[] data);

    byte[] toBytes(String text);
}
