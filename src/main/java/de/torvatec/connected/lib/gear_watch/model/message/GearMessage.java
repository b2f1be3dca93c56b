package de.torvatec.connected.lib.gear_watch.model.message;

import de.torvatec.connected.lib.gear_watch.data.GearWatchSnapshot;
import de.torvatec.connected.lib.gear_watch.model.GearAction;

/**
 * A message to the watch app: the action it answers, whether it succeeded, whether the user is
 * logged in, and the vehicle data.
 */
public class GearMessage {

    private GearAction action;
    private boolean success;
    private boolean loggedIn = true;
    private GearWatchSnapshot snapshot;

    public GearMessage() {
    }

    public GearMessage(GearAction action, boolean success, GearWatchSnapshot snapshot) {
        this.action = action;
        this.success = success;
        this.snapshot = snapshot;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
