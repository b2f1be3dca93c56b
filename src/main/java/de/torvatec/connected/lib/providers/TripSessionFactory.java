/*
 * Supplies CurrentTripContract instances for injection. createTrips() draws nine values from its
 * providers and passes them by position to TripServicesModule.createTripHistory, refusing a null
 * result with NullPointerException. Its inputs overlap heavily with the other trip factories:
 * driver sync, CurrentTripStorage, the traffic, distance and date-time formatters, the commute
 * source, a scheduler source, the SessionPhase relay and a CompositeSubscription. get() delegates
 * to createTrips(), and create() returns the instance under its typed Factory<CurrentTripContract>
 * signature.
 */
package de.torvatec.connected.lib.providers;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.trips.manager.currenttrip.CurrentTripContract;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class TripSessionFactory implements Factory {
  private final TripServicesModule tripModule;

  private final Provider<DriverSyncService> driverSyncProvider;

  private final Provider<CurrentTripStorage> tripsProvider;

  private final Provider<TrafficInfoProvider> trafficInfoProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<CommuteSource> commuteSourceProvider;

  /**
   * TripServiceFactory2 also takes this SchedulerProvider type.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * TripManagerFactory and TripServiceFactory2 take the same SessionPhase relay provider type; the
   * bound provider decides whether they see one relay.
   */
  private final Provider<Relay<SessionPhase, SessionPhase>> rxBusLoginStateProvider;

  /**
   * The module receives whatever instance this returns on each call, so whether subscriptions are
   * shared across objects depends on its binding.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * This returns Object because Factory is implemented raw.
   */
  @Override
  public Object get() {
    return createTrips();
  }

  /**
   * All ten parameter types differ, so an argument in the wrong slot fails to compile.
   */
  public TripSessionFactory(
      TripServicesModule tripModule,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CurrentTripStorage> tripsProvider,
      Provider<TrafficInfoProvider> trafficInfoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<CommuteSource> commuteSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Relay<SessionPhase, SessionPhase>> rxBusLoginStateProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // These are asserts only; with assertions disabled, a null module or provider is stored and
    // the NullPointerException appears on the first createTrips() call.
    assert tripModule != null;
    this.tripModule = tripModule;
    assert driverSyncProvider != null;
    this.driverSyncProvider = driverSyncProvider;
    assert tripsProvider != null;
    this.tripsProvider = tripsProvider;
    assert trafficInfoProvider != null;
    this.trafficInfoProvider = trafficInfoProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert dateTimeFormatterProvider != null;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    assert commuteSourceProvider != null;
    this.commuteSourceProvider = commuteSourceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert rxBusLoginStateProvider != null;
    this.rxBusLoginStateProvider = rxBusLoginStateProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public CurrentTripContract createTrips() {
    // Nothing is cached: every call queries all nine providers again in argument order and calls
    // the module again.
    return Preconditions.checkNotNull(tripModule.createTripHistory(driverSyncProvider.get(), tripsProvider.get(), trafficInfoProvider.get(), distanceFormatterProvider.get(), dateTimeFormatterProvider.get(), commuteSourceProvider.get(), schedulerProvider.get(), rxBusLoginStateProvider.get(), compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the typed entry point and returns the same object the constructor builds.
   */
  public static Factory<CurrentTripContract> create(
      TripServicesModule tripModule,
      Provider<DriverSyncService> driverSyncProvider,
      Provider<CurrentTripStorage> tripsProvider,
      Provider<TrafficInfoProvider> trafficInfoProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<CommuteSource> commuteSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Relay<SessionPhase, SessionPhase>> rxBusLoginStateProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new TripSessionFactory(tripModule, driverSyncProvider, tripsProvider, trafficInfoProvider, distanceFormatterProvider, dateTimeFormatterProvider, commuteSourceProvider, schedulerProvider, rxBusLoginStateProvider, compositeSubscriptionProvider);
  }
}
