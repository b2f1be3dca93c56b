/*
 * Holds a latitude/longitude pair and converts it to and from the active map library's LatLng
 * class. getLatLngClass finds that class's full name through VelmeToAPIManager and loads it by
 * reflection. Equality and hashing use the exact bit patterns of both doubles.
 */
package com.velmeto.api.maps.model;

import com.velmeto.api.VelmeToAPIManager;

import java.lang.reflect.Constructor;

public final class LatLng {
	public double latitude;
	public double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * Reads the public latitude and longitude fields of a library LatLng by reflection. If the
	 * lookup or the read fails, the stack trace is printed and both fields keep their default of
	 * 0.0.
	 */
	public LatLng(Object latLng) {
		try {
			Class<?> clazz = getLatLngClass();
			this.latitude = clazz.getDeclaredField("latitude")
					.getDouble(latLng);
			this.longitude = clazz.getDeclaredField("longitude").getDouble(
					latLng);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		return Double.toString(latitude) + ", " + Double.toString(longitude);
	}

	public Class<?> getLatLngClass() {
		Class<?> clazz = null;
		try {
			clazz = Class.forName(VelmeToAPIManager.INSTANCE
					.getFullNameByClassName("LatLng"));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return clazz;
	}

	/**
	 * @return an instance of the active map library's LatLng class
	 */
	public Object getLatLngInstance() {
		Object objLatLng = null;
		try {
			Constructor<?>[] ctors = getLatLngClass().getConstructors();
			objLatLng = ctors[0].newInstance(this.latitude, this.longitude);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return objLatLng;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LatLng)) {
			return false;
		}
		LatLng latlng = (LatLng) obj;
		// Because bit patterns are compared, NaN equals NaN, and 0.0 does not equal -0.0.
		return Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(latlng.latitude)
				&& Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(latlng.longitude);
	}

	@Override
	public int hashCode() {
		long lat = Double.doubleToLongBits(this.latitude);
		long lng = Double.doubleToLongBits(this.longitude);
		// For (0.0, 0.0) both bit patterns are 0, so result is 31 and the returned hash is 31 * 31
		// = 961.
		int result = 31 + (int) (lat ^ (lat >>> 32));
		return 31 * result + (int) (lng ^ (lng >>> 32));
	}
}
