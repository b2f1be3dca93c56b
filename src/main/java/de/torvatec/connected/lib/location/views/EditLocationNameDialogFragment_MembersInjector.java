/*
 * Assigns a LocationDetailsFactory and an rx CompositeSubscription from two providers to the
 * package-visible fields of an EditLocationNameDialogFragment. The constructor keeps both
 * providers, and create is a static shortcut to it. Each injectMembers call asks each provider
 * once, so whether fragments share these objects depends on the providers.
 */
package de.torvatec.connected.lib.location.views;

import de.torvatec.connected.lib.location.details.LocationDetailsFactory;

public final class EditLocationNameDialogFragment_MembersInjector implements dagger.MembersInjector<EditLocationNameDialogFragment> {
  private final javax.inject.Provider<LocationDetailsFactory> factoryProvider;
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  public EditLocationNameDialogFragment_MembersInjector(javax.inject.Provider<LocationDetailsFactory> factoryProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public void injectMembers(EditLocationNameDialogFragment instance) {
    // Fails fast on a null fragment, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.factory = factoryProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }

  public static dagger.MembersInjector<EditLocationNameDialogFragment> create(javax.inject.Provider<LocationDetailsFactory> factoryProvider, javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
    return new EditLocationNameDialogFragment_MembersInjector(factoryProvider, subscriptionsProvider);
  }
}
