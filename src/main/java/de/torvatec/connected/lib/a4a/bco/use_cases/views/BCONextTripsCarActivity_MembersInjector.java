package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import d.b_2;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;

import e.a.a_2;

/**
 * Fills the three fields BCONextTripsCarActivity reads only after joinInjectionThread.
 */
public final class BCONextTripsCarActivity_MembersInjector implements b_2<BCONextTripsCarActivity> {
  private final a_2<IBCOMultipleTripsSharedViewModel> viewModelProvider;

  private final a_2<rx.i.b_2> subscriptionProvider;

  private final a_2<IA4AHelper> a4aHelperProvider;

  public BCONextTripsCarActivity_MembersInjector(
      a_2<IBCOMultipleTripsSharedViewModel> viewModelProvider,
      a_2<rx.i.b_2> subscriptionProvider,
      a_2<IA4AHelper> a4aHelperProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider fails later, at
    // get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
  }

  public static b_2<BCONextTripsCarActivity> create(
      a_2<IBCOMultipleTripsSharedViewModel> viewModelProvider,
      a_2<rx.i.b_2> subscriptionProvider,
      a_2<IA4AHelper> a4aHelperProvider) {
      return new BCONextTripsCarActivity_MembersInjector(viewModelProvider, subscriptionProvider, a4aHelperProvider);
  }

  @Override
  public void injectMembers(BCONextTripsCarActivity instance) {
    // A null instance fails immediately instead of partway through the field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, and the instance keeps whatever object that get
    // returns.
    instance.viewModel = viewModelProvider.get();
    instance.subscription = subscriptionProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectViewModel(
      BCONextTripsCarActivity instance, a_2<IBCOMultipleTripsSharedViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectSubscription(
      BCONextTripsCarActivity instance, a_2<rx.i.b_2> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }

  public static void injectA4aHelper(
      BCONextTripsCarActivity instance, a_2<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }
}
