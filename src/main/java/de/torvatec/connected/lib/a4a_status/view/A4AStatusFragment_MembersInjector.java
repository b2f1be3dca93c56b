/*
 * Fills the fragment's view model and subscription fields from two providers, calling get on each
 * provider at every injection. injectMembers does the same work as injectFragment after casting
 * its argument from Object.
 */
package de.torvatec.connected.lib.a4a_status.view;

import de.torvatec.connected.lib.a4a_status.provider.IA4AStatusProvider;

import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class A4AStatusFragment_MembersInjector implements dagger.MembersInjector {
  private final Provider<IA4AStatusProvider> viewModelProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not an A4AStatusFragment fails here with a ClassCastException.
    injectFragment((A4AStatusFragment) instance);
  }

  public A4AStatusFragment_MembersInjector(
      Provider<IA4AStatusProvider> viewModelProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces later as
    // a NullPointerException in injectFragment.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static dagger.MembersInjector<A4AStatusFragment> create(
      Provider<IA4AStatusProvider> viewModelProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new A4AStatusFragment_MembersInjector(viewModelProvider, subscriptionsProvider);
  }

  public void injectFragment(A4AStatusFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
