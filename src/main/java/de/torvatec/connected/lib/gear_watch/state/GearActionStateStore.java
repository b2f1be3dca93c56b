/*
 * Records the latest success flag per action type; a repeated type overwrites its previous value.
 */
package de.torvatec.connected.lib.gear_watch.state;

import de.torvatec.connected.lib.gear_watch.model.GearActionType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps whether the last request of each kind succeeded.
 */
public class GearActionStateStore {

    private final Map<GearActionType, Boolean> states =
            new EnumMap<GearActionType, Boolean>(GearActionType.class);

    public void updateState(GearActionType type, boolean success) {
        // Writes lock the map itself, since EnumMap is not thread-safe.
        synchronized (states) {
            states.put(type, success);
        }
    }
}
