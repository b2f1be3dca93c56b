/*
 * Gson response model for a route query, holding a status string, a trip length and an event line
 * of segments. Fields are set only by reflection, so keys missing from the JSON leave them null.
 */
package de.torvatec.connected.lib.apis.gateway.models.routeresult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteResult {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("trip_length")
    private Integer tripLength;

    @Expose
    @SerializedName("event_line")
    private SegmentList eventLine;

    public RouteResult() {
    }

    public String getStatus() {
        return status;
    }

    public Integer getTripLength() {
        return tripLength;
    }

    public SegmentList getEventLine() {
        return eventLine;
    }
}
