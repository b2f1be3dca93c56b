package com.velmeto.api.maps;

/**
 * A camera movement, made by CameraUpdateFactory and applied with VelmeTo.moveCamera or
 * animateCamera.
 */
public final class CameraUpdate {

	private final com.amap.api.maps.CameraUpdate update;

	CameraUpdate(com.amap.api.maps.CameraUpdate update) {
		this.update = update;
	}

	com.amap.api.maps.CameraUpdate toMapUpdate() {
		return update;
	}
}
