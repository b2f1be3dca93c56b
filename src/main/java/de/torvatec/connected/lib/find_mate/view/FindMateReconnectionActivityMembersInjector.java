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

/**
 * Fills the activity's injected fields: base-class fields first, then the activity's own.
 */
public final class FindMateReconnectionActivityMembersInjector implements MembersInjector<FindMateReconnectionActivity> {
  private final Provider<AppStatePresenter> contextProvider;

  private final Provider<rx.Observable<Boolean>> connectivityProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> connectionStatusProvider;

  private final Provider<FindMateTagPresenter> reconnectionProvider;

  private final Provider<AlertDialogConfigFactory> dialogProvider;

  /**
   * The asserts run only with assertions enabled. Otherwise a null provider is stored and fails
   * only when injectMembers calls it.
   */
  public FindMateReconnectionActivityMembersInjector(Provider<AppStatePresenter> contextProvider, Provider<rx.Observable<Boolean>> connectivityProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> connectionStatusProvider, Provider<FindMateTagPresenter> reconnectionProvider, Provider<AlertDialogConfigFactory> dialogProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert connectionStatusProvider != null;
    this.connectionStatusProvider = connectionStatusProvider;
    assert reconnectionProvider != null;
    this.reconnectionProvider = reconnectionProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<FindMateReconnectionActivity> create(Provider<AppStatePresenter> contextProvider, Provider<rx.Observable<Boolean>> connectivityProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> connectionStatusProvider, Provider<FindMateTagPresenter> reconnectionProvider, Provider<AlertDialogConfigFactory> dialogProvider) {  
      return new FindMateReconnectionActivityMembersInjector(contextProvider, connectivityProvider, subscriptionsProvider, connectionStatusProvider, reconnectionProvider, dialogProvider);
  }

  @Override
  public void injectMembers(FindMateReconnectionActivity instance) {
  // A null instance is rejected before any provider is queried.
  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, contextProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, connectivityProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, connectionStatusProvider);
    // subscriptionsProvider is queried separately for each subscriptions field. Whether those
    // fields share one instance depends on that provider.
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // The activity's own fields are set after the base-class ones.
    instance.presenter = reconnectionProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.dialogFactory = dialogProvider.get();
  }
}
