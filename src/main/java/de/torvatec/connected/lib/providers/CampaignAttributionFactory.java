package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.campaign_attribution.referrer.CampaignReferrerListener;

/**
 * Builds a CampaignReferrerListener from an AnalyticsTracker, which analyticsTrackerProvider is asked for
 * on every call. Whether that tracker is shared depends on how its provider is bound.
 */
public final class CampaignAttributionFactory
		implements
		Factory<CampaignReferrerListener> {
	private final Provider<AnalyticsTracker> analyticsTrackerProvider;

	public CampaignAttributionFactory(
			final Provider<AnalyticsTracker> analyticsTrackerProvider) {
		assert analyticsTrackerProvider != null;
		this.analyticsTrackerProvider = analyticsTrackerProvider;
	}

	@Override
	public CampaignReferrerListener get() {
		return provideCampaignAttribution();
	}

	public CampaignReferrerListener provideCampaignAttribution() {
		// A null listener throws NullPointerException with this message.
		return checkNotNull(
				AppModule.createCampaignTracker(analyticsTrackerProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<CampaignReferrerListener> create(
			final Provider<AnalyticsTracker> analyticsTrackerProvider) {
		return new CampaignAttributionFactory(analyticsTrackerProvider);
	}
}
