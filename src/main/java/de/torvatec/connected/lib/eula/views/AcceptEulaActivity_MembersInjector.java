/*
 * Fills the injectable fields of an AcceptEulaActivity from four providers. injectMembers first
 * runs the BaseActivity injections for the app-state presenter, the secure-flag observable and the
 * subscriptions. It then sets the activity's own presenter and subscriptions fields. create is a
 * static factory, and the constructor only stores the providers.
 */
package de.torvatec.connected.lib.eula.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.eula.viewmodel.EulaViewModelContract;
import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unchecked")
public final class AcceptEulaActivity_MembersInjector
    implements MembersInjector<AcceptEulaActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<EulaViewModelContract> presenterProvider;

  public AcceptEulaActivity_MembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<EulaViewModelContract> presenterProvider) {
    // These asserts check the providers only when assertions are enabled. Otherwise a null
    // provider fails later, at its first get().
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AcceptEulaActivity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<EulaViewModelContract> presenterProvider) {
    return new AcceptEulaActivity_MembersInjector(
        appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AcceptEulaActivity instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injections run first, so BaseActivity's fields are set before the subclass's
    // own fields.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    instance.presenter = presenterProvider.get();
    // subscriptionsProvider serves both the base injection and this field. Whether both get one
    // shared CompositeSubscription depends on how that provider is scoped.
    instance.subscriptions = subscriptionsProvider.get();
  }
}
