/*
 * Read-only Gson model of an API error. Both fields are plain strings and stay null when the JSON
 * lacks them.
 */
package de.torvatec.connected.lib.apis.gateway.models.customer.responses;

import com.google.gson.annotations.SerializedName;

/**
 * POJO representing an error sent by the API.
 */
public class ErrorResponse {
    @SerializedName("error")
    private String error;
    @SerializedName("status")
    private String status;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}
