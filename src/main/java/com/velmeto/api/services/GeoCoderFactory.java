package com.velmeto.api.services;

import android.content.Context;

import com.velmeto.api.maps.util.VelmeToAPIUtil;
import com.velmeto.api.services.autonavimap.AutoNaviGeoCoder;
import com.velmeto.api.services.googlemap.GoogleGeoCoder;

/**
 * Builds the geocoder of the active map library: type 1 selects AutoNavi, any other value Google.
 */
public class GeoCoderFactory {

	public static IGeoCoder generateGeoCoder(Context context) {
		// 1: AutoNavi map
		if (VelmeToAPIUtil.getVelmeToAPIType(context) == 1) {
			return new AutoNaviGeoCoder(context);
		}
		return new GoogleGeoCoder(context);
	}
}
