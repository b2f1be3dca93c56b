/*
 * Fills the injectable fields of a FindMateReconnectionActivity from six providers. The
 * constructor, or the static create method, stores the providers. injectMembers then fills the
 * fields in a fixed order: first the base-activity members, then the authenticated-activity
 * members, and last the activity's own presenter, subscriptions and dialog factory. The
 * subscriptions provider is passed to both superclass helpers and is also read directly. Whether
 * the three levels end up sharing one CompositeSubscription therefore depends on how that provider
 * is bound.
 */
package de.torvatec.connected.lib.find_mate.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.find_mate.presenter.FindMateTagPresenter;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class FindMateReconnectionActivityMembersInjector implements MembersInjector<FindMateReconnectionActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<FindMateTagPresenter> presenterProvider;

  private final Provider<AlertDialogConfigFactory> dialogProvider;

  public FindMateReconnectionActivityMembersInjector(Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<FindMateTagPresenter> presenterProvider, Provider<AlertDialogConfigFactory> dialogProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here, and the failure shows up only when injectMembers uses it.
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<FindMateReconnectionActivity> create(Provider<AppStatePresenter> appStatePresenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<FindMateTagPresenter> presenterProvider, Provider<AlertDialogConfigFactory> dialogProvider) {  
      return new FindMateReconnectionActivityMembersInjector(appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, presenterProvider, dialogProvider);
  }

  @Override
  public void injectMembers(FindMateReconnectionActivity instance) {
  // A null target is rejected with an explicit message before any provider is asked for a value.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, from the base activity upward, so the activity's own
    // fields below are set last.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // get() is called once per injection. Whether it returns a fresh or a shared object is decided
    // by the provider's binding, not here.
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.dialogFactory = dialogProvider.get();
  }
}
