package com.velmeto.api.services.googlemap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.velmeto.api.services.OnGeoCoderListener;

import java.io.IOException;
import java.util.List;

/**
 * Geocoding of one location name off the main thread with the platform Geocoder. The first
 * address found goes to onGeocodeSearched, an error or no address to onFailure.
 */
public class FromLocationNameTask extends AsyncTask<String, Void, Address> {

	private final Context context;
	private final OnGeoCoderListener listener;
	private Exception error;

	public FromLocationNameTask(Context context, OnGeoCoderListener listener) {
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected Address doInBackground(String... params) {
		try {
			List<Address> addresses = new Geocoder(context).getFromLocationName(params[0], 1);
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
		} else if (address != null) {
			listener.onGeocodeSearched(address);
		} else {
			listener.onFailure(new IOException("No geocode result"));
		}
	}
}
