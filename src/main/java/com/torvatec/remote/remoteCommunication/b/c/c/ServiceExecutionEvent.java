/*
 * Gson-mapped, read-only record of one service event, with the same fields as the service event
 * status plus an initiatedAt string; it is the element type of the service execution history list.
 */
package com.torvatec.remote.remoteCommunication.b.c.c;

import com.google.gson.annotations.SerializedName;

public final class ServiceExecutionEvent {
    @SerializedName("initiatedAt")
    private String initiatedAt;
    @SerializedName("serviceType")
    private RemoteServiceType serviceType;
    @SerializedName("status")
    private EventStatus status;
    @SerializedName("eventId")
    private String eventId;

    public String getInitiatedAt() {
        return initiatedAt;
    }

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
