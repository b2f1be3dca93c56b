/*
 * Supplies the GearActionSource by forwarding six collaborators, each from a Provider, to
 * GearWatchModule.provideGearWatchRemotePresenter. Its GearWatchRepository input has the same type
 * that GearWatchPresenterFactory2 and GearWatchViewModelFactory take. Its GearNotifier input has
 * the same type that GearWatchControllerFactory takes. Whether these factories end up with one
 * shared instance depends on the Providers wired into each.
 */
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

public final class GearWatchDisplayFactory implements Factory<GearActionSource> {
  private final GearWatchModule module;

  private final Provider<RemoteServiceExecutor> remoteServiceProvider;

  private final Provider<GearWatchRepository> gearWatchProvider;

  private final Provider<GearNotifier> gearNotifierProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * A BehaviorRelay replays its latest value to each new subscriber. Anything subscribing to this
   * relay therefore starts from the current Boolean instead of waiting for the next change.
   */
  private final Provider<BehaviorRelay<Boolean>> remoteCommandBusyProvider;

  public GearWatchDisplayFactory(
      GearWatchModule module,
      Provider<RemoteServiceExecutor> remoteServiceProvider,
      Provider<GearWatchRepository> gearWatchProvider,
      Provider<GearNotifier> gearNotifierProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BehaviorRelay<Boolean>> remoteCommandBusyProvider) {
    assert module != null;
    this.module = module;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert gearWatchProvider != null;
    this.gearWatchProvider = gearWatchProvider;
    assert gearNotifierProvider != null;
    this.gearNotifierProvider = gearNotifierProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert remoteCommandBusyProvider != null;
    this.remoteCommandBusyProvider = remoteCommandBusyProvider;
  }

  @Override
  public GearActionSource get() {
    // Each call queries all six providers in order and calls the module again, so an unscoped
    // Provider yields a new dependency on every get. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGearWatchRemotePresenter(
            remoteServiceProvider.get(),
            gearWatchProvider.get(),
            gearNotifierProvider.get(),
            analyticsTrackerProvider.get(),
            schedulerProvider.get(),
            remoteCommandBusyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the instance through the Factory interface.
   */
  public static Factory<GearActionSource> create(
      GearWatchModule module,
      Provider<RemoteServiceExecutor> remoteServiceProvider,
      Provider<GearWatchRepository> gearWatchProvider,
      Provider<GearNotifier> gearNotifierProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BehaviorRelay<Boolean>> remoteCommandBusyProvider) {
    return new GearWatchDisplayFactory(
        module,
        remoteServiceProvider,
        gearWatchProvider,
        gearNotifierProvider,
        analyticsTrackerProvider,
        schedulerProvider,
        remoteCommandBusyProvider);
  }
}
