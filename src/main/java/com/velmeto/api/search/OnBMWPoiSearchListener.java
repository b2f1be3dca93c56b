package com.velmeto.api.search;

/**
 * Receives the results of POI searches.
 */
public interface OnBMWPoiSearchListener {

	public void onPoiSearched(IPoiResult result, int rCode);

	public void onPoiItemSearched(IPoiItem poiItem, int rCode);
}
