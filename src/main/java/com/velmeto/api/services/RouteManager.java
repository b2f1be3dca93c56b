/*
 * Opens an external map app showing a walking route to a given point. The constructor picks the
 * route builder from the API type: AutoNavi for 1, Google otherwise. Each request asks that
 * builder for an Intent, checks that an installed activity can handle it, and only then starts it.
 */
package com.velmeto.api.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.torvatec.resources.AppResources;
import com.velmeto.api.maps.model.LatLng;
import com.velmeto.api.maps.util.VelmeToAPIUtil;
import com.velmeto.api.services.autonavimap.AutoNaviMapNotInstalledException;
import com.velmeto.api.services.autonavimap.AutoNaviRoute;
import com.velmeto.api.services.googlemap.GoogleMapNotInstalledException;
import com.velmeto.api.services.googlemap.GoogleRoute;

import java.util.List;

/**
 * 路线管理
 */
public class RouteManager {
	private Context context;
	private Route route;

	public RouteManager(Context context) {
		this.context = context;
		// 1: AutoNavi map
		if (VelmeToAPIUtil.getVelmeToAPIType(context) == 1) {
			route = new AutoNaviRoute();
		} else {
			route = new GoogleRoute();
		}
	}

	/**
	 * 启动地图App显示步行线路
	 * 
	 * @param point
	 * @throws MapNotInstalledException
	 */
	public void startMapForWalkingRoute(LatLng point)
			throws MapNotInstalledException {
		Intent routeIntent = route.getRouteIntent(point);
		// Checking first turns a missing map app into a MapNotInstalledException instead of an
		// ActivityNotFoundException from startActivity.
		this.context.startActivity(this.checkIntentCanBeHandled(routeIntent));
	}

	private Intent checkIntentCanBeHandled(Intent intent)
			throws MapNotInstalledException {
		List<ResolveInfo> activities = this.context.getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (activities.size() <= 0) {
			// The API type is read again here to choose the exception type and its localized
			// message.
			if (VelmeToAPIUtil.getVelmeToAPIType(this.context) == 1) {
				throw new AutoNaviMapNotInstalledException(
						this.context
								.getString(AppResources.Strings.autonavi_maps_is_not_installed_or_enabled_on_this_device));
			} else {
				throw new GoogleMapNotInstalledException(
						this.context
								.getString(AppResources.Strings.google_maps_is_not_installed_or_enabled_on_this_device));
			}
		}
		return intent;
	}
}
