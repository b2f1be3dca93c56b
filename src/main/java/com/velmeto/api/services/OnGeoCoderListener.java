package com.velmeto.api.services;

import android.location.Address;

/**
 * Receives the results of the asynchronous geocoder requests.
 */
public interface OnGeoCoderListener {

	/**
	 * Result of a reverse geocoding request (getFromLocationAsyn).
	 */
	public void onAddressEncoded(Address address);

	/**
	 * Result of a geocoding request (getFromLocationNameAsyn).
	 */
	public void onGeocodeSearched(Address address);

	public void onFailure(Exception e);
}
