/*
 * Supplies IA4AStatusProvider instances by reading one value from each of nine providers and
 * passing them, in parameter order, to StatusServiceModule.createStatusService. The module and
 * providers are set once in the constructor. get() keeps no result, so every call reads every
 * provider again and yields a new status provider. create() is a static shortcut for the
 * constructor with the same ten arguments.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.a4a_status.provider.IA4AStatusProvider;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.speed.SpeedFormatter;
import de.torvatec.connected.lib.remote_status.util.ValueFormatter;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

public final class StatusServiceProvider implements dagger.internal.Factory<IA4AStatusProvider> {
  /**
   * Kept as an instance because createStatusService is not static; a subclassed module changes
   * what get() returns.
   */
  private final StatusServiceModule module;
  private final javax.inject.Provider<EventBus> eventBusProvider;
  private final javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider;
  private final javax.inject.Provider<VehicleStatusService> vehicleStatusServiceProvider;
  private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
  private final javax.inject.Provider<DistanceFormatter> distanceFormatterProvider;
  private final javax.inject.Provider<SpeedFormatter> speedFormatterProvider;
  private final javax.inject.Provider<ValueFormatter> valueFormatterProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Read again on each get(), so whether several status providers share one subscription holder
   * depends on how this provider is bound, not on this class.
   */
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  public StatusServiceProvider(
      StatusServiceModule module,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider,
      javax.inject.Provider<VehicleStatusService> vehicleStatusServiceProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DistanceFormatter> distanceFormatterProvider,
      javax.inject.Provider<SpeedFormatter> speedFormatterProvider,
      javax.inject.Provider<ValueFormatter> valueFormatterProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
    // These asserts run only with assertions enabled. Otherwise a null module or provider is
    // stored and shows up as a NullPointerException when get() first uses it.
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert vehicleStatusServiceProvider != null;
    this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert speedFormatterProvider != null;
    this.speedFormatterProvider = speedFormatterProvider;
    assert valueFormatterProvider != null;
    this.valueFormatterProvider = valueFormatterProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public IA4AStatusProvider get() {
    // Java evaluates the nine arguments left to right, so the providers are called in field order,
    // event bus first and subscription holder last. That order matters only if a provider has side
    // effects or depends on another. checkNotNull turns a null return into a NullPointerException
    // with the message below.
    return dagger.internal.Preconditions.checkNotNull(
        module.createStatusService(
            eventBusProvider.get(),
            vehicleRepositoryProvider.get(),
            vehicleStatusServiceProvider.get(),
            schedulerProvider.get(),
            distanceFormatterProvider.get(),
            speedFormatterProvider.get(),
            valueFormatterProvider.get(),
            analyticsTrackerProvider.get(),
            compositeSubscriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IA4AStatusProvider> create(
      StatusServiceModule module,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<VehicleRepository> vehicleRepositoryProvider,
      javax.inject.Provider<VehicleStatusService> vehicleStatusServiceProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider,
      javax.inject.Provider<DistanceFormatter> distanceFormatterProvider,
      javax.inject.Provider<SpeedFormatter> speedFormatterProvider,
      javax.inject.Provider<ValueFormatter> valueFormatterProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
    // Every parameter is a Provider of a different element type, so a misordered call here fails
    // to compile rather than wiring the wrong value.
    return new StatusServiceProvider(module, eventBusProvider, vehicleRepositoryProvider, vehicleStatusServiceProvider, schedulerProvider, distanceFormatterProvider, speedFormatterProvider, valueFormatterProvider, analyticsTrackerProvider, compositeSubscriptionProvider);
  }
}
