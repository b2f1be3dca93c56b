/*
 * Wraps an AutoNavi PoiItem as an IPoiItem by forwarding each getter to the held item. Only the
 * position is converted, from the search service's LatLonPoint into the map API's LatLng.
 */
package com.velmeto.api.search.autonavimap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.search.IPoiItem;

/**
 * IPoiItem over an AutoNavi POI item.
 */
public class AutoNavipoiItem implements IPoiItem {

	private PoiItem poiItem;

	public AutoNavipoiItem(PoiItem poiItem) {
		this.poiItem = poiItem;
	}

	@Override
	public String getPoiId() {
		return poiItem.getPoiId();
	}

	@Override
	public String getTitle() {
		return poiItem.getTitle();
	}

	@Override
	public String getSnippet() {
		return poiItem.getSnippet();
	}

	@Override
	public LatLng getLatLonPoint() {
		LatLonPoint point = poiItem.getLatLonPoint();
		// A POI without a point yields null rather than a LatLng at 0, 0.
		return point != null ? new LatLng(point.getLatitude(), point.getLongitude()) : null;
	}
}
