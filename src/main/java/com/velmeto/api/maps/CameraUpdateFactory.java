/*
 * Builds CameraUpdate objects by converting the wrapper coordinate types into AutoNavi ones and
 * asking the AutoNavi factory for the matching movement. CameraUpdate then carries that movement
 * until VelmeTo applies it.
 */
package com.velmeto.api.maps;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.LatLngBounds;

/**
 * Creates camera movements.
 */
public final class CameraUpdateFactory {

	/**
	 * Private, so only the static methods are used.
	 */
	private CameraUpdateFactory() {
	}

	public static CameraUpdate newLatLng(LatLng latLng) {
		return new CameraUpdate(com.amap.api.maps.CameraUpdateFactory.newLatLng(toMap(latLng)));
	}

	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(toMap(latLng), zoom));
	}

	/**
	 * @param padding space in pixels between the bounds and the map view edges
	 */
	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		return new CameraUpdate(com.amap.api.maps.CameraUpdateFactory.newLatLngBounds(bounds.toMapBounds(), padding));
	}

	/**
	 * Copies latitude and longitude into a new AutoNavi LatLng; a null argument throws
	 * NullPointerException.
	 */
	private static com.amap.api.maps.model.LatLng toMap(LatLng latLng) {
		return new com.amap.api.maps.model.LatLng(latLng.latitude, latLng.longitude);
	}
}
