/*
 * Pairs a vehicle token with its VIN as a Gson request body, and the constructor accepts nulls
 * unchecked.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.bodies;

import com.google.gson.annotations.SerializedName;

public class TokenVinBody {
    @SerializedName("token")
    private String token;
    @SerializedName("vin")
    private String vin;

    public TokenVinBody(String token, String vin) {
        this.token = token;
        this.vin = vin;
    }
}
