/*
 * Picks one POI search backend at construction: AutoNavi when the API type read from the context
 * is 1, and Google otherwise. Keyword searches and input-tip requests are forwarded to it
 * unchanged, and results come back through the listeners passed to the constructor.
 */
package com.velmeto.api.search;

import android.content.Context;

import com.velmeto.api.maps.util.VelmeToAPIUtil;
import com.velmeto.api.search.autonavimap.AutoNaviPoiSearch;
import com.velmeto.api.search.googlemap.GooglePoiSearch;

public class POISearchManager {
	private IBMWPoiSearch poiSearch;
	
	public POISearchManager(Context context,OnBMWPoiSearchListener poiSearchListener,OnBMWInputTipsListener inputTipsListener){
		// 1: AutoNavi map
		if(VelmeToAPIUtil.getVelmeToAPIType(context) == 1){
			poiSearch = new AutoNaviPoiSearch(context,poiSearchListener,inputTipsListener);
		}else{
			poiSearch = new GooglePoiSearch(context,poiSearchListener,inputTipsListener);
		}
	}
	
	public void searchPOIAsyn(String keyword, String cityCode){
		poiSearch.searchPOIAsyn(keyword, cityCode);
	}
	
	public void requestInputTipsAsyn(String keyword,String cityCode){
		poiSearch.requestInputTipsAsyn(keyword, cityCode);
	}
}
