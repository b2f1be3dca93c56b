/*
 * Gson model of the place search reply, which exposes its place list and status through
 * IPlaceResponse and also carries the info text.
 */
package de.torvatec.connected.lib.apis.autoNavi_places.models;

import com.google.gson.annotations.SerializedName;

import de.torvatec.connected.lib.apis.place_common.IPlaceResponse;

import java.util.List;

/**
 * location response.
 */
public class AutoNaviPlacesResponse implements IPlaceResponse {

    /**
     * Read from the JSON key pois; Gson leaves it null when the key is absent, and getResults
     * returns it unchanged.
     */
    @SerializedName("pois")
    private List<AutoNaviPlacesLocation> results;
    @SerializedName("status")
    private String status;
    @SerializedName("info")
    private String info;

    @Override
    public List<AutoNaviPlacesLocation> getResults() {
        return results;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }
}
