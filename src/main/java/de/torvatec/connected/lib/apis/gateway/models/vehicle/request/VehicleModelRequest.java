/*
 * Request body that pairs a vehicle's vin and model; the JSON keys differ in case, with vin in
 * lowercase and CarModel capitalized.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehicle.request;

import com.google.gson.annotations.SerializedName;

public class VehicleModelRequest {
    @SerializedName("vin")
    private String vin;
    @SerializedName("CarModel")
    private String carModel;

    public VehicleModelRequest(String vin , String carModel){
        this.vin = vin;
        this.carModel = carModel;
    }
}
