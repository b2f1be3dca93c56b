/*
 * Location entry of a trip search result, read by Gson: a name, id, type, coordinates, address,
 * interaction time and an inferred tag. Every getter returns its stored field, which may be null,
 * except getType, which substitutes LocationType.UNKNOWN.
 */
package de.torvatec.connected.lib.apis.gateway.models.trips;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.location.geocode.LocationTag;
import de.torvatec.connected.lib.location.geocode.LocationType;

import java.util.Date;

public class Location2 {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private LocationType type;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("address")
    private String address;

    @SerializedName("interactionTime")
    private Date interactionTime;

    @SerializedName("spTagInferred")
    private LocationTag spTagInferred;

    public Location2() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * A null type, from an absent or null key, becomes UNKNOWN, so callers can switch on the
     * result without a null check.
     */
    @NonNull
    public LocationType getType() {
        return type != null ? type : LocationType.UNKNOWN;
    }

    /**
     * These are boxed Doubles: a missing coordinate stays null rather than 0.0, and unboxing it
     * throws NullPointerException.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public Date getInteractionTime() {
        return interactionTime;
    }

    public LocationTag getSpTagInferred() {
        return spTagInferred;
    }
}
