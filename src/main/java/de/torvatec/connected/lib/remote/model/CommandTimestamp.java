/*
 * Pairs a charging schedule command with a long timestamp; both are set once in the constructor
 * and only read afterwards, since there are no setters.
 */
package de.torvatec.connected.lib.remote.model;

import android.support.annotation.NonNull;

/**
 * A wrapper class for a charging schedule with a timestamp.
 */
public class CommandTimestamp {

    private com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule command;
    private long timestamp;

    public CommandTimestamp(@NonNull com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule command,
                            long timestamp) {
        this.command = command;
        // The timestamp is stored as given; its unit and origin are up to the caller.
        this.timestamp = timestamp;
    }

    @NonNull
    public com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule getCommand() {
        return command;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
