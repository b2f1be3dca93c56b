/*
 * Middle link of the service response: it unwraps value into its services list, or returns null
 * when value is missing.
 */
package de.torvatec.connected.lib.apis.gateway.models.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceValue {

    @SerializedName("value")
    ServiceList value;

    public List<ServiceItem> getServices() {

        return value != null ? value.getServices() : null;
    }
}
