/*
 * One service-due entry read by Gson: its type, state, remaining mileage and due date string, each
 * marked @Expose so it is kept when Gson is set to require that annotation.
 */
package com.torvatec.remote.remoteCommunication.b.c.e;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CbsMessage {
    @Expose
    @SerializedName("cbsType")
    public CbsType cbsType;
    @Expose
    @SerializedName("cbsState")
    public CbsState cbsState;
    @Expose
    @SerializedName("cbsRemainingMileage")
    public Integer cbsRemainingMileage;
    @Expose
    @SerializedName("cbsDueDate")
    public String cbsDueDate;
}
