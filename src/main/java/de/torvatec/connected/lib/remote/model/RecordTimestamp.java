/*
 * Pairs trip statistics with a long timestamp; both are set once in the constructor and only read
 * afterwards, since there are no setters.
 */
package de.torvatec.connected.lib.remote.model;

import android.support.annotation.NonNull;

/**
 * A wrapper for trip statistics with a timestamp.
 */
public class RecordTimestamp {
    private com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics record;
    private long timestamp;

    public RecordTimestamp(@NonNull com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics record, long timestamp) {
        this.record = record;
        this.timestamp = timestamp;
    }

    @NonNull
    public com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics getRecord() {
        return record;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
