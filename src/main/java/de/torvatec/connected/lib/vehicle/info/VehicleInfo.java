/*
 * Models one vehicle's fixed attributes and feature flags, and answers which remote features it
 * supports, while its live readings come from a status row stored in the local database. A Builder
 * takes the VIN, model and A4A status up front and then any optional values, and build() copies
 * them into an instance that has no setters. Gson can also fill the same fields by reflection
 * through their serialized names, and toJson writes them back out. getFeatures turns the support
 * flags into a set of RemoteFeature values, using the climate function to pick the climate-control
 * entry. The fuel, mileage, charge, range, charging-status and update-time getters each query the
 * status table by VIN and parse the stored JSON on every call, returning null when no row exists.
 */
package de.torvatec.connected.lib.vehicle.info;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.model.Vehicle.Brand;
import com.torvatec.remote.remoteCommunication.model.Vehicle.ClimateFunction;
import com.torvatec.remote.remoteCommunication.model.Vehicle.DriveTrain;
import com.torvatec.remote.remoteCommunication.model.Vehicle.FeatureState;
import com.torvatec.remote.remoteCommunication.model.Vehicle.FuelType;
import com.torvatec.remote.remoteCommunication.model.Vehicle.LscType;
import com.torvatec.remote.remoteCommunication.model.Vehicle.Steering;
import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import de.torvatec.connected.lib.database.tables.DbVehicleStatus;
import de.torvatec.connected.lib.database.tables.DbVehicleStatus_Table;
import de.torvatec.connected.lib.remote_services.model.TimerType;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Holds one vehicle's attributes and capability flags. There are no setters, so values are fixed
 * once the Builder (or Gson reflection) has filled them in. The status readings (fuel, mileage,
 * charge, range, charging status, last update) are read from the status stored for the VIN.
 */
public class VehicleInfo implements Vehicle {

    /**
     * The VIN is the object's identity: equals and hashCode use only it, and getStoredStatus uses
     * it as the key for the status lookup, so two instances with the same VIN count as equal even
     * when every other field differs.
     */
    @SerializedName("vin")
    private String vin;
    @SerializedName("model")
    private String model;
    /**
     * Besides its getter, this affects behavior in two places: it widens isRangeSupported(), and
     * through the Builder it sets the default LSC type. A null value is handled differently in
     * each: the Builder treats null as not NONE, while isRangeSupported() treats null as neither
     * A4A constant.
     */
    @SerializedName("a4aStatus")
    private A4aStatus a4aStatus;
    @SerializedName("bodyType")
    private String bodyType;
    /**
     * Primitive int, so an unset year reads as 0 rather than null, whether the Builder never set
     * it or the JSON had no such key.
     */
    @SerializedName("yearOfConstruction")
    private int yearOfConstruction;
    @SerializedName("brand")
    private Brand brand;
    @SerializedName("fuelType")
    private FuelType fuelType;
    @SerializedName("timerType")
    private TimerType timerType;
    @SerializedName("driveTrain")
    private DriveTrain driveTrain;
    /**
     * When built through the Builder, this is NOT_SUPPORTED by default for any A4A status other
     * than NONE, null included. Instances filled by Gson skip that default, because Gson sets the
     * fields by reflection without running the Builder's constructor.
     */
    @SerializedName("lscType")
    private LscType lscType;
    /**
     * Read by getFeatures to choose one climate-control feature. It must not be null while
     * supportsClimateControl is true, because the switch there throws NullPointerException on a
     * null enum.
     */
    @SerializedName("climateFunction")
    private ClimateFunction climateFunction;
    @SerializedName("climateControl")
    private FeatureState climateControl;
    @SerializedName("doorUnlock")
    private FeatureState doorUnlock;
    @SerializedName("vehicleFinder")
    private FeatureState vehicleFinder;
    /**
     * The JSON key says "Times" while the field, getter and Builder method say "Time". JSON
     * produced elsewhere must use the key exactly as written here, or this flag stays false.
     */
    @SerializedName("isTwoTimesChargingProfileSupported")
    private boolean isTwoTimeChargingProfileSupported;
    @SerializedName("isVehicleFinderSupported")
    private boolean isVehicleFinderSupported;
    @SerializedName("isVehicleFinderActivatedForGearApp")
    private boolean isVehicleFinderActivatedForGearApp;
    @SerializedName("isLscSupported")
    private boolean isLscSupported;
    /**
     * Raw backend flag. isRangeSupported() widens it with the A4A status, but getFeatures reads
     * this field directly.
     */
    @SerializedName("isRangeSupported")
    private boolean isRangeSupported;
    @SerializedName("isVehicleMileageSupported")
    private boolean isVehicleMileageSupported;
    @SerializedName("hasBatteryLscSupport")
    private boolean hasBatteryLscSupport;
    @SerializedName("isElectricRangeSupported")
    private boolean isElectricRangeSupported;
    @SerializedName("isChargingStatusSupported")
    private boolean isChargingStatusSupported;
    @SerializedName("isVehicleBodyStatusSupported")
    private boolean isVehicleBodyStatusSupported;
    @SerializedName("isVehicleLightsStatusSupported")
    private boolean isVehicleLightsStatusSupported;
    @SerializedName("isRangeMapSupported")
    private boolean isRangeMapSupported;
    @SerializedName("isRemoteServicesSupported")
    private boolean isRemoteServicesSupported;
    /**
     * Also answers isEcoCapable(), which returns it unchanged.
     */
    @SerializedName("isEfficiencySupported")
    private boolean isEfficiencySupported;
    @SerializedName("isChargingControlActivated")
    private boolean isChargingControlActivated;
    @SerializedName("isClimateControlActivated")
    private boolean isClimateControlActivated;
    @SerializedName("isClimateNowActivated")
    private boolean isClimateNowActivated;
    @SerializedName("isConventional")
    private boolean isConventional;
    @SerializedName("isDoorUnlockActivated")
    private boolean isDoorUnlockActivated;
    @SerializedName("isDoorLockActivated")
    private boolean isDoorLockActivated;
    @SerializedName("isHornBlowActivated")
    private boolean isHornBlowActivated;
    @SerializedName("isLightFlashActivated")
    private boolean isLightFlashActivated;
    @SerializedName("isSendPoiActivated")
    private boolean isSendPoiActivated;
    @SerializedName("isRemote360DriverDisabled")
    private boolean isRemote360DriverDisabled;
    @SerializedName("isSmartChargingActivated")
    private boolean isSmartChargingActivated;
    @SerializedName("isRemoteServicesActivated")
    private boolean isRemoteServicesActivated;
    @SerializedName("isRemote360Activated")
    private boolean isRemote360Activated;
    @SerializedName("isRemote360Supported")
    private boolean isRemote360Supported;
    @SerializedName("supportsDoorUnlock")
    private boolean supportsDoorUnlock;
    @SerializedName("supportsDoorLock")
    private boolean supportsDoorLock;
    @SerializedName("supportsHornBlow")
    private boolean supportsHornBlow;
    @SerializedName("supportsLightFlash")
    private boolean supportsLightFlash;
    @SerializedName("supportsVehicleFinder")
    private boolean supportsVehicleFinder;
    @SerializedName("supportsChargingControl")
    private boolean supportsChargingControl;
    @SerializedName("supportsClimateNow")
    private boolean supportsClimateNow;
    @SerializedName("supportsClimateControl")
    private boolean supportsClimateControl;
    @SerializedName("supportsDepartureTimerMode")
    private boolean supportsDepartureTimerMode;
    @SerializedName("supportsSendPoi")
    private boolean supportsSendPoi;
    @SerializedName("supportsRemoteServices")
    private boolean supportsRemoteServices;
    @SerializedName("supportsSmartCharging")
    private boolean supportsSmartCharging;
    @SerializedName("steering")
    private Steering steering;

    /**
     * Copies every Builder field into the matching field, moving from the Builder's plain names to
     * the "is"/"has" prefixed ones. A field added to the class needs a line here as well as a
     * Builder field and with-method, or Builder-made instances keep the type default. Values are
     * copied at build time, so changing the Builder afterwards leaves an instance already built
     * untouched.
     */
    private VehicleInfo(Builder builder) {
        vin = builder.vin;
        model = builder.model;
        a4aStatus = builder.a4aStatus;
        bodyType = builder.bodyType;
        yearOfConstruction = builder.yearOfConstruction;
        brand = builder.brand;
        fuelType = builder.fuelType;
        timerType = builder.timerType;
        driveTrain = builder.driveTrain;
        lscType = builder.lscType;
        climateFunction = builder.climateFunction;
        climateControl = builder.climateControl;
        doorUnlock = builder.doorUnlock;
        vehicleFinder = builder.vehicleFinder;
        isTwoTimeChargingProfileSupported = builder.twoTimeChargingProfileSupported;
        isVehicleFinderSupported = builder.vehicleFinderSupported;
        isVehicleFinderActivatedForGearApp = builder.vehicleFinderActivatedForGearApp;
        isLscSupported = builder.lscSupported;
        isRangeSupported = builder.rangeSupported;
        isVehicleMileageSupported = builder.vehicleMileageSupported;
        hasBatteryLscSupport = builder.batteryLscSupport;
        isElectricRangeSupported = builder.electricRangeSupported;
        isChargingStatusSupported = builder.chargingStatusSupported;
        isVehicleBodyStatusSupported = builder.vehicleBodyStatusSupported;
        isVehicleLightsStatusSupported = builder.vehicleLightsStatusSupported;
        isRangeMapSupported = builder.rangeMapSupported;
        isRemoteServicesSupported = builder.remoteServicesSupported;
        isEfficiencySupported = builder.efficiencySupported;
        isChargingControlActivated = builder.chargingControlActivated;
        isClimateControlActivated = builder.climateControlActivated;
        isClimateNowActivated = builder.climateNowActivated;
        isConventional = builder.conventional;
        isDoorUnlockActivated = builder.doorUnlockActivated;
        isDoorLockActivated = builder.doorLockActivated;
        isHornBlowActivated = builder.hornBlowActivated;
        isLightFlashActivated = builder.lightFlashActivated;
        isSendPoiActivated = builder.sendPoiActivated;
        isRemote360DriverDisabled = builder.remote360DriverDisabled;
        isSmartChargingActivated = builder.smartChargingActivated;
        isRemoteServicesActivated = builder.remoteServicesActivated;
        isRemote360Activated = builder.remote360Activated;
        isRemote360Supported = builder.remote360Supported;
        supportsDoorUnlock = builder.supportsDoorUnlock;
        supportsDoorLock = builder.supportsDoorLock;
        supportsHornBlow = builder.supportsHornBlow;
        supportsLightFlash = builder.supportsLightFlash;
        supportsVehicleFinder = builder.supportsVehicleFinder;
        supportsChargingControl = builder.supportsChargingControl;
        supportsClimateNow = builder.supportsClimateNow;
        supportsClimateControl = builder.supportsClimateControl;
        supportsDepartureTimerMode = builder.supportsDepartureTimerMode;
        supportsSendPoi = builder.supportsSendPoi;
        supportsRemoteServices = builder.supportsRemoteServices;
        supportsSmartCharging = builder.supportsSmartCharging;
        steering = builder.steering;
    }

    @Override
    public String toJson() {
        return new GsonBuilder().create().toJson(this);
    }

    @Override
    public String getVin() {
        return vin;
    }

    @Override
    public String getModel() {
        return model;
    }

    /**
     * Returns the same model string as getModel; there is no separate name field.
     */
    @Override
    public String getModelName() {
        return model;
    }

    @Override
    public A4aStatus getA4aStatus() {
        return a4aStatus;
    }

    @Override
    public String getBodyType() {
        return bodyType;
    }

    @Override
    public int getYearOfConstruction() {
        return yearOfConstruction;
    }

    @Override
    public Brand getBrand() {
        return brand;
    }

    @Override
    public FuelType getFuelType() {
        return fuelType;
    }

    @Override
    public TimerType getTimerType() {
        return timerType;
    }

    @Override
    public DriveTrain getDriveTrain() {
        return driveTrain;
    }

    @Override
    public LscType getLscType() {
        return lscType;
    }

    /**
     * This FeatureState is separate from the supportsClimateControl flag. getFeatures uses that
     * flag and the climate function and never reads this state.
     */
    @Override
    public FeatureState getClimateControl() {
        return climateControl;
    }

    @Override
    public ClimateFunction getClimateFunction() {
        return climateFunction;
    }

    @Override
    public FeatureState getDoorUnlock() {
        return doorUnlock;
    }

    /**
     * getFeatures adds VEHICLE_FINDER from isVehicleFinderSupported alone; neither this state nor
     * supportsVehicleFinder affects the feature set.
     */
    @Override
    public FeatureState getVehicleFinder() {
        return vehicleFinder;
    }

    @Override
    public boolean isTwoTimeChargingProfileSupported() {
        return isTwoTimeChargingProfileSupported;
    }

    @Override
    public boolean isVehicleFinderSupported() {
        return isVehicleFinderSupported;
    }

    @Override
    public boolean isVehicleFinderActivatedForGearApp() {
        return isVehicleFinderActivatedForGearApp;
    }

    @Override
    public boolean isLscSupported() {
        return isLscSupported;
    }

    /**
     * Worked cases: with the flag false, A4A_ONLY or MAPPED_AND_A4A gives true and NONE gives
     * false. A null A4A status also gives false, because it matches neither constant.
     */
    @Override
    public boolean isRangeSupported() {
        // Any vehicle with an A4A status other than NONE also reports range
        return isRangeSupported || a4aStatus == A4aStatus.A4A_ONLY || a4aStatus == A4aStatus.MAPPED_AND_A4A;
    }

    @Override
    public boolean isVehicleMileageSupported() {
        return isVehicleMileageSupported;
    }

    @Override
    public boolean hasBatteryLscSupport() {
        return hasBatteryLscSupport;
    }

    @Override
    public boolean isElectricRangeSupported() {
        return isElectricRangeSupported;
    }

    @Override
    public boolean isChargingStatusSupported() {
        return isChargingStatusSupported;
    }

    @Override
    public boolean isVehicleBodyStatusSupported() {
        return isVehicleBodyStatusSupported;
    }

    @Override
    public boolean isVehicleLightsStatusSupported() {
        return isVehicleLightsStatusSupported;
    }

    @Override
    public boolean isRangeMapSupported() {
        return isRangeMapSupported;
    }

    @Override
    public boolean isRemoteServicesSupported() {
        return isRemoteServicesSupported;
    }

    @Override
    public boolean isEfficiencySupported() {
        return isEfficiencySupported;
    }

    @Override
    public boolean isChargingControlActivated() {
        return isChargingControlActivated;
    }

    @Override
    public boolean isClimateControlActivated() {
        return isClimateControlActivated;
    }

    @Override
    public boolean isClimateNowActivated() {
        return isClimateNowActivated;
    }

    @Override
    public boolean isConventional() {
        return isConventional;
    }

    @Override
    public boolean isDoorUnlockActivated() {
        return isDoorUnlockActivated;
    }

    @Override
    public boolean isDoorLockActivated() {
        return isDoorLockActivated;
    }

    @Override
    public boolean isHornBlowActivated() {
        return isHornBlowActivated;
    }

    @Override
    public boolean isLightFlashActivated() {
        return isLightFlashActivated;
    }

    @Override
    public boolean isSendPoiActivated() {
        return isSendPoiActivated;
    }

    @Override
    public boolean isRemote360DriverDisabled() {
        return isRemote360DriverDisabled;
    }

    @Override
    public boolean isSmartChargingActivated() {
        return isSmartChargingActivated;
    }

    @Override
    public boolean isRemoteServicesActivated() {
        return isRemoteServicesActivated;
    }

    @Override
    public boolean isRemote360Activated() {
        return isRemote360Activated;
    }

    @Override
    public boolean isRemote360Supported() {
        return isRemote360Supported;
    }

    @Override
    public boolean supportsDoorUnlock() {
        return supportsDoorUnlock;
    }

    @Override
    public boolean supportsDoorLock() {
        return supportsDoorLock;
    }

    @Override
    public boolean supportsHornBlow() {
        return supportsHornBlow;
    }

    @Override
    public boolean supportsLightFlash() {
        return supportsLightFlash;
    }

    @Override
    public boolean supportsVehicleFinder() {
        return supportsVehicleFinder;
    }

    @Override
    public boolean supportsChargingControl() {
        return supportsChargingControl;
    }

    @Override
    public boolean supportsClimateNow() {
        return supportsClimateNow;
    }

    @Override
    public boolean supportsClimateControl() {
        return supportsClimateControl;
    }

    @Override
    public boolean supportsDepartureTimerMode() {
        return supportsDepartureTimerMode;
    }

    @Override
    public boolean supportsSendPoi() {
        return supportsSendPoi;
    }

    @Override
    public boolean supportsRemoteServices() {
        return supportsRemoteServices;
    }

    @Override
    public boolean supportsSmartCharging() {
        return supportsSmartCharging;
    }

    @Override
    public Steering getSteering() {
        return steering;
    }

    /**
     * Builds a new HashSet on every call, so callers may change it freely and should not rely on
     * its order. Some flags add nothing here, among them supportsVehicleFinder,
     * supportsChargingControl, supportsRemoteServices, supportsSmartCharging and every activation
     * flag.
     */
    @Override
    public Set<RemoteFeature> getFeatures() {
        Set<RemoteFeature> set = new HashSet<>();
        if (isTwoTimeChargingProfileSupported) {
            set.add(RemoteFeature.TWO_TIME_CHARGING_PROFILE);
        }
        if (isVehicleFinderSupported) {
            set.add(RemoteFeature.VEHICLE_FINDER);
        }
        // Reads the raw field, not isRangeSupported(). For example, a vehicle with this flag false
        // and status A4A_ONLY answers true to isRangeSupported(), yet its feature set has no
        // CHECK_FUEL_RANGE.
        if (isRangeSupported) {
            set.add(RemoteFeature.CHECK_FUEL_RANGE);
        }
        if (isVehicleMileageSupported) {
            set.add(RemoteFeature.CHECK_MILEAGE);
        }
        if (isElectricRangeSupported) {
            set.add(RemoteFeature.CHECK_ELECTRIC_RANGE);
        }
        if (isChargingStatusSupported) {
            set.add(RemoteFeature.CHARGE_STATUS);
        }
        if (isRangeMapSupported) {
            set.add(RemoteFeature.RANGE_MAP_SUPPORTED);
        }
        if (isEfficiencySupported) {
            set.add(RemoteFeature.EFFICIENCY_SUPPORTED);
        }
        if (isRemote360Supported) {
            set.add(RemoteFeature.REMOTE_360);
        }
        if (supportsDoorUnlock) {
            set.add(RemoteFeature.UNLOCK_DOORS);
        }
        if (supportsDoorLock) {
            set.add(RemoteFeature.LOCK_DOORS);
        }
        if (supportsHornBlow) {
            set.add(RemoteFeature.HONK_HORN);
        }
        if (supportsLightFlash) {
            set.add(RemoteFeature.FLASH_HEADLIGHTS);
        }
        // At most one climate-control feature comes out, because climateFunction holds a single
        // value: VENTILATION, PARK_HEATING and AIRCONDITIONING each add their matching CC_ entry,
        // and any other value adds nothing. The switch goes through getClimateFunction(), so a
        // null value here throws NullPointerException.
        if (supportsClimateControl) {
            switch (getClimateFunction()) {
                case VENTILATION:
                    set.add(RemoteFeature.CC_VENTILATION);
                    break;
                case PARK_HEATING:
                    set.add(RemoteFeature.CC_PARK_HEATING);
                    break;
                case AIRCONDITIONING:
                    set.add(RemoteFeature.CC_AIRCONDITIONING);
                    break;
                default:
                    break;
            }
        }
        if (supportsClimateNow) {
            set.add(RemoteFeature.CLIMATE_NOW);
        }
        if (supportsDepartureTimerMode) {
            set.add(RemoteFeature.DEPARTURE_TIMER);
        }
        if (supportsSendPoi) {
            set.add(RemoteFeature.SEND_DESTINATION_TO_CAR);
        }
        return set;
    }

    /**
     * Null when no status row is stored for this VIN; otherwise whatever the parsed status
     * reports. Callers must check for null before unboxing.
     */
    @Override
    public Float getFuelLevel() {
        VehicleStatus status = getStoredStatus();
        return status != null ? status.getRemainingFuel() : null;
    }

    /**
     * Each reading getter runs its own query and parse. Reading mileage and then fuel level costs
     * two lookups, and the two can see different rows if the status is rewritten in between.
     */
    @Override
    public Integer getMileage() {
        VehicleStatus status = getStoredStatus();
        return status != null ? status.getMileage() : null;
    }

    /**
     * Passes through the parsed status's getChargingLevelHv value, or null when no row is stored.
     */
    @Override
    public Integer getChargeLevel() {
        VehicleStatus status = getStoredStatus();
        return status != null ? status.getChargingLevelHv() : null;
    }

    /**
     * The fuel range, or the electric range when the vehicle reports no fuel range (an electric
     * car).
     */
    @Override
    public Integer getRemainingRange() {
        VehicleStatus status = getStoredStatus();
        // No status has been stored for this VIN yet.
        if (status == null) {
            return null;
        }
        // Worked cases: fuel 450 with electric 30 gives 450, so a vehicle reporting both returns
        // only the fuel figure. Fuel null with electric 120 gives 120, and both null gives null.
        return status.getRemainingRangeFuel() != null ? status.getRemainingRangeFuel() : status.getRemainingRangeElectric();
    }

    /**
     * Eco capable means the efficiency feature, which the drive train and LSC type decide.
     */
    @Override
    public boolean isEcoCapable() {
        return isEfficiencySupported;
    }

    @Override
    public String getChargingStatus() {
        VehicleStatus status = getStoredStatus();
        // Returns the enum constant's name() rather than the enum, so callers compare strings. The
        // second null check is needed because calling name() on a missing charging status would
        // throw; in that case, as with no row, the result is null.
        return status != null && status.getChargingStatus() != null ? status.getChargingStatus().name() : null;
    }

    @Override
    public String getLastUpdate() {
        VehicleStatus status = getStoredStatus();
        // The update time is passed through as the stored string, without parsing, or null when no
        // row exists.
        return status != null ? status.getUpdateTime() : null;
    }

    /**
     * The status last stored for this VIN from the backend (the row the vehicle storage writes), or
     * null before the first one. Read on each call, so it is never older than the stored row.
     */
    private VehicleStatus getStoredStatus() {
        // An empty IProperty array selects all columns. querySingle yields the first row whose VIN
        // matches, or null when none does.
        DbVehicleStatus row = SQLite.select(new IProperty[0]).from(DbVehicleStatus.class)
                .where(new SQLCondition[]{DbVehicleStatus_Table.vin.eq(vin)}).querySingle();
        // The row keeps the status as a JSON string, which is parsed into a new VehicleStatus on
        // each call, so changes to the returned object are never written back. Gson returns null
        // for a null string, so a row without a serialized status also yields null.
        return row != null ? new Gson().fromJson(row.getVehicleStatusSerialized(), VehicleStatus.class) : null;
    }

    /**
     * Matches any VehicleInfo, subclasses included, whose VIN is equal; two instances with null
     * VINs are equal, and null or any other type never matches. The other side's VIN is read
     * through getVin(), so a subclass overriding it changes the comparison.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals;
        if (o == null || !(o instanceof VehicleInfo)) {
            equals = false;
        } else {
            VehicleInfo other = (VehicleInfo) o;
            equals = Objects.equals(vin, other.getVin());
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Hashes only the VIN to stay consistent with equals; a null VIN hashes to 0. As set
        // members or map keys, instances therefore collapse to one per VIN.
        return Objects.hashCode(vin);
    }

    /**
     * VIN, model and A4A status are final and set only in the constructor, so they are required;
     * every other value is optional and stays null, false or 0 unless its with-method is called.
     * Each with-method overwrites any earlier value and returns the same Builder for chaining.
     */
    public static class Builder {
        private final String vin;
        private final String model;
        private final A4aStatus a4aStatus;
        private String bodyType;
        private int yearOfConstruction;
        private Brand brand;
        private FuelType fuelType;
        private TimerType timerType;
        private DriveTrain driveTrain;
        private LscType lscType;
        private ClimateFunction climateFunction;
        private FeatureState climateControl;
        private FeatureState doorUnlock;
        private FeatureState vehicleFinder;
        private boolean twoTimeChargingProfileSupported;
        private boolean vehicleFinderSupported;
        private boolean vehicleFinderActivatedForGearApp;
        private boolean lscSupported;
        private boolean rangeSupported;
        private boolean vehicleMileageSupported;
        private boolean batteryLscSupport;
        private boolean electricRangeSupported;
        private boolean chargingStatusSupported;
        private boolean vehicleBodyStatusSupported;
        private boolean vehicleLightsStatusSupported;
        private boolean rangeMapSupported;
        private boolean remoteServicesSupported;
        private boolean efficiencySupported;
        private boolean chargingControlActivated;
        private boolean climateControlActivated;
        private boolean climateNowActivated;
        private boolean conventional;
        private boolean doorUnlockActivated;
        private boolean doorLockActivated;
        private boolean hornBlowActivated;
        private boolean lightFlashActivated;
        private boolean sendPoiActivated;
        private boolean remote360DriverDisabled;
        private boolean smartChargingActivated;
        private boolean remoteServicesActivated;
        private boolean remote360Activated;
        private boolean remote360Supported;
        private boolean supportsDoorUnlock;
        private boolean supportsDoorLock;
        private boolean supportsHornBlow;
        private boolean supportsLightFlash;
        private boolean supportsVehicleFinder;
        private boolean supportsChargingControl;
        private boolean supportsClimateNow;
        private boolean supportsClimateControl;
        private boolean supportsDepartureTimerMode;
        private boolean supportsSendPoi;
        private boolean supportsRemoteServices;
        private boolean supportsSmartCharging;
        private Steering steering;

        public Builder(@NonNull String vin, @NonNull String model, A4aStatus a4aStatus) {
            this.vin = vin;
            this.model = model;
            this.a4aStatus = a4aStatus;
            // A4A vehicles default to no LSC support
            if (a4aStatus != A4aStatus.NONE) {
                // This default is set in the constructor, so a later withLscType call replaces it.
                // For example, new Builder(vin, model, A4A_ONLY) leaves lscType NOT_SUPPORTED, and
                // adding withLscType(x) makes it x. A null status also takes this branch, because
                // null differs from NONE.
                lscType = LscType.NOT_SUPPORTED;
            }
        }

        public Builder withBodyType(String bodyType) {
            this.bodyType = bodyType;
            return this;
        }

        public Builder withYearOfConstruction(int yearOfConstruction) {
            this.yearOfConstruction = yearOfConstruction;
            return this;
        }

        public Builder withBrand(Brand brand) {
            this.brand = brand;
            return this;
        }

        public Builder withFuelType(FuelType fuelType) {
            this.fuelType = fuelType;
            return this;
        }

        public Builder withTimerType(TimerType timerType) {
            this.timerType = timerType;
            return this;
        }

        public Builder withDriveTrain(DriveTrain driveTrain) {
            this.driveTrain = driveTrain;
            return this;
        }

        /**
         * Overrides the constructor's A4A default, and passing null clears it.
         */
        public Builder withLscType(LscType lscType) {
            this.lscType = lscType;
            return this;
        }

        public Builder withClimateFunction(ClimateFunction climateFunction) {
            this.climateFunction = climateFunction;
            return this;
        }

        public Builder withClimateControl(FeatureState climateControl) {
            this.climateControl = climateControl;
            return this;
        }

        public Builder withDoorUnlock(FeatureState doorUnlock) {
            this.doorUnlock = doorUnlock;
            return this;
        }

        public Builder withVehicleFinder(FeatureState vehicleFinder) {
            this.vehicleFinder = vehicleFinder;
            return this;
        }

        public Builder withTwoTimeChargingProfileSupported(boolean twoTimeChargingProfileSupported) {
            this.twoTimeChargingProfileSupported = twoTimeChargingProfileSupported;
            return this;
        }

        public Builder withVehicleFinderSupported(boolean vehicleFinderSupported) {
            this.vehicleFinderSupported = vehicleFinderSupported;
            return this;
        }

        public Builder withVehicleFinderActivatedForGearApp(boolean vehicleFinderActivatedForGearApp) {
            this.vehicleFinderActivatedForGearApp = vehicleFinderActivatedForGearApp;
            return this;
        }

        public Builder withLscSupported(boolean lscSupported) {
            this.lscSupported = lscSupported;
            return this;
        }

        /**
         * Sets only the raw flag; isRangeSupported() on the built instance may still answer true
         * because of the A4A status.
         */
        public Builder withRangeSupported(boolean rangeSupported) {
            this.rangeSupported = rangeSupported;
            return this;
        }

        public Builder withVehicleMileageSupported(boolean vehicleMileageSupported) {
            this.vehicleMileageSupported = vehicleMileageSupported;
            return this;
        }

        public Builder withBatteryLscSupport(boolean batteryLscSupport) {
            this.batteryLscSupport = batteryLscSupport;
            return this;
        }

        public Builder withElectricRangeSupported(boolean electricRangeSupported) {
            this.electricRangeSupported = electricRangeSupported;
            return this;
        }

        public Builder withChargingStatusSupported(boolean chargingStatusSupported) {
            this.chargingStatusSupported = chargingStatusSupported;
            return this;
        }

        public Builder withVehicleBodyStatusSupported(boolean vehicleBodyStatusSupported) {
            this.vehicleBodyStatusSupported = vehicleBodyStatusSupported;
            return this;
        }

        public Builder withVehicleLightsStatusSupported(boolean vehicleLightsStatusSupported) {
            this.vehicleLightsStatusSupported = vehicleLightsStatusSupported;
            return this;
        }

        public Builder withRangeMapSupported(boolean rangeMapSupported) {
            this.rangeMapSupported = rangeMapSupported;
            return this;
        }

        public Builder withRemoteServicesSupported(boolean remoteServicesSupported) {
            this.remoteServicesSupported = remoteServicesSupported;
            return this;
        }

        public Builder withEfficiencySupported(boolean efficiencySupported) {
            this.efficiencySupported = efficiencySupported;
            return this;
        }

        public Builder withChargingControlActivated(boolean chargingControlActivated) {
            this.chargingControlActivated = chargingControlActivated;
            return this;
        }

        public Builder withClimateControlActivated(boolean climateControlActivated) {
            this.climateControlActivated = climateControlActivated;
            return this;
        }

        public Builder withClimateNowActivated(boolean climateNowActivated) {
            this.climateNowActivated = climateNowActivated;
            return this;
        }

        public Builder withConventional(boolean conventional) {
            this.conventional = conventional;
            return this;
        }

        public Builder withDoorUnlockActivated(boolean doorUnlockActivated) {
            this.doorUnlockActivated = doorUnlockActivated;
            return this;
        }

        public Builder withDoorLockActivated(boolean doorLockActivated) {
            this.doorLockActivated = doorLockActivated;
            return this;
        }

        public Builder withHornBlowActivated(boolean hornBlowActivated) {
            this.hornBlowActivated = hornBlowActivated;
            return this;
        }

        public Builder withLightFlashActivated(boolean lightFlashActivated) {
            this.lightFlashActivated = lightFlashActivated;
            return this;
        }

        public Builder withSendPoiActivated(boolean sendPoiActivated) {
            this.sendPoiActivated = sendPoiActivated;
            return this;
        }

        public Builder withRemote360DriverDisabled(boolean remote360DriverDisabled) {
            this.remote360DriverDisabled = remote360DriverDisabled;
            return this;
        }

        public Builder withSmartChargingActivated(boolean smartChargingActivated) {
            this.smartChargingActivated = smartChargingActivated;
            return this;
        }

        public Builder withRemoteServicesActivated(boolean remoteServicesActivated) {
            this.remoteServicesActivated = remoteServicesActivated;
            return this;
        }

        public Builder withRemote360Activated(boolean remote360Activated) {
            this.remote360Activated = remote360Activated;
            return this;
        }

        public Builder withRemote360Supported(boolean remote360Supported) {
            this.remote360Supported = remote360Supported;
            return this;
        }

        public Builder withSupportsDoorUnlock(boolean supportsDoorUnlock) {
            this.supportsDoorUnlock = supportsDoorUnlock;
            return this;
        }

        public Builder withSupportsDoorLock(boolean supportsDoorLock) {
            this.supportsDoorLock = supportsDoorLock;
            return this;
        }

        public Builder withSupportsHornBlow(boolean supportsHornBlow) {
            this.supportsHornBlow = supportsHornBlow;
            return this;
        }

        public Builder withSupportsLightFlash(boolean supportsLightFlash) {
            this.supportsLightFlash = supportsLightFlash;
            return this;
        }

        public Builder withSupportsVehicleFinder(boolean supportsVehicleFinder) {
            this.supportsVehicleFinder = supportsVehicleFinder;
            return this;
        }

        public Builder withSupportsChargingControl(boolean supportsChargingControl) {
            this.supportsChargingControl = supportsChargingControl;
            return this;
        }

        public Builder withSupportsClimateNow(boolean supportsClimateNow) {
            this.supportsClimateNow = supportsClimateNow;
            return this;
        }

        public Builder withSupportsClimateControl(boolean supportsClimateControl) {
            this.supportsClimateControl = supportsClimateControl;
            return this;
        }

        public Builder withSupportsDepartureTimerMode(boolean supportsDepartureTimerMode) {
            this.supportsDepartureTimerMode = supportsDepartureTimerMode;
            return this;
        }

        public Builder withSupportsSendPoi(boolean supportsSendPoi) {
            this.supportsSendPoi = supportsSendPoi;
            return this;
        }

        public Builder withSupportsRemoteServices(boolean supportsRemoteServices) {
            this.supportsRemoteServices = supportsRemoteServices;
            return this;
        }

        public Builder withSupportsSmartCharging(boolean supportsSmartCharging) {
            this.supportsSmartCharging = supportsSmartCharging;
            return this;
        }

        public Builder withSteering(Steering steering) {
            this.steering = steering;
            return this;
        }

        /**
         * Each call makes a new instance from the Builder's current values, so one Builder can
         * produce several instances, each differing only in with-calls made between builds.
         */
        public VehicleInfo build() {
            return new VehicleInfo(this);
        }
    }

    /**
     * Within this class, the status affects behavior in two places. isRangeSupported() counts
     * A4A_ONLY and MAPPED_AND_A4A as range-capable, and the Builder constructor gives anything
     * other than NONE a NOT_SUPPORTED LSC type. A new constant needs its behavior decided in both.
     */
    public enum A4aStatus {
        NONE,
        A4A_ONLY,
        MAPPED_AND_A4A
    }
}
