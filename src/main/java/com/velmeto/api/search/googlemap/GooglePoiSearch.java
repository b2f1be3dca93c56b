/*
 * Keeps the context and the POI-search and input-tip listeners given at construction.
 * POISearchManager uses this class whenever the API type is not 1. Both request methods take a
 * keyword and a city code, the same signature the AutoNavi search implements.
 */
package com.velmeto.api.search.googlemap;

import android.content.Context;

import com.velmeto.api.search.IBMWPoiSearch;
import com.velmeto.api.search.OnBMWInputTipsListener;
import com.velmeto.api.search.OnBMWPoiSearchListener;

public class GooglePoiSearch implements IBMWPoiSearch{
	private OnBMWPoiSearchListener onBMWPoiSearchListener;
	private OnBMWInputTipsListener onBMWInputTipsListener;
	private Context context;
	
	public GooglePoiSearch(Context context, OnBMWPoiSearchListener poiSearchListener, OnBMWInputTipsListener inputTipsListener) {
		this.context = context;
		this.onBMWPoiSearchListener = poiSearchListener;
		this.onBMWInputTipsListener = inputTipsListener;
	}

	@Override
	public void searchPOIAsyn(String keyword, String cityCode) {
		
	}

	@Override
	public void requestInputTipsAsyn(String keyword, String cityCode) {
		
	}
}
