package de.torvatec.connected.lib.providers;

import com.jakewharton.rxrelay.BehaviorRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gear_watch.actions.GearActionSource;
import de.torvatec.connected.lib.gear_watch.notification.GearNotifier;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import javax.inject.Provider;

/**
 * Supplies a GearActionSource from provideGearWatchRemotePresenter. Each get() pulls a value from
 * all six providers. Whether the GearWatchRepository or GearNotifier is shared with other
 * consumers depends on the providers passed in, not on this class.
 */
public final class GearWatchDisplayFactory implements Factory<GearActionSource> {
  private final GearWatchModule module;

  private final Provider<RemoteServiceExecutor> remoteServiceProvider;

  private final Provider<GearWatchRepository> gearWatchProvider;

  private final Provider<GearNotifier> sensorProvider;

  private final Provider<AnalyticsTracker> vehicleProvider;

  private final Provider<SchedulerProvider> clockProvider;

  private final Provider<BehaviorRelay<Boolean>> booleanProvider;

  public GearWatchDisplayFactory(
      GearWatchModule module,
      Provider<RemoteServiceExecutor> remoteServiceProvider,
      Provider<GearWatchRepository> gearWatchProvider,
      Provider<GearNotifier> sensorProvider,
      Provider<AnalyticsTracker> vehicleProvider,
      Provider<SchedulerProvider> clockProvider,
      Provider<BehaviorRelay<Boolean>> booleanProvider) {
    // Assertions are off unless the VM runs with -ea, so these lines do not guarantee non-null
    // providers.
    assert module != null;
    this.module = module;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert gearWatchProvider != null;
    this.gearWatchProvider = gearWatchProvider;
    assert sensorProvider != null;
    this.sensorProvider = sensorProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public GearActionSource get() {
    // The argument order must match the module method's parameter order. Here every type differs,
    // so a swap would not compile. A null return becomes a NullPointerException and never reaches
    // the caller.
    return Preconditions.checkNotNull(
        module.provideGearWatchRemotePresenter(
            remoteServiceProvider.get(),
            gearWatchProvider.get(),
            sensorProvider.get(),
            vehicleProvider.get(),
            clockProvider.get(),
            booleanProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as a plain Factory.
   */
  public static Factory<GearActionSource> create(
      GearWatchModule module,
      Provider<RemoteServiceExecutor> remoteServiceProvider,
      Provider<GearWatchRepository> gearWatchProvider,
      Provider<GearNotifier> sensorProvider,
      Provider<AnalyticsTracker> vehicleProvider,
      Provider<SchedulerProvider> clockProvider,
      Provider<BehaviorRelay<Boolean>> booleanProvider) {
    return new GearWatchDisplayFactory(
        module,
        remoteServiceProvider,
        gearWatchProvider,
        sensorProvider,
        vehicleProvider,
        clockProvider,
        booleanProvider);
  }
}
