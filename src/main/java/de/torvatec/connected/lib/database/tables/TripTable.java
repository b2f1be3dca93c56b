package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Represents the persistence layer for the trip data.
 *
 */
public class TripTable extends BaseModel {

    /**
     * the tripId which is used as a primary key.
     */
    String tripId;

    /**
     * Contains the complete information of a trip in serialized form.
     */
    String tripSerialized;


    /**
     * Get the tripId of a trip.
     *
     * @return the tripId.
     */
    public String getTripId() {
        // Fields are package-private so TripTable_Adapter reads and writes them directly; renaming
        // them breaks that adapter.
        return tripId;
    }

    /**
     * Set the tripId of a trip.
     *
     * @param tripId the tripId to set.
     */
    public void setTripId(String tripId) {
        // tripId is the primary key; changing it makes the row a different one to the existence
        // check.
        this.tripId = tripId;
    }

    /**
     * Returns the serialized trip.
     *
     * @return the serialized trip.
     */
    public String getTripSerialized() {
        return tripSerialized;
    }

    /**
     * Set the serialized trip.
     *
     * @param tripSerialized the serialized trip.
     */
    public void setTripSerialized(String tripSerialized) {
        this.tripSerialized = tripSerialized;
    }
}
