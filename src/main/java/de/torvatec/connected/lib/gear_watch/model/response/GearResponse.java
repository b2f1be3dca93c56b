/*
 * Watch reply that records the requested data kind and also fills the inherited action with the
 * GearAction constant of the same name.
 */
package de.torvatec.connected.lib.gear_watch.model.response;

import de.torvatec.connected.lib.gear_watch.data.GearWatchSnapshot;
import de.torvatec.connected.lib.gear_watch.model.GearAction;
import de.torvatec.connected.lib.gear_watch.model.GearActionType;
import de.torvatec.connected.lib.gear_watch.model.message.GearMessage;

/**
 * The answer to a watch request for vehicle data.
 */
public class GearResponse extends GearMessage {

    private GearActionType type;

    public GearResponse() {
    }

    public GearResponse(GearActionType type, boolean success, GearWatchSnapshot snapshot) {
        // Enum.valueOf needs a GearAction named exactly like the type, else it throws
        // IllegalArgumentException; a null type throws NullPointerException.
        super(GearAction.valueOf(type.name()), success, snapshot);
        this.type = type;
    }
}
