/*
 * Builds a new RouteRequest from an origin and a destination, each given as a raw
 * latitude/longitude pair, plus a line count.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gateway.models.route.GeoCoordinate;
import de.torvatec.connected.lib.apis.gateway.models.route.GeoPoint;
import de.torvatec.connected.lib.apis.gateway.models.route.RouteRequest;

public class BCOTrafficRequestFactory implements IBCOTrafficRequestFactory {
    @NonNull
    @Override
    public RouteRequest build(int numberOfLines, double originLatitude, double originLongitude,
            double destinationLatitude, double destinationLongitude) {
        RouteRequest routeRequest = new RouteRequest();
        // The numberOfLines argument becomes the request's max line length.
        routeRequest.setMaxLineLength(numberOfLines);
        GeoCoordinate origin = new GeoCoordinate();
        origin.setLatitude(originLatitude);
        origin.setLongitude(originLongitude);
        routeRequest.setOrigin(origin);
        // The destination is built as a GeoPoint, while the origin above is a GeoCoordinate.
        GeoPoint destination = new GeoPoint();
        destination.setLatitude(destinationLatitude);
        destination.setLongitude(destinationLongitude);
        routeRequest.setDestination(destination);
        // Each call builds a separate request. Nothing is cached or shared between calls.
        return routeRequest;
    }
}
