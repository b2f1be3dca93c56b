/*
 * Dagger MembersInjector that fills A4AContactSearchCarActivity's four package-private fields from
 * javax.inject Providers, which is why it has to sit in the activity's package. injectMembers sets
 * all four fields in one pass, and each static inject method sets a single field from a given
 * Provider. Every assignment calls Provider.get() at injection time, so what the activity receives
 * depends on how each provider is scoped.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id4pp;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.contacts.factory.Contact;

import javax.inject.Provider;

import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class A4AContactSearchCarActivity_MembersInjector implements
        MembersInjector<A4AContactSearchCarActivity> {
  private final Provider<IA4AContactSearchViewModel> viewModelProvider;

  private final Provider<Observable<List<Contact>>> filteredContactListObservableProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  private final Provider<IA4AHelper> a4aHelperProvider;

  public A4AContactSearchCarActivity_MembersInjector(
      Provider<IA4AContactSearchViewModel> viewModelProvider,
      Provider<Observable<List<Contact>>> filteredContactListObservableProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in injectMembers with a NullPointerException.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert filteredContactListObservableProvider != null;
    this.filteredContactListObservableProvider = filteredContactListObservableProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
  }

  /**
   * Static factory that forwards the four providers to the constructor unchanged.
   */
  public static MembersInjector<A4AContactSearchCarActivity> create(
      Provider<IA4AContactSearchViewModel> viewModelProvider,
      Provider<Observable<List<Contact>>> filteredContactListObservableProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider) {
    return new A4AContactSearchCarActivity_MembersInjector(
        viewModelProvider,
        filteredContactListObservableProvider,
        subscriptionProvider,
        a4aHelperProvider);
  }

  @Override
  public void injectMembers(A4AContactSearchCarActivity instance) {
    // A null activity is rejected explicitly before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns now: a scoped provider may hand out a shared
    // instance, an unscoped one a new instance.
    instance.viewModel = viewModelProvider.get();
    instance.filteredContactListObservable = filteredContactListObservableProvider.get();
    instance.subscription = subscriptionProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
  }

  /**
   * Sets only viewModel, for callers that inject the fields one by one.
   */
  public static void injectViewModel(
      A4AContactSearchCarActivity instance,
      Provider<IA4AContactSearchViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectFilteredContactListObservable(
      A4AContactSearchCarActivity instance,
      Provider<Observable<List<Contact>>> filteredContactListObservableProvider) {
    instance.filteredContactListObservable = filteredContactListObservableProvider.get();
  }

  public static void injectSubscription(
      A4AContactSearchCarActivity instance,
      Provider<CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }

  public static void injectA4aHelper(
      A4AContactSearchCarActivity instance,
      Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }
}
