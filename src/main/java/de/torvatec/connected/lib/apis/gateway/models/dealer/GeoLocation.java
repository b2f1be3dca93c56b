/*
 * Latitude and longitude of a dealer, read by Gson. Each one is null when its key is missing.
 */
package de.torvatec.connected.lib.apis.gateway.models.dealer;

import com.google.gson.annotations.SerializedName;

public class GeoLocation {

	@SerializedName("latitude")
	private Double latitude;

	@SerializedName("longitude")
	private Double longitude;

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

}
