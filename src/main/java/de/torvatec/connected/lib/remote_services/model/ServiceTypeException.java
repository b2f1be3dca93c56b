package de.torvatec.connected.lib.remote_services.model;

import com.torvatec.remote.remoteCommunication.backend.services.model.ServiceType;

public class ServiceTypeException extends Throwable {

    private ServiceType serviceType;

    /**
     * The no-argument form leaves serviceType null, so getServiceType() can return null.
     */
    public ServiceTypeException() {
    }

    public ServiceTypeException(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }
}
