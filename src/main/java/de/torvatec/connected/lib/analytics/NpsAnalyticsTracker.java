/*
 * Sends analytics and NPS events to an Application Insights TelemetryClient. The three track
 * methods check their input, build parameters through paramFactory and a request through
 * requestFactory, and then call trackRequest. trackRequest drops the event when tracking is
 * disabled, and otherwise sets the user id on telemetryIdSink before sending. trackNps builds its
 * own map and sends it directly, without checking the tracking setting.
 */
package de.torvatec.connected.lib.analytics;

import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.AnalyticsKey;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An AnalyticsTracker implementation that sends user analytics and NPS events to telemetry.
 */
public class NpsAnalyticsTracker implements AnalyticsTracker {

    /**
     * Collaborators are stored without checks, so a null one fails only when a track method
     * reaches it.
     */
    private RequestFactory requestFactory;
    private TelemetryIdSink telemetryIdSink;
    private ActionParamsFactory2 paramFactory;

    private AnalyticsToggle settings;
    private com.microsoft.applicationinsights.library.TelemetryClient telemetry;
    private UserSession userSession;

    /**
     * @param factory        helper class that creates appropriate request object
     * @param telemetryIdSink    sets the user id
     * @param paramFactory   convert the key-value pair into params object
     * @param settings       tells whether tracking is enabled
     * @param telemetry      sends the events
     * @param userSession    provides the user id
     */
    public NpsAnalyticsTracker(RequestFactory factory,
                               TelemetryIdSink telemetryIdSink,
                               ActionParamsFactory2 paramFactory,
                               AnalyticsToggle settings,
                               com.microsoft.applicationinsights.library.TelemetryClient telemetry,
                               UserSession userSession) {
        this.requestFactory = factory;
        this.telemetryIdSink = telemetryIdSink;
        this.paramFactory = paramFactory;
        this.settings = settings;
        this.telemetry = telemetry;
        this.userSession = userSession;
    }

    @Override
    public void track(AnalyticsEvent actionParam) {

        if (actionParam == null) {
            throw new IllegalArgumentException("action parameter cannot be null");
        }

        trackRequest(requestFactory.createRequest(actionParam));
    }

    @Override
    public void trackWithParam(AnalyticsEvent actionParam, Pair<ParameterKey, String> paramValuePair) {

        if (actionParam == null) {
            throw new IllegalArgumentException("action parameter cannot be null");
        }

        if (paramValuePair == null) {
            throw new IllegalArgumentException("paramValuePair parameter cannot be null");
        }

        // The pair is turned into ActionParams and serialized before trackRequest runs, so this
        // work happens even when tracking is disabled.
        trackRequest(requestFactory.createRequestWithParams(actionParam, paramFactory.createFromPair
                (paramValuePair)));
    }


    @Override
    public void trackWithParams(AnalyticsEvent actionParam, List<Pair<ParameterKey, String>>
            paramValuePairs) {

        if (actionParam == null) {
            throw new IllegalArgumentException("action parameter cannot be null");
        }

        // An empty list passes this check; with ActionParamsFactory it serializes to null, so the
        // event goes out without a parameter string, just as from track.
        if (paramValuePairs == null) {
            throw new IllegalArgumentException("paramValuePairs parameter cannot be null");
        }
        trackRequest(requestFactory.createRequestWithParams(actionParam,

                paramFactory.createFromList(paramValuePairs)));
    }

    @Override
    public void trackNps(int score, String comment, boolean shownFromSettings, int launchCount) {
        // HashMap accepts a null comment, which is then sent as a null value; numbers are sent as
        // decimal strings, so a score of 9 becomes "9".
        Map<String, String> params = new HashMap<>();
        params.put("score", Integer.toString(score));
        params.put("comment", comment);
        params.put("shownFromSettings", Boolean.toString(shownFromSettings));
        params.put("launchCount", Integer.toString(launchCount));
        // The user id is refreshed before each send, so the event carries the current session's
        // usid.
        telemetryIdSink.setUserId(userSession.getUsid());
        telemetry.trackEvent("npsEvent", params);
    }

    private void trackRequest(AnalyticsParams params) {

        // Returns before touching the user id or the telemetry client, so a disabled setting or a
        // null request sends nothing and has no other effect.
        if (params == null || ! settings.isTrackingEnabled()) {
            return;
        }

        telemetryIdSink.setUserId(userSession.getUsid());
        Map<String, String> extractedParams = params.toMap();
        // Every event from this path uses the same event name from AnalyticsKey and differs only
        // in the map taken from the request.
        telemetry.trackEvent(AnalyticsKey.USER_ANALYTICS.getValue(), extractedParams);
    }
}
