/*
 * Dagger MembersInjector for A4ACustomSuggestionsCarActivity that assigns its three
 * package-private fields (the contact list observable, the composite subscription and the helper)
 * from Providers, which requires it to live in the activity's package. injectMembers sets all
 * three fields, while each static inject method sets one.
 */
package de.torvatec.connected.lib.a4a.legacy.notify_others.views.id5;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.contacts.factory.Contact;

import javax.inject.Provider;

import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class A4ACustomSuggestionsCarActivity_MembersInjector implements
        MembersInjector<A4ACustomSuggestionsCarActivity> {
  private final Provider<Observable<List<Contact>>> filteredContactListObservableProvider;

  private final Provider<CompositeSubscription> subscriptionProvider;

  private final Provider<IA4AHelper> a4aHelperProvider;

  public A4ACustomSuggestionsCarActivity_MembersInjector(
      Provider<Observable<List<Contact>>> filteredContactListObservableProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider) {
    // The null checks on providers run only when Java assertions are enabled at runtime.
    assert filteredContactListObservableProvider != null;
    this.filteredContactListObservableProvider = filteredContactListObservableProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
  }

  /**
   * Forwards the three providers to the constructor unchanged.
   */
  public static MembersInjector<A4ACustomSuggestionsCarActivity> create(
      Provider<Observable<List<Contact>>> filteredContactListObservableProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider) {
    return new A4ACustomSuggestionsCarActivity_MembersInjector(
        filteredContactListObservableProvider,
        subscriptionProvider,
        a4aHelperProvider);
  }

  @Override
  public void injectMembers(A4ACustomSuggestionsCarActivity instance) {
    // A null activity gets an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call of injectMembers asks each provider again, so injecting the same activity twice
    // replaces all three fields.
    instance.filteredContactListObservable = filteredContactListObservableProvider.get();
    instance.subscription = subscriptionProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectFilteredContactListObservable(
      A4ACustomSuggestionsCarActivity instance,
      Provider<Observable<List<Contact>>> filteredContactListObservableProvider) {
    instance.filteredContactListObservable = filteredContactListObservableProvider.get();
  }

  public static void injectSubscription(
      A4ACustomSuggestionsCarActivity instance,
      Provider<CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }

  public static void injectA4aHelper(
      A4ACustomSuggestionsCarActivity instance,
      Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }
}
