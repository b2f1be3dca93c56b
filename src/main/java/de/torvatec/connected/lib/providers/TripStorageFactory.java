package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Builds a ScheduledTripsViewModel through TripServicesModule.createTripSynchronizer, fetching all
 * three dependencies again for every request.
 */
public final class TripStorageFactory implements Factory {
  private final TripServicesModule tripModule;

  private final Provider<TripManager> tripProvider;

  private final Provider<AnalyticsTracker> userProvider;

  private final Provider<CompositeSubscription> schedulerProvider;

  @Override
  public Object get() {
    return createStorage();
  }

  public TripStorageFactory(
      TripServicesModule tripModule,
      Provider<TripManager> tripProvider,
      Provider<AnalyticsTracker> userProvider,
      Provider<CompositeSubscription> schedulerProvider) {
    // Checked only when assertions are enabled. A null provider otherwise fails at first use.
    assert tripModule != null;
    this.tripModule = tripModule;
    assert tripProvider != null;
    this.tripProvider = tripProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public ScheduledTripsViewModel createStorage() {
    // Argument order must match the module method's parameters. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(tripModule.createTripSynchronizer(tripProvider.get(), userProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduledTripsViewModel> create(
      TripServicesModule tripModule,
      Provider<TripManager> tripProvider,
      Provider<AnalyticsTracker> userProvider,
      Provider<CompositeSubscription> schedulerProvider) {
    return new TripStorageFactory(tripModule, tripProvider, userProvider, schedulerProvider);
  }
}
