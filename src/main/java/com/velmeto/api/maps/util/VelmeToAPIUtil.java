package com.velmeto.api.maps.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.velmeto.api.VelmeToAPIManager;

/**
 * Reads which map library the app uses: the integer meta-data "com.velmeto.api.TYPE" of the
 * application (1 = AutoNavi, 2 = Google); AutoNavi when it is absent.
 */
public class VelmeToAPIUtil {

	public static final String META_DATA_API_TYPE = "com.velmeto.api.TYPE";

	public static int getVelmeToAPIType(Context context) {
		int type = VelmeToAPIManager.API_TYPE_AUTONAVI;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null) {
				type = metaData.getInt(META_DATA_API_TYPE, VelmeToAPIManager.API_TYPE_AUTONAVI);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		VelmeToAPIManager.INSTANCE.setApiType(type);
		return type;
	}
}
