/*
 * Wraps the AutoNavi projection of one map, converting the wrapper LatLng to and from AutoNavi
 * coordinates around each screen conversion.
 */
package com.velmeto.api.maps;

import android.graphics.Point;

import com.velmeto.api.maps.model.LatLng;

/**
 * Converts between map coordinates and screen pixels of the map view.
 */
public final class Projection {

	private final com.amap.api.maps.Projection projection;

	Projection(com.amap.api.maps.Projection projection) {
		this.projection = projection;
	}

	public Point toScreenLocation(LatLng location) {
		return projection.toScreenLocation(new com.amap.api.maps.model.LatLng(location.latitude, location.longitude));
	}

	public LatLng fromScreenLocation(Point point) {
		com.amap.api.maps.model.LatLng location = projection.fromScreenLocation(point);
		// When AutoNavi returns no location, null is returned instead of a LatLng.
		return location != null ? new LatLng(location.latitude, location.longitude) : null;
	}
}
