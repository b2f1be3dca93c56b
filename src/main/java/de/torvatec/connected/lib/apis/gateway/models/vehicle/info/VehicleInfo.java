/*
 * Gson target for vehicle data, reading the capitalized keys Vin and CarModel; both fields are
 * read-only through their getters.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehicle.info;

import com.google.gson.annotations.SerializedName;

public class VehicleInfo {
    @SerializedName("Vin")
    private String vin;

    @SerializedName("CarModel")
    private String carModel;

    public String getVin() {
        return vin;
    }

    public String getCarModel() {
        return carModel;
    }

}
