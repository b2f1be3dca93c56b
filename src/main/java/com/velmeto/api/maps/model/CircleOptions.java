package com.velmeto.api.maps.model;

/**
 * Options of a circle to add to the map. Each setter returns this options object.
 */
public final class CircleOptions {

	private final com.amap.api.maps.model.CircleOptions options = new com.amap.api.maps.model.CircleOptions();

	public CircleOptions() {
	}

	public CircleOptions center(LatLng center) {
		options.center(new com.amap.api.maps.model.LatLng(center.latitude, center.longitude));
		return this;
	}

	/**
	 * @param radius radius in meters
	 */
	public CircleOptions radius(double radius) {
		options.radius(radius);
		return this;
	}

	public CircleOptions fillColor(int color) {
		options.fillColor(color);
		return this;
	}

	public CircleOptions strokeColor(int color) {
		options.strokeColor(color);
		return this;
	}

	public CircleOptions strokeWidth(float width) {
		options.strokeWidth(width);
		return this;
	}

	public com.amap.api.maps.model.CircleOptions toMapOptions() {
		return options;
	}
}
