package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Database model for the A4A status of a vehicle persisted locally.
 */
public class DbVehicleA4AStatus extends BaseModel {

    /**
     * The vin of the vehicle, used as the primary key.
     */
    String vin;

    Long aquiredTimestamp;

    String vehicleA4AStatusSerialized;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getVehicleA4AStatusSerialized() {
        return vehicleA4AStatusSerialized;
    }

    public void setVehicleA4AStatusSerialized(String vehicleA4AStatusSerialized) {
        this.vehicleA4AStatusSerialized = vehicleA4AStatusSerialized;
    }
}
