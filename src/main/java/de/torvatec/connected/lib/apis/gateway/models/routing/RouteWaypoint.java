/*
 * One destination in a RouteRequest, serialized as id, lat and lon. RouteProviderImpl builds it
 * from a resolved location.
 */
package de.torvatec.connected.lib.apis.gateway.models.routing;

import com.google.gson.annotations.SerializedName;

public class RouteWaypoint {

	@SerializedName("id")
	private String id;

	@SerializedName("lat")
	private Double latitude;

	@SerializedName("lon")
	private Double longitude;

	public RouteWaypoint(String id, Double latitude, Double longitude) {
		this.id = id;
		this.latitude = latitude;
		this.longitude = longitude;
	}

}
