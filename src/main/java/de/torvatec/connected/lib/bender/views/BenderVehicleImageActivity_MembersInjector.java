/*
 * Fills BenderVehicleImageActivity's injected fields from Dagger providers. It sets the
 * base-activity state and subscriptions first, then the authenticated activity's session watcher
 * and subscriptions, then the activity's own presenter and subscriptions. The subscriptions
 * provider is queried three times, so whether those fields share one instance depends on its
 * scope. A null activity is rejected with NullPointerException.
 */
package de.torvatec.connected.lib.bender.views;

import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.bender.presenter.VehicleImagePresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

import rx.Observable;

public final class BenderVehicleImageActivity_MembersInjector implements MembersInjector<BenderVehicleImageActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<VehicleImagePresenter> presenterProvider;

  public BenderVehicleImageActivity_MembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<VehicleImagePresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider surfaces only at
    // injection.
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory taking the providers in constructor order.
   */
  public static MembersInjector<BenderVehicleImageActivity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<VehicleImagePresenter> presenterProvider) {
      return new BenderVehicleImageActivity_MembersInjector(
      appStatePresenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BenderVehicleImageActivity instance) {
    // Gives injection a single path.
    injectActivity(instance);
  }

  public void injectActivity(BenderVehicleImageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the activity's own, following the class hierarchy.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // The presenter has to be set here because onCreate calls showSafetyDialog and init on it
    // right after injecting.
    instance.presenter = presenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
