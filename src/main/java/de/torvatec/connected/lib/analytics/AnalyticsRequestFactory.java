/*
 * Builds AnalyticsEventParams for the brand given at construction, optionally with a serialized
 * parameter string.
 */
package de.torvatec.connected.lib.analytics;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.Brand;
import de.torvatec.connected.lib.analytics.events.AnalyticsEventParams;

/**
 * Helper class that creates appropriate request object.
 */
public class AnalyticsRequestFactory implements RequestFactory {
    private Brand brand;

    public AnalyticsRequestFactory(Brand brand) {
        this.brand = brand;
    }

    @Override
    public AnalyticsParams createRequest(@NonNull AnalyticsEvent action) {
        // With no parameters, the parameter string is null.
        return new AnalyticsEventParams(brand, action, null);

    }

    @Override
    public AnalyticsParams createRequestWithParams(@NonNull AnalyticsEvent action, ActionParams params) {

        // A null params object, or one whose serialize returns null such as an empty
        // ActionParamsImpl, produces the same request as createRequest.
        String serializedParams = null;
        if (params != null) {
            serializedParams = params.serialize();
        }
        return new AnalyticsEventParams(brand, action, serializedParams);
    }
}
