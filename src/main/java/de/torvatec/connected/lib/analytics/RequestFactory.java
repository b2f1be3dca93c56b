package de.torvatec.connected.lib.analytics;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.constants.AnalyticsEvent;

/**
 * Interface for constructing analytics requests.
 */
public interface RequestFactory {
    /**
     * Analytics request which generated only for the base params.
     *
     * @param action contains Analytics Event used.
     * @return the analytics params of the request
     */
    public AnalyticsParams createRequest(@NonNull AnalyticsEvent action);

    /**
     * Analytics request which generated for the adding params with base params.
     *
     * @param action contains Analytics Event used.
     * @param params Action params to be add to Analytics Event.
     * @return the analytics params of the request
     */
    public AnalyticsParams createRequestWithParams(@NonNull AnalyticsEvent action, ActionParams params);
}
