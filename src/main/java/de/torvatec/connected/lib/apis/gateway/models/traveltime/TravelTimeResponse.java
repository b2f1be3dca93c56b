/*
 * Gson target for the Destinations array, with a capital D, giving one TravelTimeEntry per
 * destination. The list is null when the key is absent.
 */
package de.torvatec.connected.lib.apis.gateway.models.traveltime;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravelTimeResponse {

	@SerializedName("Destinations")
	private List<TravelTimeEntry> destinations;

	public List<TravelTimeEntry> getDestinations() {
		return destinations;
	}

}
