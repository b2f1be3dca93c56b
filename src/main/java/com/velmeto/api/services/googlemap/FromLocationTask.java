/*
 * Reverse-geocodes one coordinate with the platform Geocoder on AsyncTask's background thread and
 * reports back on the main thread. doInBackground asks for at most one address and stores an
 * IOException or IllegalArgumentException in error instead of throwing. onPostExecute then sends
 * error to onFailure, and otherwise sends the address to onAddressEncoded.
 */
package com.velmeto.api.services.googlemap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.amap.api.maps.model.LatLng;
import com.velmeto.api.services.OnGeoCoderListener;

import java.io.IOException;
import java.util.List;

/**
 * Reverse geocoding of one coordinate off the main thread with the platform Geocoder. The first
 * address goes to onAddressEncoded, an error to onFailure.
 */
public class FromLocationTask extends AsyncTask<LatLng, Void, Address> {

	private final Context context;
	private final OnGeoCoderListener listener;
	private Exception error;

	public FromLocationTask(Context context, OnGeoCoderListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected Address doInBackground(LatLng... params) {
		try {
			// Only params[0] is read, and its LatLng is the AutoNavi map type, not the app's own
			// model class.
			List<Address> addresses = new Geocoder(context).getFromLocation(params[0].latitude,
					params[0].longitude, 1);
			return (addresses != null && !addresses.isEmpty()) ? addresses.get(0) : null;
		} catch (IOException | IllegalArgumentException e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(Address address) {
		if (listener == null) {
			return;
		}
		if (error != null) {
			listener.onFailure(error);
		} else {
			// With no error, a lookup that found nothing still arrives here, with a null address.
			listener.onAddressEncoded(address);
		}
	}
}
