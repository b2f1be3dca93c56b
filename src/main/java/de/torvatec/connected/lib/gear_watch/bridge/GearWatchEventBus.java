package de.torvatec.connected.lib.gear_watch.bridge;

import de.torvatec.connected.lib.gear_watch.model.message.GearMessage;
import de.torvatec.connected.lib.gear_watch.model.request.GearRequest;

/**
 * Turns the bytes from the watch into requests and messages to the watch into bytes.
 */
public interface GearWatchEventBus {

    GearRequest decode(byte[] data);

    byte[] encode(GearMessage message);
}
