package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Database model for remote service history entries persisted locally.
 */
public class DbRemoteHistory extends BaseModel {

    /**
     * The id of the history event, used as the primary key.
     */
    String eventId;

    String vin;

    String serializedHistoryEntry;

    public DbRemoteHistory() {
        super();
    }

    public DbRemoteHistory(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getSerializedHistoryEntry() {
        return serializedHistoryEntry;
    }

    public void setSerializedHistoryEntry(String serializedHistoryEntry) {
        this.serializedHistoryEntry = serializedHistoryEntry;
    }
}
