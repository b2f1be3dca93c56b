/*
 * Top-level response of a charging station search: Gson fills the station list and the filter
 * options sent back to the client, and each stays null when its key is missing.
 */
package de.torvatec.connected.lib.apis.gateway.models.charging.station;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response for requests to charging stations.
 */
public class ChargingStationsResponse {

    @SerializedName("chargingStations")
    List<ChargingStation> chargingStations;

    @SerializedName("filtersToClient")
    StationFilters filtersToClient;

    public ChargingStationsResponse() {
    }

    public List<ChargingStation> getChargingStations() {
        return chargingStations;
    }

    public StationFilters getFiltersToClient() {
        return filtersToClient;
    }
}
