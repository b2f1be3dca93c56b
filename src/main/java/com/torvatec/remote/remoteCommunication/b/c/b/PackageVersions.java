/*
 * Gson-mapped map from string keys to integer versions, read from the JSON object under versions.
 */
package com.torvatec.remote.remoteCommunication.b.c.b;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PackageVersions {
    @SerializedName("versions")
    public Map<String, Integer> versions;
}
