/*
 * Trip origins; Gson maps each constant to its capitalized JSON name, for example "Calendar" to
 * CALENDAR.
 */
package de.torvatec.connected.lib.trips.model;

import com.google.gson.annotations.SerializedName;

public enum TripType
{
    @SerializedName("User") USER,
    @SerializedName("Calendar") CALENDAR,
    @SerializedName("Predicted") PREDICTED,
    @SerializedName("Shared") SHARED,
    @SerializedName("Unknown") UNKNOWN
}
