/*
 * Top-level Gson target for the service_configurations array, one ServiceConfiguration per
 * element. The collection starts as an empty ArrayList and stays that way if the key is absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.legal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;

public class ServiceConfigurations {

	@SerializedName("service_configurations")
	private Collection<ServiceConfiguration> serviceConfigurations = new ArrayList<ServiceConfiguration>();

	public Collection<ServiceConfiguration> getServiceConfigurations() {
		return serviceConfigurations;
	}
}
