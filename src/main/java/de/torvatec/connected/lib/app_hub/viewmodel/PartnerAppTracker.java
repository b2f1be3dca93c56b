/*
 * Sends one analytics event per call with the app name and an Installed or NotInstalled status. It
 * also exposes the enabled flag given at construction.
 */
package de.torvatec.connected.lib.app_hub.viewmodel;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;

import java.util.Arrays;

public class PartnerAppTracker implements PartnerAppCallback {

    private AnalyticsTracker analytics;
    /**
     * trackAppStatus does not read this flag, so callers must consult isEnabled before tracking.
     */
    private boolean enabled;

    public PartnerAppTracker(AnalyticsTracker analytics, boolean enabled) {
        this.analytics = analytics;
        this.enabled = enabled;
    }
    @Override
    public void trackAppStatus(String app, boolean installed) {
        // Both parameters go in one event, and the boolean is sent as one of two fixed status
        // strings.
        analytics.trackWithParams(AnalyticsEvent.APP_HUB_PARTNER_APP_OR_PLAY_STORE_OPENED, Arrays.asList(
                    new Pair<>(ParameterKey.APP_LIST_ITEM, app),
                    new Pair<>(ParameterKey.STATUS, installed ? "Installed" : "NotInstalled")
                ));
    }
    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
