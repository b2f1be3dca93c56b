/*
 * Supplies the StorageCleaner, which VehicleModule.provideStorageCleaner fulfils with a new
 * VehicleInfoService. That service is built over the vehicle repository, file provider and status
 * service plus analytics, the EgoModelManager and schedulers. Three of its inputs are themselves
 * products of VehicleModule, so each get() pulls in those services through their Providers before
 * the module call. The factory caches nothing and repeats the whole resolution on every call.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.vehicle.services.StorageCleaner;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import javax.inject.Provider;

public final class VehicleServiceCompositeFactory implements Factory<StorageCleaner> {
  private final VehicleModule module;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  /**
   * Unlike its siblings this field lacks the Provider suffix, yet it holds a
   * Provider<VehicleFileProvider>, not the file provider itself.
   */
  private final Provider<VehicleFileProvider> vehicleFileProvider;

  private final Provider<VehicleStatusService> vehicleStatusServiceProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<EgoModelManager> egoModelManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public VehicleServiceCompositeFactory(
      VehicleModule module,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleFileProvider> vehicleFileProvider,
      Provider<VehicleStatusService> vehicleStatusServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EgoModelManager> egoModelManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // These are Java asserts only. With assertions disabled a null is stored and the failure moves
    // to get().
    assert module != null;
    this.module = module;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert vehicleFileProvider != null;
    this.vehicleFileProvider = vehicleFileProvider;
    assert vehicleStatusServiceProvider != null;
    this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert egoModelManagerProvider != null;
    this.egoModelManagerProvider = egoModelManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StorageCleaner get() {
    // Following left-to-right argument evaluation, the repository, file provider and status
    // service are resolved before analytics, the EgoModelManager and schedulers. A null
    // StorageCleaner from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStorageCleaner(
            vehicleRepositoryProvider.get(),
            vehicleFileProvider.get(),
            vehicleStatusServiceProvider.get(),
            analyticsProvider.get(),
            egoModelManagerProvider.get(),
            schedulerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator forwarding all seven arguments to the constructor unchanged.
   */
  public static Factory<StorageCleaner> create(
      VehicleModule module,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<VehicleFileProvider> vehicleFileProvider,
      Provider<VehicleStatusService> vehicleStatusServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EgoModelManager> egoModelManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new VehicleServiceCompositeFactory(
        module,
        vehicleRepositoryProvider,
        vehicleFileProvider,
        vehicleStatusServiceProvider,
        analyticsProvider,
        egoModelManagerProvider,
        schedulerProvider);
  }
}
