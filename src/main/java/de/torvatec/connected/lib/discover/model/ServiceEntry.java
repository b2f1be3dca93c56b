/*
 * Immutable holder that pairs a service kind with a name and a code; the constructor sets all
 * three and they are only read afterwards.
 */
package de.torvatec.connected.lib.discover.model;

import de.torvatec.connected.lib.discover.ServiceKind;

public class ServiceEntry {

    private ServiceKind service;
    private String name;
    private String code;

    public ServiceEntry(ServiceKind service, String name, String code) {
        this.service = service;
        this.name = name;
        this.code = code;
    }

    public ServiceKind getService() {
        return service;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
