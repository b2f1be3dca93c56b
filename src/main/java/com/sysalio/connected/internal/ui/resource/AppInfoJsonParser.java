package com.sysalio.connected.internal.ui.resource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app info (JSON) a car application is described by: id, name, category.
 */
public class AppInfoJsonParser {

    private final JSONObject mAppInfo;

    /**
     * @throws JSONException if the text is not a JSON object
     */
    public AppInfoJsonParser(String json) throws JSONException {
        mAppInfo = new JSONObject(json);
    }

    public String getApplicationName() {
        return mAppInfo.optString("name", null);
    }

    public String getVersion() {
        return mAppInfo.optString("version", "");
    }

    public String getDescription() {
        return mAppInfo.optString("description", "");
    }

    /**
     * @return the class name of the application's CarApplication, null if none
     */
    public String getApplicationClass() {
        return mAppInfo.optString("class", null);
    }

    /**
     * @return the category, e.g. "RADIO", "MULTIMEDIA", "ONLINESERVICES"; null if none
     */
    public String getApplicationCategory() {
        return mAppInfo.optString("category", null);
    }
}
