/*
 * Dagger members injector that gives a list-results fragment its CompositeSubscription. The
 * provider is only stored at creation and is asked for a value on each injectMembers call, so
 * whether separate fragments share one subscription set depends on how that provider is scoped.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NearbyDestinationsListResultsFragment_MembersInjector implements MembersInjector<NearbyDestinationsListResultsFragment> {
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  
  public NearbyDestinationsListResultsFragment_MembersInjector(Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {  
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<NearbyDestinationsListResultsFragment> create(Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {  
      return new NearbyDestinationsListResultsFragment_MembersInjector(subscriptionsProvider);
  }

  @Override
  public void injectMembers(NearbyDestinationsListResultsFragment instance) {  
    // A null fragment is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptions = subscriptionsProvider.get();
  }
}
