package de.torvatec.connected.lib.bender.views;

import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.bender.presenter.BenderPresenter;
import de.torvatec.connected.lib.intent.IntentFactory;

import javax.inject.Provider;

import dagger.MembersInjector;

import rx.Observable;

/**
 * Holds one provider per injected member. Values are fetched only when injectActivity runs.
 */
public final class BenderActivity_MembersInjector implements MembersInjector<BenderActivity> {
  private final Provider<AppStatePresenter> analyticsProvider;

  private final Provider<Observable<Boolean>> connectivityProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> eventProvider;

  private final Provider<BenderPresenter> presenterProvider;

  private final Provider<IntentFactory> shareHelperProvider;

  public BenderActivity_MembersInjector(
      Provider<AppStatePresenter> analyticsProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> eventProvider,
      Provider<BenderPresenter> presenterProvider,
      Provider<IntentFactory> shareHelperProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider is stored and
    // fails only at injection time.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
  }

  public static MembersInjector<BenderActivity> create(
      Provider<AppStatePresenter> analyticsProvider,
      Provider<Observable<Boolean>> connectivityProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> eventProvider,
      Provider<BenderPresenter> presenterProvider,
      Provider<IntentFactory> shareHelperProvider) {
      return new BenderActivity_MembersInjector(
      analyticsProvider, connectivityProvider, subscriptionsProvider, eventProvider, presenterProvider, shareHelperProvider);
  }

  @Override
  public void injectMembers(BenderActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(BenderActivity instance) {
    // Injecting into null is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity members are injected first, then AuthenticatedActivity members, then this
    // activity's own fields.
    BaseActivityMembersInjector.injectPresenter(instance, analyticsProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, connectivityProvider);
    // subscriptionsProvider.get() is called three times. Whether the base class,
    // AuthenticatedActivity and this activity share one holder depends on the provider's binding,
    // and onDestroy unsubscribes only instance.subscriptions.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, eventProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // presenter, shareHelper and subscriptions must be set before onCreate calls showSafetyDialog.
    instance.presenter = presenterProvider.get();
    instance.shareHelper = shareHelperProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
