/*
 * Implements geocoding and reverse geocoding on AMap's GeocodeSearch and converts the answers into
 * android.location.Address objects. The blocking lookups build their lists with the converters at
 * the end of the class and return null after an AMapException. The asynchronous calls send queries
 * on the shared GeocodeSearch. Their results reach the caller only through the adapter installed
 * by setOnGeoCoderListener, so that method must be called first.
 */
package com.velmeto.api.services.autonavimap;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.velmeto.api.services.IGeoCoder;
import com.velmeto.api.services.OnGeoCoderListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoNaviGeoCoder implements IGeoCoder {
	private final GeocodeSearch mGeoCoder;
	/**
	 * Search radius passed to every reverse-geocoding query, blocking and asynchronous alike.
	 */
	private final static int SEARCH_RDIUS = 200;

	public AutoNaviGeoCoder(Context context) {
		mGeoCoder = new GeocodeSearch(context);
	}

	@Override
	public List<Address> getFromLocation(double latitude, double longitude,
			int maxResults) {
		// The string "autonavi" marks the point as being in AMap coordinates.
		RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude,
				longitude), SEARCH_RDIUS, "autonavi");
		try {
			List<Address> addressList = new ArrayList<Address>();
			// On success the list holds exactly one address, built from the single
			// reverse-geocoding answer.
			addressList
					.add(this
							.autoNaviRegeocodeAddressToAndroidAddress(this.mGeoCoder
									.getFromLocation(query)));
			return addressList;
		} catch (AMapException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<Address> getFromLocationName(String locationName,
			int maxResults) {
		// The empty second argument leaves the query without a city.
		GeocodeQuery query = new GeocodeQuery(locationName, "");
		try {
			List<GeocodeAddress> geocodeAddressList = this.mGeoCoder
					.getFromLocationName(query);
			List<Address> addressList = new ArrayList<Address>();
			// At most maxResults geocode results are kept. An AMapException
			// gives null rather than an empty list.
			for (GeocodeAddress address : geocodeAddressList) {
				// Checking before each add caps the list. With maxResults 2 and five answers, two
				// are added and the loop breaks on the third; maxResults 0 gives an empty list.
				if (addressList.size() >= maxResults) {
					break;
				}
				addressList
						.add(this.autonaviGeocodeAddressToAndroidAddress(address));
			}
			return addressList;
		} catch (AMapException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void getFromLocationAsyn(double latitude, double longitude) {
		RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude,
				longitude), SEARCH_RDIUS, "autonavi");
		this.mGeoCoder.getFromLocationAsyn(query);
	}

	@Override
	public void getFromLocationNameAsyn(String locationName, int maxResults) {
		GeocodeQuery query = new GeocodeQuery(locationName, "");
		this.mGeoCoder.getFromLocationNameAsyn(query);
	}

	@Override
	public void setOnGeoCoderListener(final OnGeoCoderListener listener) {
		// Each call builds a new adapter and installs it on the shared GeocodeSearch, replacing
		// the earlier one. A null listener is accepted, and results are then dropped.
		GeocodeSearch.OnGeocodeSearchListener autonaviListener = new GeocodeSearch.OnGeocodeSearchListener() {
			@Override
			public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
				Address address;
				try {
					// A null result or a null address converts to null, and that null goes to
					// onAddressEncoded rather than onFailure. rCode is not consulted here.
					address = autonaivRegeocodeResultToAndroidResult(result);
					if (listener != null) {
						listener.onAddressEncoded(address);
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onFailure(e);
					}
				}
			}

			@Override
			public void onGeocodeSearched(GeocodeResult result, int rCode) {
				List<Address> addressList;
				try {
					addressList = autonaivGeocodeResultToAndroidResult(result);
					// Only the first address is delivered. An empty result calls onFailure.
					if (listener != null && addressList != null
							&& addressList.size() > 0) {
						listener.onGeocodeSearched(addressList.get(0));
					} else if (listener != null) {
						listener.onFailure(new Exception("No geocode result, code " + rCode));
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onFailure(e);
					}
				}
			}
		};
		this.mGeoCoder.setOnGeocodeSearchListener(autonaviListener);
	}

	private Address autonaivRegeocodeResultToAndroidResult(
			RegeocodeResult autonaviRegeocodeResult) {
		if (autonaviRegeocodeResult != null
				&& autonaviRegeocodeResult.getRegeocodeAddress() != null) {
			return this
					.autoNaviRegeocodeAddressToAndroidAddress(autonaviRegeocodeResult
							.getRegeocodeAddress());
		} else {
			return null;
		}
	}

	private Address autoNaviRegeocodeAddressToAndroidAddress(
			RegeocodeAddress regeocodeAddress) {
		Address address = new Address(Locale.getDefault());
		// Country name and code are fixed for every reverse-geocoded address.
		address.setCountryName("中国");
		address.setCountryCode("CN");
		String city = regeocodeAddress.getCity();
		// When the city is null or empty, the province fills the locality instead.
		if (city == null || city.equals("")) {
			city = regeocodeAddress.getProvince();
		}
		address.setLocality(city);
		address.setAddressLine(0, regeocodeAddress.getFormatAddress());
		return address;
	}

	private List<Address> autonaivGeocodeResultToAndroidResult(
			GeocodeResult autonaviGeocodeResult) {
		List<Address> addressList = new ArrayList<Address>();
		// A null result or a null address list gives an empty list, which the asynchronous adapter
		// turns into an onFailure call.
		if (autonaviGeocodeResult != null
				&& autonaviGeocodeResult.getGeocodeAddressList() != null) {
			List<GeocodeAddress> geocodeAddressList = autonaviGeocodeResult
					.getGeocodeAddressList();
			for (GeocodeAddress geocodeAddress : geocodeAddressList) {
				addressList
						.add(this
								.autonaviGeocodeAddressToAndroidAddress(geocodeAddress));
			}
		}
		return addressList;
	}

	private Address autonaviGeocodeAddressToAndroidAddress(
			GeocodeAddress geocodeAddress) {
		Address address = new Address(Locale.getDefault());
		// A null input yields an Address carrying only the default locale, with no coordinates or
		// address line.
		if (geocodeAddress != null) {
			LatLonPoint point = geocodeAddress.getLatLonPoint();
			address.setLatitude(point.getLatitude());
			address.setLongitude(point.getLongitude());
			address.setAddressLine(0, geocodeAddress.getFormatAddress());
		}
		return address;
	}
}
