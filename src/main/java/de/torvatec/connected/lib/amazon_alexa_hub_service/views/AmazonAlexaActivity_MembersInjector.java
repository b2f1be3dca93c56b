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

/**
 * Injects base-class fields first, then this activity's own presenter and subscriptions.
 */
public final class AmazonAlexaActivity_MembersInjector implements MembersInjector<AmazonAlexaActivity> {
  private final Provider<AppStatePresenter> baseProvider;

  /**
   * Passed to injectSecureFlagState().
   */
  private final Provider<Observable<Boolean>> enabledStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  /**
   * Passed to injectSessionWatcher().
   */
  private final Provider<SessionWatcher> schedulersProvider;

  private final Provider<AlexaBlockPresenter> alexaPresenterProvider;

  public AmazonAlexaActivity_MembersInjector(
      Provider<AppStatePresenter> baseProvider,
      Provider<Observable<Boolean>> enabledStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> schedulersProvider,
      Provider<AlexaBlockPresenter> alexaPresenterProvider) {
    // These null checks are assertions and only run when the JVM has assertions enabled.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert enabledStateProvider != null;
    this.enabledStateProvider = enabledStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert alexaPresenterProvider != null;
    this.alexaPresenterProvider = alexaPresenterProvider;
  }

  public static MembersInjector<AmazonAlexaActivity> create(
      Provider<AppStatePresenter> baseProvider,
      Provider<Observable<Boolean>> enabledStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> schedulersProvider,
      Provider<AlexaBlockPresenter> alexaPresenterProvider) {
    return new AmazonAlexaActivity_MembersInjector(
        baseProvider,
        enabledStateProvider,
        subscriptionsProvider,
        schedulersProvider,
        alexaPresenterProvider);
  }

  @Override
  public void injectMembers(AmazonAlexaActivity instance) {
    // Fails fast rather than writing into a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before subclass fields, following the class hierarchy.
    BaseActivityMembersInjector.injectPresenter(instance, baseProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, enabledStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, schedulersProvider);
    // subscriptionsProvider is read three times; whether the three fields share one
    // CompositeSubscription depends on the provider's scope.
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.alexaPresenter = alexaPresenterProvider.get();
    // Holds the activity's switch bindings.
    instance.subscriptions3 = subscriptionsProvider.get();
  }
}
