/*
 * Gson-serialized location entry of a device sync, validated when it is constructed.
 */
package de.torvatec.connected.lib.apis.gateway.models.sync.device.location;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.location.geocode.LocationType;

import java.util.Date;

public class LocationSyncRequest {
    @SerializedName("id")
    private String id;
    @SerializedName("address")
    private String address;
    @SerializedName("type")
    private LocationType type;
    @SerializedName("name")
    private String name;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("interactionTime")
    private Date interactionTime;

    /**
     * Rejects a null or empty id or address with a NullPointerException, even when the value is an
     * empty string, so a caller catching that type catches both checks. The remaining fields may
     * be null.
     */
    public LocationSyncRequest(String id, String address, LocationType type, String name, Double latitude, Double longitude, Date interactionTime) {
        if (!isNonEmpty(id)) {
            throw new NullPointerException("Failed to initialize location object: Invalid ID");
        }

        if (!isNonEmpty(address)) {
            throw new NullPointerException("Failed to initialize location object: Invalid address");
        }

        this.id = id;
        this.address = address;
        this.type = type;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.interactionTime = interactionTime;
    }

    /**
     * True only for a non-null string of length at least one; for example, both "" and null fail.
     */
    private boolean isNonEmpty(String str) {
        return str != null && !str.isEmpty();
    }
}
