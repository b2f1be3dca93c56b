/*
 * Gson wrapper for the vehicles array. getVehicles returns the live list, which starts empty, so
 * edits by callers change this object.
 */
package com.torvatec.remote.remoteCommunication.b.c;

import com.torvatec.remote.remoteCommunication.model.Vehicle;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicleList {

    @SerializedName("vehicles")
    public List<Vehicle> vehicles = new ArrayList<>();

    public List<Vehicle> getVehicles() {
        return vehicles;
    }
}
