/*
 * Gson-mapped check-control message with an integer id and long and short description strings,
 * each marked @Expose for Gson setups that require it.
 */
package com.torvatec.remote.remoteCommunication.b.c.e;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CcmMessage {
    @Expose
    @SerializedName("ccmId")
    public Integer ccmId;
    @Expose
    @SerializedName("ccmDescriptionLong")
    public String ccmDescriptionLong;
    @Expose
    @SerializedName("ccmDescriptionShort")
    public String ccmDescriptionShort;
}
