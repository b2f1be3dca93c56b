/*
 * Wraps one AutoNavi marker, converting LatLng values in both directions and forwarding title,
 * snippet, visibility and info window calls. VelmeTo makes a new Marker on each add and each click
 * event. Equality and hash code therefore come from the wrapped AutoNavi marker, so wrappers from
 * different events can be compared and used as map keys.
 */
package com.velmeto.api.maps.model;

/**
 * A marker on the map. Two Marker objects are equal when they stand for the same map marker.
 */
public final class Marker {

	private final com.amap.api.maps.model.Marker marker;

	public Marker(com.amap.api.maps.model.Marker marker) {
		this.marker = marker;
	}

	public LatLng getPosition() {
		com.amap.api.maps.model.LatLng position = marker.getPosition();
		// A null AutoNavi position yields null.
		return position != null ? new LatLng(position.latitude, position.longitude) : null;
	}

	public void setPosition(LatLng position) {
		marker.setPosition(new com.amap.api.maps.model.LatLng(position.latitude, position.longitude));
	}

	public void setTitle(String title) {
		marker.setTitle(title);
	}

	public void setSnippet(String snippet) {
		marker.setSnippet(snippet);
	}

	public void setVisible(boolean visible) {
		marker.setVisible(visible);
	}

	public void showInfoWindow() {
		marker.showInfoWindow();
	}

	public void hideInfoWindow() {
		marker.hideInfoWindow();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Marker)) {
			return false;
		}
		return marker.equals(((Marker) other).marker);
	}

	@Override
	public int hashCode() {
		return marker.hashCode();
	}
}
