package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListViewModel;
import javax.inject.Provider;

/**
 * Adapts VehicleListModule.createVehicleListItem to Factory. The module is held directly, while
 * its two inputs are pulled from providers at each get().
 */
public final class VehicleListItemFactory
  implements Factory<VehicleListViewModel>
{
  private final VehicleListModule vehicleListModule;
  private final Provider<VehicleFileProvider> servicesProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  
  public VehicleListItemFactory(VehicleListModule paramVehicleListModule, Provider<VehicleFileProvider> paramProvider, Provider<SchedulerProvider> paramProvider1)
  {
    // These checks run only with assertions enabled. Otherwise a null here surfaces as a
    // NullPointerException in get().
    assert (paramVehicleListModule != null);
    vehicleListModule = paramVehicleListModule;
    assert (paramProvider != null);
    servicesProvider = paramProvider;
    assert (paramProvider1 != null);
    settingsProvider = paramProvider1;
  }
  
  public static Factory<VehicleListViewModel> create(VehicleListModule paramVehicleListModule, Provider<VehicleFileProvider> paramProvider, Provider<SchedulerProvider> paramProvider1)
  {
    return new VehicleListItemFactory(paramVehicleListModule, paramProvider, paramProvider1);
  }
  
  @Override
  public VehicleListViewModel get()
  {
    // Every call queries both providers and the module again, so each get() yields a new view
    // model. A null result is rejected.
    return Preconditions.checkNotNull(vehicleListModule.createVehicleListItem(servicesProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
