/*
 * Fills the injected fields of the charging-station filter screen as a Dagger MembersInjector. The
 * constructor stores one provider per dependency; injectMembers first runs the base-activity and
 * authenticated-activity injectors in superclass order, then sets this activity's own presenter
 * and subscriptions fields from their providers.
 */
package de.torvatec.connected.lib.charging_stations.views;

import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.charging_stations.presentation.ChargingFiltersView;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChargingStationsFilterActivityInjector implements MembersInjector<ChargingStationsFilterActivity> {
  private final Provider<AppStatePresenter> presenterProvider;
  private final Provider<Observable<Boolean>> secureFlagStateProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<SessionWatcher> sessionWatcherProvider;
  private final Provider<ChargingFiltersView> chargingFiltersPresenterProvider;

  public ChargingStationsFilterActivityInjector(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<ChargingFiltersView> chargingFiltersPresenterProvider) {
    // These asserts only check for null when Java assertions are enabled; otherwise a null
    // provider is stored and fails only when it is used.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert chargingFiltersPresenterProvider != null;
    this.chargingFiltersPresenterProvider = chargingFiltersPresenterProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<ChargingStationsFilterActivity> create(
      Provider<AppStatePresenter> presenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<ChargingFiltersView> chargingFiltersPresenterProvider) {
    return new ChargingStationsFilterActivityInjector(presenterProvider, secureFlagStateProvider, subscriptionsProvider, sessionWatcherProvider, chargingFiltersPresenterProvider);
  }

  @Override
  public void injectMembers(ChargingStationsFilterActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    // subscriptionsProvider is handed to three separate injections, so whether those fields end up
    // sharing one CompoundSubscription depends on the provider's scope.
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // These two fields are the ones ChargingStationsFilterActivity declares with @Inject; each
    // get() call returns whatever instance its binding provides at that moment.
    instance.presenter = chargingFiltersPresenterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
