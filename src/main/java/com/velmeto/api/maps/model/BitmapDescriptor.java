package com.velmeto.api.maps.model;

/**
 * An image for a marker icon, held in the form of the map library.
 */
public final class BitmapDescriptor {

	private final com.amap.api.maps.model.BitmapDescriptor descriptor;

	BitmapDescriptor(com.amap.api.maps.model.BitmapDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	com.amap.api.maps.model.BitmapDescriptor toMapDescriptor() {
		return descriptor;
	}
}
