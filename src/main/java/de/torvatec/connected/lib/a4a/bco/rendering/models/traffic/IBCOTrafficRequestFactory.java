/*
 * Factory contract that turns a line count and origin and destination latitude/longitude values
 * into a RouteRequest.
 */
package de.torvatec.connected.lib.a4a.bco.rendering.models.traffic;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gateway.models.route.RouteRequest;

public interface IBCOTrafficRequestFactory {
    @NonNull
    RouteRequest build(int numberOfLines, double originLatitude, double originLongitude,
            double destinationLatitude, double destinationLongitude);
}
