package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.constants.AnalyticsKey;
import de.torvatec.connected.lib.constants.AppFeature;
import de.torvatec.connected.lib.constants.Brand;
import de.torvatec.connected.lib.constants.CompanionType;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for analytics params; builds the key-value pairs common to all events.
 */

public abstract class BaseAnalyticsParams implements AnalyticsParams {
    /**
     * @param brandParam brand whose value is used as the app id.
     * @return gives all the values in key-value pair.
     */
    public Map<String, String> buildParams(Brand brandParam) {

        // A new mutable map is built on every call, so subclasses can add entries. HashMap accepts
        // the null values stored below.
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put(AnalyticsKey.CLIENT.getValue(),
                AnalyticsKey.ANDROID.getValue());
        // A null brandParam throws NullPointerException here.
        baseParams.put(AnalyticsKey.APP_ID.getValue(),
                brandParam.getValue());
        baseParams.put(AnalyticsKey.SCHEMA_VERSION.getValue(),
                AnalyticsKey.SCHEMA_VERSION_NUMBER.getValue());
        // The key is present but maps to null, so containsKey is true while get returns null.
        baseParams.put(AnalyticsKey.APP_LABEL.getValue(), null);
        baseParams.put(AnalyticsKey.APP_NAME.getValue(),
                CompanionType.MY_COMPANION.getValue());
        baseParams.put(AnalyticsKey.APP_FUNCTION.getValue(),
                AppFeature.APPLICATION.getValue());
        // EVENT_DETAILS starts as null in the same way.
        baseParams.put(AnalyticsKey.EVENT_DETAILS.getValue(),
                null);

        return baseParams;
    }
}
