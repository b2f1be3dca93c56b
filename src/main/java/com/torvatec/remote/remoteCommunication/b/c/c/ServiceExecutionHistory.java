/*
 * Gson-mapped wrapper around the list of service execution events sent under
 * serviceExecutionHistory.
 */
package com.torvatec.remote.remoteCommunication.b.c.c;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ServiceExecutionHistory {

    /**
     * The initializer keeps the list empty when the key is absent, but an explicit JSON null
     * replaces it with null.
     */
    @SerializedName("serviceExecutionHistory")
    private List<ServiceExecutionEvent> serviceExecutionHistory = new ArrayList<>();

    public List<ServiceExecutionEvent> getServiceExecutionHistory() {
        return serviceExecutionHistory;
    }
}
