/*
 * Holds one vehicle's vin, an A4aStatus value, an active flag and the full vehicle as serialized
 * text, each set and read through plain accessors.
 */
package de.torvatec.connected.lib.database.tables;

import com.raizlabs.android.dbflow.structure.BaseModel;

import de.torvatec.connected.lib.vehicle.info.VehicleInfo;

/**
 * Database model for vehicles persisted locally.
 */
public class DbVehicle extends BaseModel {

    String vin;

    VehicleInfo.A4aStatus a4aStatus;

    /**
     * Primitive, so it defaults to false and can never hold null, unlike the other fields.
     */
    boolean isActive;

    String vehicleSerialized;


    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public VehicleInfo.A4aStatus getA4AStatus() {
        return a4aStatus;
    }

    public void setA4AStatus(VehicleInfo.A4aStatus a4aStatus) {
        this.a4aStatus = a4aStatus;
    }

    public Boolean isActive() {
        return isActive;
    }

    /**
     * active must not be null: it is unboxed into the primitive field, and a null argument throws
     * NullPointerException.
     */
    public void setActive(Boolean active) {
        isActive = active;
    }

    public String getVehicleSerialized() {
        return vehicleSerialized;
    }

    public void setVehicleSerialized(String vehicleSerialized) {
        this.vehicleSerialized = vehicleSerialized;
    }
}
