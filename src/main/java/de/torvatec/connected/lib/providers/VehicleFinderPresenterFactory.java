/*
 * Produces VehicleFinderView instances on demand by calling
 * VehicleFinderModule.createVehicleFinderPresenter with values drawn from seven providers. The
 * constructor and the static create only record the module and the providers, and nothing is
 * resolved until get. Each get call queries every provider once, in the module's parameter order,
 * and the module then rearranges the values for VehicleFinderPresenterImpl. The factory has no
 * mutable state after construction.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderView;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Supplies VehicleFinderView through createVehicleFinderPresenter, one provider per parameter.
 */
public final class VehicleFinderPresenterFactory
  implements Factory<VehicleFinderView>
{
  /**
   * The module whose createVehicleFinderPresenter does the construction. That method uses no
   * module state, so a shared module instance is enough.
   */
  private final VehicleFinderModule vehicleFinderModule;
  private final Provider<VehicleRepository> vehicleRepositoryProvider;
  private final Provider<VehicleStatusService> vehicleStatusServiceProvider;
  /**
   * Supplies the LocationRegionProvider itself, even though the field name lacks a Provider
   * suffix.
   */
  private final Provider<LocationRegionProvider> locationRegionProvider;
  /**
   * Supplies the PermissionsManager, the one input here that VehicleFinderServiceFactory does not
   * take.
   */
  private final Provider<PermissionsManager> permissionsProvider;
  private final Provider<TimeFormatter> timeFormatterProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  
  public VehicleFinderPresenterFactory(VehicleFinderModule vehicleFinderModule, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleStatusService> vehicleStatusServiceProvider, Provider<LocationRegionProvider> locationRegionProvider, Provider<PermissionsManager> permissionsProvider, Provider<TimeFormatter> timeFormatterProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider)
  {
    // Checked only when assertions are enabled. Otherwise a null is stored and fails with a
    // NullPointerException at the first get call.
    assert (vehicleFinderModule != null);
    this.vehicleFinderModule = vehicleFinderModule;
    assert (vehicleRepositoryProvider != null);
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert (vehicleStatusServiceProvider != null);
    this.vehicleStatusServiceProvider = vehicleStatusServiceProvider;
    assert (locationRegionProvider != null);
    this.locationRegionProvider = locationRegionProvider;
    assert (permissionsProvider != null);
    this.permissionsProvider = permissionsProvider;
    assert (timeFormatterProvider != null);
    this.timeFormatterProvider = timeFormatterProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (compositeSubscriptionProvider != null);
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }
  
  /**
   * Static shortcut that takes the constructor's exact argument order.
   */
  public static Factory<VehicleFinderView> create(VehicleFinderModule vehicleFinderModule, Provider<VehicleRepository> vehicleRepositoryProvider, Provider<VehicleStatusService> vehicleStatusServiceProvider, Provider<LocationRegionProvider> locationRegionProvider, Provider<PermissionsManager> permissionsProvider, Provider<TimeFormatter> timeFormatterProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider)
  {
    return new VehicleFinderPresenterFactory(vehicleFinderModule, vehicleRepositoryProvider, vehicleStatusServiceProvider, locationRegionProvider, permissionsProvider, timeFormatterProvider, schedulerProvider, compositeSubscriptionProvider);
  }
  
  @Override
  public VehicleFinderView get()
  {
    // Arguments go in the module's order (repository, status service, region provider, permissions
    // manager, time formatter, scheduler provider, CompositeSubscription), not the order
    // VehicleFinderPresenterImpl expects; the module performs the reordering. checkNotNull throws
    // NullPointerException if the module returns null, which the shown module does not do, since
    // it returns a new object.
    return Preconditions.checkNotNull(vehicleFinderModule.createVehicleFinderPresenter(vehicleRepositoryProvider.get(), vehicleStatusServiceProvider.get(), locationRegionProvider.get(), permissionsProvider.get(), timeFormatterProvider.get(), schedulerProvider.get(), compositeSubscriptionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
