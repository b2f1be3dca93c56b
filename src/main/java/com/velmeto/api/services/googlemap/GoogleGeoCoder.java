/*
 * Converts between coordinates and addresses with the platform Geocoder, either synchronously by
 * returning the address list or asynchronously through FromLocationTask and FromLocationNameTask.
 * Each task gets the listener as it stands when the task is created, so setOnGeoCoderListener must
 * come before the asynchronous calls.
 */
package com.velmeto.api.services.googlemap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;

import com.amap.api.maps.model.LatLng;
import com.velmeto.api.services.IGeoCoder;
import com.velmeto.api.services.OnGeoCoderListener;

import java.io.IOException;
import java.util.List;

/**
 * 
 * <p>
 * Title: GoogleGeoCoder.java
 * </p>
 * 
 * <p>
 * Description: 使用GoogleApi实现坐标和地址之间的转换
 * </p>
 */
public class GoogleGeoCoder implements IGeoCoder {
	private Context mContext;
	/**
	 * Stays null until setOnGeoCoderListener is called, and tasks created before then receive
	 * null.
	 */
	private OnGeoCoderListener mGeoCoderListener;

	public GoogleGeoCoder(Context context) {
		mContext = context;
	}

	@Override
	public List<Address> getFromLocation(double latitude, double longitude,
			int maxResults) {
		// A new Geocoder is built on each call, and none is kept between requests.
		Geocoder geocoder = new Geocoder(mContext);

		List<Address> addresses = null;
		// On an IOException the trace is printed and null is returned, so callers must handle null
		// as well as an empty list.
		try {
			addresses = geocoder.getFromLocation(latitude, longitude,
					maxResults);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return addresses;
	}

	@Override
	public List<Address> getFromLocationName(String address, int maxsize) {
		Geocoder geocoder = new Geocoder(mContext);

		List<Address> addresses = null;
		try {
			addresses = geocoder.getFromLocationName(address, maxsize);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return addresses;
	}

	@Override
	public void getFromLocationAsyn(double latitude, double longitude) {
		// Both coordinates go into one LatLng so the task takes a single parameter.
		LatLng latLng = new LatLng(latitude, longitude);
		// From API 11 on, run on the thread pool so tasks are not serialized
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new FromLocationTask(mContext, mGeoCoderListener)
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, latLng);
		} else {
			new FromLocationTask(mContext, mGeoCoderListener).execute(latLng);
		}
	}

	@Override
	public void getFromLocationNameAsyn(String address, int maxsize) {

		// Uses the same executor choice as getFromLocationAsyn.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new FromLocationNameTask(mContext, mGeoCoderListener)
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, address);
		} else {
			new FromLocationNameTask(mContext, mGeoCoderListener)
					.execute(address);
		}

	}

	@Override
	public void setOnGeoCoderListener(OnGeoCoderListener onGeoCoderListener) {
		// Only tasks started after this call see the new listener.
		this.mGeoCoderListener = onGeoCoderListener;
	}
}
