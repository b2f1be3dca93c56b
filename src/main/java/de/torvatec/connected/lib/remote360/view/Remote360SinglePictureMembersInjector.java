/*
 * Fills the injected fields of a Remote360SinglePictureActivity from five Providers that are
 * stored at construction. injectMembers forwards to injectActivity. injectActivity first lets the
 * BaseActivityMembersInjector and AuthenticatedActivityMembersInjector helpers set the inherited
 * members from the providers, then calls get() for the activity's own viewModel and subscriptions.
 * Only the final provider fields persist between calls.
 */
package de.torvatec.connected.lib.remote360.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModel;
import javax.inject.Provider;

public final class Remote360SinglePictureMembersInjector implements MembersInjector<Remote360SinglePictureActivity> {
  private final Provider<AppStatePresenter> presenterProvider;
  private final Provider<rx.Observable<Boolean>> secureFlagStateProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<MessageViewModel> viewModelProvider;

  public Remote360SinglePictureMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<MessageViewModel> viewModelProvider) {  
    // The asserts guard against null providers only when assertions are enabled at run time;
    // otherwise nulls are stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static factory with the constructor's five arguments, returned as a MembersInjector.
   */
  public static MembersInjector<Remote360SinglePictureActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<rx.Observable<Boolean>> secureFlagStateProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<MessageViewModel> viewModelProvider) {  
      return new Remote360SinglePictureMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(Remote360SinglePictureActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(Remote360SinglePictureActivity instance) {
    // A null activity is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before the activity's own fields, and subscriptionsProvider is
    // consulted three times in all; whether these calls yield one shared CompositeSubscription
    // depends on that provider.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // Only two own fields are assigned here, viewModel from a MessageViewModel provider and then
    // subscriptions.
    instance.viewModel = viewModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
