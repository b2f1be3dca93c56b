package de.torvatec.connected.lib.gear_watch.model.request;

import de.torvatec.connected.lib.gear_watch.model.GearAction;
import de.torvatec.connected.lib.gear_watch.model.GearActionType;
import de.torvatec.connected.lib.gear_watch.model.GearWatchSnapshot;

/**
 * A request of the watch app: the action, the kind of data it asks for and what it refers to.
 */
public class GearRequest {

    private GearAction action;
    private GearActionType type;
    private GearWatchSnapshot snapshot;

    public GearAction getAction() {
        return action;
    }

    public GearActionType getType() {
        return type;
    }

    public GearWatchSnapshot getSnapshot() {
        return snapshot;
    }
}
