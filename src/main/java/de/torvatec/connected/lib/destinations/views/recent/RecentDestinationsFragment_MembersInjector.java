/*
 * Dagger-generated injector that fills RecentDestinationsFragment's two @Inject fields from
 * providers. create builds it from the two providers, and injectMembers rejects a null fragment
 * and assigns each field from its provider's get().
 */
package de.torvatec.connected.lib.destinations.views.recent;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsContract;

public final class RecentDestinationsFragment_MembersInjector implements MembersInjector<RecentDestinationsFragment> {
  private final Provider<RecentDestinationsContract> destinationsProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public RecentDestinationsFragment_MembersInjector(Provider<RecentDestinationsContract> destinationsProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
    // These asserts run only with assertions enabled, and otherwise a null provider fails later in
    // injectMembers.
    assert destinationsProvider != null;
    this.destinationsProvider = destinationsProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<RecentDestinationsFragment> create(Provider<RecentDestinationsContract> destinationsProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
    return new RecentDestinationsFragment_MembersInjector(destinationsProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(RecentDestinationsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's binding.
    instance.destinations = destinationsProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
