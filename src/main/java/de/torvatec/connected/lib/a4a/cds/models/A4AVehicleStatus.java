/*
 * Holds a snapshot of one vehicle's status keyed by its vin, with fields mapped to JSON keys
 * through Gson annotations. Readings use boxed types so that a value never received stays null.
 * Both isValid and the merge in A4AVehicleStatusFactory.updateStatus depend on this to tell absent
 * data from zero. The last-updated timestamp is a primitive that stays 0 until it is set.
 */
package de.torvatec.connected.lib.a4a.cds.models;

import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * @see IA4AVehicleStatus.
 */
public class A4AVehicleStatus implements IA4AVehicleStatus {

    @SerializedName(value = "vin")
    private String vin;

    @SerializedName(value = "lastUpdated")
    private long lastUpdated;

    @SerializedName(value = "fuelLevel")
    private Integer fuelLevel;
    /**
     * The JSON keys "fuelRange" and "fuelOnReserve" differ from the field names, so renaming a
     * field leaves the serialized form unchanged, but editing the key changes it.
     */
    @SerializedName(value = "fuelRange")
    private Integer fuelRangeRemaining;
    @SerializedName(value = "fuelOnReserve")
    private Boolean isFuelOnReserve;

    @SerializedName(value = "averageSpeed")
    private Double averageSpeed;
    @SerializedName(value = "averageConsumption")
    private Double averageConsumption;
    @SerializedName(value = "odometer")
    private Double odometer;

    @SerializedName(value = "lastKnownLocation")
    private LatLng lastKnownLocation;

    public A4AVehicleStatus(String vin){
        this.vin = vin;
    }

    /*
    * ------ PUBLIC ------
    */

    @Override
    public String getVin(){
        return vin;
    }

    @Override
    public long getLastUpdatedTimestamp(){
        return lastUpdated;
    }

    @Override
    public Integer getFuelLevel() {
        return fuelLevel;
    }

    @Override
    public Integer getFuelRangeRemaining() {
        return fuelRangeRemaining;
    }

    @Override
    public Boolean getIsFuelOnReserve() {
        return isFuelOnReserve;
    }

    @Override
    public Double getAverageSpeed() {
        return averageSpeed;
    }

    @Override
    public Double getAverageConsumption() {
        return averageConsumption;
    }

    @Override
    public Double getOdometer() {
        return odometer;
    }

    @Override
    public void setLastKnownLocation(@Nullable LatLng lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    @Override
    @Nullable
    public LatLng getLastKnownLocation() {
        return lastKnownLocation;
    }

    @Override
    public boolean isValid() {
        // Requires the vin plus at least one of the seven readings, and ignores the timestamp. A
        // status built with only a vin is invalid, while one with a vin and an odometer of 0.0 is
        // valid, because only null counts as missing.
        return vin != null
                && (fuelLevel != null
                || fuelRangeRemaining != null
                || isFuelOnReserve != null
                || averageSpeed != null
                || averageConsumption != null
                || odometer != null
                || lastKnownLocation != null);

    }

    @Override
    public void setVin(String vin){
        this.vin = vin;
    }

    @Override
    public void setLastUpdatedTimestamp(long timestamp){
        this.lastUpdated = timestamp;
    }

    @Override
    public void setFuelLevel(Integer fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    @Override
    public void setFuelRangeRemaining(Integer fuelRangeRemaining) {
        this.fuelRangeRemaining = fuelRangeRemaining;
    }

    @Override
    public void setFuelIsOnReserve(Boolean isFuelOnReserve) {
        this.isFuelOnReserve = isFuelOnReserve;
    }

    @Override
    public void setOdometer(Double odometer) {
        this.odometer = odometer;
    }

    @Override
    public void setAverageConsumption(Double averageConsumption) {
        this.averageConsumption = averageConsumption;
    }

    @Override
    public void setAverageSpeed(Double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }
}
