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
 * parameter order: repository, scheduler provider, analytics tracker. appContextProvider holds the
 * AnalyticsTracker.
 */
public final class VehicleListPresenterFactory
  implements Factory<VehicleListPresenter>
{
  private final VehicleListModule vehicleListModule;
  private final Provider<VehicleRepository> vehicleServiceProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  private final Provider<AnalyticsTracker> appContextProvider;
  
  public VehicleListPresenterFactory(VehicleListModule paramVehicleListModule, Provider<VehicleRepository> paramProvider, Provider<SchedulerProvider> paramProvider1, Provider<AnalyticsTracker> paramProvider2)
  {
    // Null checks depend on assertions being enabled. With them off, a missing provider is caught
    // only when get() dereferences it.
    assert (paramVehicleListModule != null);
    vehicleListModule = paramVehicleListModule;
    assert (paramProvider != null);
    vehicleServiceProvider = paramProvider;
    assert (paramProvider1 != null);
    settingsProvider = paramProvider1;
    assert (paramProvider2 != null);
    appContextProvider = paramProvider2;
  }
  
  public static Factory<VehicleListPresenter> create(VehicleListModule paramVehicleListModule, Provider<VehicleRepository> paramProvider, Provider<SchedulerProvider> paramProvider1, Provider<AnalyticsTracker> paramProvider2)
  {
    return new VehicleListPresenterFactory(paramVehicleListModule, paramProvider, paramProvider1, paramProvider2);
  }
  
  @Override
  public VehicleListPresenter get()
  {
    // Providers are called left to right on each get(), and the module builds a new presenter
    // every time. A null result throws NullPointerException.
    return Preconditions.checkNotNull(vehicleListModule.createVehicleListPresenter(vehicleServiceProvider.get(), settingsProvider.get(), appContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
