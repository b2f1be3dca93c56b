/*
 * Decodes watch bytes to text through the bridge and then to a GearRequest with Gson; encoding
 * reverses this, turning a GearMessage into JSON and then into bytes.
 */
package de.torvatec.connected.lib.gear_watch.bridge;

import com.google.gson.Gson;

import de.torvatec.connected.lib.gear_watch.model.message.GearMessage;
import de.torvatec.connected.lib.gear_watch.model.request.GearRequest;

/**
 * {@link GearWatchEventBus} with JSON messages.
 */
public class GearWatchEventBusImpl implements GearWatchEventBus {

    private final GearWatchBridge bridge;
    private final Gson gson;

    public GearWatchEventBusImpl(GearWatchBridge bridge, Gson gson) {
        this.bridge = bridge;
        this.gson = gson;
    }

    @Override
    public GearRequest decode(byte[] data) {
        // Gson returns null for empty text and throws on malformed JSON.
        return gson.fromJson(bridge.toText(data), GearRequest.class);
    }

    @Override
    public byte[] encode(GearMessage message) {
        return bridge.toBytes(gson.toJson(message));
    }
}
