/*
 * Pairs a vehicle status with a long timestamp, set once in the constructor and exposed only
 * through getters; the status is annotated non-null but not checked here.
 */
package de.torvatec.connected.lib.remote.model;

import android.support.annotation.NonNull;

/**
 * A wrapper for vehicle status which has a timestamp.
 */
public class StatusTimestamp {
    private com.torvatec.remote.remoteCommunication.b.c.VehicleStatus status;
    private long timestamp;

    public StatusTimestamp(@NonNull com.torvatec.remote.remoteCommunication.b.c.VehicleStatus status, long timestamp) {
        this.status = status;
        this.timestamp = timestamp;
    }

    @NonNull
    public com.torvatec.remote.remoteCommunication.b.c.VehicleStatus getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
