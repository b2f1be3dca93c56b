/*
 * Dagger members injector that fills an AuthenticatedActivity's injected fields, both those
 * declared in BaseActivity and its own, from four providers. The providers are stored once at
 * construction. injectMembers pulls a value from each provider on every call, and the static
 * helpers set one field each from a provider passed in.
 */
package de.torvatec.connected.lib.common;

import javax.inject.Provider;

import dagger.MembersInjector;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class AuthenticatedActivityMembersInjector implements MembersInjector<AuthenticatedActivity> {
  private final Provider<AppStatePresenter> presenterProvider;
  private final Provider<Observable<Boolean>> secureFlagStateProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;

  public AuthenticatedActivityMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider) {  
    super();
    // These asserts act only when assertions are enabled; otherwise a null provider is stored and
    // fails on its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
  }

  public static MembersInjector<AuthenticatedActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider) {  
      return new AuthenticatedActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider);
  }

  @Override
  public void injectMembers(AuthenticatedActivity instance) {  
    // A null instance fails at once with a message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.secureFlagState = secureFlagStateProvider.get();
    // The subscriptions provider is asked twice, for the base field and for activitySubscriptions;
    // whether both fields hold the same object depends on that provider's scoping.
    instance.subscriptions = subscriptionsProvider.get();
    instance.sessionWatcher = sessionWatcherProvider.get();
    instance.activitySubscriptions = subscriptionsProvider.get();
  }

  /**
   * Sets only the watcher field and leaves the others as they are.
   */
  public static void injectSessionWatcher(AuthenticatedActivity instance, Provider<SessionWatcher> sessionWatcherProvider) {  
    instance.sessionWatcher = sessionWatcherProvider.get();
  }

  /**
   * Writes activitySubscriptions, AuthenticatedActivity's own subscription set, not the base
   * subscriptions field.
   */
  public static void injectSubscriptions(AuthenticatedActivity instance, Provider<CompositeSubscription> subscriptionsProvider) {  
    instance.activitySubscriptions = subscriptionsProvider.get();
  }
}
