package de.torvatec.connected.lib.remote_services.model;

import com.torvatec.remote.remoteCommunication.backend.services.model.ServiceType;

/**
 * Extends Throwable, not Error or Exception; serviceType is public and reassignable.
 */
public class ServiceTypeError extends Throwable {

    public ServiceType serviceType;

    public ServiceTypeError(ServiceType serviceType) {
        this.serviceType = serviceType;
    }
}
