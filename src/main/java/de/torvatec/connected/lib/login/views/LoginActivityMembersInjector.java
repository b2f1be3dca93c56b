package de.torvatec.connected.lib.login.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.login.viewmodel.LoginViewModel;

import javax.inject.Provider;

import rx.Observable;

/**
 * Fills the base-class members first, then LoginActivity's own fields. It is called from onCreate
 * through inject.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppStatePresenter> baseProvider;

  private final Provider<Observable<Boolean>> booleanSubscriberProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<LoginViewModel> presenterProvider;

  private final Provider<AlertDialogConfigFactory> dialogFactoryProvider;

  public LoginActivityMembersInjector(
      Provider<AppStatePresenter> baseProvider,
      Provider<Observable<Boolean>> booleanSubscriberProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<LoginViewModel> presenterProvider,
      Provider<AlertDialogConfigFactory> dialogFactoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, on get().
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert booleanSubscriberProvider != null;
    this.booleanSubscriberProvider = booleanSubscriberProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dialogFactoryProvider != null;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AppStatePresenter> baseProvider,
      Provider<Observable<Boolean>> booleanSubscriberProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<LoginViewModel> presenterProvider,
      Provider<AlertDialogConfigFactory> dialogFactoryProvider) {
    return new LoginActivityMembersInjector(
        baseProvider,
        booleanSubscriberProvider,
        subscriptionsProvider,
        presenterProvider,
        dialogFactoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fails fast with an explicit message instead of an error inside a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, baseProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, booleanSubscriberProvider);
    // The subscriptions provider feeds both the base-class member and this class's own
    // subscriptions field.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // These fields are package-private so this injector can assign them directly. They must not be
    // read before injection.
    instance.loginPresenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.dialogFactory = dialogFactoryProvider.get();
  }
}
