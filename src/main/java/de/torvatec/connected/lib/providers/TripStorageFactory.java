/*
 * Supplies ScheduledTripsViewModel instances. createStorage() takes a TripManager, an
 * AnalyticsTracker and a CompositeSubscription from their providers and passes them to
 * TripServicesModule.createTripSynchronizer, throwing NullPointerException on a null result. It
 * mirrors TripRepositoryFactory input for input and differs only in its module method and product
 * type. get() delegates, and create() gives the typed Factory<ScheduledTripsViewModel>.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class TripStorageFactory implements Factory {
  private final TripServicesModule tripModule;

  private final Provider<TripManager> tripProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  @Override
  public Object get() {
    return createStorage();
  }

  public TripStorageFactory(
      TripServicesModule tripModule,
      Provider<TripManager> tripProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // These are assertions only; with -ea off, a null module fails on the first createStorage()
    // call.
    assert tripModule != null;
    this.tripModule = tripModule;
    assert tripProvider != null;
    this.tripProvider = tripProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public ScheduledTripsViewModel createStorage() {
    // Each call asks all three providers again, so whether view models share instances depends on
    // those providers.
    return Preconditions.checkNotNull(tripModule.createTripSynchronizer(tripProvider.get(), analyticsTrackerProvider.get(), compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduledTripsViewModel> create(
      TripServicesModule tripModule,
      Provider<TripManager> tripProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new TripStorageFactory(tripModule, tripProvider, analyticsTrackerProvider, compositeSubscriptionProvider);
  }
}
