package com.velmeto.api.services;

/**
 * Told when no map app can show a route.
 */
public interface OnMapNotInstalledListener {

	public void onMapNotInstalled(String message);
}
