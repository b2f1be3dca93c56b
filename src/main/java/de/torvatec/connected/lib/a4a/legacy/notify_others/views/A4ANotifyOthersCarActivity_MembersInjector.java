/*
 * Sets the activity's viewModel, a4aHelper and subscription fields, each from its own javax.inject
 * Provider, through the dagger MembersInjector interface. These fields must be set before the
 * activity's onCreate calls findCarWidgets, because that method reads viewModel to find one of its
 * labels.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class A4ANotifyOthersCarActivity_MembersInjector implements MembersInjector<A4ANotifyOthersCarActivity> {
  private final Provider<IA4ANotifyOthersViewModel> viewModelProvider;
  private final Provider<IA4AHelper> a4aHelperProvider;
  private final Provider<CompositeSubscription> subscriptionProvider;

  public A4ANotifyOthersCarActivity_MembersInjector(Provider<IA4ANotifyOthersViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<CompositeSubscription> subscriptionProvider) {  
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException in injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static MembersInjector<A4ANotifyOthersCarActivity> create(Provider<IA4ANotifyOthersViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<CompositeSubscription> subscriptionProvider) {  
      return new A4ANotifyOthersCarActivity_MembersInjector(viewModelProvider, a4aHelperProvider, subscriptionProvider);
  }

  @Override
  public void injectMembers(A4ANotifyOthersCarActivity instance) {  
    // A null instance is rejected up front with a clear message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the value of its provider's get call; the three writes do not depend on one
    // another.
    instance.viewModel = viewModelProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
    instance.subscription = subscriptionProvider.get();
  }

  /**
   * Each static method sets a single field, so a caller can inject one dependency without the
   * others.
   */
  public static void injectViewModel(A4ANotifyOthersCarActivity instance, Provider<IA4ANotifyOthersViewModel> viewModelProvider) {  
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectA4aHelper(A4ANotifyOthersCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {  
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectSubscription(A4ANotifyOthersCarActivity instance, Provider<CompositeSubscription> subscriptionProvider) {  
    instance.subscription = subscriptionProvider.get();
  }
}
