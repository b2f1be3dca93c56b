/*
 * Dagger members injector that sets BaseActivity's presenter, secure-flag stream and subscription
 * set from three providers stored at construction. injectMembers fetches a value from each
 * provider on every call; the static helpers set one field each.
 */
package de.torvatec.connected.lib.common;

import javax.inject.Provider;

import dagger.MembersInjector;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppStatePresenter> presenterProvider;
  private final Provider<Observable<Boolean>> secureFlagStateProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public BaseActivityMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
    // These asserts act only with assertions enabled; otherwise a null provider surfaces at its
    // first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
      return new BaseActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {  
    // Rejects a null instance up front with a clear message rather than failing on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() yields a new or shared object depends on the provider's scope;
    // BaseActivity uses all three right after injection in onCreate.
    instance.presenter = presenterProvider.get();
    instance.secureFlagState = secureFlagStateProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }

  /**
   * Sets just the presenter, leaving the other fields untouched.
   */
  public static void injectPresenter(BaseActivity instance, Provider<AppStatePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectSecureFlagState(BaseActivity instance, Provider<Observable<Boolean>> secureFlagStateProvider) {  
    instance.secureFlagState = secureFlagStateProvider.get();
  }

  public static void injectSubscriptions(BaseActivity instance, Provider<CompositeSubscription> subscriptionsProvider) {  
    instance.subscriptions = subscriptionsProvider.get();
  }
}
