/*
 * Gson response wrapper for the vehicleStatus key; fetchVehicleStatus reads the public field
 * directly.
 */
package com.torvatec.remote.remoteCommunication.models;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.google.gson.annotations.SerializedName;

public final class VehicleStatusResponse {

    @SerializedName("vehicleStatus")
    public VehicleStatus vehicleStatus;
}
