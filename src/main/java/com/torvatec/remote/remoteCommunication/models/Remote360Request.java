/*
 * Gson request body holding a PackageRequest under the JSON key remote360; the field is public and
 * can be reassigned.
 */
package com.torvatec.remote.remoteCommunication.models;

import com.torvatec.remote.remoteCommunication.b.c.b.PackageRequest;
import com.google.gson.annotations.SerializedName;

public class Remote360Request {

    @SerializedName("remote360")
    public PackageRequest remote360;

    public Remote360Request(PackageRequest remote360) {
        this.remote360 = remote360;
    }
}
