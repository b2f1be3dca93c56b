/*
 * Gson-mapped, read-only status of one remote service event: the service type, its EventStatus and
 * the event id, each null if its key is absent.
 */
package com.torvatec.remote.remoteCommunication.b.c.c;

import com.google.gson.annotations.SerializedName;

public final class ServiceEventStatus {

    @SerializedName("serviceType")
    private RemoteServiceType serviceType;
    @SerializedName("status")
    private EventStatus status;
    @SerializedName("eventId")
    private String eventId;

    public RemoteServiceType getServiceType() {
        return serviceType;
    }

    public EventStatus getStatus() {
        return status;
    }

    public String getEventId() {
        return eventId;
    }
}
