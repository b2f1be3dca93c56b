/*
 * Remote service codes exchanged with the server as JSON strings.
 */
package com.torvatec.remote.remoteCommunication.b.c.c;

import com.google.gson.annotations.SerializedName;

/**
 * Holds services codes.
 */

public enum RemoteServiceType {
    @SerializedName("VEHICLE_FINDER")
    VEHICLE_FINDER,
    @SerializedName("HORN_BLOW")
    HORN_BLOW,
    @SerializedName("LIGHT_FLASH")
    LIGHT_FLASH,
    @SerializedName("DOOR_LOCK")
    DOOR_LOCK,
    @SerializedName("DOOR_UNLOCK")
    DOOR_UNLOCK,
    @SerializedName("CLIMATE_CONTROL")
    CLIMATE_CONTROL,
    @SerializedName("CLIMATE_NOW")
    CLIMATE_NOW,
    @SerializedName("CHARGING_CONTROL")
    CHARGING_CONTROL,
    @SerializedName("CHARGE_NOW")
    CHARGE_NOW,
    @SerializedName("START_CHARGING")
    START_CHARGING,
    @SerializedName("STOP_CHARGING")
    STOP_CHARGING,
    @SerializedName("START_PRECONDITIONING")
    START_PRECONDITIONING,
    @SerializedName("REMOTE360")
    REMOTE360
}
