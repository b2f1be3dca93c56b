/*
 * Fills the injected fields of a Remote360Activity from five providers. injectMembers rejects a
 * null instance, then sets the fields declared on the base activity through
 * BaseActivityMembersInjector, then the authenticated-activity fields through
 * AuthenticatedActivityMembersInjector, and finally the activity's own presenter and subscriptions
 * fields. The static create method only wraps the constructor, so either one gives the same
 * injector.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.remote360.view3d.ExecutionDetailViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class Remote360ActivityMembersInjector implements MembersInjector<Remote360Activity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<ExecutionDetailViewModel> presenterProvider;

  public Remote360ActivityMembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<rx.Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<ExecutionDetailViewModel> presenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as given and fails later, at its first get call inside injectMembers.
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
  }

  public static MembersInjector<Remote360Activity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<rx.Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<ExecutionDetailViewModel> presenterProvider) {
    return new Remote360ActivityMembersInjector(
        appStatePresenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(Remote360Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then authenticated-activity fields, then the activity's own
    // fields.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // The activity's presenter field is typed as ExecutionDetailViewModel, so it is filled from
    // presenterProvider and not from appStatePresenterProvider.
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
