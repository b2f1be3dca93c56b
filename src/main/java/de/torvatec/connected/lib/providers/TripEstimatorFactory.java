/*
 * Supplies TripRepository instances for injection. createEstimator() takes a
 * trips.model.TripFactory, a LocationRepository, an AnalyticsTracker, a TimeProvider and a
 * CompositeSubscription from their providers and passes them, in that order, to
 * TripServicesModule.createTripTracker. A null result raises NullPointerException with the fixed
 * message instead of reaching an injection site. The TripFactory here is the model-package type
 * that TripLocationFactory produces, not the manager-package type that TripCacheFactory uses.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.trips.model.TripFactory;
import de.torvatec.connected.lib.trips.model.TripRepository;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class TripEstimatorFactory implements Factory {
  private final TripServicesModule tripModule;

  private final Provider<TripFactory> tripProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * This returns Object because Factory is implemented raw; typed callers go through create(),
   * whose signature restores TripRepository.
   */
  @Override
  public Object get() {
    return createEstimator();
  }

  public TripEstimatorFactory(
      TripServicesModule tripModule,
      Provider<TripFactory> tripProvider,
      Provider<LocationRepository> locationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // The null checks are assertions and are active only under -ea; without them a null module
    // surfaces later as NullPointerException inside createEstimator().
    assert tripModule != null;
    this.tripModule = tripModule;
    assert tripProvider != null;
    this.tripProvider = tripProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public TripRepository createEstimator() {
    // Every call queries all five providers again, so the providers, not this class, decide
    // whether results share instances.
    return Preconditions.checkNotNull(tripModule.createTripTracker(tripProvider.get(), locationProvider.get(), analyticsTrackerProvider.get(), timeProvider.get(), compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripRepository> create(
      TripServicesModule tripModule,
      Provider<TripFactory> tripProvider,
      Provider<LocationRepository> locationProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new TripEstimatorFactory(tripModule, tripProvider, locationProvider, analyticsTrackerProvider, timeProvider, compositeSubscriptionProvider);
  }
}
