/*
 * Gson request body for a route query, filled through setters with an origin, a destination and a
 * max_line_length value. The nested objects serialize as JSON objects under their annotated keys.
 */
package de.torvatec.connected.lib.apis.gateway.models.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteRequest {
    @Expose
    @SerializedName("origin")
    private GeoCoordinate origin;

    @Expose
    @SerializedName("destination")
    private GeoPoint destination;

    /**
     * Being an Integer rather than an int, leaving it unset omits the key instead of sending 0.
     */
    @Expose
    @SerializedName("max_line_length")
    private Integer maxLineLength;

    public RouteRequest() {
    }

    public void setOrigin(GeoCoordinate origin) {
        this.origin = origin;
    }

    public void setDestination(GeoPoint destination) {
        this.destination = destination;
    }

    public void setMaxLineLength(Integer maxLineLength) {
        this.maxLineLength = maxLineLength;
    }
}
