/*
 * Checked throwable exposing the remote-communication service type through a public, reassignable
 * field instead of a getter.
 */
package de.torvatec.connected.lib.remote_services.model;

public class ServiceTypeError extends Throwable {

    public com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType serviceType;

    public ServiceTypeError(com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType serviceType) {
        this.serviceType = serviceType;
    }
}
