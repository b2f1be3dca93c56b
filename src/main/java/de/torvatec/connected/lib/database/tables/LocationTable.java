package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Represents a persistence layer for the location data.
 *
 */
public class LocationTable extends BaseModel {

    /**
     * the location id which is used as a primary key.
     */
    String locationId;

    /**
     * the serialized location whilst it contains the complete information of the location.
     */
    String locationSerialized;


    /**
     * Returns the id of the original location.
     *
     * @return the identifier.
     */
    public String getLocationId() {
        return locationId;
    }

    /**
     * Set the location identifier.
     *
     * @param locationId the location id to set.
     */
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Returns the location in a serialized format.
     *
     * @return the serialized location.
     */
    public String getLocationSerialized() {
        return locationSerialized;
    }

    /**
     * Set the serialized location.
     *
     * @param locationSerialized the serialized location.
     */
    public void setLocationSerialized(String locationSerialized) {
        this.locationSerialized = locationSerialized;
    }
}
