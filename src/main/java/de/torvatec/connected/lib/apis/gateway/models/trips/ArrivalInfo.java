/*
 * Arrival schedules for one location id, read by Gson. Gson keeps the initializer's empty
 * arrivalTimes list, so an absent key gives an empty list rather than null.
 */
package de.torvatec.connected.lib.apis.gateway.models.trips;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArrivalInfo {

    @SerializedName("arrivalLocationId")
    private String arrivalLocationId;

    @SerializedName("arrivalTimes")
    private List<ArrivalSchedule> arrivalTimes = new ArrayList<>();

    public ArrivalInfo() {
    }

    public String getArrivalLocationId() {
        return arrivalLocationId;
    }

    public List<ArrivalSchedule> getArrivalTimes() {
        return arrivalTimes;
    }
}
