package com.velmeto.api.maps;

/**
 * User interface settings of the map: controls and gestures.
 */
public final class UiSettings {

	private final com.amap.api.maps.UiSettings settings;

	UiSettings(com.amap.api.maps.UiSettings settings) {
		this.settings = settings;
	}

	public void setCompassEnabled(boolean enabled) {
		settings.setCompassEnabled(enabled);
	}

	public void setIndoorLevelPickerEnabled(boolean enabled) {
		settings.setIndoorSwitchEnabled(enabled);
	}

	/**
	 * The AutoNavi map has no map toolbar, so there is nothing to show or hide.
	 */
	public void setMapToolbarEnabled(boolean enabled) {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		settings.setMyLocationButtonEnabled(enabled);
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		settings.setRotateGesturesEnabled(enabled);
	}

	public void setScrollGesturesEnabled(boolean enabled) {
		settings.setScrollGesturesEnabled(enabled);
	}

	public void setTiltGesturesEnabled(boolean enabled) {
		settings.setTiltGesturesEnabled(enabled);
	}

	public void setZoomControlsEnabled(boolean enabled) {
		settings.setZoomControlsEnabled(enabled);
	}

	public void setZoomGesturesEnabled(boolean enabled) {
		settings.setZoomGesturesEnabled(enabled);
	}
}
