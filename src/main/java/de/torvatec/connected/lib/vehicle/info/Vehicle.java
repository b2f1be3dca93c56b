/*
 * Describes one vehicle as the app reads it: identity and model fields, capability and activation
 * flags, per-feature states and the last stored readings. The interface only fixes the calls; each
 * implementation decides how the flags and states relate to one another.
 */
package de.torvatec.connected.lib.vehicle.info;

import com.torvatec.remote.remoteCommunication.model.Vehicle.Brand;
import com.torvatec.remote.remoteCommunication.model.Vehicle.ClimateFunction;
import com.torvatec.remote.remoteCommunication.model.Vehicle.DriveTrain;
import com.torvatec.remote.remoteCommunication.model.Vehicle.FeatureState;
import com.torvatec.remote.remoteCommunication.model.Vehicle.FuelType;
import com.torvatec.remote.remoteCommunication.model.Vehicle.LscType;
import com.torvatec.remote.remoteCommunication.model.Vehicle.Steering;

import de.torvatec.connected.lib.remote_services.model.TimerType;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo.A4aStatus;

import java.util.Set;

/**
 * A vehicle's attributes, capability flags and stored status readings as the app sees them.
 */
public interface Vehicle {

    String toJson();

    String getVin();

    String getModel();

    String getModelName();

    A4aStatus getA4aStatus();

    String getBodyType();

    int getYearOfConstruction();

    Brand getBrand();

    FuelType getFuelType();

    TimerType getTimerType();

    DriveTrain getDriveTrain();

    LscType getLscType();

    FeatureState getClimateControl();

    ClimateFunction getClimateFunction();

    /**
     * Door unlock can be read three ways: this feature state, isDoorUnlockActivated and
     * supportsDoorUnlock. Nothing here ties them together, so check the implementation before
     * replacing one with another.
     */
    FeatureState getDoorUnlock();

    /**
     * The vehicle finder likewise has this state plus isVehicleFinderSupported,
     * supportsVehicleFinder and isVehicleFinderActivatedForGearApp, each a separate call an
     * implementation answers on its own.
     */
    FeatureState getVehicleFinder();

    boolean isTwoTimeChargingProfileSupported();

    boolean isVehicleFinderSupported();

    boolean isVehicleFinderActivatedForGearApp();

    boolean isLscSupported();

    boolean isRangeSupported();

    boolean isVehicleMileageSupported();

    boolean hasBatteryLscSupport();

    boolean isElectricRangeSupported();

    boolean isChargingStatusSupported();

    boolean isVehicleBodyStatusSupported();

    boolean isVehicleLightsStatusSupported();

    boolean isRangeMapSupported();

    boolean isRemoteServicesSupported();

    boolean isEfficiencySupported();

    boolean isChargingControlActivated();

    boolean isClimateControlActivated();

    boolean isClimateNowActivated();

    boolean isConventional();

    boolean isDoorUnlockActivated();

    boolean isDoorLockActivated();

    boolean isHornBlowActivated();

    boolean isLightFlashActivated();

    boolean isSendPoiActivated();

    boolean isRemote360DriverDisabled();

    boolean isSmartChargingActivated();

    boolean isRemoteServicesActivated();

    boolean isRemote360Activated();

    boolean isRemote360Supported();

    boolean supportsDoorUnlock();

    boolean supportsDoorLock();

    boolean supportsHornBlow();

    boolean supportsLightFlash();

    boolean supportsVehicleFinder();

    boolean supportsChargingControl();

    boolean supportsClimateNow();

    boolean supportsClimateControl();

    boolean supportsDepartureTimerMode();

    boolean supportsSendPoi();

    boolean supportsRemoteServices();

    boolean supportsSmartCharging();

    Steering getSteering();

    /**
     * A Set, so each remote feature appears at most once however the implementation collects them.
     */
    Set<RemoteFeature> getFeatures();

    /**
     * The readings use boxed types, unlike the int year and the boolean flags, so a missing value
     * can come back as null; unbox only after a null check.
     */
    Float getFuelLevel();

    Integer getMileage();

    Integer getChargeLevel();

    Integer getRemainingRange();

    boolean isEcoCapable();

    /**
     * Charging status and last update come back as plain strings, with no parsing or format fixed
     * by this interface.
     */
    String getChargingStatus();

    String getLastUpdate();
}
