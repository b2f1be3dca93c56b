/*
 * Supplies TripController instances for injection. createTripService() collects eleven values, one
 * from each provider, and passes them in declaration order to
 * TripServicesModule.createTripsService, throwing NullPointerException if the module returns null.
 * Its inputs include an Android Context, trip storage, driver sync and login status, listener and
 * navigation helpers, an event bus, a SessionPhase relay, a Void subject, a scheduler source and a
 * CompositeSubscription. get() delegates to the same method, and create() is the typed entry
 * point.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.trips.services.ArrivalListener;
import de.torvatec.connected.lib.trips.services.TripController;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class TripServiceFactory2 implements Factory {
  private final TripServicesModule tripModule;

  private final Provider<Context> contextProvider;

  /**
   * TripSessionFactory also consumes CurrentTripStorage.
   */
  private final Provider<CurrentTripStorage> tripsProvider;

  private final Provider<DriverSyncService> driverSyncProvider;

  private final Provider<LoginStatus> loginStatusProvider;

  private final Provider<ArrivalListener> arrivalListenerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<INavigationHelper> navigationProvider;

  /**
   * TripManagerFactory and TripSessionFactory take the same SessionPhase relay type; whether they
   * share a single relay depends on how this provider is bound.
   */
  private final Provider<Relay<SessionPhase, SessionPhase>> rxBusLoginStateProvider;

  /**
   * Void has no instances, so this subject can only carry null items; each item signals that
   * something happened and carries no value.
   */
  private final Provider<rx.subjects.Subject<Void, Void>> eventProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Factory is implemented raw, so the result is Object; callers that need a TripController use
   * createTripService() or the typed create().
   */
  @Override
  public Object get() {
    return createTripService();
  }

  /**
   * Every parameter type is distinct, so misordering the arguments is a compile error rather than
   * a silent miswiring.
   */
  public TripServiceFactory2(
      TripServicesModule tripModule,
      Provider<Context> contextProvider,
      Provider<CurrentTripStorage> tripsProvider,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<LoginStatus> loginStatusProvider,
      Provider<ArrivalListener> arrivalListenerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<INavigationHelper> navigationProvider,
      Provider<Relay<SessionPhase, SessionPhase>> rxBusLoginStateProvider,
      Provider<rx.subjects.Subject<Void, Void>> eventProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // The assert-based checks run only with -ea; otherwise a null provider is kept and throws
    // NullPointerException from createTripService().
    assert tripModule != null;
    this.tripModule = tripModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert tripsProvider != null;
    this.tripsProvider = tripsProvider;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
    assert arrivalListenerProvider != null;
    this.arrivalListenerProvider = arrivalListenerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
    assert rxBusLoginStateProvider != null;
    this.rxBusLoginStateProvider = rxBusLoginStateProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public TripController createTripService() {
    // Providers are resolved left to right on every call, so if one's get() throws, construction
    // stops before the later providers are asked.
    return Preconditions.checkNotNull(tripModule.createTripsService(contextProvider.get(), tripsProvider.get(), driverSyncProvider.get(), loginStatusProvider.get(), arrivalListenerProvider.get(), eventBusProvider.get(), navigationProvider.get(), rxBusLoginStateProvider.get(), eventProvider.get(), schedulerProvider.get(), compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This returns the factory typed as Factory<TripController>.
   */
  public static Factory<TripController> create(
      TripServicesModule tripModule,
      Provider<Context> contextProvider,
      Provider<CurrentTripStorage> tripsProvider,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<LoginStatus> loginStatusProvider,
      Provider<ArrivalListener> arrivalListenerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<INavigationHelper> navigationProvider,
      Provider<Relay<SessionPhase, SessionPhase>> rxBusLoginStateProvider,
      Provider<rx.subjects.Subject<Void, Void>> eventProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new TripServiceFactory2(tripModule, contextProvider, tripsProvider, driverSyncProvider, loginStatusProvider, arrivalListenerProvider, eventBusProvider, navigationProvider, rxBusLoginStateProvider, eventProvider, schedulerProvider, compositeSubscriptionProvider);
  }
}
