/*
 * Charging event types; without @SerializedName, Gson matches JSON text to the constant names, and
 * text matching none is read as null rather than UNKNOWN.
 */
package com.torvatec.remote.remoteCommunication.b.c.e;

public enum ChargingEventType {
    CHARGING_STARTED,
    PREDICTION_UPDATE,
    TEMPORARY_POWER_SUPPLY_FAILURE,
    CHARGING_DONE,
    CHARGING_INTERRUPTED,
    CHARGING_PAUSED,
    VEHICLE_SHUTDOWN,
    ON_DEMAND,
    NO_LSC_TRIGGER,
    NO_CYCLIC_RECHARGING,
    CYCLIC_RECHARGING,
    DOOR_STATE_CHANGED,
    VEHICLE_SECURED,
    VEHICLE_SHUTDOWN_SECURED,
    VEHICLE_MOVING,
    VEHICLE_UNSECURED,
    UNKNOWN
}
