/*
 * Gson-mapped vehicle response whose vin, series and model name are copied into a fresh
 * VehicleInfo on each getVehicleType call; fields missing from the JSON stay null.
 */
package de.torvatec.connected.lib.a4a.common.response;

import com.torvatec.remote.remoteCommunication.b.a.VehicleInfo;
import com.google.gson.annotations.SerializedName;

public class LongVinResponse {
    @SerializedName("vin")
    String vin;

    @SerializedName("series")
    String series;

    @SerializedName("modelName")
    String modelName;

    public VehicleInfo getVehicleType() {
        VehicleInfo vehicleInfo = new VehicleInfo();
        vehicleInfo.vin = vin;
        vehicleInfo.series = series;
        vehicleInfo.modelName = modelName;
        return vehicleInfo;
    }
}
