/*
 * Fills a LoginActivity's injectable fields from five providers. The base-class fields are set
 * first through BaseActivityMembersInjector's static helpers, and then the activity's own three
 * fields. The subscriptions provider is used for both the base class and the activity's own field,
 * so whether both get the same CompositeSubscription depends on how that provider is scoped.
 */
package de.torvatec.connected.lib.login.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.login.viewmodel.LoginViewModel;

import javax.inject.Provider;

import rx.Observable;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<LoginViewModel> presenterProvider;

  private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;

  public LoginActivityMembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<LoginViewModel> presenterProvider,
      Provider<AlertDialogConfigFactory> dialogFactoryProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails only when injectMembers calls get().
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<LoginViewModel> presenterProvider,
      Provider<AlertDialogConfigFactory> dialogFactoryProvider) {
    return new LoginActivityMembersInjector(
        appStatePresenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        presenterProvider,
        dialogFactoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Null is rejected explicitly, so injecting into a missing activity fails here and not partway
    // through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // LoginActivity leaves these fields package-private so that this class, in the same package,
    // can assign them directly.
    instance.loginPresenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.dialogFactory = dialogFactoryProvider.get();
  }
}
