/*
 * Gson response wrapper whose vehicle key fills a Vehicle; @Expose only matters if Gson is set to
 * require exposed fields.
 */
package com.torvatec.remote.remoteCommunication.models;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.model.Vehicle;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class VehicleResponse {

    @Expose
    @SerializedName("vehicle")
    public Vehicle vehicle;

    @NonNull
    public Vehicle getVehicle() {
        return vehicle;
    }
}
