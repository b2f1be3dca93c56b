/*
 * Dagger members injector for the permissions activity, holding one provider per injected field.
 * injectMembers first fills the fields that BaseActivity and AuthenticatedActivity declare, using
 * their own injectors, and then sets this activity's presenter and subscriptions. The
 * subscriptions provider is consulted by three injection steps, each with its own get call.
 * Whether those calls return one shared instance depends on how the provider is bound.
 */
package de.torvatec.connected.lib.first_time_use.views.permissions;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.first_time_use.permissions.PermissionsFlowView;

import javax.inject.Provider;

import rx.Observable;

public final class FirstTimeUsePermissionsActivity_MembersInjector
implements MembersInjector<FirstTimeUsePermissionsActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;
  private final Provider<Observable<Boolean>>
      secureFlagStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<PermissionsFlowView> presenterProvider;

  public FirstTimeUsePermissionsActivity_MembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>>
          secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<PermissionsFlowView> presenterProvider) {
    // These asserts only run when Java assertions are enabled. Without them, a null provider is
    // stored here and only fails later, at its first use.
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

  /**
   * Static factory that simply forwards its providers to the constructor.
   */
  public static MembersInjector<FirstTimeUsePermissionsActivity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>>
          secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<PermissionsFlowView> presenterProvider) {
    return new FirstTimeUsePermissionsActivity_MembersInjector(
        appStatePresenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(FirstTimeUsePermissionsActivity instance) {
    injectActivity(instance);
  }

  /**
   * Rejects a null activity first. It then injects the inherited members before the activity's own
   * fields, following the class hierarchy from the base class down.
   */
  public void injectActivity(FirstTimeUsePermissionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // A separate get call fills the activity's own subscriptions field, the one used by
    // subscribeToPresenter and onDestroy.
    instance.subscriptions = subscriptionsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
