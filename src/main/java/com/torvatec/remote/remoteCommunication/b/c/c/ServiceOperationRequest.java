/*
 * Request body holding a single ACTIVATE or DEACTIVATE operation; it has no getter, so the value
 * is set only for Gson to serialize.
 */
package com.torvatec.remote.remoteCommunication.b.c.c;

import com.google.gson.annotations.SerializedName;

public class ServiceOperationRequest {
    @SerializedName("operation")
    private ServiceOperation operation;

    public void setOperation(ServiceOperation operation) {
        this.operation = operation;
    }
}
