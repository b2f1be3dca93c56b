/*
 * Pairs a day number with its list of times for Gson; each Date is converted with the date
 * handling of the Gson instance. An absent times key leaves the empty list.
 */
package de.torvatec.connected.lib.apis.gateway.models.trips;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArrivalSchedule {

    @SerializedName("day")
    private Integer day;

    @SerializedName("times")
    private List<Date> times = new ArrayList<>();

    public ArrivalSchedule() {
    }

    public Integer getDay() {
        return day;
    }

    public List<Date> getTimes() {
        return times;
    }
}
