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

/**
 * Builds a new A4AStatusProvider on every get() call, pulling a fresh value from each of the nine
 * suppliers each time.
 */
public final class StatusServiceProvider implements dagger.internal.Factory<IA4AStatusProvider> {
  private final StatusServiceModule module;
  /**
   * Field names mirror the parameters of createStatusService. The generic type, not the name,
   * tells what each field supplies.
   */
  private final javax.inject.Provider<EventBus> vehicleProvider;
  private final javax.inject.Provider<VehicleRepository> vehicleServicesProvider;
  private final javax.inject.Provider<VehicleStatusService> vehicleServiceProvider;
  private final javax.inject.Provider<SchedulerProvider> userProvider;
  private final javax.inject.Provider<DistanceFormatter> accountProvider;
  private final javax.inject.Provider<SpeedFormatter> odometerProvider;
  private final javax.inject.Provider<ValueFormatter> remoteStatusProvider;
  private final javax.inject.Provider<AnalyticsTracker> settingsProvider;
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider;

  public StatusServiceProvider(
      StatusServiceModule module,
      javax.inject.Provider<EventBus> vehicleProvider,
      javax.inject.Provider<VehicleRepository> vehicleServicesProvider,
      javax.inject.Provider<VehicleStatusService> vehicleServiceProvider,
      javax.inject.Provider<SchedulerProvider> userProvider,
      javax.inject.Provider<DistanceFormatter> accountProvider,
      javax.inject.Provider<SpeedFormatter> odometerProvider,
      javax.inject.Provider<ValueFormatter> remoteStatusProvider,
      javax.inject.Provider<AnalyticsTracker> settingsProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider) {
    // These checks run only with assertions enabled. Otherwise a null supplier is stored and fails
    // at the first get().
    assert module != null;
    this.module = module;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert vehicleServicesProvider != null;
    this.vehicleServicesProvider = vehicleServicesProvider;
    assert vehicleServiceProvider != null;
    this.vehicleServiceProvider = vehicleServiceProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
    assert odometerProvider != null;
    this.odometerProvider = odometerProvider;
    assert remoteStatusProvider != null;
    this.remoteStatusProvider = remoteStatusProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IA4AStatusProvider get() {
    // Java evaluates arguments left to right, so the suppliers are queried in field order. That
    // matters if any of them has side effects or depends on another already being resolved.
    return dagger.internal.Preconditions.checkNotNull(
        module.createStatusService(
            vehicleProvider.get(),
            vehicleServicesProvider.get(),
            vehicleServiceProvider.get(),
            userProvider.get(),
            accountProvider.get(),
            odometerProvider.get(),
            remoteStatusProvider.get(),
            settingsProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same parameter order as the constructor; two suppliers of the same type would be easy to swap
   * unnoticed.
   */
  public static dagger.internal.Factory<IA4AStatusProvider> create(
      StatusServiceModule module,
      javax.inject.Provider<EventBus> vehicleProvider,
      javax.inject.Provider<VehicleRepository> vehicleServicesProvider,
      javax.inject.Provider<VehicleStatusService> vehicleServiceProvider,
      javax.inject.Provider<SchedulerProvider> userProvider,
      javax.inject.Provider<DistanceFormatter> accountProvider,
      javax.inject.Provider<SpeedFormatter> odometerProvider,
      javax.inject.Provider<ValueFormatter> remoteStatusProvider,
      javax.inject.Provider<AnalyticsTracker> settingsProvider,
      javax.inject.Provider<rx.subscriptions.CompositeSubscription> schedulerProvider) {
    return new StatusServiceProvider(module, vehicleProvider, vehicleServicesProvider, vehicleServiceProvider, userProvider, accountProvider, odometerProvider, remoteStatusProvider, settingsProvider, schedulerProvider);
  }
}
