/*
 * Gson response wrapper whose executionStatus key fills a ServiceEventStatus, unwrapped after
 * submitting or polling a remote service.
 */
package com.torvatec.remote.remoteCommunication.models;

import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.google.gson.annotations.SerializedName;

public final class ExecutionStatusResponse {

    @SerializedName("executionStatus")
    private ServiceEventStatus executionStatus;

    public ServiceEventStatus getExecutionStatus() {
        return executionStatus;
    }
}
