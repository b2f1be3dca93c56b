/*
 * Produces a VehicleListViewModel on each get call. It hands a VehicleFileProvider and a
 * SchedulerProvider, each resolved freshly from its Provider, to
 * VehicleListModule.createVehicleListItem. The module builds a new VehicleListViewModelImpl every
 * time, and a null result would throw NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModel;
import javax.inject.Provider;

public final class VehicleListItemFactory
  implements Factory<VehicleListViewModel>
{
  private final VehicleListModule vehicleListModule;
  private final Provider<VehicleFileProvider> vehicleFileProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  
  public VehicleListItemFactory(VehicleListModule vehicleListModule, Provider<VehicleFileProvider> vehicleFileProvider, Provider<SchedulerProvider> schedulerProvider)
  {
    // Enforced only when assertions are enabled. Otherwise a null is kept and fails at the first
    // get call.
    assert (vehicleListModule != null);
    this.vehicleListModule = vehicleListModule;
    assert (vehicleFileProvider != null);
    this.vehicleFileProvider = vehicleFileProvider;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
  }
  
  public static Factory<VehicleListViewModel> create(VehicleListModule vehicleListModule, Provider<VehicleFileProvider> vehicleFileProvider, Provider<SchedulerProvider> schedulerProvider)
  {
    return new VehicleListItemFactory(vehicleListModule, vehicleFileProvider, schedulerProvider);
  }
  
  @Override
  public VehicleListViewModel get()
  {
    return Preconditions.checkNotNull(vehicleListModule.createVehicleListItem(vehicleFileProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
