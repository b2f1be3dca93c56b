/*
 * Fills AmazonAlexaActivity's injected fields from Providers. It first runs the base and
 * authenticated activity injectors for the inherited fields, then sets alexaPresenter and
 * subscriptions3 directly. That works because both fields are package-private and this class
 * shares the activity's package. The constructor and the create factory only store the five
 * providers.
 */
package de.torvatec.connected.lib.amazon_alexa_hub_service.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.amazon_alexa_hub_service.state.AlexaBlockPresenter;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class AmazonAlexaActivity_MembersInjector implements MembersInjector<AmazonAlexaActivity> {
  /**
   * Feeds the base activity's presenter field, not alexaPresenter.
   */
  private final Provider<AppStatePresenter> presenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<AlexaBlockPresenter> alexaPresenterProvider;

  public AmazonAlexaActivity_MembersInjector(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<AlexaBlockPresenter> alexaPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert alexaPresenterProvider != null;
    this.alexaPresenterProvider = alexaPresenterProvider;
  }

  public static MembersInjector<AmazonAlexaActivity> create(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<AlexaBlockPresenter> alexaPresenterProvider) {
    return new AmazonAlexaActivity_MembersInjector(
        presenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        alexaPresenterProvider);
  }

  @Override
  public void injectMembers(AmazonAlexaActivity instance) {
    // A null target is rejected before any provider is asked, so no provider is called in vain.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    // subscriptionsProvider is asked three times here and below; whether these calls return one
    // shared CompositeSubscription depends on the provider's scope. That scope decides whether
    // unsubscribing subscriptions3 in onDestroy also ends the inherited subscriptions.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // Set after the inherited injections, so the activity's own fields are filled last.
    instance.alexaPresenter = alexaPresenterProvider.get();
    instance.subscriptions3 = subscriptionsProvider.get();
  }
}
