/*
 * Body of a route request: an origin point and its destination waypoints, serialized by Gson under
 * origin and destinations.
 */
package de.torvatec.connected.lib.apis.gateway.models.routing;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RouteRequest {

	@SerializedName("origin")
	private GeoPoint origin;

	@SerializedName("destinations")
	private List<RouteWaypoint> destinations = new ArrayList<RouteWaypoint>();

	public RouteRequest(GeoPoint origin, List<RouteWaypoint> destinations) {
		this.origin = origin;
		// Stores the given list itself, so later changes to that list show up in the request.
		// Passing null replaces the empty default.
		this.destinations = destinations;
	}

	public List<RouteWaypoint> getDestinations() {
		return destinations;
	}

}
