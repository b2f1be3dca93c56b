/*
 * Supplies a VehicleListPresenter. On each get call it resolves a repository, a scheduler provider
 * and an analytics tracker from their providers and passes them to
 * VehicleListModule.createVehicleListPresenter. Construction only stores references.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListPresenter;
import javax.inject.Provider;

/**
 * Factory for VehicleListPresenter. The three providers follow createVehicleListPresenter's
 * parameter order: repository, scheduler provider, analytics tracker.
 */
public final class VehicleListPresenterFactory
  implements Factory<VehicleListPresenter>
{
  /**
   * The module that builds the presenter. It is held directly rather than through a Provider.
   */
  private final VehicleListModule vehicleListModule;
  private final Provider<VehicleRepository> vehicleRepositoryProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  
  public VehicleListPresenterFactory(VehicleListModule vehicleListModule, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider)
  {
    // Checked only when assertions are enabled. Otherwise a null is stored and fails with a
    // NullPointerException when get runs.
    assert (vehicleListModule != null);
    this.vehicleListModule = vehicleListModule;
    assert (vehicleRepositoryProvider != null);
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (analyticsTrackerProvider != null);
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }
  
  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static Factory<VehicleListPresenter> create(VehicleListModule vehicleListModule, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider)
  {
    return new VehicleListPresenterFactory(vehicleListModule, vehicleRepositoryProvider, schedulerProvider, analyticsTrackerProvider);
  }
  
  @Override
  public VehicleListPresenter get()
  {
    // Each provider is queried once per call. checkNotNull throws NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(vehicleListModule.createVehicleListPresenter(vehicleRepositoryProvider.get(), schedulerProvider.get(), analyticsTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
