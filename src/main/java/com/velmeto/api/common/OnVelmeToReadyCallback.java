package com.velmeto.api.common;

import com.velmeto.api.maps.VelmeTo;

/**
 * Called once the map of a MapView is ready to be used.
 */
public interface OnVelmeToReadyCallback {

	public void onMapReady(VelmeTo velmeTo);
}
