/*
 * Request body carrying only a vin, under the lowercase vin key.
 */
package de.torvatec.connected.lib.apis.gateway.models.vehicle.request;

import com.google.gson.annotations.SerializedName;

public class VinRequest {
    @SerializedName("vin")
    private String vin;

    public VinRequest(String vin){
        this.vin = vin;
    }
}
