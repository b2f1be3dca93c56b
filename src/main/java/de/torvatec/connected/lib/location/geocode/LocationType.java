/*
 * Kind or source of a location, serialized by Gson under the given names; CALENDAR switches
 * DefaultLocation equality to a case-insensitive id comparison.
 */
package de.torvatec.connected.lib.location.geocode;

import com.google.gson.annotations.SerializedName;

public enum LocationType {

    @SerializedName("Shared")
    SHARED,

    @SerializedName("Calendar")
    CALENDAR,

    @SerializedName("HereMaps")
    HERE_MAPS,

    @SerializedName("Learned")
    LEARNED,

    @SerializedName("Parking")
    PARKING,

    @SerializedName("Recent")
    RECENT,

    @SerializedName("Unknown")
    UNKNOWN
}
