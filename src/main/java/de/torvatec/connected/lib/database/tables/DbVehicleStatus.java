/*
 * Plain holder whose package-private fields DbVehicleStatus_Adapter reads and assigns directly,
 * bypassing these accessors. vin is the row key, and any field may be null.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Database transfer object for storing the VehicleStatus information with fields vin, downloadTimestamp and vehicleStatusSerialized.
 */
public class DbVehicleStatus extends BaseModel {

    String vin;

    /**
     * Boxed, so a missing timestamp maps to SQL NULL and reads back as null.
     */
    Long downloadTimestamp;

    String vehicleStatusSerialized;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public Long getDownloadTimestamp() {
        return downloadTimestamp;
    }

    public void setDownloadTimestamp(Long downloadTimestamp) {
        this.downloadTimestamp = downloadTimestamp;
    }

    public String getVehicleStatusSerialized() {
        return vehicleStatusSerialized;
    }

    public void setVehicleStatusSerialized(String vehicleStatusSerialized) {
        this.vehicleStatusSerialized = vehicleStatusSerialized;
    }
}
