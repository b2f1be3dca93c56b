package com.velmeto.api.common;

import com.google.android.gms.common.ConnectionResult;

/**
 * Called when a location client could not connect.
 */
public interface OnConnectionFailedListener {

	public void onConnectionFailed(ConnectionResult connectionResult);
}
