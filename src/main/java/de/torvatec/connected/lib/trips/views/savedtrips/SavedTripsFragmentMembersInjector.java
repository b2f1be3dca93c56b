/*
 * Fills the saved trips fragment's view model and subscription container from two providers.
 * create builds the injector, and injectMembers sets both fields on each call, throwing for a null
 * fragment.
 */
package de.torvatec.connected.lib.trips.views.savedtrips;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.trips.saved.SavedTripsViewModel;

import rx.subscriptions.CompositeSubscription;

public final class SavedTripsFragmentMembersInjector implements MembersInjector<SavedTripsFragment> {
  private final Provider<SavedTripsViewModel> viewModelProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public SavedTripsFragmentMembersInjector(Provider<SavedTripsViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
    // These asserts run only when assertions are enabled; without them a null provider is stored
    // and fails at the first injectMembers call.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<SavedTripsFragment> create(Provider<SavedTripsViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
      return new SavedTripsFragmentMembersInjector(viewModelProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(SavedTripsFragment instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model is set first, then the subscription container; each comes from its provider
    // on every call, so injecting twice asks both providers again.
    instance.viewModel = viewModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
