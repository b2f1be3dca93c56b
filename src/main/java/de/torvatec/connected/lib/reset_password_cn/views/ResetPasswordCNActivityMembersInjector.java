/*
 * Fills the Dagger-injected fields of ResetPasswordCNActivity from four providers. The
 * BaseActivity fields (app-state presenter, secure-flag stream, subscriptions) are set through
 * BaseActivityMembersInjector. Then the reset view model and the activity's own subscriptions
 * field are each taken from their provider. Injection must run before onCreate reads presenter or
 * subscriptions.
 */
package de.torvatec.connected.lib.reset_password_cn.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.reset_password_cn.viewmodel.ResetPasswordViewModel;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class ResetPasswordCNActivityMembersInjector implements MembersInjector {
  private final Provider<AppStatePresenter> presenterProvider;
  private final Provider<Observable<Boolean>> secureFlagStateProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<ResetPasswordViewModel> viewModelProvider;

  @Override
  public void injectMembers(Object instance) {
    // Casts without a check, so any other type of instance throws ClassCastException.
    injectFields((ResetPasswordCNActivity) instance);
  }

  public ResetPasswordCNActivityMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<ResetPasswordViewModel> viewModelProvider) {
    // These asserts run only when the VM has assertions enabled; otherwise a null provider fails
    // only when injectFields calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ResetPasswordCNActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<ResetPasswordViewModel> viewModelProvider) {
    return new ResetPasswordCNActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, viewModelProvider);
  }

  public void injectFields(ResetPasswordCNActivity instance) {
    // Fails at once with NullPointerException rather than later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // Each get() asks its provider again; whether that yields a shared object or a new one depends
    // on the provider's scope.
    instance.presenter = viewModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
