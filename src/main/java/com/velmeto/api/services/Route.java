package com.velmeto.api.services;

import android.content.Intent;

import com.velmeto.api.maps.model.LatLng;

/**
 * Builds the intent that starts a map app with a walking route to a point.
 */
public interface Route {

	public Intent getRouteIntent(LatLng point);
}
