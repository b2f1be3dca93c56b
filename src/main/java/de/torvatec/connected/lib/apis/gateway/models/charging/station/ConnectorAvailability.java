/*
 * Pairs a connector label with an available count; the count is a primitive int, so a missing key
 * reads as 0.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging.station;

import com.google.gson.annotations.SerializedName;

public class ConnectorAvailability {

    @SerializedName("label")
    String label;
    @SerializedName("availableCount")
    int availableCount;

    public String getLabel() {
        return label;
    }

    public int getAvailableCount() {
        return availableCount;
    }
}
