/*
 * Wraps an AutoNavi AMap and the view that shows it. Options and updates are unwrapped through
 * their toMap methods, and markers, circles, camera positions, projections and settings come back
 * wrapped in new objects on each call. The listener and callback setters adapt the caller's
 * interfaces to the AutoNavi ones, and each event wraps its AutoNavi marker in a fresh Marker. The
 * view is kept only so setPadding can read its size.
 */
package com.velmeto.api.maps;

import android.view.View;

import com.amap.api.maps.AMap;
import com.velmeto.api.maps.model.CameraPosition;
import com.velmeto.api.maps.model.Circle;
import com.velmeto.api.maps.model.CircleOptions;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.model.Marker;
import com.velmeto.api.maps.model.MarkerOptions;

/**
 * The map shown by a MapView: camera, markers, circles, layers and listeners.
 */
public final class VelmeTo {

	private final AMap map;
	private final View mapView;

	VelmeTo(AMap map, View mapView) {
		this.map = map;
		this.mapView = mapView;
	}

	public Marker addMarker(MarkerOptions options) {
		com.amap.api.maps.model.Marker marker = map.addMarker(options.toMapOptions());
		// When AMap returns null, null is returned instead of a wrapper.
		return marker != null ? new Marker(marker) : null;
	}

	public Circle addCircle(CircleOptions options) {
		com.amap.api.maps.model.Circle circle = map.addCircle(options.toMapOptions());
		return circle != null ? new Circle(circle) : null;
	}

	public void clear() {
		map.clear();
	}

	public void moveCamera(CameraUpdate update) {
		map.moveCamera(update.toMapUpdate());
	}

	public void animateCamera(CameraUpdate update) {
		map.animateCamera(update.toMapUpdate());
	}

	public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
		// A null callback is passed through as null instead of an adapter.
		map.animateCamera(update.toMapUpdate(), durationMs, callback == null ? null
				: new AMap.CancelableCallback() {
					@Override
					public void onFinish() {
						callback.onFinish();
					}

					@Override
					public void onCancel() {
						callback.onCancel();
					}
				});
	}

	public CameraPosition getCameraPosition() {
		com.amap.api.maps.model.CameraPosition position = map.getCameraPosition();
		if (position == null) {
			return null;
		}
		// Copies target, zoom, tilt and bearing into the wrapper; a null target stays null.
		LatLng target = position.target != null
				? new LatLng(position.target.latitude, position.target.longitude) : null;
		return new CameraPosition(target, position.zoom, position.tilt, position.bearing);
	}

	public Projection getProjection() {
		return new Projection(map.getProjection());
	}

	public UiSettings getUiSettings() {
		return new UiSettings(map.getUiSettings());
	}

	public int getMapType() {
		return map.getMapType();
	}

	public void setMapType(int type) {
		map.setMapType(type);
	}

	public void setMyLocationEnabled(boolean enabled) {
		map.setMyLocationEnabled(enabled);
	}

	/**
	 * Keeps the camera target in the middle of the area left free by the paddings.
	 */
	public void setPadding(int left, int top, int right, int bottom) {
		// Width and height are 0 until the view has been laid out, so before layout the centre
		// comes from the paddings alone.
		int width = mapView.getWidth();
		int height = mapView.getHeight();
		// Example: a 1080 by 1920 view with paddings 0, 200, 0, 400 gives x = 0 + 1080 / 2 = 540
		// and y = 200 + (1920 - 200 - 400) / 2 = 860; integer division drops any odd half pixel.
		map.setPointToCenter(left + (width - left - right) / 2, top + (height - top - bottom) / 2);
	}

	public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
		// Passing null clears the AMap listener; otherwise each tap wraps the AutoNavi marker in a
		// new Marker and returns the caller's answer to AMap.
		map.setOnMarkerClickListener(listener == null ? null : new AMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(com.amap.api.maps.model.Marker marker) {
				return listener.onMarkerClick(new Marker(marker));
			}
		});
	}

	public void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
		map.setOnInfoWindowClickListener(listener == null ? null : new AMap.OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick(com.amap.api.maps.model.Marker marker) {
				listener.onInfoWindowClick(new Marker(marker));
			}
		});
	}

	/**
	 * Told when a marker is tapped; returning true consumes the tap.
	 */
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	/**
	 * Told when the info window of a marker is tapped.
	 */
	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	/**
	 * Told when an animated camera movement ends or is cancelled.
	 */
	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}
}
