/*
 * Category of a location; factories assign NONE, and DefaultLocation reports UNKNOWN when no tag
 * is set.
 */
package de.torvatec.connected.lib.location.geocode;

import com.google.gson.annotations.SerializedName;

public enum LocationTag {

    @SerializedName("Home")
    HOME,

    @SerializedName("Work")
    WORK,

    @SerializedName("Unknown")
    UNKNOWN,

    @SerializedName("None")
    NONE
}
