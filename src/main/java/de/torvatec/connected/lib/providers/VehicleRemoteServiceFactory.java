/*
 * Supplies the VehicleLocationProvider by resolving seven Providers and passing their values to
 * VehicleModule.provideVehicleLocationProvider, which returns a new VehicleFinderService. The
 * factory keeps only the module and the Providers. Every get() call resolves them again and asks
 * the module for a new result. Parameter order here follows the module method, not the
 * VehicleFinderService constructor, whose order the module rearranges.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.vehicle.services.VehicleLocationProvider;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import javax.inject.Provider;

public final class VehicleRemoteServiceFactory implements Factory<VehicleLocationProvider> {
  private final VehicleModule module;

  private final Provider<VehicleStore> vehicleStoreProvider;

  private final Provider<RemoteService> remoteServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * ValueStore and ConditionFactory come from the remote_services execution package and are only
   * forwarded here.
   */
  private final Provider<ValueStore> valueStoreProvider;

  private final Provider<ConditionFactory> conditionFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * All eight arguments are required. The asserts below check them only when assertions are
   * enabled, so a null otherwise shows up later as NullPointerException from get().
   */
  public VehicleRemoteServiceFactory(
      VehicleModule module,
      Provider<VehicleStore> vehicleStoreProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ValueStore> valueStoreProvider,
      Provider<ConditionFactory> conditionFactoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert vehicleStoreProvider != null;
    this.vehicleStoreProvider = vehicleStoreProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert valueStoreProvider != null;
    this.valueStoreProvider = valueStoreProvider;
    assert conditionFactoryProvider != null;
    this.conditionFactoryProvider = conditionFactoryProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VehicleLocationProvider get() {
    // Arguments are resolved left to right, store first and analytics last. An exception from any
    // Provider aborts before the module method runs, and a null from the module throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideVehicleLocationProvider(
            vehicleStoreProvider.get(),
            remoteServiceProvider.get(),
            schedulerProvider.get(),
            eventBusProvider.get(),
            valueStoreProvider.get(),
            conditionFactoryProvider.get(),
            analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that passes its eight arguments to the constructor in the same order, with no
   * extra checks.
   */
  public static Factory<VehicleLocationProvider> create(
      VehicleModule module,
      Provider<VehicleStore> vehicleStoreProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ValueStore> valueStoreProvider,
      Provider<ConditionFactory> conditionFactoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new VehicleRemoteServiceFactory(
        module,
        vehicleStoreProvider,
        remoteServiceProvider,
        schedulerProvider,
        eventBusProvider,
        valueStoreProvider,
        conditionFactoryProvider,
        analyticsProvider);
  }
}
