package com.velmeto.api.search;

/**
 * POI search independent of the map library. Results arrive through the listeners handed to the
 * implementation.
 */
public interface IBMWPoiSearch {

	public void searchPOIAsyn(String keyword, String cityCode);

	public void requestInputTipsAsyn(String keyword, String cityCode);
}
