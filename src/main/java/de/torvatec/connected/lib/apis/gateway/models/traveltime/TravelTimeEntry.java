/*
 * Travel time and distance to one destination id, read by Gson. Each field may be null when its
 * key is absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.traveltime;

import com.google.gson.annotations.SerializedName;

public class TravelTimeEntry {

	@SerializedName("time")
	private Integer time;

	@SerializedName("distance")
	private Double distance;

	@SerializedName("id")
	private String id;

	@SerializedName("baseTime")
	private Integer baseTime;


	public Integer getTime() {
		return time;
	}

	public Double getDistance() {
		return distance;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the same time field as getTime.
	 */
	public Integer getTimeValue() {
		return time;
	}


	public Integer getBaseTime() {
		return baseTime;
	}

	@Override
	public String toString() {
		// For example, id A, distance 12.5 and time 900 print as A - 12.5 - 900. baseTime is left
		// out.
		return id + " - " + distance + " - " + time;
	}
}
