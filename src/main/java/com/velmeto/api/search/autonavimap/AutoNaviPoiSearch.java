/*
 * Runs AutoNavi POI keyword searches and input-tip requests, each on a new AMap search object.
 * Results go to the listeners given at construction, wrapped in this package's AutoNaviPoiResult,
 * AutoNavipoiItem and AutoNaviTip types. AMap's result code is passed through unchanged.
 */
package com.velmeto.api.search.autonavimap;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.velmeto.api.search.IBMWPoiSearch;
import com.velmeto.api.search.ITip;
import com.velmeto.api.search.OnBMWInputTipsListener;
import com.velmeto.api.search.OnBMWPoiSearchListener;

import java.util.ArrayList;
import java.util.List;

public class AutoNaviPoiSearch implements IBMWPoiSearch{
	private Context context ;
	private OnBMWPoiSearchListener onBMWPoiSearchListener;
	/**
	 * Either listener may be null, and the matching results are then dropped.
	 */
	private OnBMWInputTipsListener onBMWInputTipsListener;
	
	public AutoNaviPoiSearch(Context context, OnBMWPoiSearchListener poiSearchListener, OnBMWInputTipsListener inputTipsListener) {
		this.context = context;
		this.onBMWPoiSearchListener = poiSearchListener;
		this.onBMWInputTipsListener = inputTipsListener;
	}

	@Override
	public void searchPOIAsyn(String keyword, String city) {
		// The empty second argument leaves the POI category open, so only the keyword and city
		// narrow the query.
		PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
		query.setPageSize(10);
		query.setPageNum(0);
		// With the city limit off, results are not confined to the given city.
		query.setCityLimit(false);

		// Each call makes its own PoiSearch and listener, so overlapping searches report
		// separately.
		PoiSearch poiSearch = new PoiSearch(context, query);
		poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

			@Override
			public void onPoiSearched(PoiResult poiResult, int rCode) {
				if(onBMWPoiSearchListener != null){
					AutoNaviPoiResult tempPoiResult = new AutoNaviPoiResult(poiResult);
					onBMWPoiSearchListener.onPoiSearched(tempPoiResult, rCode);
				}
			}

			@Override
			public void onPoiItemSearched(PoiItem item, int rCode) {
				if(onBMWPoiSearchListener != null){
					AutoNavipoiItem poiItem = new AutoNavipoiItem(item);
					onBMWPoiSearchListener.onPoiItemSearched(poiItem, rCode);
				}
			}
		});
		poiSearch.searchPOIAsyn();
	}

	@Override
	public void requestInputTipsAsyn(String keyword, String city) {
		InputtipsQuery inputQuery = new InputtipsQuery(keyword, city);
		inputQuery.setCityLimit(false);
		Inputtips inputTips = new Inputtips(context, inputQuery);
		inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
			
			@Override
			public void onGetInputtips(List<Tip> tips, int rCode) {
				if(onBMWInputTipsListener != null){
					ArrayList<ITip> tempTips = new ArrayList<ITip>();
					// A null tip list still produces an empty list, so the listener never receives
					// null.
					if(tips != null){
						for (Tip tip : tips) {//将tip接口转为实现接口
							tempTips.add(new AutoNaviTip(tip));
						}
					}
					onBMWInputTipsListener.onGetInputtips(tempTips, rCode);
				}
			}
		});
		inputTips.requestInputtipsAsyn();
	}
}
