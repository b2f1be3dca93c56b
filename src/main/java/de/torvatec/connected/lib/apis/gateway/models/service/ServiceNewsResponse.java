/*
 * Gson target for a news response whose result array becomes a list of ServiceNewsItem, left null
 * when the key is absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceNewsResponse {

    @SerializedName(value = "result")
    private List<ServiceNewsItem> result;

    public List<ServiceNewsItem> getResult() {
        return result;
    }
}
