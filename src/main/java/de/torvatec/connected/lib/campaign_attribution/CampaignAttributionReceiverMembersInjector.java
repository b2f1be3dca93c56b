/*
 * Dagger members injector that sets a CampaignAttributionReceiver's referrerHandler field from its
 * provider on each injectMembers call. The static create method builds the same injector as the
 * constructor.
 */
package de.torvatec.connected.lib.campaign_attribution;

import dagger.MembersInjector;
import javax.inject.Provider;
import de.torvatec.connected.lib.campaign_attribution.referrer.CampaignReferrerListener;

public final class CampaignAttributionReceiverMembersInjector implements MembersInjector<CampaignAttributionReceiver> {
  private final Provider<CampaignReferrerListener> referrerHandlerProvider;

  public CampaignAttributionReceiverMembersInjector(Provider<CampaignReferrerListener> referrerHandlerProvider) {  
    assert referrerHandlerProvider != null;
    this.referrerHandlerProvider = referrerHandlerProvider;
  }

  public static MembersInjector<CampaignAttributionReceiver> create(
      Provider<CampaignReferrerListener> referrerHandlerProvider) {  
      return new CampaignAttributionReceiverMembersInjector(referrerHandlerProvider);
  }

  @Override
  public void injectMembers(CampaignAttributionReceiver instance) {  
    // A null target fails before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, not once when the injector is built.
    instance.referrerHandler = referrerHandlerProvider.get();
  }
}
