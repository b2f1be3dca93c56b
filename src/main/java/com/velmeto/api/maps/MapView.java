package com.velmeto.api.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.velmeto.api.common.OnVelmeToReadyCallback;

/**
 * View showing a map. The hosting screen forwards its lifecycle calls (onCreate, onResume,
 * onPause, onDestroy, onLowMemory, onSaveInstanceState) to it.
 */
public class MapView extends com.amap.api.maps.MapView {

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Hands the map to the callback on the main thread, after the current message; not when the view
	 * was attached when asked and has left its window since (its screen has gone).
	 */
	public void getVelmeToAsync(final OnVelmeToReadyCallback callback) {
		final boolean attached = isAttachedToWindow();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (attached && !isAttachedToWindow()) {
					return;
				}
				callback.onMapReady(new VelmeTo(getMap(), MapView.this));
			}
		});
	}
}
