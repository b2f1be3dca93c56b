package de.torvatec.connected.lib.analytics;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.Brand;
import de.torvatec.connected.lib.analytics.events.AnalyticsEventParams;

/**
 * Helper class that creates appropriate request object.
 */
public class AnalyticsRequestFactory implements RequestFactory {
    /**
     * Despite the name, this holds the Brand passed into every request.
     */
    private Brand baseParams;

    public AnalyticsRequestFactory(Brand baseParams) {
        this.baseParams = baseParams;
    }

    @Override
    public AnalyticsParams createRequest(@NonNull AnalyticsEvent action) {
        // A null third argument means the request carries no action params.
        return new AnalyticsEventParams(baseParams, action, null);

    }

    @Override
    public AnalyticsParams createRequestWithParams(@NonNull AnalyticsEvent action, ActionParams params) {

        String serializedParams = null;
        // Both a null params and a params whose serialize() returns null yield the same request as
        // createRequest.
        if (params != null) {
            serializedParams = params.serialize();
        }
        return new AnalyticsEventParams(baseParams, action, serializedParams);
    }
}
