/*
 * Coordinate pair that Gson writes as lat and lon. RouteRequest uses it as the route origin.
 */
package de.torvatec.connected.lib.apis.gateway.models.routing;

import com.google.gson.annotations.SerializedName;

public class GeoPoint {

	@SerializedName("lat")
	private Double latitude;

	@SerializedName("lon")
	private Double longitude;

	public GeoPoint(Double latitude, Double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
