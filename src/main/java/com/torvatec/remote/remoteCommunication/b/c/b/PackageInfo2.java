/*
 * Gson-mapped pair of a numeric package id and a file name, read from the JSON keys dataPackageId
 * and filenamePackage and exposed through plain getters.
 */
package com.torvatec.remote.remoteCommunication.b.c.b;

import com.google.gson.annotations.SerializedName;

/**
 * Describes packageId
 * and filename
 */
public class PackageInfo2 {
    @SerializedName("dataPackageId")
    public int packageId;
    @SerializedName("filenamePackage")
    public String filename;

    public int getPackageId() {
        return packageId;
    }

    public String getFilename() {
        return filename;
    }
}
