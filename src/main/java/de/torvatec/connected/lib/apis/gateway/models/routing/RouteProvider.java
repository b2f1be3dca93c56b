/*
 * Builds a RouteRequest from a starting LatLng and one or more location ids.
 */
package de.torvatec.connected.lib.apis.gateway.models.routing;

import com.velmeto.api.maps.model.LatLng;

import java.util.Collection;

public interface RouteProvider {

	RouteRequest createRoute(LatLng location, Collection<String> destinations);

	RouteRequest createRoute(LatLng location, String id);


}
