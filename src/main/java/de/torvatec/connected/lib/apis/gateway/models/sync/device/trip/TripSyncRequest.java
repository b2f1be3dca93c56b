/*
 * Gson-serialized trip entry of a device sync request.
 */
package de.torvatec.connected.lib.apis.gateway.models.sync.device.trip;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.trips.model.TripType;

import java.util.Date;

public class TripSyncRequest {
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private TripType type;
    @SerializedName("arrivalLocationId")
    private String arrivalLocationId;
    @SerializedName("arrivalTime")
    private Date arrivalTime;

    /**
     * Throws a NullPointerException when id or arrivalLocationId is null or empty, checking id
     * first; name, type and arrival time may be null. For example, an empty arrivalLocationId with
     * a valid id fails the second check.
     */
    public TripSyncRequest(String name, String id, TripType type, String arrivalLocationId, Date arrivalTime) {
        if (!isNonEmpty(id)) {
            throw new NullPointerException("Failed to initialize trip object: Invalid ID");
        }

        if (!isNonEmpty(arrivalLocationId)) {
            throw new NullPointerException("Failed to initialize trip object: Invalid arrivalLocationId");
        }

        this.name = name;
        this.id = id;
        this.type = type;
        this.arrivalLocationId = arrivalLocationId;
        this.arrivalTime = arrivalTime;
    }

    /**
     * Same non-null, non-empty test as in LocationSyncRequest.
     */
    private boolean isNonEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
