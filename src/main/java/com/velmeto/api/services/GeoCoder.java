/*
 * Front for geocoding that hands every call to the IGeoCoder that GeoCoderFactory picks from the
 * context. If no backend was produced, the asynchronous calls and listener setup do nothing and
 * the blocking lookups return null. Callers must therefore handle null as well as whatever the
 * backend returns.
 */
package com.velmeto.api.services;

import android.content.Context;
import android.location.Address;

import java.util.List;

public class GeoCoder {
	/**
	 * May be null if the factory returns none, so each method checks it before use.
	 */
	private IGeoCoder mGeoCoder;

	public GeoCoder(Context context) {
		mGeoCoder = GeoCoderFactory.generateGeoCoder(context);
	}

	/**
	 * 逆地理编码查询;
	 * 通过setOnGeoCoderListener(OnGeoCoderListener listener)方法设置监听;
	 * 调用getFromLocationAsyn方法发请求; onAddressEncoded回调返回结果;
	 */
	public void getFromLocationAsyn(double latitude, double longitude) {
		if (mGeoCoder != null) {
			mGeoCoder.getFromLocationAsyn(latitude, longitude);
		}
	}

	/**
	 * 地理编码查询;
	 * 通过setOnGeoCoderListener(OnGeoCoderListener listener)方法设置监听;
	 * 调用getFromLocationNameAsyn方法发请求; onGeocodeSearched回调返回结果;
	 */
	public void getFromLocationNameAsyn(String locationName, int maxResults) {
		if (mGeoCoder != null) {
			mGeoCoder.getFromLocationNameAsyn(locationName, maxResults);
		}
	}

	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public void setOnGeoCoderListener(OnGeoCoderListener listener) {
		// Set the listener before either asynchronous request, because results are delivered only
		// through it.
		if (mGeoCoder != null) {
			mGeoCoder.setOnGeoCoderListener(listener);
		}
	}

	/**
	 * 逆地理编码查询
	 * 
	 * @param latitude
	 * @param longitude
	 * @param maxResults
	 * @return Address集合
	 */
	public List<Address> getFromLocation(double latitude, double longitude,
			int maxResults) {
		if (mGeoCoder != null) {
			return mGeoCoder.getFromLocation(latitude, longitude, maxResults);
		}
		return null;
	}

	/**
	 * 地理编码查询
	 * 
	 * @param locationName
	 * @param maxResults
	 * @return Address集合
	 */
	public List<Address> getFromLocationName(String locationName, int maxResults) {
		if (mGeoCoder != null) {
			return mGeoCoder.getFromLocationName(locationName, maxResults);
		}
		return null;
	}
}
