package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;

import java.util.List;

/**
 * Analytics Tracker interface exposes the tracking methods to track events for: -
 * tracking event
 * tracking events with single parameter key-value pair
 * tracking events with multiple parameter key-value pairs
 */
public interface AnalyticsTracker {

    /**
     * Track the specified action without custom parameters.
     * @param action contains the analytics event
     */
    void track(AnalyticsEvent action);

    /**
     * Track the specified action with a single custom parameter.
     *
     * @param action contains the analytics event
     * @param paramValuePair contains the parameter key-value pair for analytics event
     */
    void trackWithParam(AnalyticsEvent action, Pair<ParameterKey, String> paramValuePair);

    /**
     * Track the specified action with a list of custom parameters.
     *
     * @param action contains the analytics event
     * @param paramValuePairs contains the parameter key-value pair list for analytics event
     */
    void trackWithParams(AnalyticsEvent action, List<Pair<ParameterKey, String>> paramValuePairs);

    /**
     * Track an NPS rating event.
     */
    void trackNps(int score, String comment, boolean shownFromSettings, int launchCount);
}
