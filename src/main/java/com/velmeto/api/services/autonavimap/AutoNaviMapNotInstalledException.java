package com.velmeto.api.services.autonavimap;

import com.velmeto.api.services.MapNotInstalledException;

/**
 * Thrown when the AutoNavi map app is not installed or enabled.
 */
public class AutoNaviMapNotInstalledException extends MapNotInstalledException {

	public AutoNaviMapNotInstalledException(String message) {
		super(message);
	}
}
