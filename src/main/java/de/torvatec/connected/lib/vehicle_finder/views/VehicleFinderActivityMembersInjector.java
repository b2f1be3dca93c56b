/*
 * Fills the injectable fields of an A4AVehicleFinderActivity from six providers that are held from
 * construction on. The static create method builds the injector, and injectMembers passes the
 * activity to injectVehicleFinderActivity. That method first lets the base-activity and
 * authenticated-activity injectors set the inherited fields, then assigns the activity's own
 * presenter, navigator and subscriptions fields. Three of those steps share the
 * compositeSubscriptionProvider.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;

import javax.inject.Provider;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class VehicleFinderActivityMembersInjector implements MembersInjector<A4AVehicleFinderActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<VehicleFinderView> presenterProvider;

  private final Provider<IntentFactory> navigatorProvider;

  /**
   * Each provider is checked with assert, which only runs when assertions are enabled; otherwise a
   * null provider is first noticed when it is used during injection.
   */
  public VehicleFinderActivityMembersInjector(Provider<AppStatePresenter> appStatePresenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<VehicleFinderView> presenterProvider, Provider<IntentFactory> navigatorProvider) {
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Builds a new injector on every call, holding exactly the providers passed in.
   */
  public static MembersInjector<A4AVehicleFinderActivity> create(Provider<AppStatePresenter> appStatePresenterProvider, Provider<Observable<Boolean>> secureFlagStateProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SessionWatcher> sessionWatcherProvider, Provider<VehicleFinderView> presenterProvider, Provider<IntentFactory> navigatorProvider) {  
      return new VehicleFinderActivityMembersInjector(appStatePresenterProvider, secureFlagStateProvider, compositeSubscriptionProvider, sessionWatcherProvider, presenterProvider, navigatorProvider);
  }
  
  @Override
  public void injectMembers(A4AVehicleFinderActivity instance) {
    injectVehicleFinderActivity(instance);
  }

  /**
   * Inherited fields are set before the activity's own, in base-then-authenticated order. The
   * subscription provider is asked once for each field here and in both helper injectors. Whether
   * those fields end up sharing one CompositeSubscription or holding separate ones therefore
   * depends on how the provider is scoped.
   */
  public void injectVehicleFinderActivity(A4AVehicleFinderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, compositeSubscriptionProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, compositeSubscriptionProvider);
    // Each get() runs on every injection, so injecting the same activity twice replaces these
    // references with whatever the providers return the second time.
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.subscriptions = compositeSubscriptionProvider.get();
  }
}
