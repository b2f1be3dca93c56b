/*
 * Gson-mapped vehicle position: latitude, longitude, an integer heading and a LocationStatus, each
 * marked @Expose and boxed, so missing keys stay null.
 */
package com.torvatec.remote.remoteCommunication.b.c.e;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleLocation {
    @Expose
    @SerializedName("lat")
    public Double lat;
    @Expose
    @SerializedName("lon")
    public Double lon;
    @Expose
    @SerializedName("heading")
    public Integer heading;
    @Expose
    @SerializedName("status")
    public LocationStatus status;
}
