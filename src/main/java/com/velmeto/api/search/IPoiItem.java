package com.velmeto.api.search;

import com.velmeto.api.maps.model.LatLng;

/**
 * A POI found by a search, independent of the map library.
 */
public interface IPoiItem {

	public String getPoiId();

	public String getTitle();

	public String getSnippet();

	public LatLng getLatLonPoint();
}
