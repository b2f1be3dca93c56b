/*
 * Converts watch messages between bytes and text with UTF-8 in both directions.
 */
package de.torvatec.connected.lib.gear_watch.bridge;

import java.nio.charset.Charset;

/**
 * {@link GearWatchBridge} with UTF-8 text.
 */
public class GearWatchBridgeImpl implements GearWatchBridge {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public String toText(byte[] data) {
        // Malformed bytes become replacement characters instead of throwing.
        return new String(data, UTF_8);
    }

    @Override
    public byte[] toBytes(String text) {
        return text.getBytes(UTF_8);
    }
}
