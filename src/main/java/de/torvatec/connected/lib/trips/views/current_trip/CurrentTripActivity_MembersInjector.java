/*
 * Supplies a CurrentTripActivity with its dependencies from Dagger providers. It first runs the
 * injectors of the base activity types for their fields, then sets the activity's own fields.
 * Providers are passed in through create or the constructor and stored unchanged; each injection
 * calls get on them again.
 */
package de.torvatec.connected.lib.trips.views.current_trip;

import de.torvatec.connected.lib.common.AuthenticatedActivityMembersInjector;
import de.torvatec.connected.lib.common.BaseActivityMembersInjector;
import de.torvatec.connected.lib.common.SessionWatcher;
import de.torvatec.connected.lib.common.AppStatePresenter;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.trips.manager.TripFactory;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public final class CurrentTripActivity_MembersInjector
    implements MembersInjector<CurrentTripActivity> {
  private final Provider<AppStatePresenter> appStatePresenterProvider;

  private final Provider<Observable<Boolean>> secureFlagStateProvider;

  /**
   * Feeds three fields: the base activity's, the authenticated activity's and this activity's own
   * subscriptions. Whether they share one instance depends on how the provider is bound.
   */
  private final Provider<CompositeSubscription> subscriptionsProvider;

  private final Provider<SessionWatcher> sessionWatcherProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<TripController> tripControllerProvider;

  private final Provider<TripFactory> tripFactoryProvider;

  private final Provider<CurrentTripStorage> currentTripStorageProvider;

  public CurrentTripActivity_MembersInjector(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<TripController> tripControllerProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<CurrentTripStorage> currentTripStorageProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at its first get call.
    assert appStatePresenterProvider != null;
    this.appStatePresenterProvider = appStatePresenterProvider;
    assert secureFlagStateProvider != null;
    this.secureFlagStateProvider = secureFlagStateProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert sessionWatcherProvider != null;
    this.sessionWatcherProvider = sessionWatcherProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
    assert tripControllerProvider != null;
    this.tripControllerProvider = tripControllerProvider;
    assert tripFactoryProvider != null;
    this.tripFactoryProvider = tripFactoryProvider;
    assert currentTripStorageProvider != null;
    this.currentTripStorageProvider = currentTripStorageProvider;
  }

  /**
   * Static entry point that only forwards the eight providers to the constructor in the same
   * order.
   */
  public static MembersInjector<CurrentTripActivity> create(
      Provider<AppStatePresenter> appStatePresenterProvider,
      Provider<Observable<Boolean>> secureFlagStateProvider,
      Provider<CompositeSubscription> subscriptionsProvider,
      Provider<SessionWatcher> sessionWatcherProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<TripController> tripControllerProvider,
      Provider<TripFactory> tripFactoryProvider,
      Provider<CurrentTripStorage> currentTripStorageProvider) {
    return new CurrentTripActivity_MembersInjector(
        appStatePresenterProvider,
        secureFlagStateProvider,
        subscriptionsProvider,
        sessionWatcherProvider,
        intentFactoryProvider,
        tripControllerProvider,
        tripFactoryProvider,
        currentTripStorageProvider);
  }

  @Override
  public void injectMembers(CurrentTripActivity instance) {
    // Dagger's MembersInjector entry point; it does the same work as the named injectActivity
    // method.
    injectActivity(instance);
  }

  public void injectActivity(CurrentTripActivity instance) {
    // A null activity is rejected before any provider is touched, so no provider is called for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type fields are filled first, then the authenticated-activity fields, then this class's
    // own fields, from the most general type to the most specific.
    BaseActivityMembersInjector.injectPresenter(instance, appStatePresenterProvider);
    BaseActivityMembersInjector.injectSecureFlagState(instance, secureFlagStateProvider);
    BaseActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    AuthenticatedActivityMembersInjector.injectSessionWatcher(instance, sessionWatcherProvider);
    AuthenticatedActivityMembersInjector.injectSubscriptions(instance, subscriptionsProvider);
    // These are the fields onCreate, onResume and onPause rely on; they are set each time
    // injection runs.
    instance.subscriptions = subscriptionsProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
    instance.tripService = tripControllerProvider.get();
    instance.tripManager = tripFactoryProvider.get();
    instance.tripIdProvider = currentTripStorageProvider.get();
  }
}
