/*
 * Gson-mapped response wrapping the statistics of the last trip, null when the lastTrip key is
 * absent.
 */
package com.torvatec.remote.remoteCommunication.b.c.d;

import com.google.gson.annotations.SerializedName;

public class TripResponse {
    @SerializedName("lastTrip")
    private TripStatistics lastTrip;

    public TripStatistics getLastTrip() {
        return lastTrip;
    }
}
