/*
 * Adapts the Android LocationManager to connection callbacks and its own listener interface. The
 * connected flag makes repeated connect or disconnect calls do nothing. The listeners map pairs
 * each caller listener with one platform listener, so disconnect can unregister every one. Both
 * update requests end in requestUpdates, which picks a provider, falls back to the passive
 * provider when that one is absent, and delivers fixes on the main looper.
 */
package com.velmeto.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.velmeto.api.common.ConnectionCallbacks;
import com.velmeto.api.common.OnConnectionFailedListener;
import com.velmeto.api.location.LocationListener.LocationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Location client over the platform location manager. connect reports onConnected right away;
 * updates go to the listeners registered with requestLocationUpdates until disconnect.
 */
public class LocationClient {

	/** Interval and distance used when no LocationRequest is given. */
	private static final long DEFAULT_INTERVAL_MILLIS = 5000L;
	private static final float DEFAULT_DISTANCE_METERS = 0F;

	private final LocationManager locationManager;
	private final ConnectionCallbacks connectionCallbacks;
	private final OnConnectionFailedListener connectionFailedListener;
	/**
	 * Keyed by the caller's listener; a repeated request with the same listener reuses the stored
	 * platform listener, so the map holds one entry per caller listener.
	 */
	private final Map<LocationListener, android.location.LocationListener> listeners =
			new HashMap<LocationListener, android.location.LocationListener>();
	private boolean connected;

	public LocationClient(Context context, ConnectionCallbacks connectionCallbacks,
			OnConnectionFailedListener connectionFailedListener) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.connectionCallbacks = connectionCallbacks;
		this.connectionFailedListener = connectionFailedListener;
	}

	public void connect() {
		if (connected) {
			return;
		}
		// getSystemService can return null; connect then reports SERVICE_MISSING and stays
		// disconnected.
		if (locationManager == null) {
			if (connectionFailedListener != null) {
				connectionFailedListener.onConnectionFailed(
						new ConnectionResult(ConnectionResult.SERVICE_MISSING));
			}
			return;
		}
		connected = true;
		if (connectionCallbacks != null) {
			// The connection hint handed over is always null.
			connectionCallbacks.onConnected(null);
		}
	}

	public void disconnect() {
		if (!connected) {
			return;
		}
		// Updates are removed before onDisconnected is reported, so no platform listener is still
		// registered when the caller hears of it.
		removeAllUpdates();
		connected = false;
		if (connectionCallbacks != null) {
			connectionCallbacks.onDisconnected();
		}
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * The most recent of the last known locations of the enabled providers; null if there is none.
	 *
	 * @throws SecurityException without location permission
	 */
	public Location getLastLocation() {
		Location best = null;
		if (locationManager == null) {
			return null;
		}
		// Only enabled providers are asked; an empty list yields null.
		List<String> providers = locationManager.getProviders(true);
		for (String provider : providers) {
			Location location = locationManager.getLastKnownLocation(provider);
			// Picks by fix time, not accuracy: a fix stamped 2000 ms beats one stamped 1500 ms
			// whatever the provider.
			if (location != null && (best == null || location.getTime() > best.getTime())) {
				best = location;
			}
		}
		return best;
	}

	/**
	 * @throws SecurityException without location permission
	 */
	public void requestLocationUpdates(LocationListener listener) {
		// Defaults: the network provider, a minimum time of 5000 ms between updates, and a minimum
		// distance of 0 so movement never filters updates.
		requestUpdates(listener, LocationManager.NETWORK_PROVIDER, DEFAULT_INTERVAL_MILLIS,
				DEFAULT_DISTANCE_METERS);
	}

	/**
	 * High accuracy requests use GPS, all others the network provider.
	 *
	 * @throws SecurityException without location permission
	 */
	public void requestLocationUpdates(LocationListener listener, LocationRequest request) {
		// Any other priority, such as balanced power, takes the network provider.
		String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
				? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
		// The smallest displacement becomes the platform minimum distance in meters.
		requestUpdates(listener, provider, request.getInterval(), request.getSmallestDisplacement());
	}

	private void requestUpdates(final LocationListener listener, String provider, long interval,
			float distance) {
		if (locationManager == null || listener == null) {
			return;
		}
		// A provider the device lacks falls back to passive, which only passes on fixes requested
		// elsewhere.
		if (!locationManager.getAllProviders().contains(provider)) {
			provider = LocationManager.PASSIVE_PROVIDER;
		}
		android.location.LocationListener platformListener = listeners.get(listener);
		if (platformListener == null) {
			platformListener = new android.location.LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					// Only position changes are forwarded; status and provider on/off events are
					// dropped.
					listener.onLocationChanged(location);
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onProviderDisabled(String provider) {
				}
			};
			listeners.put(listener, platformListener);
		}
		// With the main looper, onLocationChanged runs on the UI thread whichever thread made the
		// request.
		locationManager.requestLocationUpdates(provider, interval, distance, platformListener,
				Looper.getMainLooper());
	}

	private void removeAllUpdates() {
		if (locationManager != null) {
			for (android.location.LocationListener platformListener : listeners.values()) {
				locationManager.removeUpdates(platformListener);
			}
		}
		// Cleared even without a manager, so a later connect starts with no stale entries.
		listeners.clear();
	}
}
