package com.velmeto.api.common;

import android.os.Bundle;

/**
 * Connection state callbacks of a location client.
 */
public interface ConnectionCallbacks {

	public void onConnected(Bundle connectionHint);

	public void onConnectionSuspended();

	public void onDisconnected();
}
