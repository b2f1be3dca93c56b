/*
 * Holds a vehicle's description and its per-feature states in the shape Gson maps from JSON, with
 * each field bound to the key named in its SerializedName annotation. The no-argument constructor
 * seeds defaults for some fields, and when Gson builds an instance with it, keys that are absent
 * from the input leave those defaults in place. Identity rests on the vin alone: equals, hashCode
 * and toString all read only that field. Nested enums list the allowed values for the typed
 * fields, and Serializable lets an instance travel through Java serialization.
 */
package com.torvatec.remote.remoteCommunication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vehicle implements Serializable {

    @SerializedName(value = "vin")
    private String vin;

    @SerializedName(value = "licensePlate")
    private String licensePlate;

    @SerializedName(value = "lscType")
    private LscType lscType;

    @SerializedName(value = "countryCode")
    private String countryCode;

    @SerializedName(value = "onlineSearchMode")
    private OnlineSearchMode onlineSearchMode;

    @SerializedName(value = "model")
    private String model;

    @SerializedName(value = "climateFunction")
    private ClimateFunction climateFunction;

    /**
     * A primitive, so a missing key leaves it false rather than null.
     */
    @SerializedName(value = "hasAlarmSystem")
    private boolean hasAlarmSystem;

    /**
     * The JSON key is the lowercase bodytype, even though the field is named bodyType.
     */
    @SerializedName(value = "bodytype")
    private String bodyType;

    @SerializedName(value = "driveTrain")
    private DriveTrain driveTrain;

    @SerializedName(value = "fuelType")
    private FuelType fuelType;

    @SerializedName(value = "brand")
    private Brand brand;

    /**
     * Final and fixed to HUB_ECE by the constructor. This class has no getter or setter for it.
     */
    @SerializedName(value = "hub")
    private final Hub hub;

    @SerializedName(value = "vehicleFinder")
    private FeatureState vehicleFinder;

    @SerializedName(value = "hornBlow")
    private FeatureState hornBlow;

    @SerializedName(value = "lightFlash")
    private FeatureState lightFlash;

    @SerializedName(value = "doorLock")
    private FeatureState doorLock;

    @SerializedName(value = "doorUnlock")
    private FeatureState doorUnlock;

    @SerializedName(value = "climateControl")
    private FeatureState climateControl;

    @SerializedName(value = "climateNow")
    private FeatureState climateNow;

    @SerializedName(value = "remote360")
    private FeatureState remote360;

    @SerializedName(value = "chargingControl")
    private FeatureState chargingControl;

    @SerializedName(value = "sendPoi")
    private FeatureState sendPoi;

    /**
     * A primitive, so a missing key leaves it at 0.
     */
    @SerializedName(value = "yearOfConstruction")
    private int yearOfConstruction;

    @SerializedName(value = "rangeMap")
    private FeatureState rangeMap;

    @SerializedName(value = "steering")
    private Steering steering;

    @SerializedName(value = "smartSolution")
    private FeatureState smartSolution;

    /**
     * hub is final, so it must be assigned here. initDefaults runs first and covers the fields
     * that are not final.
     */
    public Vehicle() {
        initDefaults();
        hub = Hub.HUB_ECE;
    }

    /**
     * Only some fields get defaults. vin, model, bodyType, driveTrain, brand, steering and every
     * FeatureState stay null until the JSON supplies them, so callers of those getters must be
     * ready for null.
     */
    private void initDefaults() {
        lscType = LscType.UNKNOWN;
        countryCode = "";
        onlineSearchMode = Vehicle.OnlineSearchMode.NOT_SUPPORTED;
        climateFunction = Vehicle.ClimateFunction.NOT_SUPPORTED;
        hasAlarmSystem = false;
        // A missing fuel type defaults to DIESEL, not to an unknown value.
        fuelType = Vehicle.FuelType.DIESEL;
        licensePlate = "";
    }

    @Override
    public String toString(){
        // Returns null while vin is unset.
        return vin;
    }

    /**
     * Two vehicles are equal only when both vins are non-null and equal. A vehicle with a null vin
     * is unequal to everything, including itself.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if(o != null && o instanceof Vehicle) {
            Vehicle otherVehicle = (Vehicle) o;

            if(getVin() != null && otherVehicle.getVin() != null) {
                result = getVin().equals(otherVehicle.getVin());
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal vins give equal hashes, and a null vin hashes to 0.
        return vin != null ? vin.hashCode() : 0;
    }

    public String getVin() {
        return vin;
    }

    public String getModel() {
        return model;
    }

    public String getBodyType() {
        return bodyType;
    }

    public DriveTrain getDriveTrain() {
        return driveTrain;
    }

    public FuelType getFuelType() {
        return fuelType;
    }

    public Brand getBrand() {
        return brand;
    }

    public FeatureState getVehicleFinder() {
        return vehicleFinder;
    }

    public FeatureState getHornBlow() {
        return hornBlow;
    }

    public FeatureState getLightFlash() {
        return lightFlash;
    }

    public FeatureState getDoorLock() {
        return doorLock;
    }

    public FeatureState getDoorUnlock() {
        return doorUnlock;
    }

    public FeatureState getClimateControl() {
        return climateControl;
    }

    public FeatureState getClimateNow() {
        return climateNow;
    }

    public FeatureState getRemote360() {
        return remote360;
    }

    public FeatureState getChargingControl() {
        return chargingControl;
    }

    public FeatureState getSendPoi() {
        return sendPoi;
    }

    public ClimateFunction getClimateFunction() {
        return climateFunction;
    }

    public LscType getLscType() {
        return lscType;
    }

    public int getYearOfConstruction() {
        return yearOfConstruction;
    }

    public FeatureState getRangeMap() {
        return rangeMap;
    }

    public Steering getSteering() {
        return steering;
    }

    public FeatureState getSmartSolution() {
        return smartSolution;
    }

    /**
     * Every feature field shares this one type, so which of these values a given feature takes is
     * decided by the incoming JSON and not by this class. For unannotated enums like this one,
     * Gson turns an unrecognised string into null.
     */
    public enum FeatureState {
        NOT_SUPPORTED,
        NOT_ACTIVATED,
        ACTIVATED,
        DRIVER_DISABLED,
        SINGLE_TIMER,
        TWO_TIMES_TIMER,
        START_TIMER,
        DEPARTURE_TIMER,
        WEEKLY_PLANNER,
        AVAILABLE,
        NOT_AVAILABLE,
        RANGE_CIRCLE,
        RANGE_POLYGON,
        SUPPORTED,
        SECRET_KNOWLEDGE,
        CALL_CENTER_ONLY
    }

    /**
     * Constants match JSON strings by name, so a value such as "PHEV" becomes PHEV and an unknown
     * value becomes null.
     */
    public enum DriveTrain {
        CONV,
        HEV,
        PHEV,
        BEV_REX,
        BEV
    }

    /**
     * Because the JSON can still carry a fuelType key, an unrecognised value overwrites the DIESEL
     * default with null.
     */
    public enum FuelType {
        PETROL,
        DIESEL
    }

    /**
     * Annotated constants read and write the quoted string instead of the constant name. The last
     * constant is bound to a hyphenated value that differs from its name.
     */
    public enum Brand {
        @SerializedName(value = "BMW") BMW,
        @SerializedName(value = "BMW_I") BMW_I,
        @SerializedName(value = "BMWi") BMWi,
        @SerializedName(value = "MINI") MINI,
        @SerializedName(value = "ROLLS-ROYCE") RR
    }

    public enum Hub {
        HUB_ECE,
        HUB_US,
        HUB_CN
    }

    public enum ClimateFunction {
        NOT_SUPPORTED,
        VENTILATION,
        PARK_HEATING,
        AIRCONDITIONING
    }

    public enum OnlineSearchMode {
        NOT_SUPPORTED,
        LIST,
        MAP
    }

    /**
     * UNKNOWN is the constructor's default, so it marks a vehicle whose JSON left out lscType.
     */
    public enum LscType {
        LSC_PHEV,
        I_LSC_IMM,
        LSC_BASIS,
        NOT_SUPPORTED,
        UNKNOWN
    }

    /**
     * Bound to the short codes LH and RH, so the JSON carries those codes and not the constant
     * names. Gson maps any other code to null.
     */
    public enum Steering {
        @SerializedName(value = "LH") LEFT_HANDED,
        @SerializedName(value = "RH") RIGHT_HANDED

    }

}
