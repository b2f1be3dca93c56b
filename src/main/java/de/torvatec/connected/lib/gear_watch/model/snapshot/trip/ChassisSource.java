package de.torvatec.connected.lib.gear_watch.model.snapshot.trip;

import de.torvatec.connected.lib.gear_watch.model.message.ChassisData;

/**
 * The destination of the current trip for the watch.
 */
public interface ChassisSource {

    /** @return the destination of the current trip, null without one */
    ChassisData createTripInfo();

    /** @return the destination of the current trip, null without one */
    default ChassisData getChassisData() {
        return createTripInfo();
    }
}
