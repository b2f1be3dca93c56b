/*
 * Reports an app install to analytics, choosing between two events depending on whether a referrer
 * string is present. A non-empty referrer is sent as the campaign attribution parameter; otherwise
 * a separate event with no parameters is tracked.
 */
package de.torvatec.connected.lib.campaign_attribution.referrer;

import android.support.annotation.Nullable;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;

/**
 * This class is responsible distributing the referrer information of the campaign attribution intent.
 */
public class CampaignReferrerHandler implements CampaignReferrerListener {


    private AnalyticsTracker analyticsTracker;

    public CampaignReferrerHandler(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onReferrerReceived(@Nullable final String referrer) {
        // Whatever fails the StringUtils non-empty check takes the branch that tracks no referrer
        // information.
        if (StringUtils.isNotEmpty(referrer)) {

            this.analyticsTracker.trackWithParam(AnalyticsEvent.APPLICATION_INSTALLED_WITH_REFERRER_INFORMATION,
                    new Pair<>(ParameterKey.CAMPAIGN_ATTRIBUTION_INFORMATION, referrer));
        } else {
            this.analyticsTracker.track(AnalyticsEvent.APPLICATION_INSTALLED_WITHOUT_REFERRER_INFORMATION);
        }
    }
}
