/*
 * Sets FeedbackFragment's presenter and subscriptions fields from two providers, calling get on
 * each provider for every injectMembers call. The constructor asserts that neither provider is
 * null; these checks run only when assertions are enabled.
 */
package de.torvatec.connected.lib.feedback.views;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.feedback.presenter.FeedbackPresenter;

import rx.subscriptions.CompositeSubscription;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackPresenter> presenterProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public FeedbackFragment_MembersInjector(
      Provider<FeedbackPresenter> presenterProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter> presenterProvider,
      Provider<CompositeSubscription> subscriptionsProvider) {
    return new FeedbackFragment_MembersInjector(presenterProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Injecting into null fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a shared or a fresh instance depends on the provider's binding.
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
