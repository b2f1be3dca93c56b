/*
 * Holds a vehicle's series, model name and VIN as public strings, read from and written to JSON
 * keys of the same names by Gson.
 */
package com.torvatec.remote.remoteCommunication.b.a;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class VehicleInfo implements Serializable {

    @SerializedName("series")
    public String series;

    @SerializedName("modelName")
    public String modelName;

    @SerializedName("vin")
    public String vin;
}
