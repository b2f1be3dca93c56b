/*
 * Carries a ServiceEventStatus as a checked throwable; because it extends Throwable directly,
 * catch (Exception) blocks do not catch it.
 */
package de.torvatec.connected.lib.remote_services.model;

import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;

public class RemoteErrorException extends Throwable {

    private ServiceEventStatus error;

    public RemoteErrorException(ServiceEventStatus error) {
        this.error = error;
    }

    public ServiceEventStatus getError() {
        return error;
    }
}
