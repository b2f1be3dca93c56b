package com.velmeto.api.services;

/**
 * Thrown when no installed map app can handle a route intent.
 */
public class MapNotInstalledException extends Exception {

	public MapNotInstalledException(String message) {
		super(message);
	}
}
