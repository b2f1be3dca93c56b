/*
 * Holds two corner points and converts them into AutoNavi bounds for camera updates. Builder keeps
 * a running minimum and maximum of latitude and longitude as points are included, and build turns
 * them into the southwest and northeast corners.
 */
package com.velmeto.api.maps.model;

/**
 * The smallest latitude/longitude rectangle around a set of points.
 */
public final class LatLngBounds {

	public final LatLng southwest;
	public final LatLng northeast;

	public LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * The point halfway between the southwest and northeast corners.
	 */
	public LatLng getCenter() {
		// Averages each coordinate: corners (10, 20) and (30, 60) give (20, 40).
		return new LatLng((southwest.latitude + northeast.latitude) / 2,
				(southwest.longitude + northeast.longitude) / 2);
	}

	public com.amap.api.maps.model.LatLngBounds toMapBounds() {
		return new com.amap.api.maps.model.LatLngBounds(
				new com.amap.api.maps.model.LatLng(southwest.latitude, southwest.longitude),
				new com.amap.api.maps.model.LatLng(northeast.latitude, northeast.longitude));
	}

	/**
	 * Collects points; build needs at least one.
	 */
	public static final class Builder {

		/**
		 * Infinite starting values let the first included point set all four limits, since any
		 * finite value wins each min and max.
		 */
		private double south = Double.POSITIVE_INFINITY;
		private double north = Double.NEGATIVE_INFINITY;
		private double west = Double.POSITIVE_INFINITY;
		private double east = Double.NEGATIVE_INFINITY;

		public Builder include(LatLng point) {
			south = Math.min(south, point.latitude);
			north = Math.max(north, point.latitude);
			west = Math.min(west, point.longitude);
			east = Math.max(east, point.longitude);
			return this;
		}

		public LatLngBounds build() {
			// South stays positive infinity only when include was never called, so this detects an
			// empty builder.
			if (Double.isInfinite(south)) {
				throw new IllegalStateException("no included points");
			}
			return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
		}
	}
}
