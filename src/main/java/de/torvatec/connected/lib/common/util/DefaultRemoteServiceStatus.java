package de.torvatec.connected.lib.common.util;

import android.support.annotation.NonNull;

import com.sysalio.connected.car.data.VehicleType;

import com.torvatec.remote.remoteCommunication.model.Vehicle;
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.remote_services.model.TimerType;

/**
 * {@link VehicleCapabilities} read from the feature states of the remote vehicle model. A feature
 * is supported when its state is set and not NOT_SUPPORTED, and activated when its state is
 * ACTIVATED (for the door unlock also SECRET_KNOWLEDGE, for the timers the timer states). Each
 * method answers the VehicleInfo capability that VehicleBuilderImpl fills from it.
 */
public class DefaultRemoteServiceStatus implements VehicleCapabilities {

    /**
     * In debug builds a car with an unspecified vehicle type still gets the ID6 experience.
     */
    private final boolean debug;

    public DefaultRemoteServiceStatus() {
        this(false);
    }

    public DefaultRemoteServiceStatus(boolean debug) {
        this.debug = debug;
    }

    private static boolean supported(Vehicle.FeatureState state) {
        return state != null && state != Vehicle.FeatureState.NOT_SUPPORTED;
    }

    private static boolean activated(Vehicle.FeatureState state) {
        return state == Vehicle.FeatureState.ACTIVATED;
    }

    private static boolean timerActivated(Vehicle.FeatureState state) {
        return state == Vehicle.FeatureState.ACTIVATED
                || state == Vehicle.FeatureState.SINGLE_TIMER
                || state == Vehicle.FeatureState.TWO_TIMES_TIMER
                || state == Vehicle.FeatureState.START_TIMER
                || state == Vehicle.FeatureState.DEPARTURE_TIMER
                || state == Vehicle.FeatureState.WEEKLY_PLANNER;
    }

    private static boolean lscSupported(Vehicle vehicle) {
        Vehicle.LscType lscType = vehicle.getLscType();
        return lscType == Vehicle.LscType.LSC_PHEV
                || lscType == Vehicle.LscType.I_LSC_IMM
                || lscType == Vehicle.LscType.LSC_BASIS;
    }

    private static boolean electric(Vehicle vehicle) {
        Vehicle.DriveTrain driveTrain = vehicle.getDriveTrain();
        return driveTrain == Vehicle.DriveTrain.PHEV
                || driveTrain == Vehicle.DriveTrain.BEV
                || driveTrain == Vehicle.DriveTrain.BEV_REX;
    }

    private static Vehicle.FeatureState[] remoteServices(Vehicle vehicle) {
        return new Vehicle.FeatureState[]{
                vehicle.getDoorLock(), vehicle.getDoorUnlock(), vehicle.getHornBlow(),
                vehicle.getLightFlash(), vehicle.getVehicleFinder(), vehicle.getClimateNow(),
                vehicle.getClimateControl(), vehicle.getChargingControl(), vehicle.getSendPoi()};
    }

    /** Remote services activated: at least one remote service is activated. */
    @Override
    public boolean isLocked(Vehicle vehicle) {
        for (Vehicle.FeatureState state : remoteServices(vehicle)) {
            if (timerActivated(state) || state == Vehicle.FeatureState.SECRET_KNOWLEDGE) {
                return true;
            }
        }
        return false;
    }

    /** Remote 360 activated. */
    @Override
    public boolean isUnlocked(Vehicle vehicle) {
        return activated(vehicle.getRemote360());
    }

    /** Remote 360 supported. */
    @Override
    public boolean isActive(Vehicle vehicle) {
        return supported(vehicle.getRemote360());
    }

    /** Door unlock supported. */
    @Override
    public boolean isPending(Vehicle vehicle) {
        return supported(vehicle.getDoorUnlock());
    }

    /** Door lock supported. */
    @Override
    public boolean getRemoteServiceStatus(Vehicle vehicle) {
        return supported(vehicle.getDoorLock());
    }

    /** Horn blow supported. */
    @Override
    public boolean isEnabled(Vehicle vehicle) {
        return supported(vehicle.getHornBlow());
    }

    /** Light flash supported. */
    @Override
    public boolean isConnected(Vehicle vehicle) {
        return supported(vehicle.getLightFlash());
    }

    /** Vehicle finder supported. */
    @Override
    public boolean isExpired(Vehicle vehicle) {
        return supported(vehicle.getVehicleFinder());
    }

    /** Charging control supported. */
    @Override
    public boolean isValid(Vehicle vehicle) {
        return supported(vehicle.getChargingControl());
    }

    /** Climate now supported. */
    @Override
    public boolean isAllowed(Vehicle vehicle) {
        return supported(vehicle.getClimateNow());
    }

    /** Climate control supported. */
    @Override
    public boolean isRequired(Vehicle vehicle) {
        return supported(vehicle.getClimateControl());
    }

    /** Departure timer mode supported. */
    @Override
    public boolean isSupported(Vehicle vehicle) {
        return vehicle.getClimateControl() == Vehicle.FeatureState.DEPARTURE_TIMER;
    }

    /** Send POI supported. */
    @Override
    public boolean isVisible(Vehicle vehicle) {
        return supported(vehicle.getSendPoi());
    }

    /** Remote services supported: at least one remote service is supported. */
    @Override
    public boolean isReady(Vehicle vehicle) {
        for (Vehicle.FeatureState state : remoteServices(vehicle)) {
            if (supported(state)) {
                return true;
            }
        }
        return false;
    }

    /** Smart charging supported. */
    @Override
    public boolean isFailed(Vehicle vehicle) {
        return supported(vehicle.getSmartSolution());
    }

    /**
     * ID6 head units get the onboard experience; the vehicle type must be known, except in debug
     * builds.
     */
    @Override
    public boolean isHmiCompatible(@NonNull VehicleType type, @NonNull SafeHMIType safeHMIType) {
        return safeHMIType == SafeHMIType.ID6 && (debug || type != VehicleType.UNSPECIFIED);
    }

    /** Two times charging profile supported. */
    @Override
    public boolean isSent(Vehicle vehicle) {
        return vehicle.getChargingControl() == Vehicle.FeatureState.TWO_TIMES_TIMER;
    }

    /** Vehicle finder supported. */
    @Override
    public boolean isRetryable(Vehicle vehicle) {
        return supported(vehicle.getVehicleFinder());
    }

    /** Vehicle finder activated (for the watch app). */
    @Override
    public boolean isCancelled(Vehicle vehicle) {
        return activated(vehicle.getVehicleFinder());
    }

    /** Last state call (vehicle status) supported. */
    @Override
    public boolean isCompleted(Vehicle vehicle) {
        return lscSupported(vehicle);
    }

    /**
     * Timer type of the vehicle: the charging timer of an electric vehicle, else the climate timer.
     */
    @Override
    public TimerType getRemoteState(Vehicle vehicle) {
        Vehicle.FeatureState charging = vehicle.getChargingControl();
        if (charging == Vehicle.FeatureState.TWO_TIMES_TIMER) {
            return TimerType.TWO_TIMES_TIMER;
        }
        if (charging == Vehicle.FeatureState.WEEKLY_PLANNER) {
            return TimerType.WEEKLY_PLANNER;
        }
        Vehicle.FeatureState climate = vehicle.getClimateControl();
        if (climate == Vehicle.FeatureState.START_TIMER) {
            return TimerType.START_TIMER;
        }
        if (climate == Vehicle.FeatureState.DEPARTURE_TIMER) {
            return TimerType.DEPARTURE_TIMER;
        }
        return null;
    }

    /** Range supported. */
    @Override
    public boolean isSuccessful(Vehicle vehicle) {
        return lscSupported(vehicle);
    }

    /** Mileage supported. */
    @Override
    public boolean isTimedOut(Vehicle vehicle) {
        return lscSupported(vehicle);
    }

    /** Battery status in the last state call supported. */
    @Override
    public boolean isRejected(Vehicle vehicle) {
        return vehicle.getLscType() == Vehicle.LscType.LSC_PHEV
                || vehicle.getLscType() == Vehicle.LscType.I_LSC_IMM;
    }

    /** Electric range supported. */
    @Override
    public boolean isQueued(Vehicle vehicle) {
        return electric(vehicle);
    }

    /** Charging status supported. */
    @Override
    public boolean isReceived(Vehicle vehicle) {
        return electric(vehicle) && lscSupported(vehicle);
    }

    /** Body status (doors, windows) supported. */
    @Override
    public boolean isAcknowledged(Vehicle vehicle) {
        return lscSupported(vehicle);
    }

    /** Lights status supported. */
    @Override
    public boolean isProcessed(Vehicle vehicle) {
        return lscSupported(vehicle);
    }

    /** Range map supported. */
    @Override
    public boolean isStarted(Vehicle vehicle) {
        return vehicle.getRangeMap() == Vehicle.FeatureState.RANGE_CIRCLE
                || vehicle.getRangeMap() == Vehicle.FeatureState.RANGE_POLYGON;
    }

    /** Remote services supported. */
    @Override
    public boolean isStopped(Vehicle vehicle) {
        return isReady(vehicle);
    }

    /** Efficiency supported. */
    @Override
    public boolean isPaused(Vehicle vehicle) {
        return electric(vehicle) && lscSupported(vehicle);
    }

    /** Charging control activated. */
    @Override
    public boolean isResumed(Vehicle vehicle) {
        return timerActivated(vehicle.getChargingControl());
    }

    /** Climate control activated. */
    @Override
    public boolean isAborted(Vehicle vehicle) {
        return timerActivated(vehicle.getClimateControl());
    }

    /** Climate now activated. */
    @Override
    public boolean isRecorded(Vehicle vehicle) {
        return activated(vehicle.getClimateNow());
    }

    /** Conventional (combustion) vehicle. */
    @Override
    public boolean isSynced(Vehicle vehicle) {
        return vehicle.getDriveTrain() == Vehicle.DriveTrain.CONV;
    }

    /** Door unlock activated. */
    @Override
    public boolean isStored(Vehicle vehicle) {
        return activated(vehicle.getDoorUnlock())
                || vehicle.getDoorUnlock() == Vehicle.FeatureState.SECRET_KNOWLEDGE;
    }

    /** Door lock activated. */
    @Override
    public boolean isFiltered(Vehicle vehicle) {
        return activated(vehicle.getDoorLock());
    }

    /** Horn blow activated. */
    @Override
    public boolean isCached(Vehicle vehicle) {
        return activated(vehicle.getHornBlow());
    }

    /** Light flash activated. */
    @Override
    public boolean isMarked(Vehicle vehicle) {
        return activated(vehicle.getLightFlash());
    }

    /** Send POI activated. */
    @Override
    public boolean isHidden(Vehicle vehicle) {
        return activated(vehicle.getSendPoi());
    }

    /** Remote 360 disabled by the driver. */
    @Override
    public boolean isShared(Vehicle vehicle) {
        return vehicle.getRemote360() == Vehicle.FeatureState.DRIVER_DISABLED;
    }

    /** Smart charging activated. */
    @Override
    public boolean isArchived(Vehicle vehicle) {
        return activated(vehicle.getSmartSolution());
    }
}
