/*
 * Fills the three injectable fields of an A4AEmailSendCarActivity (view model, helper and
 * composite subscription) from Dagger-style providers. The constructor, reached through create,
 * stores the providers. injectMembers then pulls one value from each provider on every call and
 * assigns it straight onto the activity's fields, so those fields must be reachable from this
 * package. The static inject methods set a single field the same way, but take the provider as an
 * argument instead of using a stored one.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class A4AEmailSendCarActivity_MembersInjector
    implements MembersInjector<A4AEmailSendCarActivity> {
  private final Provider<IA4AEmailSendViewModel> viewModelProvider;

  private final Provider<IA4AHelper> a4aHelperProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public A4AEmailSendCarActivity_MembersInjector(
      Provider<IA4AEmailSendViewModel> viewModelProvider,
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get().
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public static MembersInjector<A4AEmailSendCarActivity> create(
      Provider<IA4AEmailSendViewModel> viewModelProvider,
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new A4AEmailSendCarActivity_MembersInjector(
        viewModelProvider, a4aHelperProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(A4AEmailSendCarActivity instance) {
    // A null activity fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on each injection, so whether two activities share one view model
    // depends on how the provider is scoped.
    instance.viewModel = viewModelProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check, so a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectViewModel(
      A4AEmailSendCarActivity instance, Provider<IA4AEmailSendViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectA4aHelper(
      A4AEmailSendCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectCompositeSubscription(
      A4AEmailSendCarActivity instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }
}
