package de.torvatec.connected.lib.gear_watch.snapshot;

import de.torvatec.connected.lib.gear_watch.model.GearAction;
import de.torvatec.connected.lib.gear_watch.model.message.GearMessage;

/**
 * Builds the messages the watch gets about the current state and about actions.
 */
public interface GearWatchRepository {

    /** @return the current vehicle and trip destination */
    GearMessage currentState();

    /** @return the vehicle finder state of the current vehicle */
    GearMessage vehicleFinderState();

    /** @return the state to show for the action while no user is logged in */
    GearMessage stateFor(GearAction action);

    /** @return the message that the action succeeded */
    GearMessage successMessage(GearAction action);

    /** @return the message that the action failed */
    GearMessage failureMessage(GearAction action);
}
