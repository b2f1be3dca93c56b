/*
 * Wrapper for the services array of one configuration value; getServices returns it unchanged,
 * which may be null.
 */
package de.torvatec.connected.lib.apis.gateway.models.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceList {

    @SerializedName("services")
    List<ServiceItem> services;

    public List<ServiceItem> getServices() {
        return services;
    }
}
