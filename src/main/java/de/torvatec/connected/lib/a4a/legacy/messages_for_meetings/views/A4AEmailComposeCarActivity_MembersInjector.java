/*
 * Fills the three injected fields of A4AEmailComposeCarActivity from javax.inject providers,
 * implementing dagger's MembersInjector. The constructor keeps the providers, and injectMembers
 * asks each one for a value on every call, so whether instances are shared depends on how each
 * provider is scoped. The static inject methods each set one field, for callers that hold only a
 * single provider.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class A4AEmailComposeCarActivity_MembersInjector implements MembersInjector<A4AEmailComposeCarActivity> {
  private final Provider<IA4AEmailComposeViewModel> viewModelProvider;
  private final Provider<IA4AHelper> a4aHelperProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public A4AEmailComposeCarActivity_MembersInjector(Provider<IA4AEmailComposeViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public static MembersInjector<A4AEmailComposeCarActivity> create(Provider<IA4AEmailComposeViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {  
      return new A4AEmailComposeCarActivity_MembersInjector(viewModelProvider, a4aHelperProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(A4AEmailComposeCarActivity instance) {  
    // A null target is rejected explicitly before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
    // Fields are assigned in declaration order, so a provider that throws leaves the later fields
    // unset.
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }

  public static void injectViewModel(A4AEmailComposeCarActivity instance, Provider<IA4AEmailComposeViewModel> viewModelProvider) {  
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectA4aHelper(A4AEmailComposeCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {  
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectCompositeSubscription(A4AEmailComposeCarActivity instance, Provider<CompositeSubscription> compositeSubscriptionProvider) {  
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }
}
