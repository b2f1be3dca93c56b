/*
 * Trip entry of a search result as read by Gson, holding an id, a type, an arrival location id and
 * an arrival time. Only getType guards against null.
 */
package de.torvatec.connected.lib.apis.gateway.models.trips;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.trips.model.TripType;

import java.util.Date;

public class Trip {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private TripType type;

    @SerializedName("arrivalLocationId")
    private String arrivalLocationId;

    @SerializedName("arrivalTime")
    private Date arrivalTime;

    public Trip() {
    }

    public String getId() {
        return id;
    }

    @NonNull
    public TripType getType() {
        return type != null ? type : TripType.UNKNOWN;
    }

    public String getArrivalLocationId() {
        return arrivalLocationId;
    }

    public Date getArrivalTime() {
        return arrivalTime;
    }
}
