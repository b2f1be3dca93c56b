/*
 * Translates the remote-communication layer's service type enum into this app's own service type
 * enum by matching constants of identical name.
 */
package de.torvatec.connected.lib.remote_services.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * enum mapping remote communication service types to the app internal service types
 */
public enum RemoteServiceType {
    VEHICLE_FINDER,
    HORN_BLOW,
    LIGHT_FLASH,
    DOOR_LOCK,
    DOOR_UNLOCK,
    CLIMATE_CONTROL,
    CLIMATE_NOW,
    CHARGING_CONTROL,
    CHARGE_NOW,
    SEND_TO_CAR,
    START_CHARGING,
    STOP_CHARGING,
    START_PRECONDITIONING,
    REMOTE360;

    @Nullable
    public static RemoteServiceType fromServiceType(@NonNull com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType serviceType) {
        // App-side SEND_TO_CAR is never returned; any source value without a case below yields
        // null, so callers must handle null, and a null argument makes the switch throw
        // NullPointerException.
        switch (serviceType) {
            case VEHICLE_FINDER:
                return VEHICLE_FINDER;
            case HORN_BLOW:
                return HORN_BLOW;
            case LIGHT_FLASH:
                return LIGHT_FLASH;
            case DOOR_LOCK:
                return DOOR_LOCK;
            case DOOR_UNLOCK:
                return DOOR_UNLOCK;
            case CLIMATE_CONTROL:
                return CLIMATE_CONTROL;
            case CLIMATE_NOW:
                return CLIMATE_NOW;
            case CHARGING_CONTROL:
                return CHARGING_CONTROL;
            case CHARGE_NOW:
                return CHARGE_NOW;
            case START_CHARGING:
                return START_CHARGING;
            case STOP_CHARGING:
                return STOP_CHARGING;
            case START_PRECONDITIONING:
                return START_PRECONDITIONING;
            case REMOTE360:
                return REMOTE360;
            default:
                return null;
        }
    }
}
