package com.velmeto.api;

/**
 * Knows which map library is active and where its classes live.
 */
public enum VelmeToAPIManager {
	INSTANCE;

	/** Map API type of the AutoNavi (AMap) library. */
	public static final int API_TYPE_AUTONAVI = 1;

	private int apiType = API_TYPE_AUTONAVI;

	public void setApiType(int apiType) {
		this.apiType = apiType;
	}

	/**
	 * Full name of the active library's map model class with the given simple name, for example
	 * "LatLng" gives "com.amap.api.maps.model.LatLng" for AutoNavi.
	 */
	public String getFullNameByClassName(String className) {
		if (apiType == API_TYPE_AUTONAVI) {
			return "com.amap.api.maps.model." + className;
		}
		return "com.google.android.gms.maps.model." + className;
	}
}
