package com.velmeto.api.maps;

/**
 * Map calculations independent of the map library.
 */
public final class VelmeToUtil {

	private VelmeToUtil() {
	}

	/**
	 * Distance in meters between two coordinates on the WGS84 ellipsoid.
	 */
	public static float distanceBetween(double startLatitude, double startLongitude,
			double endLatitude, double endLongitude) {
		float[] results = new float[1];
		android.location.Location.distanceBetween(startLatitude, startLongitude, endLatitude,
				endLongitude, results);
		return results[0];
	}
}
