/*
 * Fills the helper, view model and subscription fields of the call participants car activity from
 * three providers. injectMembers sets all three in one call, while each static inject method sets
 * a single field. Values are taken straight from Provider.get(), so which instance arrives depends
 * on how each provider is bound.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCOCallParticipantsCarActivity_MembersInjector implements MembersInjector<BCOCallParticipantsCarActivity> {
  private final Provider<IA4AHelper> a4aHelperProvider;
  private final Provider<IBCOCallParticipantsViewModel> viewModelProvider;
  private final Provider<CompositeSubscription> subscriptionProvider;

  /**
   * The asserts only fire when assertions are enabled. Otherwise a null provider is kept and fails
   * later, at injection time.
   */
  public BCOCallParticipantsCarActivity_MembersInjector(Provider<IA4AHelper> a4aHelperProvider, Provider<IBCOCallParticipantsViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionProvider) {  
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
  }

  /**
   * Same as calling the constructor with the providers in this order.
   */
  public static MembersInjector<BCOCallParticipantsCarActivity> create(Provider<IA4AHelper> a4aHelperProvider, Provider<IBCOCallParticipantsViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionProvider) {  
      return new BCOCallParticipantsCarActivity_MembersInjector(a4aHelperProvider, viewModelProvider, subscriptionProvider);
  }

  @Override
  public void injectMembers(BCOCallParticipantsCarActivity instance) {  
    // A null activity throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity's onStart, onStop and onDestroy use these fields only after joining its
    // injection thread, so all three must be set before this method returns.
    instance.a4aHelper = a4aHelperProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.subscription = subscriptionProvider.get();
  }
  
  public static void injectA4aHelper(BCOCallParticipantsCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }

  /**
   * Unlike injectMembers, this method does not null-check the instance.
   */
  public static void injectViewModel(BCOCallParticipantsCarActivity instance, Provider<IBCOCallParticipantsViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectSubscription(BCOCallParticipantsCarActivity instance, Provider<CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }
}
