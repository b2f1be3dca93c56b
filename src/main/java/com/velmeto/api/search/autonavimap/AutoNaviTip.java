package com.velmeto.api.search.autonavimap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.search.ITip;

/**
 * ITip over an AutoNavi input tip.
 */
public class AutoNaviTip implements ITip {

	private Tip tip;

	public AutoNaviTip(Tip tip) {
		this.tip = tip;
	}

	@Override
	public String getPoiID() {
		return tip.getPoiID();
	}

	@Override
	public String getTipName() {
		return tip.getName();
	}

	@Override
	public String getDistrict() {
		return tip.getDistrict();
	}

	@Override
	public String getAdcode() {
		return tip.getAdcode();
	}

	@Override
	public String getAddress() {
		return tip.getAddress();
	}

	/**
	 * Null when the tip has no position (for example a bus line or a keyword suggestion).
	 */
	@Override
	public LatLng getTipPoint() {
		LatLonPoint point = tip.getPoint();
		return point != null ? new LatLng(point.getLatitude(), point.getLongitude()) : null;
	}
}
