/*
 * Fills the activity's three injected fields, viewModel, subscription and a4aHelper, from Dagger
 * providers. injectMembers rejects a null instance and then assigns all three. The static helpers
 * each assign a single field without that null check. Each assignment calls get() at injection
 * time, so whether an instance is new or shared depends on how that provider was built.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;

import javax.inject.Provider;

public final class BCONextTripsCarActivity_MembersInjector implements MembersInjector<BCONextTripsCarActivity> {
  private final Provider<IBCOMultipleTripsSharedViewModel> viewModelProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

  private final Provider<IA4AHelper> a4aHelperProvider;

  public BCONextTripsCarActivity_MembersInjector(
      Provider<IBCOMultipleTripsSharedViewModel> viewModelProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider) {
    // These assertions run only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, with a NullPointerException, on its first get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
  }

  public static MembersInjector<BCONextTripsCarActivity> create(
      Provider<IBCOMultipleTripsSharedViewModel> viewModelProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider) {
      return new BCONextTripsCarActivity_MembersInjector(viewModelProvider, subscriptionProvider, a4aHelperProvider);
  }

  @Override
  public void injectMembers(BCONextTripsCarActivity instance) {
    // A null activity is rejected with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigned in this order: view model, then subscription, then helper. If a provider throws,
    // the fields after it stay unset.
    instance.viewModel = viewModelProvider.get();
    instance.subscription = subscriptionProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
  }

  /**
   * The static helpers assume a non-null instance, and each calls get() on its provider once.
   */
  public static void injectViewModel(
      BCONextTripsCarActivity instance, Provider<IBCOMultipleTripsSharedViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectSubscription(
      BCONextTripsCarActivity instance, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }

  public static void injectA4aHelper(
      BCONextTripsCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }
}
