/*
 * Fills the injectable fields of ActivateAccountActivity from four providers. Three of them are
 * passed to BaseActivityMembersInjector for the base activity's fields. The subscription container
 * and the presenter factory are then set directly on the activity's package-visible fields. create
 * builds an injector, and injectMembers simply delegates to injectActivity.
 */
package de.torvatec.connected.lib.account_activation.views;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.account_activation.viewmodel.AccountActivationPresenterFactory;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class ActivateAccountActivity_MembersInjector
    implements MembersInjector<ActivateAccountActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<AccountActivationPresenterFactory> presenterFactoryProvider;

  public ActivateAccountActivity_MembersInjector(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AccountActivationPresenterFactory> presenterFactoryProvider) {
    // assert checks only when assertions are enabled; otherwise a null provider is stored, and the
    // NullPointerException comes at the first get() in injectActivity.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<ActivateAccountActivity> create(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<AccountActivationPresenterFactory> presenterFactoryProvider) {
    return new ActivateAccountActivity_MembersInjector(
        presenterProvider, secureFlagStateProvider, subscriptionsProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(ActivateAccountActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(ActivateAccountActivity activity) {
    // The null check runs before any provider is touched.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(activity, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(activity, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(activity, subscriptionsProvider);
    // subscriptions2 takes its own get() from the provider also given to the base activity;
    // whether both receive one instance depends on that provider's binding.
    activity.subscriptions2 = subscriptionsProvider.get();
    activity.presenterFactory = presenterFactoryProvider.get();
  }
}
