/*
 * Injects a SelectMileageActivity. The five providers are stored at construction. injectMembers
 * passes the instance, with the presenter, secure flag, subscription and session providers, to
 * static helpers of BaseActivityMembersInjector and AuthenticatedActivityMembersInjector, and then
 * assigns subscriptions and viewModel itself. The flow matches
 * SelectCarModelActivityMembersInjector, except that viewModel is a TextStateHolder.
 */
package de.torvatec.connected.lib.service_appointment.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.service_appointment.presenter.TextStateHolder;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fills SelectMileageActivity's fields.
 */
public final class SelectMileageActivityMembersInjector implements MembersInjector<SelectMileageActivity> {
  private final Provider<AppStatePresenter> presenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  /**
   * Supplies the TextStateHolder assigned to viewModel, which is the last step of injection.
   */
  private final Provider<TextStateHolder> viewModelProvider;

  public SelectMileageActivityMembersInjector(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<TextStateHolder> viewModelProvider) {  
    // assert is skipped unless assertions are enabled, so a null provider is not rejected here and
    // shows up later as a NullPointerException during injection.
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
   * Builds a new injector on every call; no instance is cached.
   */
  public static MembersInjector<SelectMileageActivity> create(Provider<AppStatePresenter> presenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> subscriptionsProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<TextStateHolder> viewModelProvider) {  
      return new SelectMileageActivityMembersInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(SelectMileageActivity instance) {  
    // Rejects null before any helper receives the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent-type helpers go first, Base then Authenticated, and the activity's own fields come
    // last; the same subscriptionsProvider is passed to two of these helpers.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // subscriptionsProvider also fed both subscription injections above. This field gets its own get()
    // result.
    instance.subscriptions = subscriptionsProvider.get();
    instance.viewModel = viewModelProvider.get();
  }

  /**
   * Alias of injectMembers with the same null check.
   */
  public void injectActivity(SelectMileageActivity activity) {  
    injectMembers(activity);
  }
}
