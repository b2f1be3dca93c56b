/*
 * Dagger members injector for the map results fragment that sets its subscriptions and
 * locationProvider fields from two providers kept since construction. After it rejects a null
 * fragment with NullPointerException, each injectMembers call asks both providers for a value,
 * subscriptions first.
 */
package de.torvatec.connected.lib.destinations.views.search_results;

import dagger.MembersInjector;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import javax.inject.Provider;

public final class NearbyDestinationsMapResultsFragment_MembersInjector implements MembersInjector<NearbyDestinationsMapResultsFragment> {
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  
  private final Provider<LocationRegionProvider> locationRegionProvider;

  public NearbyDestinationsMapResultsFragment_MembersInjector(Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LocationRegionProvider> locationRegionProvider) {
    // These asserts check for null only when JVM assertions are enabled; otherwise a null provider
    // is stored and fails at the first injectMembers call.
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert locationRegionProvider != null;
    this.locationRegionProvider = locationRegionProvider;
  }

  public static MembersInjector<NearbyDestinationsMapResultsFragment> create(Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<LocationRegionProvider> locationRegionProvider) {
      return new NearbyDestinationsMapResultsFragment_MembersInjector(subscriptionsProvider, locationRegionProvider);
  }

  @Override
  public void injectMembers(NearbyDestinationsMapResultsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.subscriptions = subscriptionsProvider.get();
    instance.locationProvider = locationRegionProvider.get();
  }

}
