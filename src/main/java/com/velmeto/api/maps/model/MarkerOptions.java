package com.velmeto.api.maps.model;

/**
 * Options of a marker to add to the map. Each setter returns this options object.
 */
public final class MarkerOptions {

	private final com.amap.api.maps.model.MarkerOptions options = new com.amap.api.maps.model.MarkerOptions();
	private BitmapDescriptor icon;
	private float infoWindowAnchorU = 0.5F;
	private float infoWindowAnchorV = 0F;

	public MarkerOptions() {
	}

	public MarkerOptions position(LatLng position) {
		options.position(new com.amap.api.maps.model.LatLng(position.latitude, position.longitude));
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		options.icon(icon != null ? icon.toMapDescriptor() : null);
		updateInfoWindowOffset();
		return this;
	}

	public MarkerOptions anchor(float u, float v) {
		options.anchor(u, v);
		return this;
	}

	/**
	 * Where the info window sits, as a fraction of the icon size from its top left corner; the
	 * default (0.5, 0) is the top centre.
	 */
	public MarkerOptions infoWindowAnchor(float u, float v) {
		infoWindowAnchorU = u;
		infoWindowAnchorV = v;
		updateInfoWindowOffset();
		return this;
	}

	/**
	 * Rotation in degrees clockwise from north; the map counts its angle counter-clockwise.
	 */
	public MarkerOptions rotation(float rotation) {
		options.rotateAngle((360F - rotation % 360F) % 360F);
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		options.draggable(draggable);
		return this;
	}

	public MarkerOptions title(String title) {
		options.title(title);
		return this;
	}

	public MarkerOptions snippet(String snippet) {
		options.snippet(snippet);
		return this;
	}

	/**
	 * The map places the info window above the top centre of the icon; shift it by the anchor
	 * distance from there, in pixels of the icon.
	 */
	private void updateInfoWindowOffset() {
		if (icon == null || icon.toMapDescriptor() == null) {
			return;
		}
		int width = icon.toMapDescriptor().getWidth();
		int height = icon.toMapDescriptor().getHeight();
		options.setInfoWindowOffset(Math.round((infoWindowAnchorU - 0.5F) * width),
				Math.round(infoWindowAnchorV * height));
	}

	public com.amap.api.maps.model.MarkerOptions toMapOptions() {
		return options;
	}
}
