/*
 * Turns a start position and location ids into a RouteRequest. Each id is looked up in the
 * LocationRepository, and ids that resolve to nothing are dropped. Each Location2 that is found
 * becomes a RouteWaypoint with its id and coordinates. The single-id overload wraps its id in a
 * list and delegates to the collection overload.
 */
package de.torvatec.connected.lib.apis.gateway.models.routing;

import com.velmeto.api.maps.model.LatLng;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RouteProviderImpl implements RouteProvider {

	private LocationRepository locationService;

	public RouteProviderImpl(LocationRepository locationService) {
		this.locationService = locationService;
	}

	@Override
	public RouteRequest createRoute(LatLng location, Collection<String> locationIds) {
		// A null position or a null id collection returns null instead of a request. An empty
		// collection gives a request with no destinations.
		if (location != null && locationIds != null) {
			List<Location2> locations = findLocations(locationIds);
			GeoPoint origin = new GeoPoint(location.latitude, location.longitude);
			List<RouteWaypoint> waypoints = toWaypoints(locations);
			return new RouteRequest(origin, waypoints);
		}
		return null;
	}

	@Override
	public RouteRequest createRoute(LatLng location, String id) {
		RouteRequest route = null;
		// A null id returns null without calling the repository.
		if (location != null && id != null) {
			List<String> ids = new ArrayList<String>();
			ids.add(id);
			route = createRoute(location, ids);
		}
		return route;
	}

	// Unknown ids are skipped
	private List<Location2> findLocations(Collection<String> locationIds) {
		List<Location2> locations = new ArrayList<Location2>();
		for (String id : locationIds) {
			// One repository call per id, in the collection's order, which also sets the waypoint
			// order. Duplicate ids produce duplicate waypoints.
			Location2 location = locationService.findLocation(id);
			if (location != null) {
				locations.add(location);
			}
		}
		return locations;
	}

	private List<RouteWaypoint> toWaypoints(List<Location2> locations) {
		// Lists.transform returns a lazy view. apply runs each time an element is read, not once
		// here, so every read builds a new RouteWaypoint.
		return Lists.transform(locations, waypointConverter());
	}

	private Function<Location2, RouteWaypoint> waypointConverter() {
		return new Function<Location2, RouteWaypoint>() {
			@Override
			public RouteWaypoint apply(Location2 input) {
				// The waypoint takes the id from the location, not the requested id, along with
				// the latitude and longitude of its LatLng.
				return new RouteWaypoint(input.getId(), input.getLocation().latitude, input.getLocation().longitude);
			}
		};
	}

}
