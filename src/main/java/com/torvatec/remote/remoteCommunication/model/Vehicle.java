package com.torvatec.remote.remoteCommunication.model;

import com.google.b.a.c_2;

import java.io.Serializable;

/**
 * Vehicle is identified by its VIN alone. equals compares only vin, and toString returns it, so
 * toString yields null when no VIN has been set.
 */
public class Vehicle implements Serializable {

    @c_2(a = "vin")
    private String vin;

    @c_2(a = "licensePlate")
    private String licensePlate;

    @c_2(a = "lscType")
    private LscType lscType;

    @c_2(a = "countryCode")
    private String countryCode;

    @c_2(a = "onlineSearchMode")
    private OnlineSearchMode onlineSearchMode;

    @c_2(a = "model")
    private String model;

    @c_2(a = "climateFunction")
    private ClimateFunction climateFunction;

    @c_2(a = "hasAlarmSystem")
    private boolean hasAlarmSystem;

    @c_2(a = "bodytype")
    private String bodyType;

    @c_2(a = "driveTrain")
    private DriveTrain driveTrain;

    @c_2(a = "fuelType")
    private FuelType fuelType;

    @c_2(a = "brand")
    private Brand brand;

    /**
     * hub is final and its only assignment in this class is HUB_ECE in the constructor.
     */
    @c_2(a = "hub")
    private final Hub hub;

    @c_2(a = "vehicleFinder")
    private FeatureState vehicleFinder;

    @c_2(a = "hornBlow")
    private FeatureState hornBlow;

    @c_2(a = "lightFlash")
    private FeatureState lightFlash;

    @c_2(a = "doorLock")
    private FeatureState doorLock;

    @c_2(a = "doorUnlock")
    private FeatureState doorUnlock;

    @c_2(a = "climateControl")
    private FeatureState climateControl;

    @c_2(a = "climateNow")
    private FeatureState climateNow;

    @c_2(a = "remote360")
    private FeatureState remote360;

    @c_2(a = "chargingControl")
    private FeatureState chargingControl;

    @c_2(a = "sendPoi")
    private FeatureState sendPoi;

    /**
     * Because this is a primitive int, a year that is never set reads as 0 rather than null.
     */
    @c_2(a = "yearOfConstruction")
    private int yearOfConstruction;

    @c_2(a = "rangeMap")
    private FeatureState rangeMap;

    @c_2(a = "steering")
    private Steering steering;

    @c_2(a = "smartSolution")
    private FeatureState smartSolution;

    /**
     * initDefaults runs first so that these fields are never null unless set so later. vin, model,
     * bodyType, driveTrain, brand, steering and every FeatureState field get no default, so their
     * getters can return null.
     */
    public Vehicle() {
        initDefaults();
        hub = Hub.HUB_ECE;
    }

    private void initDefaults() {
        lscType = LscType.UNKNOWN;
        countryCode = "";
        onlineSearchMode = Vehicle.OnlineSearchMode.NOT_SUPPORTED;
        climateFunction = Vehicle.ClimateFunction.NOT_SUPPORTED;
        hasAlarmSystem = false;
        // FuelType has only PETROL and DIESEL, so a vehicle whose fuel type is never set reads as
        // DIESEL.
        fuelType = Vehicle.FuelType.DIESEL;
        licensePlate = "";
    }

    @Override
    public String toString(){
        return vin;
    }

    /**
     * Two vehicles are equal only when both VINs are non-null and match. Plate, features and every
     * other field are ignored, so two instances that differ in any of these still compare equal.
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

    public enum DriveTrain {
        CONV,
        HEV,
        PHEV,
        BEV_REX,
        BEV
    }

    public enum FuelType {
        PETROL,
        DIESEL
    }

    /**
     * BMW_I and BMWi are separate constants, each with its own annotation string. RR carries
     * "ROLLS-ROYCE", so the constant name and that string differ.
     */
    public enum Brand {
        @c_2(a = "BMW") BMW,
        @c_2(a = "BMW_I") BMW_I,
        @c_2(a = "BMWi") BMWi,
        @c_2(a = "MINI") MINI,
        @c_2(a = "ROLLS-ROYCE") RR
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

    public enum LscType {
        LSC_PHEV,
        I_LSC_IMM,
        LSC_BASIS,
        NOT_SUPPORTED,
        UNKNOWN
    }

    /**
     * Each constant carries "LH" or "RH" rather than a string matching its own name.
     */
    public enum Steering {
        @c_2(a = "LH") LEFT_HANDED,
        @c_2(a = "RH") RIGHT_HANDED

    }

}
