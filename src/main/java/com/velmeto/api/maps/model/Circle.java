/*
 * Forwards each change to the AutoNavi circle it wraps, as created by VelmeTo.addCircle; setCenter
 * first converts the wrapper LatLng into an AutoNavi one.
 */
package com.velmeto.api.maps.model;

/**
 * A circle on the map.
 */
public final class Circle {

	private final com.amap.api.maps.model.Circle circle;

	public Circle(com.amap.api.maps.model.Circle circle) {
		this.circle = circle;
	}

	public void setCenter(LatLng center) {
		circle.setCenter(new com.amap.api.maps.model.LatLng(center.latitude, center.longitude));
	}

	public void setFillColor(int color) {
		circle.setFillColor(color);
	}

	public void setStrokeColor(int color) {
		circle.setStrokeColor(color);
	}

	public void setVisible(boolean visible) {
		circle.setVisible(visible);
	}
}
