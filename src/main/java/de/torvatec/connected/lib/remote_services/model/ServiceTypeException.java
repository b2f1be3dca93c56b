/*
 * Checked throwable carrying the remote-communication service type involved; the no-argument
 * constructor leaves it null, so getServiceType callers must allow for null.
 */
package de.torvatec.connected.lib.remote_services.model;

public class ServiceTypeException extends Throwable {

    private com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType serviceType;

    public ServiceTypeException() {
    }

    public ServiceTypeException(com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType getServiceType() {
        return serviceType;
    }
}
