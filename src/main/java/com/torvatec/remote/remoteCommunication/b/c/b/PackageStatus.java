/*
 * Gson-mapped wrapper for one integer statusCode; a missing key leaves it at 0, because the field
 * is a primitive int.
 */
package com.torvatec.remote.remoteCommunication.b.c.b;

import com.google.gson.annotations.SerializedName;

/**
 * Holds package statuses
 */
public class PackageStatus {
    @SerializedName("statusCode")
    public int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
