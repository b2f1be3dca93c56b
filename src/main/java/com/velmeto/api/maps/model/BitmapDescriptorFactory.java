/*
 * Turns an Android Bitmap into a BitmapDescriptor by letting the AutoNavi factory build the icon
 * and wrapping the result.
 */
package com.velmeto.api.maps.model;

import android.graphics.Bitmap;

/**
 * Creates marker icons.
 */
public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromBitmap(Bitmap image) {
		return new BitmapDescriptor(com.amap.api.maps.model.BitmapDescriptorFactory.fromBitmap(image));
	}
}
