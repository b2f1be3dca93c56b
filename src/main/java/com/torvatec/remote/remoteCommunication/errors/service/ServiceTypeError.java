/*
 * ErrorResponse that also carries a RemoteServiceType; since it has no SerializedName, default
 * Gson naming reads it from a serviceType key.
 */
package com.torvatec.remote.remoteCommunication.errors.service;

import com.torvatec.remote.remoteCommunication.errors.ErrorResponse;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;

public class ServiceTypeError extends ErrorResponse {
    private RemoteServiceType serviceType;

    public RemoteServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(RemoteServiceType serviceType) {
        this.serviceType = serviceType;
    }
}
