package com.velmeto.api.search.autonavimap;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.velmeto.api.search.IPoiItem;
import com.velmeto.api.search.IPoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * IPoiResult over an AutoNavi POI search result.
 */
public class AutoNaviPoiResult implements IPoiResult {

	private PoiResult poiResult;

	public AutoNaviPoiResult(PoiResult poiResult) {
		this.poiResult = poiResult;
	}

	/**
	 * Null when the search returned no result or no POI list.
	 */
	@Override
	public List<IPoiItem> getPois() {
		if (poiResult == null || poiResult.getPois() == null) {
			return null;
		}
		List<IPoiItem> pois = new ArrayList<IPoiItem>();
		for (PoiItem item : poiResult.getPois()) {
			pois.add(item != null ? new AutoNavipoiItem(item) : null);
		}
		return pois;
	}
}
