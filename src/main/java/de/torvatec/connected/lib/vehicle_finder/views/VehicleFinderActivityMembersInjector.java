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

/**
 * Fills the activity's fields in superclass-first order: base activity fields, then authenticated
 * activity fields, then its own.
 */
public final class VehicleFinderActivityMembersInjector implements MembersInjector<A4AVehicleFinderActivity> {
  private final Provider<AppStatePresenter> commonSettingsProvider;

  private final Provider<Observable<Boolean>> booleanSubscriptionProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<SessionWatcher> eventBusProvider;

  private final Provider<VehicleFinderView> viewModelProvider;

  private final Provider<IntentFactory> mapRepositoryProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null provider fails later, at
   * get().
   */
  public VehicleFinderActivityMembersInjector(Provider<AppStatePresenter> commonSettingsProvider, Provider<Observable<Boolean>> booleanSubscriptionProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SessionWatcher> eventBusProvider, Provider<VehicleFinderView> viewModelProvider, Provider<IntentFactory> mapRepositoryProvider) {
    assert commonSettingsProvider != null;
    this.commonSettingsProvider = commonSettingsProvider;
    assert booleanSubscriptionProvider != null;
    this.booleanSubscriptionProvider = booleanSubscriptionProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert mapRepositoryProvider != null;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  public static MembersInjector<A4AVehicleFinderActivity> create(Provider<AppStatePresenter> commonSettingsProvider, Provider<Observable<Boolean>> booleanSubscriptionProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<SessionWatcher> eventBusProvider, Provider<VehicleFinderView> viewModelProvider, Provider<IntentFactory> mapRepositoryProvider) {  
      return new VehicleFinderActivityMembersInjector(commonSettingsProvider, booleanSubscriptionProvider, compositeSubscriptionProvider, eventBusProvider, viewModelProvider, mapRepositoryProvider);
  }
  
  @Override
  public void injectMembers(A4AVehicleFinderActivity instance) {
    injectVehicleFinderActivity(instance);
  }

  public void injectVehicleFinderActivity(A4AVehicleFinderActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, commonSettingsProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, booleanSubscriptionProvider);
    // compositeSubscriptionProvider is read three times here and below. Whether the three fields
    // share one CompositeSubscription depends on the provider's scope.
    BaseActivityMembersInjector.injectSubscriptions(instance, compositeSubscriptionProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, eventBusProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, compositeSubscriptionProvider);
    // get() is called at injection time, so each field holds the instance supplied at that moment.
    instance.presenter = viewModelProvider.get();
    instance.navigator = mapRepositoryProvider.get();
    instance.subscriptions = compositeSubscriptionProvider.get();
  }
}
