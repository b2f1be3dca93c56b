package de.torvatec.connected.lib.campaign_attribution.referrer;

import android.support.annotation.Nullable;

/**
 * Receives the referrer information of the campaign attribution intent.
 */
public interface CampaignReferrerListener {

    /**
     * @param referrer the referrer information, or null if the install intent had none.
     */
    void onReferrerReceived(@Nullable String referrer);
}
