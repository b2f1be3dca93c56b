package com.velmeto.api.search;

import com.velmeto.api.maps.model.LatLng;

/**
 * An input tip for a search keyword, independent of the map library.
 */
public interface ITip {

	public String getPoiID();

	public String getTipName();

	public String getDistrict();

	public String getAdcode();

	public String getAddress();

	public LatLng getTipPoint();
}
