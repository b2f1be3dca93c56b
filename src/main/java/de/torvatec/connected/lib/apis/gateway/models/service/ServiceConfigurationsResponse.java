/*
 * Top of the service-configuration response: getServices walks
 * service_configurations[0].value.services and returns that list.
 */
package de.torvatec.connected.lib.apis.gateway.models.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceConfigurationsResponse {

    @SerializedName("service_configurations")
    List<ServiceValue> serviceConfigurations;

    public List<ServiceItem> getServices() {

        // Only the first configuration counts. A missing or empty list, or a null link along the
        // way, yields null rather than an empty list.
        if (serviceConfigurations != null && !serviceConfigurations.isEmpty()) {
            ServiceValue serviceValue = serviceConfigurations.get(0);
            return serviceValue != null ? serviceValue.getServices() : null;
        }

        return null;
    }
}
