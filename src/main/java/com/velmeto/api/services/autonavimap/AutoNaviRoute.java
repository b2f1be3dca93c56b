package com.velmeto.api.services.autonavimap;

import android.content.Intent;
import android.net.Uri;

import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.services.Route;

/**
 * Walking route in the AutoNavi (Amap) app through its URI API: t=2 asks for walking, dev=0 says
 * the coordinates are already in the Amap (GCJ-02) system.
 */
public class AutoNaviRoute implements Route {

	private static final String AUTONAVI_PACKAGE = "com.autonavi.minimap";

	@Override
	public Intent getRouteIntent(LatLng point) {
		Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + point.latitude + "&dlon="
				+ point.longitude + "&dev=0&t=2");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setPackage(AUTONAVI_PACKAGE);
		return intent;
	}
}
