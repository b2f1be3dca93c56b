package com.velmeto.api.services;

import android.location.Address;

import java.util.List;

/**
 * Geocoding independent of the map library. The async methods report through the listener set by
 * setOnGeoCoderListener. The synchronous ones return android.location.Address lists directly.
 */
public interface IGeoCoder {
	/**
	 * 逆地理编码查询;
	 * 通过setOnGeoCoderListener(OnGeoCoderListener listener)方法设置监听;
	 * 调用getFromLocationAsyn方法发请求; onAddressEncoded回调返回结果;
	 */
	public void getFromLocationAsyn(double latitude, double longitude);

	/**
	 * 地理编码查询;
	 * 通过setOnGeoCoderListener(OnGeoCoderListener listener)方法设置监听;
	 * 调用getFromLocationNameAsyn方法发请求; onGeocodeSearched回调返回结果;
	 */
	public void getFromLocationNameAsyn(String locationName, int maxResults);

	/**
	 * 设置监听
	 * 
	 * @param listener
	 */
	public void setOnGeoCoderListener(OnGeoCoderListener listener);

	/**
	 * 逆地理编码查询
	 * 
	 * @param latitude
	 * @param longitude
	 * @param maxResults
	 * @return Address集合
	 */
	public List<Address> getFromLocation(double latitude, double longitude,
			int maxResults);

	/**
	 * 地理编码查询
	 * 
	 * @param locationName
	 * @param maxResults
	 * @return Address集合
	 */
	public List<Address> getFromLocationName(String locationName, int maxResults);
}
