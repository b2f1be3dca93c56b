package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.remote360.view3d.ExecutionDetailViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

/**
 * Fills the injected fields of Remote360Activity: the base activity's members first, then the
 * authenticated activity's, then its own.
 */
public final class Remote360ActivityMembersInjector implements MembersInjector<Remote360Activity> {
  private final Provider<AppStatePresenter> commonProvider;

  private final Provider<rx.Observable<Boolean>> booleanProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> commonUtilsProvider;

  private final Provider<ExecutionDetailViewModel> remote360ModelProvider;

  public Remote360ActivityMembersInjector(
      Provider<AppStatePresenter> commonProvider,
      Provider<rx.Observable<Boolean>> booleanProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> commonUtilsProvider,
      Provider<ExecutionDetailViewModel> remote360ModelProvider) {
    // assert only runs when JVM assertions are enabled. Otherwise a null provider is stored and
    // fails at its first get.
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert commonUtilsProvider != null;
    this.commonUtilsProvider = commonUtilsProvider;
    assert remote360ModelProvider != null;
    this.remote360ModelProvider = remote360ModelProvider;
  }

  public static MembersInjector<Remote360Activity> create(
      Provider<AppStatePresenter> commonProvider,
      Provider<rx.Observable<Boolean>> booleanProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> commonUtilsProvider,
      Provider<ExecutionDetailViewModel> remote360ModelProvider) {
    return new Remote360ActivityMembersInjector(
        commonProvider,
        booleanProvider,
        subscriptionsProvider,
        commonUtilsProvider,
        remote360ModelProvider);
  }

  @Override
  public void injectMembers(Remote360Activity instance) {
    // A null instance is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, commonProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, booleanProvider);
    // subscriptionsProvider feeds both base classes and the activity's own subscriptions field.
    // Whether they share one instance depends on the provider's scope.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, commonUtilsProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.presenter = remote360ModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
