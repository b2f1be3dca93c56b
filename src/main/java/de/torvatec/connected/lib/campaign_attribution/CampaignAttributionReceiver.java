package de.torvatec.connected.lib.campaign_attribution;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.campaign_attribution.referrer.CampaignReferrerListener;

import javax.inject.Inject;

/**
 * Receives the install referrer broadcast (com.android.vending.INSTALL_REFERRER) of the store and
 * hands its referrer extra to the {@link CampaignReferrerListener}.
 */
public class CampaignAttributionReceiver extends BroadcastReceiver {

    /**
     * Extra of the install referrer broadcast that holds the campaign information.
     */
    private static final String EXTRA_REFERRER = "referrer";

    @Inject
    CampaignReferrerListener referrerHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectedApplication.getInstance().getAppComponent().inject(this);
        referrerHandler.onReferrerReceived(intent.getStringExtra(EXTRA_REFERRER));
    }
}
