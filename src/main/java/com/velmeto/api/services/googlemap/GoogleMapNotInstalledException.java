package com.velmeto.api.services.googlemap;

import com.velmeto.api.services.MapNotInstalledException;

/**
 * Thrown when the Google Maps app is not installed or enabled.
 */
public class GoogleMapNotInstalledException extends MapNotInstalledException {

	public GoogleMapNotInstalledException(String message) {
		super(message);
	}
}
