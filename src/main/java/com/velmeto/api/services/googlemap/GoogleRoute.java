/*
 * Builds a Google Maps walking-navigation intent for one destination point.
 */
package com.velmeto.api.services.googlemap;

import android.content.Intent;
import android.net.Uri;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.Route;

/**
 * Walking route in the Google Maps app through its navigation URI (mode=w).
 */
public class GoogleRoute implements Route {

	private static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";

	@Override
	public Intent getRouteIntent(LatLng point) {
		// For a point at 48.1, 11.5 this gives google.navigation:q=48.1,11.5&mode=w.
		Uri uri = Uri.parse("google.navigation:q=" + point.latitude + "," + point.longitude
				+ "&mode=w");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// With the package pinned, no other app can answer, and on a device without Google Maps,
		// starting the intent finds no activity.
		intent.setPackage(GOOGLE_MAPS_PACKAGE);
		return intent;
	}
}
