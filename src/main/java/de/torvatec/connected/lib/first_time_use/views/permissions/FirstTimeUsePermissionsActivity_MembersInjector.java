package de.torvatec.connected.lib.first_time_use.views.permissions;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.first_time_use.permissions.PermissionsFlowView;

import javax.inject.Provider;

import rx.Observable;

/**
 * Fills the activity's fields in order: BaseActivity fields first, then AuthenticatedActivity
 * fields, then this class's subscriptions and presenter.
 */
public final class FirstTimeUsePermissionsActivity_MembersInjector
implements MembersInjector<FirstTimeUsePermissionsActivity> {
  private final Provider<AppStatePresenter> commonProvider;
  private final Provider<Observable<Boolean>>
      connectionStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> appStateProvider;
  private final Provider<PermissionsFlowView> presenterProvider;

  public FirstTimeUsePermissionsActivity_MembersInjector(
      Provider<AppStatePresenter> commonProvider,
      Provider<Observable<Boolean>>
          connectionStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> appStateProvider,
      Provider<PermissionsFlowView> presenterProvider) {
    // These checks take effect only when assertions are enabled.
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert connectionStateProvider != null;
    this.connectionStateProvider = connectionStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstTimeUsePermissionsActivity> create(
      Provider<AppStatePresenter> commonProvider,
      Provider<Observable<Boolean>>
          connectionStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> appStateProvider,
      Provider<PermissionsFlowView> presenterProvider) {
    return new FirstTimeUsePermissionsActivity_MembersInjector(
        commonProvider,
        connectionStateProvider,
        subscriptionsProvider,
        appStateProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(FirstTimeUsePermissionsActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(FirstTimeUsePermissionsActivity instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, commonProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, connectionStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, appStateProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // Each field here and in the helpers gets its own subscriptionsProvider.get() call. Whether
    // they share one object depends on the provider.
    instance.subscriptions = subscriptionsProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
