package com.velmeto.api.location.LocationListener;

import android.location.Location;

/**
 * Receives location updates requested through LocationClient.requestLocationUpdates.
 */
public interface LocationListener {

	public void onLocationChanged(Location location);
}
